/*
 * Looks up the seven views of a folder header row by id and stores each in the matching field of
 * the parent holder, so the holder can color and fill them right after binding. findRequiredView
 * makes a missing id fail during binding instead of leaving a null field. castView converts each
 * view to its field's declared type. unbind sets every field back to null.
 */
package com.tormelio.kurzbyjaco.modules.document;

import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class DocumentFolderAdapter$DocumentParentViewHolder$$ViewBinder<T extends DocumentFolderAdapter.DocumentParentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.document_folder_header_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.document_folder_header_title, "field 'mTitle'");
    // The counter icon and the arrow icon are both RQIconView fields found by separate ids.
    // Swapping these ids would still cast, but the holder would then color and rotate the wrong
    // icon.
    view = finder.findRequiredView(source, R.id.document_folder_header_counter_icon, "field 'mCounterIcon'");
    target.mCounterIcon = finder.castView(view, R.id.document_folder_header_counter_icon, "field 'mCounterIcon'");
    view = finder.findRequiredView(source, R.id.document_folder_header_icon, "field 'mArrowIcon'");
    target.mArrowIcon = finder.castView(view, R.id.document_folder_header_icon, "field 'mArrowIcon'");
    view = finder.findRequiredView(source, R.id.document_folder_header_description, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.document_folder_header_description, "field 'mDescription'");
    view = finder.findRequiredView(source, R.id.document_folder_header_counter, "field 'mCounter'");
    target.mCounter = finder.castView(view, R.id.document_folder_header_counter, "field 'mCounter'");
    view = finder.findRequiredView(source, R.id.document_folder_header_image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.document_folder_header_image, "field 'mImage'");
    // The content container is stored under background, and the holder paints it with the element
    // background color.
    view = finder.findRequiredView(source, R.id.document_folder_header_content, "field 'background'");
    target.background = finder.castView(view, R.id.document_folder_header_content, "field 'background'");
  }

  /**
   * After this runs, every view field of the holder is null, so its setters would fail if called.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mCounterIcon = null;
    target.mArrowIcon = null;
    target.mDescription = null;
    target.mCounter = null;
    target.mImage = null;
    target.background = null;
  }
}
