/*
 * Realm-persisted record of the feature switches and styling for one instance, filled from server
 * JSON by Gson. The @SerializedName annotations map snake_case keys such as "share_facebook" onto
 * camelCase fields, while menu and loyalty keep their own names. When Gson builds the object
 * through the no-argument constructor, any key missing from the JSON keeps that constructor's
 * default. The full constructor sets every field from its arguments.
 */
package com.tormelio.kurzbyjaco.api.instance.features;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Features extends RealmObject
{
    /**
     * Read from the JSON key instance_id. It stays at the sentinel -1 when it is never set.
     */
    @SerializedName("instance_id")
    private int instanceId;
    @SerializedName("style_background")
    private String styleBackground;
    @SerializedName("style_splash")
    private String styleSplash;
    /**
     * Has no annotation, so it matches a JSON key named exactly "menu".
     */
    private String menu;
    private boolean loyalty;
    @SerializedName("user_clientcode")
    private boolean userClientcode;
    @SerializedName("share_facebook")
    private boolean shareFacebook;
    @SerializedName("share_twitter")
    private boolean shareTwitter;
    @SerializedName("share_email")
    private boolean shareEmail;
    @SerializedName("share_sms")
    private boolean shareSms;
    @SerializedName("share_instagram")
    private boolean shareInstagram;

    /**
     * Defaults are empty style strings, the "drawer" menu and every boolean feature off, so a
     * feature is on only when it is set to true.
     */
    public Features()
    {
        instanceId = -1;
        styleBackground = "";
        styleSplash = "";
        menu = "drawer";
        loyalty = false;
        userClientcode = false;
        shareFacebook = false;
        shareTwitter = false;
        shareEmail = false;
        shareSms = false;
        shareInstagram = false;
    }

    /**
     * Assigns all eleven fields in declaration order. Null strings are stored as given, not
     * replaced by the defaults.
     */
    public Features(int instanceId, String styleBackground, String styleSplash, String menu, boolean loyalty, boolean userClientcode, boolean shareFacebook, boolean shareTwitter, boolean shareEmail, boolean shareSms, boolean shareInstagram)
    {
        this.instanceId = instanceId;
        this.styleBackground = styleBackground;
        this.styleSplash = styleSplash;
        this.menu = menu;
        this.loyalty = loyalty;
        this.userClientcode = userClientcode;
        this.shareFacebook = shareFacebook;
        this.shareTwitter = shareTwitter;
        this.shareEmail = shareEmail;
        this.shareSms = shareSms;
        this.shareInstagram = shareInstagram;
    }

    public int getInstanceId()
    {
        return instanceId;
    }

    public void setInstanceId(int instanceId)
    {
        this.instanceId = instanceId;
    }

    public String getStyleBackground()
    {
        return styleBackground;
    }

    public void setStyleBackground(String styleBackground)
    {
        this.styleBackground = styleBackground;
    }

    public String getStyleSplash()
    {
        return styleSplash;
    }

    public void setStyleSplash(String styleSplash)
    {
        this.styleSplash = styleSplash;
    }

    public String getMenu()
    {
        return menu;
    }

    public void setMenu(String menu)
    {
        this.menu = menu;
    }

    public boolean isLoyalty()
    {
        return loyalty;
    }

    public void setLoyalty(boolean loyalty)
    {
        this.loyalty = loyalty;
    }

    /**
     * Backed by the JSON key user_clientcode.
     */
    public boolean isUserClientcode()
    {
        return userClientcode;
    }

    public void setUserClientcode(boolean userClientcode)
    {
        this.userClientcode = userClientcode;
    }

    /**
     * Each of the five share flags comes from a share_<network> key and defaults to false.
     */
    public boolean isShareFacebook()
    {
        return shareFacebook;
    }

    public void setShareFacebook(boolean shareFacebook)
    {
        this.shareFacebook = shareFacebook;
    }

    public boolean isShareTwitter()
    {
        return shareTwitter;
    }

    public void setShareTwitter(boolean shareTwitter)
    {
        this.shareTwitter = shareTwitter;
    }

    public boolean isShareEmail()
    {
        return shareEmail;
    }

    public void setShareEmail(boolean shareEmail)
    {
        this.shareEmail = shareEmail;
    }

    public boolean isShareSms()
    {
        return shareSms;
    }

    public void setShareSms(boolean shareSms)
    {
        this.shareSms = shareSms;
    }

    public boolean isShareInstagram()
    {
        return shareInstagram;
    }

    public void setShareInstagram(boolean shareInstagram)
    {
        this.shareInstagram = shareInstagram;
    }
}
