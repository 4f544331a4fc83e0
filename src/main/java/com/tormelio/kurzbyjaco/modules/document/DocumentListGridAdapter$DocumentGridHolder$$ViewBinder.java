package com.tormelio.kurzbyjaco.modules.document;

import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

/**
 * Links the grid item's image, title, description and content wrapper to their layout IDs.
 */
public class DocumentListGridAdapter$DocumentGridHolder$$ViewBinder<T extends DocumentListGridAdapter.DocumentGridHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * All four views are required, so a missing ID fails at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.document_item_image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.document_item_image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.document_item_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.document_item_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.document_item_description, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.document_item_description, "field 'mDescription'");
    view = finder.findRequiredView(source, R.id.document_item_content_wrapper, "field 'mContentWrapper'");
    target.mContentWrapper = finder.castView(view, R.id.document_item_content_wrapper, "field 'mContentWrapper'");
  }

  /**
   * Clears every bound field so the holder no longer references the views.
   */
  @Override public void unbind(T target) {
    target.mImage = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mContentWrapper = null;
  }
}
