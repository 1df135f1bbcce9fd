/*
 * Item price and name tables for purchases, plus the order URL, which is not final and which the
 * tests replace with a local server's.
 */
package com.ralrotor.ym.vivo;

/**
 * 声明：支付配置类
 */

public final class PayConfig {

    public static final int[] GOODS_PRICE = {6, 12, 30};	// 价格，单位元
    public static final String[] GOODS_INFO = {"600金币", "1200金币", "解锁全部车辆"};

    public static String ORDER_URL = "https://pay.vivo.com.cn/vcoin/trade";	// vivo订单服务器
}
