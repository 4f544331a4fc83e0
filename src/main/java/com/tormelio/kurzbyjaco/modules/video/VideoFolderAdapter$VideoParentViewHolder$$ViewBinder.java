/*
 * Connects the seven view fields of VideoFolderAdapter.VideoParentViewHolder to the views of a
 * folder header row. bind finds each view by id in the given source, fails with an error naming
 * the field when the layout lacks that id, and casts it to the field's declared type. unbind sets
 * all seven fields back to null so the holder drops its references to the header views.
 */
package com.tormelio.kurzbyjaco.modules.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQIconView;

public class VideoFolderAdapter$VideoParentViewHolder$$ViewBinder<T extends VideoFolderAdapter.VideoParentViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind in the header holder's constructor; all fields must be filled
   * before init colors the background and arrow.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_folder_header_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.video_folder_header_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.video_folder_header_counter_icon, "field 'mCounterIcon'");
    target.mCounterIcon = finder.castView(view, R.id.video_folder_header_counter_icon, "field 'mCounterIcon'");
    // The view with id video_folder_header_icon becomes the arrow that setExpanded rotates, not
    // the counter icon bound just above.
    view = finder.findRequiredView(source, R.id.video_folder_header_icon, "field 'mArrowIcon'");
    target.mArrowIcon = finder.castView(view, R.id.video_folder_header_icon, "field 'mArrowIcon'");
    view = finder.findRequiredView(source, R.id.video_folder_header_description, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.video_folder_header_description, "field 'mDescription'");
    view = finder.findRequiredView(source, R.id.video_folder_header_counter, "field 'mCounter'");
    target.mCounter = finder.castView(view, R.id.video_folder_header_counter, "field 'mCounter'");
    view = finder.findRequiredView(source, R.id.video_folder_header_image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.video_folder_header_image, "field 'mImage'");
    // The header content layout lands in mBackground, which init fills with the element background
    // color.
    view = finder.findRequiredView(source, R.id.video_folder_header_content, "field 'mBackground'");
    target.mBackground = finder.castView(view, R.id.video_folder_header_content, "field 'mBackground'");
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mCounterIcon = null;
    target.mArrowIcon = null;
    target.mDescription = null;
    target.mCounter = null;
    target.mImage = null;
    target.mBackground = null;
  }
}
