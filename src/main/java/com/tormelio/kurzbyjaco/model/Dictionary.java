package com.tormelio.kurzbyjaco.model;

import android.content.Context;
import android.support.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Map;
import java.util.Properties;

/**
 * The server's texts (key to text), kept in a file so the app still has them on an offline
 * start.
 */
public class Dictionary {

    private static final String FILE_NAME = "dictionary.properties";
    private static final String CHARSET = "UTF-8";

    private final File mFile;
    private Properties mDictionary;

    public Dictionary(Context context) {
        mFile = new File(context.getFilesDir(), FILE_NAME);
        load();
    }

    /**
     * Null until a dictionary was loaded, now or on an earlier start.
     */
    @Nullable
    public Properties getDictionary() {
        return mDictionary;
    }

    /**
     * Replaces the dictionary with the given key to text object and stores it.
     */
    public void setNewDictionary(@Nullable JsonObject dictionary) {
        if (dictionary == null) {
            return;
        }
        Properties properties = new Properties();
        for (Map.Entry<String, JsonElement> entry : dictionary.entrySet()) {
            JsonElement value = entry.getValue();
            if (value != null && !value.isJsonNull()) {
                properties.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        mDictionary = properties;
        save();
    }

    public boolean haveInstance() {
        return mDictionary != null && !mDictionary.isEmpty();
    }

    private void load() {
        if (!mFile.exists()) {
            return;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(mFile), CHARSET)) {
            Properties properties = new Properties();
            properties.load(reader);
            mDictionary = properties;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void save() {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(mFile), CHARSET)) {
            mDictionary.store(writer, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
