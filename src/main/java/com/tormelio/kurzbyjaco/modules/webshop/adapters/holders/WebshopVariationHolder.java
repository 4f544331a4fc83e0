/*
 * Wraps one dropdown row, made of a spinner inside a coloured wrapper with a caret, and reports
 * user selections to an OnItemSelectedListener. setSpinner builds a new adapter from the given
 * items and colours and selects the given position. Only afterwards, from a runnable posted to the
 * spinner, does it register this holder as the selection listener. The callback receives the
 * spinner itself, whose tag from setTag carries the row position.
 */
package com.tormelio.kurzbyjaco.modules.webshop.adapters.holders;

import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQIconView;
import com.tormelio.kurzbyjaco.modules.webshop.adapters.CustomArrayAdapter;
import com.tormelio.kurzbyjaco.modules.webshop.model.SpinnerItem;

import java.util.List;

public class WebshopVariationHolder implements AdapterView.OnItemSelectedListener {

    @Bind(R.id.webshop_inputfield_dropdown_wrapper)
    ViewGroup mWrapper;

    @Bind(R.id.webshop_input_field_dropdown)
    AppCompatSpinner mSpinner;

    @Bind(R.id.rq_dropdown_caret)
    RQIconView mDropDownCaret;

    private OnItemSelectedListener mCallback;
    public interface OnItemSelectedListener {
        void onItemSelected(View view, int position);
    }


    public WebshopVariationHolder(View view) {
        ButterKnife.bind(this, view);
    }

    public void setOnUserEventListener(OnItemSelectedListener callback) {
        mCallback = callback;
    }

    public void setTag(int position) {
        mSpinner.setTag(position);
    }

    public void setSpinner(List<SpinnerItem> spinnerItems, int labelAndCaretColor, int placeholderColor, int selectedPosition, int backgroundColor) {
        // The listener is detached first, so that swapping the adapter and calling setSelection
        // below do not report a selection back to the callback.
        mSpinner.setOnItemSelectedListener(null);

        // background
        GradientDrawable background = (GradientDrawable) mWrapper.getBackground();
        background.setColor(backgroundColor);

        // caret
        mDropDownCaret.setTextColor(labelAndCaretColor);

        // adapter
        CustomArrayAdapter adapter = new CustomArrayAdapter(mSpinner.getContext(), R.layout.webshop_dropdown_item, R.id.rq_dropdown_title, spinnerItems, labelAndCaretColor, placeholderColor);
        mSpinner.setAdapter(adapter);
        mSpinner.setSelection(selectedPosition);
        // A spinner reports selections asynchronously, so the listener is attached from a posted
        // runnable instead of directly here.
        mSpinner.post(new Runnable() {
            @Override
            public void run() {
                mSpinner.setOnItemSelectedListener(WebshopVariationHolder.this);
            }
        });
    }

    /**
     * Reports only the position and drops the id and the clicked item view. Nothing is sent when
     * no callback has been set.
     */
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if(mCallback != null) {
            mCallback.onItemSelected(mSpinner, position);
        }
    }

    /**
     * A cleared selection is not reported to the callback.
     */
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
