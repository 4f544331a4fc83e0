/*
 * Shows a module's web page. After the view is inflated and bound, initModule fetches the module's
 * webview settings from the server with Retrofit, and setWebview then loads the returned URL into
 * the web view. A custom web view client records load errors, shows the loader while a page loads,
 * hides the page while a server-supplied script runs, and saves cookies when a page finishes. The
 * page then calls back through a JavaScript bridge to hide the loader. Errors are shown in the
 * no-internet view, and connected() refetches the settings or reloads the page once access
 * returns. initModule must run after onCreateView, because setWebview uses the bound views.
 */
package com.tormelio.kurzbyjaco.modules.webview;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.module.Module;
import com.tormelio.kurzbyjaco.custom.NoInternetView;
import com.tormelio.kurzbyjaco.custom.RQWebview;
import com.tormelio.kurzbyjaco.helpers.NetworkHelper;
import com.tormelio.kurzbyjaco.modules.ConnectivityChangeListener;
import com.tormelio.kurzbyjaco.modules.RQFragment;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class FragWebview extends RQFragment implements ConnectivityChangeListener {
    @Bind(R.id.webview_no_content)
    NoInternetView internetView;
    @Bind(R.id.webview)
    RQWebview webview;
    @Bind(R.id.webview_loader)
    ProgressBar loader;

    /**
     * Stays -1 until initModule sets it; it is used in both the request path and the Realm lookup.
     */
    private int moduleId = -1;
    private WebviewRootModel model;
    private CookieManager cookieManager;
    /**
     * Set only after a 200 response, so connected() fetches again if the first fetch failed or
     * returned another status code.
     */
    private boolean initialized = false;
    /**
     * Set by either error callback and cleared when connected() reloads the page.
     */
    private boolean errorOccurred = false;
    /**
     * Script text from the server; while it is non-null, each page is hidden during loading and
     * the script is injected before the loading-finished callback.
     */
    private String script;

    // Lifecycle
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_frag_webview, container, false);
        ButterKnife.bind(this, view);
        // init uses the bound views, so it must run after ButterKnife.bind.
        init();

        return view;
    }

    private void init() {
        webview.requestFocus(View.FOCUS_DOWN);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new CustomWebviewClient());
        // The bridge is exposed under the name "Android", which the javascript: URLs in
        // onPageFinished call to hide the loader.
        webview.addJavascriptInterface(new JavascriptLoadListener(loader), "Android");
        cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
    }

    @Override
    public void initModule(int id) {
        moduleId = id;
        setWebview();
    }

    /**
     * Does nothing offline. If an error is pending, connected() clears it and reloads; otherwise
     * the page is reloaded here, so exactly one reload happens either way. connected() also hides
     * the error view and refetches if the settings never loaded.
     */
    public void reload() {
        if (isConnected()) {
            boolean hadError = errorOccurred;
            connected();
            if (!hadError) {
                errorOccurred = false;
                webview.reload();
            }
        }
    }

    private void setWebview() {
        WebviewService mService = TormeLio.getRetrofit().create(WebviewService.class);
        Call<WebviewRootModel> callModel;
        // An empty partner picks the route without a partner segment; for example, module 7 with
        // partner "Acme" requests /modules/7/webview/acme/get, and otherwise
        // /modules/7/webview/get.
        String partner = getPartner();
        if (partner.isEmpty()) {
            callModel = mService.getModule(moduleId);
        } else {
            callModel = mService.getModule(moduleId, partner);
        }
        webview.requestFocus(View.FOCUS_DOWN);

        callModel.enqueue(new Callback<WebviewRootModel>() {
            @Override
            public void onResponse(Response<WebviewRootModel> response) {
                if (response.code() == 200) {
                    model = response.body();
                    String url = model.getWebview().getUrl();
                    script = model.getWebview().getScript();
                    // Set before the URL check, so a response with no URL still counts as
                    // initialized and connected() will not refetch it.
                    initialized = true;
                    if (isValidUrl(url)) {
                        webview.setUrl(url);
                        // With zooming disabled, wide viewport is turned on and zoom support is
                        // turned off.
                        if (model.getWebview().isZoomingDisabled()) {
                            WebSettings settings = webview.getSettings();
                            settings.setUseWideViewPort(true);
                            settings.setSupportZoom(false);
                        }
                    } else {
                        internetView.showCustomErrorMessage(TormeLio.getString("webview_nourl_text_label"));
                        loader.setVisibility(View.GONE);
                    }
                } else {
                    internetView.showServerErrorMessage();
                    loader.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Current connectivity decides which message to show: offline shows the internet
                // error, and online shows the server error.
                if (!isConnected()) {
                    internetView.showInternetErrorMessage();
                } else {
                    internetView.showServerErrorMessage();
                }
                loader.setVisibility(View.GONE);
                t.printStackTrace();
            }
        });
    }

    /**
     * Returns the module's partner in lower case. Returns "" when the module is missing, has no
     * partner, or its partner is exactly "unitapp" or "tormelio"; these are compared before
     * lowercasing.
     */
    private String getPartner() {
        // Looks up the module stored locally in Realm by id; findFirst gives null when none
        // matches.
        Module module = TormeLio.appRealm
            .where(Module.class).equalTo("id", moduleId).findFirst();
        String partner = "";
        if (module != null && module.getPartner() != null) {
            String cPartner = module.getPartner();
            if (!cPartner.equals("unitapp") && !cPartner.equals("tormelio")) {
                partner = module.getPartner().toLowerCase();
            }
        }
        return partner;
    }

    @Override
    public void onResume() {
        // The listener is registered only while the fragment is resumed, so connected() is called
        // only between onResume and onPause.
        webview.onResume();
        super.onResume();
        internetView.register(this);
    }

    @Override
    public void onPause() {
        webview.onPause();
        super.onPause();
        internetView.unregister();
    }

    // Connectivity changes
    @Override
    public void connected() {
        // Retries the settings fetch if it never succeeded.
        if (!initialized) {
            setWebview();
        }
        // Reloads only after a recorded load error, so a page that loaded cleanly is left as it
        // is.
        if (errorOccurred) {
            errorOccurred = false;
            webview.reload();
        }
        internetView.hide();
    }

    @Override
    public void disconnected() {

    }

    // Custom webviewclient
    public class CustomWebviewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded inside this web view, and returning true tells WebView
            // the app has handled it.
            view.loadUrl(url);
            return true;
        }

        /**
         * Used on API 23 and up, with the deprecated overload below covering older versions; both
         * record the error so the next connected() reloads the page.
         */
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
            if (!isConnected()) {
                internetView.showInternetErrorMessage();
            } else {
                internetView.showServerErrorMessage();
            }
            errorOccurred = true;
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (!isConnected()) {
                internetView.showInternetErrorMessage();
            } else {
                internetView.showServerErrorMessage();
            }
            errorOccurred = true;
        }

        @Override
        public void onReceivedSslError(WebView view,  @NonNull SslErrorHandler handler, SslError error) {
            // Cancels every SSL error, so a page with a certificate problem does not load.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The loader is shown on every page start; only the JavaScript bridge hides it again.
            loader.setVisibility(View.VISIBLE);
            if (script != null) {
                webview.setVisibility(View.INVISIBLE);
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // flush exists from Lollipop on; older versions write cookies through
            // CookieSyncManager instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                flushCookies();
            } else {
                syncCookies();
            }

            if (script != null) {
                // The script runs first and then calls the bridge, which hides the loader about
                // 100 ms later.
                view.loadUrl("javascript:" + script + ";(function() {Android.loadingFinished();})();");
                        Handler handler = new Handler();
                        // The page is made visible again 200 ms after the script is injected, on a
                        // Handler for the current thread.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                webview.setVisibility(View.VISIBLE);
                            }
                        }, 200);
            } else {
                // Without a script, only the bridge callback runs.
                view.loadUrl("javascript:(function() {Android.loadingFinished();})();");
            }
            super.onPageFinished(view, url);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        private void flushCookies() {
            CookieManager.getInstance().flush();
        }

        private void syncCookies() {
            CookieSyncManager.getInstance().sync();
        }
    }

    // Helpers
    private boolean isValidUrl(String url) {
        // Only null and "" are rejected; any other string is passed to the web view unchanged.
        return ( url != null && !url.isEmpty());
    }

    private boolean isConnected() {
        return NetworkHelper.hasAccess(getContext());
    }
}
