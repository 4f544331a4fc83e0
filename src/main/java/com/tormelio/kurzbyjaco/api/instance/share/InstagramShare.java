/*
 * Realm-persisted holder for the Instagram share icon string. The no-argument constructor leaves
 * icon null.
 */
package com.tormelio.kurzbyjaco.api.instance.share;

import io.realm.RealmObject;

public class InstagramShare extends RealmObject
{
    private String icon;

    public InstagramShare(String icon)
    {
        this.icon = icon;
    }

    public InstagramShare()
    {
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
