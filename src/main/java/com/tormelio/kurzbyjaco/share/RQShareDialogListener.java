/*
 * Implemented by the hosting activity to receive the share dialog's cancel click and a chosen
 * provider with its data.
 */
package com.tormelio.kurzbyjaco.share;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.tormelio.kurzbyjaco.model.RQShareProvider;

public interface RQShareDialogListener {
    void onShareDialogNegativeClick(DialogFragment dialog);

    void onShareDialogShareOption(RQShareProvider provider, Bundle bundle);

}
