/*
 * Holds the RSS module response: the module data and the RSS part, whose service URL FragRss
 * loads. The no-argument constructor and setters let it be filled one field at a time.
 */
package com.tormelio.kurzbyjaco.modules.rss;

public class RssRootModel
{
    private ModelRssModule module;
    private ModelRss rss;

    public RssRootModel() {}

    public RssRootModel(ModelRssModule module, ModelRss rss)
    {
        this.module = module;
        this.rss = rss;
    }

    public ModelRssModule getModule()
    {
        return module;
    }

    public void setModule(ModelRssModule module)
    {
        this.module = module;
    }

    public ModelRss getRss()
    {
        return rss;
    }

    public void setRss(ModelRss rss)
    {
        this.rss = rss;
    }
}
