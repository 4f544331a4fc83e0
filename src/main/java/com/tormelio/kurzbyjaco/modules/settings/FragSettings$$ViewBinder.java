/*
 * Connects the annotated view fields of FragSettings to the views of an inflated layout and
 * releases them again. bind looks up each view id in source through the ButterKnife Finder. Where
 * the field's type is narrower than View, it casts the view to that type, then stores it on the
 * target. unbind sets the same fields back to null. bind must run before the fragment touches any
 * of these fields, and they must not be used after unbind.
 */
package com.tormelio.kurzbyjaco.modules.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

/**
 * Typed on FragSettings so it can write these fields on FragSettings or any subclass. The fields
 * must stay non-private and in this package for the direct assignments below to compile.
 */
public class FragSettings$$ViewBinder<T extends FragSettings> implements ButterKnife.ViewBinder<T> {
    /**
     * Walks the ids in a fixed order and stops at the first one that is missing. findRequiredView
     * throws with the description string, such as field 'mVersion', naming the field that had no
     * view, so every id here must exist in the layout held by source.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Scratch holder, reused for each looked-up view before it is cast or assigned.
        View view;
        view = finder.findRequiredView(source, R.id.settings_version, "field 'mVersion'");
        // castView converts the found view to the field's type, here LinearLayout. It fails with
        // the same description if the layout holds a different widget under that id.
        target.mVersion = finder.castView(view, R.id.settings_version, "field 'mVersion'");
        view = finder.findRequiredView(source, R.id.settings_version_value, "field 'mVersionView'");
        target.mVersionView = finder.castView(view, R.id.settings_version_value, "field 'mVersionView'");
        view = finder.findRequiredView(source, R.id.settings_version_badge, "field 'mVersionBadge'");
        target.mVersionBadge = finder.castView(view, R.id.settings_version_badge, "field 'mVersionBadge'");
        view = finder.findRequiredView(source, R.id.settings_version_text, "field 'versionText'");
        target.versionText = finder.castView(view, R.id.settings_version_text, "field 'versionText'");
        view = finder.findRequiredView(source, R.id.settings_version_arrow, "field 'versionArrow'");
        target.versionArrow = finder.castView(view, R.id.settings_version_arrow, "field 'versionArrow'");
        view = finder.findRequiredView(source, R.id.settings_image_icon, "field 'imageIcon'");
        target.imageIcon = finder.castView(view, R.id.settings_image_icon, "field 'imageIcon'");
        view = finder.findRequiredView(source, R.id.settings_image, "field 'imageView'");
        // imageView is declared as a CircleImageView, so the view under settings_image must be
        // that widget for the cast to succeed.
        target.imageView = finder.castView(view, R.id.settings_image, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.settings_add_account, "field 'createAccount'");
        target.createAccount = finder.castView(view, R.id.settings_add_account, "field 'createAccount'");
        view = finder.findRequiredView(source, R.id.settings_add_account_text, "field 'createAccountText'");
        target.createAccountText = finder.castView(view, R.id.settings_add_account_text, "field 'createAccountText'");
        view = finder.findRequiredView(source, R.id.settings_name_wrapper, "field 'nameWrapper'");
        target.nameWrapper = finder.castView(view, R.id.settings_name_wrapper, "field 'nameWrapper'");
        view = finder.findRequiredView(source, R.id.settings_firstname, "field 'firstnameView'");
        target.firstnameView = finder.castView(view, R.id.settings_firstname, "field 'firstnameView'");
        view = finder.findRequiredView(source, R.id.settings_lastname, "field 'lastnameView'");
        target.lastnameView = finder.castView(view, R.id.settings_lastname, "field 'lastnameView'");
        view = finder.findRequiredView(source, R.id.settings_account_arrow, "field 'accountArrow'");
        target.accountArrow = finder.castView(view, R.id.settings_account_arrow, "field 'accountArrow'");
        view = finder.findRequiredView(source, R.id.settings_add_account_divider, "field 'createAccountDivider'");
        // Fields declared as plain View take the found view as it is, with no cast, so any widget
        // type is accepted under these ids.
        target.createAccountDivider = view;
        view = finder.findRequiredView(source, R.id.settings_lang, "field 'language'");
        target.language = view;
        view = finder.findRequiredView(source, R.id.settings_lang_value, "field 'languageValue'");
        target.languageValue = finder.castView(view, R.id.settings_lang_value, "field 'languageValue'");
        view = finder.findRequiredView(source, R.id.settings_lang_text, "field 'languageText'");
        target.languageText = finder.castView(view, R.id.settings_lang_text, "field 'languageText'");
        view = finder.findRequiredView(source, R.id.settings_lang_icon, "field 'languageArrow'");
        target.languageArrow = finder.castView(view, R.id.settings_lang_icon, "field 'languageArrow'");
        view = finder.findRequiredView(source, R.id.settings_notifications, "field 'notification'");
        target.notification = view;
        view = finder.findRequiredView(source, R.id.settings_notifications_text, "field 'notificationText'");
        target.notificationText = finder.castView(view, R.id.settings_notifications_text, "field 'notificationText'");
        view = finder.findRequiredView(source, R.id.settings_notifications_arrow, "field 'notificationArrow'");
        target.notificationArrow = finder.castView(view, R.id.settings_notifications_arrow, "field 'notificationArrow'");
        view = finder.findRequiredView(source, R.id.settings_terms_divider, "field 'termsDivider'");
        target.termsDivider = view;
        view = finder.findRequiredView(source, R.id.settings_terms, "field 'terms'");
        target.terms = view;
        view = finder.findRequiredView(source, R.id.settings_terms_text, "field 'termsText'");
        target.termsText = finder.castView(view, R.id.settings_terms_text, "field 'termsText'");
        view = finder.findRequiredView(source, R.id.settings_terms_arrow, "field 'termsArrow'");
        target.termsArrow = finder.castView(view, R.id.settings_terms_arrow, "field 'termsArrow'");
        view = finder.findRequiredView(source, R.id.settings_feedback, "field 'feedback'");
        target.feedback = view;
        view = finder.findRequiredView(source, R.id.settings_feedback_text, "field 'feedbackText'");
        target.feedbackText = finder.castView(view, R.id.settings_feedback_text, "field 'feedbackText'");
        view = finder.findRequiredView(source, R.id.settings_feedback_icon, "field 'feedbackArrow'");
        target.feedbackArrow = finder.castView(view, R.id.settings_feedback_icon, "field 'feedbackArrow'");
        view = finder.findRequiredView(source, R.id.settings_reload, "field 'reload'");
        // This field holds the reload row. It shares its name with the fragment's reload() method,
        // which Java allows because fields and methods live in separate namespaces.
        target.reload = view;
        view = finder.findRequiredView(source, R.id.settings_reload_text, "field 'reloadText'");
        target.reloadText = finder.castView(view, R.id.settings_reload_text, "field 'reloadText'");
        view = finder.findRequiredView(source, R.id.settings_share, "field 'share'");
        target.share = view;
        view = finder.findRequiredView(source, R.id.settings_share_text, "field 'shareText'");
        target.shareText = finder.castView(view, R.id.settings_share_text, "field 'shareText'");
        view = finder.findRequiredView(source, R.id.settings_privacypolicy_text, "field 'privacyText'");
        target.privacyText = finder.castView(view, R.id.settings_privacypolicy_text, "field 'privacyText'");
    }

    /**
     * Clears every field that bind set, so the fragment keeps no references into a torn-down view
     * hierarchy. After this call, code that reads them, such as setUser or setText, raises a
     * NullPointerException until bind runs again.
     */
    @Override public void unbind(T target) {
        target.mVersion = null;
        target.mVersionView = null;
        target.mVersionBadge = null;
        target.versionText = null;
        target.versionArrow = null;
        target.imageIcon = null;
        target.imageView = null;
        target.createAccount = null;
        target.createAccountText = null;
        target.nameWrapper = null;
        target.firstnameView = null;
        target.lastnameView = null;
        target.accountArrow = null;
        target.createAccountDivider = null;
        target.language = null;
        target.languageValue = null;
        target.languageText = null;
        target.languageArrow = null;
        target.notification = null;
        target.notificationText = null;
        target.notificationArrow = null;
        target.termsDivider = null;
        target.terms = null;
        target.termsText = null;
        target.termsArrow = null;
        target.feedback = null;
        target.feedbackText = null;
        target.feedbackArrow = null;
        target.reload = null;
        target.reloadText = null;
        target.share = null;
        target.shareText = null;
        target.privacyText = null;
    }
}
