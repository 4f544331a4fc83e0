/*
 * Fills the holder's mRadio and mTitle fields with the radio button and title views found by id
 * under the given source view, and clears both again in unbind. findRequiredView fails when an id
 * is absent, and the quoted field name goes into that error.
 */
package com.tormelio.kurzbyjaco.custom;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class RQSingleChoiceDialogAdapter$SingleOptionViewHolder$$ViewBinder<T extends RQSingleChoiceDialogAdapter.SingleOptionViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.singleoption_item_radio, "field \'mRadio\'");
        target.mRadio = finder.castView(view, R.id.singleoption_item_radio, "field \'mRadio\'");
        view = finder.findRequiredView(source, R.id.singleoption_item_title, "field \'mTitle\'");
        target.mTitle = finder.castView(view, R.id.singleoption_item_title, "field \'mTitle\'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the holder's view fields stay null until bind runs again.
        target.mRadio = null;
        target.mTitle = null;
    }
}
