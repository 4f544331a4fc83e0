/*
 * Shows an RSS module as a web page. initModule sends the module id to a Retrofit service, and the
 * service URL in a 200 response is loaded into the web view. An empty URL, a server error or a
 * failed call shows a message in the error view instead. The flags initialized and errorOccurred
 * are shared by the network callbacks, the web view client and connected(). connected() fetches
 * again until a 200 response has arrived, and reloads once after a web load error. onResume
 * registers this fragment with the error view for connectivity changes, and onPause unregisters
 * it.
 */
package com.tormelio.kurzbyjaco.modules.rss;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.tormelio.kurzbyjaco.custom.NoInternetView;
import com.tormelio.kurzbyjaco.custom.RQWebview;
import com.tormelio.kurzbyjaco.helpers.NetworkHelper;
import com.tormelio.kurzbyjaco.modules.ConnectivityChangeListener;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.modules.webview.JavascriptLoadListener;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class FragRss extends RQFragment implements Callback<RssRootModel>, ConnectivityChangeListener
{
    // ButterKnife binding
    @Bind(R.id.rss_no_content) NoInternetView internetView;
    @Bind(R.id.rss_webview) RQWebview webview;
    @Bind(R.id.rss_loader) ProgressBar loader;

    // Variables
    private RssRootModel model;
    /**
     * -1 means initModule has not run yet; setWebview sends whatever value is stored here.
     */
    private int moduleId = -1;
    /**
     * Set to true only by a 200 response; while it is false, every connected() call starts a new
     * fetch.
     */
    private boolean initialized = false;
    /**
     * Set by both onReceivedError overloads and cleared by connected(), which reloads the page
     * when it finds the flag set.
     */
    private boolean errorOccurred = false;

    // Constructor
    public FragRss() {}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate view and bind views
        View view = inflater.inflate(R.layout.view_frag_rss, container, false);
        // Binding must come before init, which uses webview and loader.
        ButterKnife.bind(this, view);

        // Initialize fragment and return view
        init(savedInstanceState);
        return view;
    }

    /**
     * Initialize fragment
     */
    private void init(Bundle savedState)
    {
        // Set previous data
        if(savedState != null) webview.restoreState(savedState);

        // Set webview properties
        webview.requestFocus(View.FOCUS_DOWN);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new CustomWebviewClient());
        // Exposes the listener to page script as "Android"; onPageFinished calls
        // Android.loadingFinished() through it, and the listener is given the loader to control.
        webview.addJavascriptInterface(new JavascriptLoadListener(loader), "Android");
        webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the back key's down event, and only when there is history to go
                // back to; otherwise the event is passed on.
                if (webview.isFocusable() && keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_DOWN && webview.canGoBack())
                {
                    webview.goBack();
                    String currUrl = webview.getUrl();
                    // Consumes the event unless the URL read after goBack is null or about:blank,
                    // in which case the back key goes on to the host.
                    return currUrl != null && !currUrl.equals("about:blank");
                }
                return false;
            }
        });

        // Set web view settings for both scaling and also JavaScript.
        WebSettings settings = webview.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // JavaScript must be on for the loadingFinished call injected in onPageFinished to run.
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Built-in zoom is enabled with its on-screen controls hidden, but zoom support is then
        // turned off.
        settings.setSupportZoom(false);
    }

    /**
     * Initialize module by setting content
     */
    @Override
    public void initModule(int moduleId)
    {
        // The id must be stored before setWebview, which puts it in the request.
        this.moduleId = moduleId;
        setWebview();
    }

    /**
     * Reload webview if connection is okay
     */
    public void reload()
    {
        if(isConnected())
        {
            // The flag is read before connected() clears it. With hadError true, connected()
            // reloads and the branch below is skipped. With hadError false, connected() does not
            // reload and the branch does, so each call reloads exactly once.
            boolean hadError = errorOccurred;
            connected();
            if (!hadError)
            {
                errorOccurred = false;
                webview.reload();
            }
        }
    }

    /**
     * Set webview content
     */
    private void setWebview()
    {
        // Get server data
        RssService service = TormeLio.getRetrofit().create(RssService.class);
        // The int module id is widened to the service's long parameter.
        Call<RssRootModel> callModel = service.getModule(this.moduleId);
        webview.requestFocus(View.FOCUS_DOWN);
        // Runs asynchronously; the result arrives in onResponse or onFailure of this fragment.
        callModel.enqueue(this);
    }

    @Override
    public void onResponse(Response<RssRootModel> response)
    {
        // Only exactly 200 counts; any other code, including other 2xx codes, shows the server
        // error.
        if(response.code() == 200)
        {
            model = response.body();
            // Set before the URL check, so a response with an empty URL still stops connected()
            // from fetching again.
            initialized = true;
            ModelRss rss = model.getRss();
            String url = rss.getServiceUrl();
            // Null and "" are rejected, but a whitespace-only URL is passed to the web view.
            if(isValidUrl(url)) webview.setUrl(url);
            else
            {
                internetView.showCustomErrorMessage(TormeLio.getString("webview_nourl_text_label"));
                loader.setVisibility(View.GONE);
            }
        }
        else
        {
            // Show error message
            internetView.showServerErrorMessage();
            loader.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the message by connectivity at failure time: no access gives the internet message,
     * otherwise the server message.
     */
    @Override
    public void onFailure(Throwable t)
    {
        // Show error message
        if (!isConnected()) internetView.showInternetErrorMessage();
        else internetView.showServerErrorMessage();
        loader.setVisibility(View.GONE);
        t.printStackTrace();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saves the web view state into the same bundle that init restores from.
        webview.saveState(outState);
    }

    @Override
    public void connected()
    {
        // Retries the module fetch on reconnection if no 200 response has arrived yet.
        if(!initialized) setWebview();
        if(errorOccurred)
        {
            errorOccurred = false;
            webview.reload();
        }

        // Hides the error view in every case, even when a fetch or reload has only just started.
        internetView.hide();
    }

    @Override
    public void disconnected() {/* Not used */}

    @Override
    public void onResume()
    {
        super.onResume();
        // Keeps the web view's own pause and resume in step with the fragment's.
        webview.onResume();

        // Register network change listener
        internetView.register(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        webview.onPause();

        // Unregister network change listener
        internetView.unregister();
    }

    /**
     * Check if the url is valid
     */
    private boolean isValidUrl(String url)
    {
        // Null or empty fails; any other string, even whitespace, passes.
        return url != null && !url.isEmpty();
    }

    /**
     * Check if device is connected to the internet
     */
    public boolean isConnected()
    {
        return NetworkHelper.hasAccess(getContext());
    }

    /**
     * Custom webview client
     */
    private class CustomWebviewClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Loads every link inside this web view; returning true means the system does not
            // handle the URL itself.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
            if (!isConnected()) internetView.showInternetErrorMessage();
            else internetView.showServerErrorMessage();
            // Marks the page as failed so that the next connected() reloads it.
            errorOccurred = true;
        }

        /**
         * Same handling as the older overload, for API 23 and above.
         */
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
        {
            if (!isConnected()) internetView.showInternetErrorMessage();
            else internetView.showServerErrorMessage();
            errorOccurred = true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
        {
            // Cancelling stops the load on any certificate error; the error view is not updated.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            // Shown at each page start; the loader is also handed to JavascriptLoadListener in
            // init.
            loader.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            // Calls the "Android" interface registered in init after each finished page.
            view.loadUrl("javascript:(function() {" + "Android.loadingFinished();})();");
            super.onPageFinished(view, url);
        }
    }
}
