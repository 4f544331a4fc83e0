/*
 * Gson deserializer that turns a JSON array into a list of either CategoryElement or ItemElement.
 * Only the "type" field of the first array entry picks the class, and that class is used for every
 * entry. A separate default Gson then parses the whole array.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ElementDeserializer implements JsonDeserializer<ArrayList<? extends Element>> {

    /**
     * Values of the JSON "type" field; get returns the text.
     */
    public enum ElementType {
        CATEGORY("category"),
        ITEM("item");

        private String elementType;

        ElementType(String elementType) {
            this.elementType = elementType;
        }

        public String get() {
            return elementType;
        }
    }

    private static final String TAG = ElementDeserializer.class.getSimpleName();

    private static final String TYPE_TAG = "type";

    private Gson gson;

    public ElementDeserializer() {
        gson = new Gson();
        Log.d(TAG, "ElementDeserializer()");
    }

    @Override
    public ArrayList<? extends Element> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Log.d(TAG, "deserialize()");

        final JsonArray jsonArray = json.getAsJsonArray();
        ArrayList<? extends Element> elements = new ArrayList<>();

        Type type;
        // An empty array gives an empty list.
        if (jsonArray != null && jsonArray.size() > 0) {
            // Only entry 0 is inspected, so for [{"type":"category"},{"type":"item"}] both entries
            // become CategoryElement.
            JsonObject elementJsonObject = jsonArray.get(0).getAsJsonObject();
            JsonElement typeJsonElement = elementJsonObject.get(TYPE_TAG);

            // categories
            if (typeJsonElement.getAsString().equals(ElementType.CATEGORY.get())) {
                Log.d(TAG, "type = category");

                type = new TypeToken<List<CategoryElement>>() {
                }.getType();

            }
            // items
            else {
                Log.d(TAG, "type = item");

                type = new TypeToken<List<ItemElement>>() {
                }.getType();
            }

            // Uses its own Gson rather than the context, so adapters registered on the calling
            // Gson do not apply to the elements.
            elements = gson.fromJson(jsonArray, type);
        } else {
            Log.d(TAG, "type = null");
        }

        return elements;
    }
}
