/*
 * Wraps one checkbox option row and passes user toggles to an OnCheckboxListener.
 * setOnUserEventListener stores the callback and registers this holder as the check listener, and
 * setCheckbox applies the text and tint colours. setChecked changes the state without reaching the
 * callback.
 */
package com.tormelio.kurzbyjaco.modules.webshop.adapters.holders;

import android.content.res.ColorStateList;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class WebshopOptionHolder implements CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.webshop_input_field_checkbox)
    AppCompatCheckBox mCheckbox;

    private OnCheckboxListener mCallback;
    public interface OnCheckboxListener {
        void onCheckboxToggle(View checkbox, boolean isChecked);
    }

    public WebshopOptionHolder(View view) {
        ButterKnife.bind(this, view);
    }

    public void setOnUserEventListener(OnCheckboxListener callback) {
        mCallback = callback;
        mCheckbox.setOnCheckedChangeListener(this);
    }

    public void setTag(int position) {
        mCheckbox.setTag(position);
    }

    public void setCheckbox(String title, int textColor, int checkboxColor) {
        mCheckbox.setTextColor(textColor);
        mCheckbox.setText(title);

        // The disabled state uses checkboxColor and the enabled state uses textColor. A negated
        // attribute matches when that state is absent, and the first matching row wins.
        ColorStateList checkboxState = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled}, // disabled
                        new int[]{android.R.attr.state_enabled} // enabled
                },
                new int[]{
                        checkboxColor,
                        textColor
                }
        );
        mCheckbox.setSupportButtonTintList(checkboxState);
    }

    /**
     * The listener is detached so that this programmatic change does not fire onCheckedChanged.
     * Reattaching is harmless even without a callback, because onCheckedChanged checks mCallback
     * for null.
     */
    public void setChecked(boolean isChecked) {
        mCheckbox.setOnCheckedChangeListener(null);
        mCheckbox.setChecked(isChecked);
        mCheckbox.setOnCheckedChangeListener(this);
    }

    /**
     * Passes the bound checkbox rather than buttonView, so callers read the row position from the
     * tag set by setTag.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(mCallback != null) {
            mCallback.onCheckboxToggle(mCheckbox, isChecked);
        }
    }
}
