/*
 * Butter Knife binder for FragListOverview. bind finds the view with the overview list id in
 * source and stores it, cast to RecyclerView, in recyclerview; findRequiredView fails if the
 * layout lacks that view. unbind sets the field back to null.
 */
package com.tormelio.kurzbyjaco.modules.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class FragListOverview$$ViewBinder<T extends FragListOverview> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.listoverview_recyclerview, "field 'recyclerview'");
        target.recyclerview = (RecyclerView) finder.castView(view, R.id.listoverview_recyclerview,
                "field 'recyclerview'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerview = null;
    }
}
