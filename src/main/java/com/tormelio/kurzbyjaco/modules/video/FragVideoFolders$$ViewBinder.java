/*
 * Connects FragVideoFolders to its inflated layout: bind finds the recycler view and the
 * no-content view by id in the given source, failing if either is absent, and stores them in the
 * fragment's fields; unbind sets both fields back to null.
 */
package com.tormelio.kurzbyjaco.modules.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class FragVideoFolders$$ViewBinder<T extends FragVideoFolders> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_expand_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.video_expand_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.video_folder_no_content, "field 'noContentView'");
    target.noContentView = view;
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.noContentView = null;
  }
}
