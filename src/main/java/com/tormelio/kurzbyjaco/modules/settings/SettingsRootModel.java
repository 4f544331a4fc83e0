/*
 * Holds the single settings object that a response wraps; the no-argument constructor leaves it
 * null until setSettings is called.
 */
package com.tormelio.kurzbyjaco.modules.settings;

public class SettingsRootModel 
{
	private ModelSettings settings;

    public SettingsRootModel()
    {}

    public SettingsRootModel(ModelSettings settings)
    {
        this.settings = settings;
    }

    public ModelSettings getSettings()
    {
        return settings;
    }

    public void setSettings(ModelSettings settings)
    {
        this.settings = settings;
    }
}
