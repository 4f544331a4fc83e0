/*
 * Butter Knife binder for a ListDetailValueHolder. bind finds the icon view and the text view by
 * their ids in source and stores them, cast to RQIconView and TextView, in iconView and textView;
 * findRequiredView fails if either view is absent. unbind sets both fields back to null.
 */
package com.tormelio.kurzbyjaco.modules.list;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQIconView;

public class ListDetailValueAdapter$ListDetailValueHolder$$ViewBinder<T extends ListDetailValueAdapter.ListDetailValueHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.listdetail_detailvalue_icon, "field 'iconView'");
        target.iconView = (RQIconView) finder.castView(view, R.id.listdetail_detailvalue_icon, "field 'iconView'");
        view = (View) finder.findRequiredView(source, R.id.listdetail_detailvalue_text, "field 'textView'");
        target.textView = (TextView) finder.castView(view, R.id.listdetail_detailvalue_text, "field 'textView'");
    }

    @Override
    public void unbind(T target) {
        target.iconView = null;
        target.textView = null;
    }
}
