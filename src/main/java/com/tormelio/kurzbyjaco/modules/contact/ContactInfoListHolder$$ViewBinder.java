/*
 * Binds and releases the views of a contact card for ContactInfoListHolder under ButterKnife. bind
 * looks up each id in the source view and stores it in the matching package-private holder field,
 * and unbind sets those same twenty fields back to null. The holder's constructor triggers bind
 * through ButterKnife.bind, so every field is set before the holder touches them. After unbind the
 * fields are null, so no holder code may use the views again.
 */
package com.tormelio.kurzbyjaco.modules.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQButton;
import com.tormelio.kurzbyjaco.custom.RQIconView;

public class ContactInfoListHolder$$ViewBinder<T extends ContactInfoListHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the row view passed to ButterKnife.bind. findRequiredView fails with an error
     * naming the quoted field when an id is absent from the layout, so a renamed or removed id in
     * the card layout breaks holder creation instead of leaving a null field. castView narrows the
     * View to the field's type and reports the same field text if the view has another class.
     * root, addressTextWrapper and mapOverlay are plain Views and skip the cast.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.contact_info_wrapper, "field 'root'");
        target.root = view;
        view = finder.findRequiredView(source, R.id.contact_info_name, "field 'nameText'");
        target.nameText = finder.castView(view, R.id.contact_info_name, "field 'nameText'");
        // The address row's icon, wrapper and text are three separate ids; the wrapper is the view
        // that takes clicks and touches in the holder.
        view = finder.findRequiredView(source, R.id.contact_info_address_icon, "field 'locationIcon'");
        target.locationIcon = finder.castView(view, R.id.contact_info_address_icon, "field 'locationIcon'");
        view = finder.findRequiredView(source, R.id.contact_info_address_wrapper, "field 'addressTextWrapper'");
        target.addressTextWrapper = view;
        view = finder.findRequiredView(source, R.id.contact_info_address, "field 'addressText'");
        target.addressText = finder.castView(view, R.id.contact_info_address, "field 'addressText'");
        view = finder.findRequiredView(source, R.id.contact_info_email, "field 'emailText'");
        target.emailText = finder.castView(view, R.id.contact_info_email, "field 'emailText'");
        view = finder.findRequiredView(source, R.id.contact_info_email_wrapper, "field 'emailWrapper'");
        // emailWrapper, phoneWrapper and mobileWrapper are cast to LinearLayout, so those ids must
        // name LinearLayouts in the layout.
        target.emailWrapper = finder.castView(view, R.id.contact_info_email_wrapper, "field 'emailWrapper'");
        view = finder.findRequiredView(source, R.id.contact_info_email_icon, "field 'emailIcon'");
        target.emailIcon = finder.castView(view, R.id.contact_info_email_icon, "field 'emailIcon'");
        view = finder.findRequiredView(source, R.id.contact_info_phone_wrapper, "field 'phoneWrapper'");
        target.phoneWrapper = finder.castView(view, R.id.contact_info_phone_wrapper, "field 'phoneWrapper'");
        view = finder.findRequiredView(source, R.id.contact_info_phone_icon, "field 'phoneIcon'");
        target.phoneIcon = finder.castView(view, R.id.contact_info_phone_icon, "field 'phoneIcon'");
        view = finder.findRequiredView(source, R.id.contact_info_phone, "field 'phoneText'");
        target.phoneText = finder.castView(view, R.id.contact_info_phone, "field 'phoneText'");
        view = finder.findRequiredView(source, R.id.contact_info_mobile_wrapper, "field 'mobileWrapper'");
        target.mobileWrapper = finder.castView(view, R.id.contact_info_mobile_wrapper, "field 'mobileWrapper'");
        view = finder.findRequiredView(source, R.id.contact_info_mobile_icon, "field 'mobileIcon'");
        target.mobileIcon = finder.castView(view, R.id.contact_info_mobile_icon, "field 'mobileIcon'");
        view = finder.findRequiredView(source, R.id.contact_info_mobile, "field 'mobileText'");
        target.mobileText = finder.castView(view, R.id.contact_info_mobile, "field 'mobileText'");
        view = finder.findRequiredView(source, R.id.contact_map_overlay, "field 'mapOverlay'");
        target.mapOverlay = view;
        view = finder.findRequiredView(source, R.id.contact_info_map, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.contact_info_map, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.contact_description, "field 'description'");
        target.description = finder.castView(view, R.id.contact_description, "field 'description'");
        // The three share buttons are required like every other view here, so their ids must be
        // present in the card layout too.
        view = finder.findRequiredView(source, R.id.contact_share_facebook, "field 'likeFacebook'");
        target.likeFacebook = finder.castView(view, R.id.contact_share_facebook, "field 'likeFacebook'");
        view = finder.findRequiredView(source, R.id.contact_share_twitter, "field 'likeTwitter'");
        target.likeTwitter = finder.castView(view, R.id.contact_share_twitter, "field 'likeTwitter'");
        view = finder.findRequiredView(source, R.id.contact_share_email, "field 'likeOther'");
        target.likeOther = finder.castView(view, R.id.contact_share_email, "field 'likeOther'");
    }

    /**
     * Drops the holder's references to every view bound above, so the views are no longer
     * reachable through the holder. Any holder code run after this would find null fields.
     */
    @Override public void unbind(T target) {
        target.root = null;
        target.nameText = null;
        target.locationIcon = null;
        target.addressTextWrapper = null;
        target.addressText = null;
        target.emailText = null;
        target.emailWrapper = null;
        target.emailIcon = null;
        target.phoneWrapper = null;
        target.phoneIcon = null;
        target.phoneText = null;
        target.mobileWrapper = null;
        target.mobileIcon = null;
        target.mobileText = null;
        target.mapOverlay = null;
        target.imageView = null;
        target.description = null;
        target.likeFacebook = null;
        target.likeTwitter = null;
        target.likeOther = null;
    }
}
