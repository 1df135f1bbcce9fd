/*
 * Writes a message at error level to Android's log under the given tag; String.valueOf turns a
 * null message into the text "null".
 */
package com.gamesdk.common.utils;

import android.util.Log;

/**
 * 声明：日志工具类
 */

public final class DebugUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
