/*
 * Sets up a WebView with fixed settings and registers it as its own download, key and touch
 * listener. setUrl loads a page and remembers its URL, which the back-key handler compares with
 * the page reached after stepping back. loadHtml rewrites the viewport so zoom is allowed and
 * loads the markup as base64 data. Touches pull focus to the view without consuming the event.
 */
package com.tormelio.kurzbyjaco.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tormelio.kurzbyjaco.delegates.NavigationDelegate;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * WebView with JavaScript, DOM storage and pinch zoom. Downloads go to an app that opens them,
 * and the back key steps through page history.
 */
public class RQWebview extends WebView implements DownloadListener, View.OnTouchListener, View.OnKeyListener {
    /**
     * url is the last address passed to setUrl; html is the last markup given to loadHtml, after
     * its rewrite.
     */
    private String url, html;

    public RQWebview(Context context) {
        this(context, null);
    }

    public RQWebview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each constructor path ends here, so init runs once per instance.
     */
    public RQWebview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        final WebSettings settings = getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setPluginState(WebSettings.PluginState.ON);
        setInitialScale(1);

        setDownloadListener(this);
        setOnKeyListener(this);
        setOnTouchListener(this);
        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);

        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
    }

    public void setUrl(String url) {
        this.url = url;
        loadUrl(url);
    }

    public void setUrl(String url, Map<String, String> additionalHttpHeaders) {
        this.url = url;
        loadUrl(url, additionalHttpHeaders);
    }

    public void loadHtml(String html) {
        // Only the exact text user-scalable=no is changed, so pages whose viewport meta forbids
        // zooming can still be pinched.
        html = html.replace("user-scalable=no", "user-scalable=yes");
        // Base64 keeps characters such as '#' and '%' from being read as URL syntax.
        loadData(Base64.encodeToString(html.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP),
                "text/html; charset=UTF-8", "base64");
        this.html = html;
    }

    /**
     * The static switch exists from API 19 on and applies to every WebView in the process.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void enableDebugging() {
        WebView.setWebContentsDebuggingEnabled(true);
    }

    private boolean isValidBaseUrl() {
        String url = getUrl();

        return url != null && !url.isEmpty();
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        // A download that no installed app can open is left alone.
        if (NavigationDelegate.hasIntentHandler(getContext(), i))
            getContext().startActivity(i);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        requestFocus(View.FOCUS_DOWN);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                break;
        }

        // Returning false lets the WebView handle the touch as usual, so scrolling and links keep
        // working.
        return false;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean result = false;

        // Only the key-down reacts, so one press steps back one page. Nothing happens when there
        // is no history or the view is not focusable.
        if (isFocusable() && keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN && canGoBack()) {
            goBack();

            String currUrl = getUrl();

            // True consumes the key. When the reported URL still equals the one from setUrl, or
            // either is null, false lets the back press pass on.
            if (currUrl != null && url != null && !currUrl.equals(url)) {
                // Go back but something has been loaded before
                result = true;
            }
        }

        return result;
    }
}
