/*
 * Binds the detail activity's toolbar field to the view with id toolbar, which must exist or the
 * bind fails, and sets the field back to null on unbind.
 */
package com.tormelio.kurzbyjaco.modules.document;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class RQCtrlDocumentDetail$$ViewBinder<T extends RQCtrlDocumentDetail> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    }

    @Override public void unbind(T target) {
        target.mToolbar = null;
    }
}
