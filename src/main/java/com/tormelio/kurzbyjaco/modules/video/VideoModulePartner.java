/*
 * Names the video sources, each carrying the lowercase key returned by get.
 */
package com.tormelio.kurzbyjaco.modules.video;

public enum  VideoModulePartner
{

    TORMELIO("tormelio"),
    LOCAL("local"),
    YOUTUBE("youtube");

    private String mPartner;
    VideoModulePartner(String partner)
    {
        mPartner = partner;
    }

    public String get() { return mPartner; }
}
