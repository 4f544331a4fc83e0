/*
 * Holds one contact-info record as a Realm-persisted object whose fields map, through Gson's
 * SerializedName annotations, to snake_case JSON keys such as notifications_enabled and unit_id.
 * The constructor that takes arguments replaces every null string with an empty string, so records
 * built through it never hold null text. The setters store whatever they are given.
 */
package com.tormelio.kurzbyjaco.modules.contact;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Persistence layer model for contact info module.
 */
public class ModelContactInfo extends RealmObject {

    /**
     * Field initializers give the values a record keeps when it is built by the no-argument
     * constructor and a field is not set afterwards: notifications off, newsletter comments on,
     * and every string empty.
     */
    @SerializedName("notifications_enabled")
    private boolean notificationsEnabled = false;

    @SerializedName("newsletter_email")
    private String newsletterEmail = "";

    @SerializedName("newsletter_text")
    private String newsletterText = "";

    @SerializedName("newsletter_comment")
    private boolean newsletterComment = true;

    @SerializedName("share_facebook")
    private String shareFacebook = "";

    @SerializedName("share_twitter")
    private String shareTwitter = "";

    @SerializedName("share_email")
    private String shareEmail = "";

    /**
     * Filled from the JSON key unit_id. It has no initializer, so it stays 0 until a value is set.
     */
    @SerializedName("unit_id")
    private int moduleId;

    /**
     * Realm requires a public no-argument constructor on its model classes.
     */
    public ModelContactInfo() {}

    /**
     * Takes the module id first. The email, text and share strings are each replaced by "" when
     * null, and the two flags are stored as passed. For example, a null fbShare leaves
     * shareFacebook as "", while a non-null twitterShare is kept unchanged.
     */
    public ModelContactInfo(int id, boolean notifications,
                            String newsletterEmail, String newsletterText, boolean newsletterComment,
                            String fbShare, String twitterShare, String emailShare) {
        moduleId        = id;
        notificationsEnabled = notifications;
        this.newsletterEmail = newsletterEmail == null ? "" : newsletterEmail;
        this.newsletterText  = newsletterText == null ? "" : newsletterText;
        this.newsletterComment = newsletterComment;
        this.shareFacebook = fbShare == null ? "" : fbShare;
        this.shareTwitter  = twitterShare == null ? "" : twitterShare;
        this.shareEmail    = emailShare == null ? "" : emailShare;

    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public void setNotificationsEnabled(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    public String getNewsletterEmail() {
        return newsletterEmail;
    }

    /**
     * Stores the argument as given, null included. Only the constructor maps null strings to "",
     * and the other string setters behave the same way.
     */
    public void setNewsletterEmail(String newsletterEmail) {
        this.newsletterEmail = newsletterEmail;
    }

    public String getNewsletterText() {
        return newsletterText;
    }

    public void setNewsletterText(String newsletterText) {
        this.newsletterText = newsletterText;
    }

    public boolean isNewsletterComment() {
        return newsletterComment;
    }

    public void setNewsletterComment(boolean newsletterComment) {
        this.newsletterComment = newsletterComment;
    }

    public String getShareFacebook() {
        return shareFacebook;
    }

    public void setShareFacebook(String shareFacebook) {
        this.shareFacebook = shareFacebook;
    }

    public String getShareTwitter() {
        return shareTwitter;
    }

    public void setShareTwitter(String shareTwitter) {
        this.shareTwitter = shareTwitter;
    }

    public String getShareEmail() {
        return shareEmail;
    }

    public void setShareEmail(String shareEmail) {
        this.shareEmail = shareEmail;
    }
}
