/*
 * Connects the five view fields of VideoListAdapter.VideoListHolder to the views of a video row.
 * bind looks each view up by id in the given source, fails with an error naming the field when the
 * id is missing from the layout, and casts it to the field's type. unbind nulls all five fields so
 * the holder stops referencing the row's views.
 */
package com.tormelio.kurzbyjaco.modules.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQIconView;

public class VideoListAdapter$VideoListHolder$$ViewBinder<T extends VideoListAdapter.VideoListHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs through ButterKnife.bind in the holder's constructor, before init colors the background
   * field, so every field must be set here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_list_item_image, "field 'image'");
    target.image = finder.castView(view, R.id.video_list_item_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.video_list_item_title, "field 'title'");
    target.title = finder.castView(view, R.id.video_list_item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.video_list_item_subtitle, "field 'subtitle'");
    target.subtitle = finder.castView(view, R.id.video_list_item_subtitle, "field 'subtitle'");
    view = finder.findRequiredView(source, R.id.video_list_item_overlay_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.video_list_item_overlay_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.video_list_item_element_wrapper, "field 'background'");
    target.background = finder.castView(view, R.id.video_list_item_element_wrapper, "field 'background'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.title = null;
    target.subtitle = null;
    target.icon = null;
    target.background = null;
  }
}
