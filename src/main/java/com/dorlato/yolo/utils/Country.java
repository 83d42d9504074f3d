package com.dorlato.yolo.utils;

import com.dorlato.yolo.application.Yolo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

/**
 * One entry of the bundled country list (assets/countries.json): a name and its phone dial code.
 */
public class Country {

    private static final String FILE_NAME = "countries.json";

    private String name;

    private String code;

    public String getName() {
        return name;
    }

    /**
     * The dial code with its plus sign, e.g. "+63".
     */
    public String getCode() {
        return code;
    }

    /**
     * Reads the whole list from the app's assets; null when the file cannot be read.
     */
    public static List<Country> readJsonOfCountries() {
        try (Reader reader = new InputStreamReader(Yolo.getContext().getAssets().open(FILE_NAME), "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<List<Country>>() {
            }.getType());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
