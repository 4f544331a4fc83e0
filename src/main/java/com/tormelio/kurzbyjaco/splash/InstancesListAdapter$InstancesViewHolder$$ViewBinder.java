/*
 * Connects an instances row holder to its title view: bind looks up instances_item_title in the
 * source through ButterKnife's required-view lookup, which fails when the view is missing, and
 * casts it into itemTitle, while unbind clears that field.
 */
package com.tormelio.kurzbyjaco.splash;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class InstancesListAdapter$InstancesViewHolder$$ViewBinder<T extends InstancesListAdapter.InstancesViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.instances_item_title, "field 'itemTitle'");
        target.itemTitle = finder.castView(view, R.id.instances_item_title, "field 'itemTitle'");
    }

    @Override
    public void unbind(T target) {
        target.itemTitle = null;
    }
}
