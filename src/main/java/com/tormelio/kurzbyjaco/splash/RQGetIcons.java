/*
 * Runs an AsyncTask started through call() with an optional listener; its background step returns
 * a null response and onPostExecute does only what AsyncTask does by default.
 */
package com.tormelio.kurzbyjaco.splash;

import android.os.AsyncTask;
import android.support.annotation.Nullable;

import retrofit.Response;

public class RQGetIcons extends AsyncTask<Void, Void, Response<?>> {

    private ApiCallListener mListener;

    /**
     * Returns the task after execute() so the caller can hold it.
     */
    public static RQGetIcons call(@Nullable ApiCallListener listener) {
        RQGetIcons request = new RQGetIcons(listener);
        request.execute();

        return request;
    }

    public RQGetIcons(@Nullable ApiCallListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Response<?> doInBackground(Void... voids) {
        return null;
    }

    @Override
    protected void onPostExecute(Response<?> response) {
        super.onPostExecute(response);

    }
}
