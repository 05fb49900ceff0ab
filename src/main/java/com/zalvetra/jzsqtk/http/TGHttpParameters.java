/*
 * Collects key/value pairs and turns them into a JSON object string with Gson.
 */
package com.zalvetra.jzsqtk.http;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 旧接口的参数：按加入顺序组成一个 JSON 字符串
 */
public class TGHttpParameters {

    /**
     * LinkedHashMap keeps insertion order; a repeated key replaces its value but keeps its first
     * position.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();

    public void add(String key, String value) {
        params.put(key, value);
    }

    public void add(String key, Number value) {
        params.put(key, value);
    }

    /**
     * Serializes the map of the instance passed in, not this instance's map.
     */
    public String getJson(TGHttpParameters parameters) {
        return new Gson().toJson(parameters.params);
    }
}
