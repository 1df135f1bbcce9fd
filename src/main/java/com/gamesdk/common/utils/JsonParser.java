/*
 * Reads one string field of an org.json object and never throws, even when the object itself is
 * null.
 */
package com.gamesdk.common.utils;

import org.json.JSONObject;

/**
 * 声明：JSON取值工具类
 */

public final class JsonParser {

    // 取字符串值，对象为空或没有该字段时返回""
    public static String getString(JSONObject json, String name) {
        return json == null ? "" : json.optString(name, "");
    }
}
