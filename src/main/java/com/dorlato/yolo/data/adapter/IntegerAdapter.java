/*
 * Gson converter for Integer that maps an empty string to null rather than failing.
 */
package com.dorlato.yolo.data.adapter;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class IntegerAdapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {
    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // getAsInt parses string values with Integer.parseInt, so "7" gives 7 but "7.5" throws. A
        // JSON number 7.5 is instead truncated to 7.
        return json == null || TextUtils.isEmpty(json.getAsString()) ? null : json.getAsInt();
    }

    @Override
    public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
        return null == src ? null : new JsonPrimitive(src);
    }
}
