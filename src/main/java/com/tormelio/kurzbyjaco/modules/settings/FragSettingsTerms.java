/*
 * Shows the terms HTML from the hosting activity's intent in a WebView, or a no-content view when
 * that HTML is null or empty. onCreateView inflates and binds the layout and sets up the WebView
 * in init. It then reads the settings and calls setSettings, which stores them and has setWebview
 * pick between the two views. CustomWebviewClient toggles the loader around each page load,
 * cancels on SSL errors and opens non-network links in other apps. onPause and onResume are passed
 * on to the WebView.
 */
package com.tormelio.kurzbyjaco.modules.settings;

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
import com.tormelio.kurzbyjaco.modules.RQFragment;

public class FragSettingsTerms extends RQFragment
{
    // Member variables

    private ModelSettings mSettings;
    private View mView;

    // UI elements

    @Bind(R.id.webview)
    RQWebview           webview;
    @Bind(R.id.deal_no_content)
    View                noContentView;
    @Bind(R.id.markup_loader)
    ProgressBar         loader;

    /*
     ***********************************************************************************************
     * FRAGMENT LIFECYCLE
     ***********************************************************************************************
     */

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mView = inflater.inflate(R.layout.view_settings_terms_frag, container, false);

        // init dereferences webview, so binding has to happen first or the fields are still null.
        ButterKnife.bind(this, mView);

        // Configuring the WebView before setSettings means the clients and JavaScript are ready
        // when loadHtml begins the first page.
        init();
        // The activity intent must carry extras holding a ModelSettings under "options". Missing
        // extras end in a NullPointerException here; a missing entry shows the no-content view.
        ModelSettings settings = getActivity().getIntent().getExtras().getParcelable("options");
        setSettings(settings);

        return mView;
    }

    /*
     ***********************************************************************************************
     * SETTERS
     ***********************************************************************************************
     */

    private void setSettings(ModelSettings settings)
    {
        mSettings = settings;
        setWebview();
    }

    /*
     ***********************************************************************************************
     * INITIALIZATION
     ***********************************************************************************************
     */

    private void init()
    {
        webview.requestFocus(View.FOCUS_DOWN);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new CustomWebviewClient());
        webview.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                boolean isValid = false;
                // Handles only a key-down of back while the WebView can go back. After goBack the
                // event is reported handled unless the WebView's URL is null or about:blank, and
                // then false leaves it unconsumed.
                if (event.getAction() == KeyEvent.ACTION_DOWN && webview.isFocusable()
                        && (keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack())
                {
                    webview.goBack();
                    String currUrl = webview.getUrl();
                    isValid = currUrl != null && !currUrl.equals("about:blank");
                }
                return isValid;
            }
        });

        // Built-in zoom is enabled with its on-screen controls hidden, so only pinch zoom is
        // offered. Overview mode plus a wide viewport fits the page to the screen width.
        WebSettings settings = webview.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // The javascript: URL run in onPageFinished only works with JavaScript enabled.
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
    }

    /*
     ***********************************************************************************************
     * UI
     ***********************************************************************************************
     */

    private void changeWebviewVisibility(boolean isValid)
    {
        // After this call exactly one of webview and noContentView is visible.
        webview.setVisibility(isValid ? View.VISIBLE : View.GONE);
        setNoContentTag(isValid);
    }

    private void setNoContentTag(boolean isValid)
    {
        if (!isValid)
        {
            noContentView.setVisibility(View.VISIBLE);
            // no_content_title must exist inside the view bound to deal_no_content or this lookup
            // finds nothing.
            TextView title = (TextView) noContentView.findViewById(R.id.no_content_title);
            title.setText(TormeLio.getString("general_label_no_content"));
            title.setTextColor(Color.BLACK);
        }
        else
        {
            noContentView.setVisibility(View.GONE);
        }
    }

    /*
     ***********************************************************************************************
     * WEBVIEW
     ***********************************************************************************************
     */

    private void setWebview()
    {
        // Settings are null when the page is opened before the settings request has answered.
        boolean isValid = mSettings != null && isHtmlValid(mSettings.getHtmlterms());
        // Null settings or an empty terms string make isValid false, so the no-content view is
        // shown and nothing is loaded.
        changeWebviewVisibility(isValid);
        if (isValid) webview.loadHtml(mSettings.getHtmlterms());
    }

    /**
     * Page-event handler for this fragment's WebView; being an inner class lets it reach loader
     * and startActivity.
     */
    public class CustomWebviewClient extends WebViewClient
    {
        /**
         * Neither error callback does anything, so a failed load keeps the WebView visible and
         * never brings up the no-content view.
         */
        @Override
        @TargetApi(23)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
        {
            // nothing here
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
            // nothing here
        }

        @Override
        public void onReceivedSslError(WebView view, @NonNull SslErrorHandler handler, SslError error)
        {
            // Any certificate error cancels the load rather than proceeding with it.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            // Shown for every page start, including the first loadHtml and every followed link,
            // and hidden in onPageFinished.
            loader.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            // Calls loadingFinished on the page's Android object by script, then the loader is
            // hidden.
            view.loadUrl("javascript:(function() {Android.loadingFinished();})();");
            loader.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            boolean isLocalFile = true;
            // http and https URLs return false and the WebView loads them itself. Other schemes, a
            // mailto: link for example, go to an app through ACTION_VIEW, and true keeps the
            // WebView from loading them.
            if (URLUtil.isNetworkUrl(url))
            {
                isLocalFile = false;
            }
            else
            {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try
                {
                    startActivity(intent);
                }
                catch (ActivityNotFoundException e)
                {
                    // No installed app handles this scheme; the link is ignored.
                }
            }
            return isLocalFile;
        }
    }

    /*
     ***********************************************************************************
     *  USER-DEFINED FUNCTIONS
     ***********************************************************************************
     */

    /**
     * reload()
     *
     * Reloads the current WebView
     */

    public void reload()
    {
        // Guards against calls made before the views are bound or after they are unbound.
        if (webview != null)
        {
            webview.reload();
        }
    }

    /**
     * isHtmlValid()
     *
     * Returns if the supplied HTML is valid or not (neither null nor empty)
     *
     * @param html string to validate
     * @return is valid
     */

    private boolean isHtmlValid(@Nullable String html)
    {
        return html != null && !html.isEmpty();
    }

    /*
     ***********************************************************************************************
     * LIFECYCLE
     ***********************************************************************************************
     */

    @Override
    public void onResume()
    {
        // Passing the lifecycle on lets the WebView pause and resume its processing along with the
        // fragment.
        webview.onResume();
        super.onResume();
    }

    @Override
    public void onPause()
    {
        webview.onPause();
        super.onPause();
    }
}
