/*
 * Null-tolerant readers for fields of a Gson JsonObject. Each getter returns a default (0, an
 * empty string or null) when the object itself is null or the member is absent, and fromJson turns
 * a JsonArray into a list of JsonObject elements.
 */
package com.uh.rdsp.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON工具类
 */

public class JsonUtils {

  public static int getInt(JsonObject jso, String name) {
    return getInt(jso, name, 0);
  }

  public static int getInt(JsonObject jso, String name, int def) {
    if (jso == null) {
      return def;
    }
    if (jso.has(name)) {
      return jso.get(name).getAsInt();
    }
    return def;
  }

  public static String getString(JsonObject jso, String name) {
    return getString(jso, name, "");
  }

  public static String getString(JsonObject jso, String name, String def) {
    if (jso == null) {
      return def;
    }
    // A member that is present but holds JSON null also yields def, so "x":null reads the same as
    // a missing x.
    if (jso.has(name) && !jso.get(name).isJsonNull()) {
      return jso.get(name).getAsString();
    }
    return def;
  }

  public static JsonObject getJsonObject(JsonObject jso, String name) {
    if (jso == null) {
      return null;
    }
    // A member of another kind, such as a string or an array, returns null instead of throwing.
    if (jso.has(name) && jso.get(name).isJsonObject()) {
      return jso.getAsJsonObject(name);
    }
    return null;
  }

  public static JsonArray getJsonArray(JsonObject jso, String name) {
    if (jso == null) {
      return null;
    }
    if (jso.has(name) && jso.get(name).isJsonArray()) {
      return jso.getAsJsonArray(name);
    }
    return null;
  }

  public static List<JsonObject> fromJson(JsonArray jsonArray){
    if(jsonArray == null){
      return null;
    }
    Gson gson = new Gson();
    // The anonymous TypeToken subclass keeps the generic List<JsonObject> type, so Gson builds
    // JsonObject elements; a null array gives null, not an empty list.
    return gson.fromJson(jsonArray,new TypeToken<List<JsonObject>>(){}.getType());
  }


}
