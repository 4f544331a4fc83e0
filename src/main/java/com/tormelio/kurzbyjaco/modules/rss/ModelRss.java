package com.tormelio.kurzbyjaco.modules.rss;

/**
 * The rss part of the RSS module response: the address of the feed page shown in the web view
 * (JSON "service_url").
 */
public class ModelRss
{
    private String serviceUrl;

    public String getServiceUrl()
    {
        return serviceUrl;
    }
}
