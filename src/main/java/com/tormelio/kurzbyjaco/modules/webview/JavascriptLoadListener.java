/*
 * Bridge object exposed to page JavaScript. When a page calls loadingFinished(), it waits about
 * 100 ms on a background thread and then hides the loader in onPostExecute. JavaScript interface
 * methods are not called on the UI thread, so the view change is done in onPostExecute.
 */
package com.tormelio.kurzbyjaco.modules.webview;

import android.os.AsyncTask;
import android.view.View;
import android.webkit.JavascriptInterface;

public class JavascriptLoadListener {
    private View loader;

    public JavascriptLoadListener(View loader) {
        this.loader = loader;
    }

    @JavascriptInterface
    public void loadingFinished() {
        new QuickTimer().execute();
    }

    @Override
    @JavascriptInterface
    public String toString() {
        return "Android";
    }

    public class QuickTimer extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            loader.setVisibility(View.INVISIBLE);
            super.onPostExecute(aVoid);
        }
    }
}
