package com.ralrotor.ym.vivo;

/**
 * 声明：构建配置类
 */

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
