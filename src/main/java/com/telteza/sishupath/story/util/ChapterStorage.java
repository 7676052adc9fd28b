/*
 * Stores the chapter list as one JSON string in the default shared preferences and wraps Gson for
 * converting objects to and from JSON.
 */
package com.telteza.sishupath.story.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import org.json.JSONArray;

public class ChapterStorage {

    private static String prefsName = "test_data";
    private static String chapterKey = "chapter_array";

    // LOAD
    public static String loadChapters(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns null until chapters have been saved.
        return sp.getString(chapterKey, null);
    }

    public static void saveChapters(Context context, JSONArray chapters) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // apply writes in the background and replaces any earlier array under the same key.
        editor.putString(chapterKey, chapters.toString()).apply();
    }

    // HELPERS
    public static Object fromJson(String json, Class<?> classType) {
        // A null json gives null, just as toJson below gives an empty string for a null instance.
        Object result = null;
        if (json != null) {
            Gson gson = new Gson();
            result = gson.fromJson(json, classType);
        }
        return result;
    }

    public static String toJson(Object instance, Class<?> classType) {
        String result = "";
        if (instance != null) {
            Gson gson = new Gson();
            result = gson.toJson(instance, classType);
        }
        return result;
    }

}
