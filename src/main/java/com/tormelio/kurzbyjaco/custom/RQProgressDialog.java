/*
 * AppCompat dialog that shows a loading layout with no title bar. Every constructor requests
 * FEATURE_NO_TITLE. That request has to come before any content is set, which happens later in
 * onCreate when the progress layout is installed.
 */
package com.tormelio.kurzbyjaco.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Window;

import com.tormelio.kurzbyjaco.R;

public class RQProgressDialog extends AppCompatDialog {

    public RQProgressDialog(Context context) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public RQProgressDialog(Context context, int theme) {
        super(context, theme);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public RQProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.progress_dialog_loading);
    }
}
