/*
 * Binds the fragment's single contact list RecyclerView under ButterKnife and clears it on unbind.
 * onCreateView triggers bind, and findRequiredView fails naming the field if the layout lacks that
 * id.
 */
package com.tormelio.kurzbyjaco.modules.contact;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class FragContact$$ViewBinder<T extends FragContact> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.contact_info_list, "field 'contactInfoList'");
        target.contactInfoList = finder.castView(view, R.id.contact_info_list, "field 'contactInfoList'");
    }

    @Override public void unbind(T target) {
        target.contactInfoList = null;
    }
}
