/*
 * Declares the Retrofit call that fetches the app dictionary as raw JSON for a locale and a style.
 */
package com.tormelio.kurzbyjaco.splash;

import com.google.gson.JsonElement;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Path;

public interface DictionaryService {
    @GET("/utilities/dictionary/getapp/{locale}/{style}")
    Call<JsonElement> getDictionary(@Path("locale") String locale, @Path("style") String style);

    enum DictionaryStyle {
        CASUAL("casual"),
        FORMAL("formal");

        private String style;

        DictionaryStyle(String style) {
            this.style = style;
        }

        /**
         * Returns the lowercase path value, so FORMAL gives "formal" for the style segment.
         */
        public String get() {
            return style;
        }
    }
}
