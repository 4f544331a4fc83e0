/*
 * Realm-persisted set of image references for an instance: logo, splash, splash logo and icon
 * strings. splashLogo is mapped from the JSON key splash_logo. Both constructors leave every field
 * non-null by using an empty string where no value exists.
 */
package com.tormelio.kurzbyjaco.api.logo;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Resources extends RealmObject
{
    private String logo;
    private String splash;
    @SerializedName("splash_logo")
    private String splashLogo;
    private String icon;

    public Resources()
    {
        logo = "";
        splash = "";
        splashLogo = "";
        icon = "";
    }

    /**
     * Each null argument becomes "". For example, new Resources(null, "s.png", null, null) gives
     * logo "", splash "s.png", splashLogo "" and icon "".
     */
    public Resources(String logo, String splash, String splashLogo, String icon)
    {
        if(logo == null){
            this.logo = "";
        } else {
            this.logo = logo;
        }
        if(splash == null){
            this.splash = "";
        } else {
            this.splash = splash;
        }
        if(splashLogo == null){
            this.splashLogo = "";
        } else {
            this.splashLogo = splashLogo;
        }
        if(icon == null){
            this.icon = "";
        } else {
            this.icon = icon;
        }
    }

    public String getLogo()
    {
        return logo;
    }

    /**
     * The setters store the value as given, so a null passed here stays null rather than being
     * converted as in the constructor.
     */
    public void setLogo(String logo)
    {
        this.logo = logo;
    }

    public String getSplash()
    {
        return splash;
    }

    public void setSplash(String splash)
    {
        this.splash = splash;
    }

    public String getSplashLogo()
    {
        return splashLogo;
    }

    public void setSplashLogo(String splashLogo)
    {
        this.splashLogo = splashLogo;
    }

    public String getIcon()
    {
        return icon;
    }

    public void setIcon(String icon)
    {
        this.icon = icon;
    }
}
