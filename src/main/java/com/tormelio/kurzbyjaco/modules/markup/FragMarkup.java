/*
 * Shows a module's HTML content in a web view, fetched from the server by module id. The host
 * calls initModule after the view exists; that stores the id and starts an asynchronous request.
 * The request's callback either loads the returned HTML with its optional background color or
 * leaves a no-content message showing. The progress bar shows while a page loads. A nested web
 * client keeps http and https links inside the view and hands other schemes to outside apps.
 */
package com.tormelio.kurzbyjaco.modules.markup;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.custom.RQWebview;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.modules.RQFragment;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class FragMarkup extends RQFragment {

    @Bind(R.id.webview)
    RQWebview webview;
    @Bind(R.id.deal_no_content)
    View noContentView;
    @Bind(R.id.markup_loader)
    ProgressBar loader;

    private MarkupRootModel model;
    /**
     * Stays -1 until initModule supplies the id used in the request path.
     */
    private int moduleId = -1;
    private View mView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.view_frag_markup, container, false);
        // Binding must come before init, which uses the bound web view.
        ButterKnife.bind(this, mView);
        init();
        return mView;
    }

    private void init() {
        webview.requestFocus(View.FOCUS_DOWN);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new CustomWebviewClient());
        // Back presses step back through the web view's history instead of leaving the screen.
        webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                boolean handled = false;
                if (webview.isFocusable() && keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_DOWN && webview.canGoBack()) {
                    webview.goBack();
                    String currUrl = webview.getUrl();
                    // After going back, the key counts as handled only when the view shows a real
                    // page. A null URL or about:blank returns false, so the back press goes on to
                    // the next handler.
                    if (currUrl != null && !currUrl.equals("about:blank")) handled = true;
                }
                return handled;
            }
        });
        // A wide viewport with overview mode lays pages out at their own width and scales them to
        // fit the screen. setSupportZoom(false) turns zooming off, and the on-screen zoom controls
        // stay hidden.
        final WebSettings settings = webview.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(false);
    }

    @Override
    public void initModule(int moduleId) {
        // The id must be set before setWebview, which reads it to build the request.
        this.moduleId = moduleId;
        setWebview();
    }

    /**
     * The no-content view is always the opposite of the web view: showing one hides the other.
     */
    private void changeWebviewVisibility(boolean show) {
        webview.setVisibility(show ? View.VISIBLE : View.GONE);
        setNoContentTag(show);
    }

    private void setNoContentTag(boolean has) {
        if (!has) {
            noContentView.setVisibility(View.VISIBLE);
            TextView text = (TextView) noContentView.findViewById(R.id.no_content_title);
            text.setText(TormeLio.getString("general_label_no_content"));
            text.setTextColor(Color.BLACK);
        } else noContentView.setVisibility(View.GONE);
    }

    /**
     * The callback runs after this method returns, on a later response or failure.
     */
    private void setWebview() {
        MarkupService mService = TormeLio.getRetrofit().create(MarkupService.class);
        Call<MarkupRootModel> callModel = mService.getModule(moduleId);
        webview.requestFocus(View.FOCUS_DOWN);
        callModel.enqueue(new Callback<MarkupRootModel>() {
            @Override
            public void onResponse(Response<MarkupRootModel> response) {
                // Starts from the no-content state, so any path that misses the success branch
                // leaves the message showing, for example a 404 or an empty htmlmarkup.
                changeWebviewVisibility(false);
                if (response.code() == 200) {
                    model = response.body();
                    ModelMarkup markup = model.getMarkup();
                    final String html = markup.getHtmlmarkup();
                    // Null and empty HTML are both treated as no content.
                    if (isHtmlValid(html)) {
                        webview.loadHtml(html);
                        changeWebviewVisibility(true);
                        final String background = markup.getBackground();
                        // The value must be a string Color.parseColor accepts, such as #RRGGBB.
                        // Null or empty keeps the current background.
                        if(background != null && !background.isEmpty()) {
                            webview.setBackgroundColor(Color.parseColor(background));
                        }
                    }
                }
                // The loader is hidden after every response, whatever its status code.
                loader.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Throwable t) {
                changeWebviewVisibility(false);
                MessageDelegate.getErrorSnackbar(mView, "Ensure internet is enabled and reload page")
                        .show();
                loader.setVisibility(View.GONE);
            }
        });
    }

    public void reload() {
        // Does nothing before the views are bound; otherwise reloads whatever page the web view
        // currently shows.
        if (webview != null) webview.reload();
    }

    private boolean isHtmlValid(@Nullable String html) {
        return html != null && !html.isEmpty();
    }

    @Override
    public void onResume() {
        webview.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        webview.onPause();
        super.onPause();
    }

    /**
     * Routes link taps and page-load events for the fragment's web view. As an inner class it can
     * reach the fragment's loader and startActivity.
     */
    public class CustomWebviewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // http and https URLs return false, so the web view loads them itself.
            if (URLUtil.isNetworkUrl(url)) {
                return false;
            }
            // Any other scheme, such as mailto: or tel:, goes to an app through ACTION_VIEW.
            // Returning true stops the web view from trying to load it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app handles this scheme; the tap is ignored.
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @TargetApi(android.os.Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
        }

        @Override
        public void onReceivedSslError(WebView view, @NonNull SslErrorHandler handler, SslError error) {
            // Cancelling means a page with a certificate error is not loaded.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each navigation, including link taps inside the page, shows the loader again.
            loader.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs a script in the finished page that calls loadingFinished on an object named
            // Android, then hides the loader.
            view.loadUrl("javascript:(function() {" + "Android.loadingFinished();})();");
            loader.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }
    }
}
