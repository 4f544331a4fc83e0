/*
 * Connects RQSingleChoiceDialog's five fields to the views of its layout by ID and routes clicks
 * on the close icon and the confirm button to the dialog's clicked method. Both listeners are
 * DebouncingOnClickListener instances, which drop clicks arriving in quick succession, so a double
 * tap does not run clicked twice. unbind nulls every field but leaves the listeners attached to
 * the views.
 */
package com.tormelio.kurzbyjaco.custom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tormelio.kurzbyjaco.R;

public class RQSingleChoiceDialog$$ViewBinder<T extends RQSingleChoiceDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_close, "field 'mClose' and method 'clicked'");
    target.mClose = finder.castView(view, R.id.dialog_close, "field 'mClose'");
    // target is final so the anonymous listener can call back into the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.dialog_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.dialog_description, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.dialog_description, "field 'mDescription'");
    view = finder.findRequiredView(source, R.id.dialog_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.dialog_recyclerview, "field 'mRecyclerView'");
    // The close icon and this button share clicked; the dialog tells them apart by view ID.
    view = finder.findRequiredView(source, R.id.dialog_button, "field 'mButton' and method 'clicked'");
    target.mButton = finder.castView(view, R.id.dialog_button, "field 'mButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mClose = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mRecyclerView = null;
    target.mButton = null;
  }
}
