/*
 * Connects the membership screen's layout views to the fragment's fields. bind finds each of the
 * five views by id, fails if one is missing, and casts it to the field's type: circular image,
 * name text, tab bar, pager and QR button. unbind sets the same five fields back to null.
 */
package com.tormelio.kurzbyjaco.modules.membership;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragMembership$$ViewBinder<T extends FragMembership> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root the finder searches. Each castView call puts the field name in the
   * error message if the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.membership_image, "field 'imageView'");
    target.imageView = finder.<CircleImageView>castView(view, R.id.membership_image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.membership_name, "field 'nameText'");
    target.nameText = finder.<TextView>castView(view, R.id.membership_name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.membership_tablayout, "field 'tabLayout'");
    target.tabLayout = finder.<TabLayout>castView(view, R.id.membership_tablayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.membership_viewpager, "field 'viewPager'");
    target.viewPager = finder.<ViewPager>castView(view, R.id.membership_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.qrcode_button, "field 'qrcodeButton'");
    target.qrcodeButton = finder.<Button>castView(view, R.id.qrcode_button, "field 'qrcodeButton'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.nameText = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.qrcodeButton = null;
  }
}
