/*
 * Fills the seven view fields of a folder header holder from its item view and clears them again
 * on unbind. Each id is looked up with findRequiredView and then cast to the field's declared
 * type. The holder's constructor in ImageFolderAdapter calls ButterKnife.bind, which runs this
 * binding, so every field is set before init touches mArrowIcon and background.
 */
package com.tormelio.kurzbyjaco.modules.image;

import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class ImageFolderAdapter$ImageParentViewHolder$$ViewBinder<T extends ImageFolderAdapter.ImageParentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view1;
    // The quoted field name is the text used in the error raised when the id is missing or the
    // view has the wrong type.
    view1 = finder.findRequiredView(source, R.id.image_folder_header_title, "field 'mTitle'");
    target.mTitle = finder.castView(view1, R.id.image_folder_header_title, "field 'mTitle'");
    view1 = finder.findRequiredView(source, R.id.image_folder_header_counter_icon, "field 'mCounterIcon'");
    target.mCounterIcon = finder.castView(view1, R.id.image_folder_header_counter_icon, "field 'mCounterIcon'");
    view1 = finder.findRequiredView(source, R.id.image_folder_header_icon, "field 'mArrowIcon'");
    target.mArrowIcon = finder.castView(view1, R.id.image_folder_header_icon, "field 'mArrowIcon'");
    view1 = finder.findRequiredView(source, R.id.image_folder_header_description, "field 'mDescription'");
    target.mDescription = finder.castView(view1, R.id.image_folder_header_description, "field 'mDescription'");
    view1 = finder.findRequiredView(source, R.id.image_folder_header_counter, "field 'mCounter'");
    target.mCounter = finder.castView(view1, R.id.image_folder_header_counter, "field 'mCounter'");
    view1 = finder.findRequiredView(source, R.id.image_folder_header_image, "field 'mImage'");
    target.mImage = finder.castView(view1, R.id.image_folder_header_image, "field 'mImage'");
    view1 = finder.findRequiredView(source, R.id.image_folder_header_content, "field 'background'");
    target.background = finder.castView(view1, R.id.image_folder_header_content, "field 'background'");
  }

  /**
   * Clearing each bound field lets the views be released while the holder object itself stays
   * alive.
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
