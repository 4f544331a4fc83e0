/*
 * Connects FragVideoList to its inflated layout: bind finds the list's recycler view and the
 * no-content view by id in the given source, failing if either is absent, and assigns them to the
 * fragment; unbind nulls both fields.
 */
package com.tormelio.kurzbyjaco.modules.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class FragVideoList$$ViewBinder<T extends FragVideoList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_list_recycler, "field 'listView'");
    target.listView = finder.castView(view, R.id.video_list_recycler, "field 'listView'");
    view = finder.findRequiredView(source, R.id.video_list_no_content, "field 'noContentView'");
    target.noContentView = view;
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.noContentView = null;
  }
}
