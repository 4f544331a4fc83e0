/*
 * Lets Gson read and write a value declared as one base type when the JSON can hold several
 * concrete shapes. Subtypes are registered with a unique label before the factory is handed to
 * Gson. create then builds one delegate adapter per registered subtype, keyed both by label and by
 * class. Reading parses the whole value into a tree, picks the delegate by the string in the type
 * field and decodes that same tree with it. Writing picks the delegate by the value's exact class
 * and adds the label when the delegate's output lacks it.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gson factory for a polymorphic base type: a value declared as the base type is read as the
 * subtype registered for the label in its type field, and written with that label.
 */
public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {

    private final Class<?> mBaseType;
    private final String mTypeFieldName;
    /**
     * registerSubtype keeps the two maps as inverses of each other, so read and write agree on
     * every label and class pair.
     */
    private final Map<String, Class<?>> mLabelToSubtype = new LinkedHashMap<>();
    private final Map<Class<?>, String> mSubtypeToLabel = new LinkedHashMap<>();

    private RuntimeTypeAdapterFactory(Class<?> baseType, String typeFieldName) {
        mBaseType = baseType;
        mTypeFieldName = typeFieldName;
    }

    public static <T> RuntimeTypeAdapterFactory<T> of(Class<T> baseType, String typeFieldName) {
        return new RuntimeTypeAdapterFactory<>(baseType, typeFieldName);
    }

    public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> type, String label) {
        // A repeated label or class is refused before either map changes, so a failed call leaves
        // the factory as it was; returning this lets registrations be chained.
        if (mLabelToSubtype.containsKey(label) || mSubtypeToLabel.containsKey(type)) {
            throw new IllegalArgumentException("types and labels must be unique");
        }
        mLabelToSubtype.put(label, type);
        mSubtypeToLabel.put(type, label);
        return this;
    }

    @Override
    public <R> TypeAdapter<R> create(final Gson gson, TypeToken<R> type) {
        // The raw class must match exactly, so a request for a subtype gets null and Gson falls
        // through to its other factories for it.
        if (type.getRawType() != mBaseType) {
            return null;
        }
        final Map<String, TypeAdapter<?>> byLabel = new LinkedHashMap<>();
        final Map<Class<?>, TypeAdapter<?>> byType = new LinkedHashMap<>();
        for (Map.Entry<String, Class<?>> entry : mLabelToSubtype.entrySet()) {
            // Passing this factory as the one to skip makes Gson return the adapter it would have
            // used for the subtype without this factory.
            TypeAdapter<?> adapter = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            byLabel.put(entry.getKey(), adapter);
            byType.put(entry.getValue(), adapter);
        }

        return new TypeAdapter<R>() {
            @Override
            public R read(JsonReader in) throws IOException {
                // The whole value is parsed first because the type field may appear anywhere in
                // the object, and the same tree is then given to the delegate.
                JsonElement json = Streams.parse(in);
                if (json.isJsonNull()) {
                    return null;
                }
                // getAsJsonObject throws when the value is an array or a primitive. With type
                // field "kind", {"kind":"a",...} selects the adapter registered under "a".
                JsonElement label = json.getAsJsonObject().get(mTypeFieldName);
                if (label == null) {
                    throw new JsonParseException("missing field " + mTypeFieldName);
                }
                @SuppressWarnings("unchecked")
                TypeAdapter<R> adapter = (TypeAdapter<R>) byLabel.get(label.getAsString());
                if (adapter == null) {
                    throw new JsonParseException("unknown " + mTypeFieldName + " " + label.getAsString());
                }
                return adapter.fromJsonTree(json);
            }

            @Override
            public void write(JsonWriter out, R value) throws IOException {
                if (value == null) {
                    out.nullValue();
                    return;
                }
                @SuppressWarnings("unchecked")
                TypeAdapter<R> adapter = (TypeAdapter<R>) byType.get(value.getClass());
                String label = mSubtypeToLabel.get(value.getClass());
                if (adapter == null) {
                    throw new JsonParseException("unregistered subtype " + value.getClass().getName());
                }
                JsonObject json = adapter.toJsonTree(value).getAsJsonObject();
                // The label is added only when the delegate's output lacks the field, so a subtype
                // that writes its own type field keeps that value.
                if (!json.has(mTypeFieldName)) {
                    json.add(mTypeFieldName, new JsonPrimitive(label));
                }
                Streams.write(json, out);
            }
        };
    }
}
