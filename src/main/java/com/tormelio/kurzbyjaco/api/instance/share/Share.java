/*
 * Realm-persisted grouping of the share settings, with one linked object each for email, Facebook,
 * Instagram, SMS and Twitter. The no-argument constructor leaves all five links null, so a channel
 * must be null-checked before it is read. The full constructor and the setters store whatever they
 * are given, null included.
 */
package com.tormelio.kurzbyjaco.api.instance.share;

import io.realm.RealmObject;

public class Share extends RealmObject
{
    private EmailShare email;
    private FacebookShare facebook;
    private InstagramShare instagram;
    private SmsShare sms;
    private TwitterShare twitter;

    public Share()
    {

    }

    /**
     * Arguments follow the field order: email, facebook, instagram, sms, twitter.
     */
    public Share(EmailShare email, FacebookShare facebook, InstagramShare instagram, SmsShare sms, TwitterShare twitter)
    {
        this.email = email;
        this.facebook = facebook;
        this.instagram = instagram;
        this.sms = sms;
        this.twitter = twitter;
    }

    public EmailShare getEmail()
    {
        return email;
    }

    public void setEmail(EmailShare email)
    {
        this.email = email;
    }

    public FacebookShare getFacebook()
    {
        return facebook;
    }

    public void setFacebook(FacebookShare facebook)
    {
        this.facebook = facebook;
    }

    public InstagramShare getInstagram()
    {
        return instagram;
    }

    public void setInstagram(InstagramShare instagram)
    {
        this.instagram = instagram;
    }

    public SmsShare getSms()
    {
        return sms;
    }

    public void setSms(SmsShare sms)
    {
        this.sms = sms;
    }

    public TwitterShare getTwitter()
    {
        return twitter;
    }

    public void setTwitter(TwitterShare twitter)
    {
        this.twitter = twitter;
    }
}
