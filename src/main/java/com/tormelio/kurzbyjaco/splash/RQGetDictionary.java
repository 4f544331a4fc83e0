/*
 * Requests the dictionary for a locale and formality on a background thread and hands the outcome
 * to an ApiCallListener. The two call() variants differ only in where the listener comes from: the
 * hosting activity, or a nullable argument. doInBackground leaves the JSON body or a parsed 4xx
 * ApiError in fields. onPostExecute then chooses fresh success, stale-dictionary success or an
 * error callback from statusCode and from whether TormeLio.mDictionary already holds a dictionary.
 */
package com.tormelio.kurzbyjaco.splash;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.model.ApiError;
import com.tormelio.kurzbyjaco.serverlog.ServerLogType;
import com.tormelio.kurzbyjaco.serverlog.ServerLogger;

import java.io.IOException;

import retrofit.Call;
import retrofit.Converter;
import retrofit.GsonConverterFactory;
import retrofit.Response;

/**
 * Loads the localized dictionary for a locale and formality and installs it in TormeLio.mDictionary.
 * If loading fails, a dictionary that is already loaded stays in use.
 */
public class RQGetDictionary extends AsyncTask<Void, Void, Response<?>> {

    public static final String DICTIONARY_TAG = "RQGD:DT";

    /**
     * -1 until a response arrives and again after an IOException; onPostExecute reads it to
     * separate network failures, 4xx codes and other codes.
     */
    private int statusCode;
    private String locale;

    private String mFormality;

    private JsonElement element;
    private ApiError error;

    private ApiCallListener mListener;

    /**
     * locale must be non-null because replace is called on it; hyphens become underscores, so
     * "de-DE" is sent as "de_DE". The cast requires an AppCompatActivity, and the listener stays
     * null unless that activity implements ApiCallListener.
     */
    private RQGetDictionary(Context context, String locale, String formality) {
        // A null or empty formality falls back to the CASUAL style value.
        if (formality != null && !formality.isEmpty()) {
            mFormality = formality;
        } else {
            mFormality = DictionaryService.DictionaryStyle.CASUAL.get();
        }

        this.locale = locale.replace('-', '_');

        AppCompatActivity activity = (AppCompatActivity)context;
        if(activity instanceof  ApiCallListener)
            this.mListener = (ApiCallListener) activity;
    }

    /**
     * Applies the same normalisation as the activity constructor, but the listener is passed in
     * directly and may be null, so no Context is needed.
     */
    private RQGetDictionary(String locale, String formality, @Nullable ApiCallListener listener) {
        if (formality != null && !formality.isEmpty()) {
            mFormality = formality;
        } else {
            mFormality = DictionaryService.DictionaryStyle.CASUAL.get();
        }
        this.locale = locale.replace('-', '_');
        mListener = listener;
    }

    /**
     * Returns the already started task so a caller can keep a handle on it.
     */
    public static RQGetDictionary call(Context context, String locale, String formality) {
        RQGetDictionary retriever = new RQGetDictionary(context, locale, formality);
        retriever.execute();

        return retriever;
    }

    public static RQGetDictionary call(String locale, String formality, @Nullable ApiCallListener listener) {
        RQGetDictionary retriever = new RQGetDictionary(locale, formality, listener);
        retriever.execute();
        return retriever;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        statusCode = -1;
    }

    @Override
    protected Response doInBackground(Void... voids) {
        Response response = null;
        try {
            DictionaryService dService = TormeLio.getRetrofit().create(DictionaryService.class);
            Call<JsonElement> call = dService.getDictionary(locale, mFormality);

            response = call.execute();

            statusCode = response.code();

            // A 4xx body becomes an ApiError for clientError; a 5xx leaves error null and is
            // reported through serverError without one.
            if (response.isSuccess())
                element = (JsonElement) response.body();
            else if (statusCode >= 400 && statusCode < 500) {
                Converter<?> converter = GsonConverterFactory.create().get(ApiError.class);
                error = (ApiError) converter.fromBody(response.errorBody());
            }
        } catch (IOException e) {
            e.printStackTrace();
            statusCode = -1;
            response = null;
        }

        return response;
    }

    @Override
    protected void onPostExecute(Response<?> response) {
        super.onPostExecute(response);

        // The body must be a JSON object holding an object member "dictionary", otherwise
        // getAsJsonObject throws; that member goes to setNewDictionary, and the id -1 marks a
        // freshly loaded dictionary.
        if (response != null && response.isSuccess()) {
            // Return without error
            JsonObject dictionary = element
                            .getAsJsonObject()
                            .getAsJsonObject("dictionary");

            TormeLio.mDictionary.setNewDictionary(dictionary);

            if (mListener != null)
                mListener.success(DICTIONARY_TAG, -1);

        } else {
            // Return with error
            if (!TormeLio.mDictionary.haveInstance()) {
                // With no dictionary loaded, 4xx and other HTTP codes are logged and reported. A
                // network failure (statusCode -1) matches neither branch, so nothing is logged and
                // the listener is not called.
                if (statusCode >= 400 && statusCode < 500) {
                    // Client error
                    ServerLogger.create(RQGetDictionary.class)
                            .type(ServerLogType.CRITICAL)
                            .method("onPostExecute(Response<?> response)")
                            .title("Dictionary not loaded")
                            .message("Status code: " + statusCode)
                            .save();

                    if (mListener != null)
                        mListener.clientError(error);

                } else if (statusCode != -1) {
                    // Server error
                    ServerLogger.create(RQGetDictionary.class)
                            .type(ServerLogType.CRITICAL)
                            .method("onPostExecute(Response<?> response)")
                            .title("Dictionary not loaded")
                            .message("Status code: " + statusCode)
                            .save();

                    if (mListener != null)
                        mListener.serverError();
                }
            } else {
                ServerLogger.create(RQGetDictionary.class)
                        .type(ServerLogType.CRITICAL)
                        .method("onPostExecute(Response<?> response)")
                        .title("Dictionary not loaded")
                        .message("Status code: " + statusCode)
                        .remarks("Unable to retrieve new dictionary, but found and old one. Using that instead")
                        .save();

                // -2 tells the listener the previously loaded dictionary is still in use, as
                // opposed to -1 for a fresh one.
                if (mListener != null)
                    mListener.success(DICTIONARY_TAG, -2);
            }
        }
    }

}
