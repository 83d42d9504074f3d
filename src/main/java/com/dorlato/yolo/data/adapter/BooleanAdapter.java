/*
 * Gson converter that reads loosely typed flags from the server into Boolean and writes Boolean
 * back as a JSON primitive.
 */
package com.dorlato.yolo.data.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class BooleanAdapter implements JsonSerializer<Boolean>, JsonDeserializer<Boolean> {

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT,
                               JsonDeserializationContext context) throws JsonParseException {
        // Matching is done on the string form. "1", or yes, on or true in any case, gives true.
        // Everything else gives false, including "0", "2" or a null reference, so this method
        // never returns null.
        if (json != null) {
            if (json.getAsString().equals("1") || json.getAsString().toLowerCase().equals("yes") || json.getAsString().toLowerCase().equals("on") || json.getAsString().toLowerCase().equals("true")) {
                return true;
            } else if (json.getAsString().equals("0") || json.getAsString().toLowerCase().equals("no") || json.getAsString().toLowerCase().equals("off") || json.getAsString().toLowerCase().equals("false")) {
                return false;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    @Override
    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        // A null Boolean is written as null rather than false, so writing is not the mirror of
        // reading, where unrecognized values become false.
        return null == src ? null : new JsonPrimitive(src);
    }
}
