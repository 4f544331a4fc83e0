package com.tormelio.kurzbyjaco.modules.reusable;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.tormelio.kurzbyjaco.custom.RQWebview;

/**
 * Shows a web page (the payment page of a purchase, extra "RC:MDE") and returns to the screen
 * that started it for result when the user goes back; that screen then checks the payment.
 */
public class RQCtrlReusableWebview extends AppCompatActivity {

    public static final int WEB_REQUEST_CODE = 4711;

    private static final String URL_EXTRA = "RC:MDE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RQWebview webview = new RQWebview(this);
        setContentView(webview);

        String url = getIntent().getStringExtra(URL_EXTRA);
        if (url != null) {
            webview.setUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
