package com.lanvaro.lib.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Holds one shared Gson with default settings, built once when the class loads.
 */
public class GsonProvider {

    public static final Gson gson;
    static {
        gson = new GsonBuilder()
                .create();
    }

}
