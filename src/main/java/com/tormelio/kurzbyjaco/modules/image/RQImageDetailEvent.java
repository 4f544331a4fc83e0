package com.tormelio.kurzbyjaco.modules.image;

/**
 * Callbacks for image detail display events
 */
public interface RQImageDetailEvent
{
    /**
     * Called by the detail display when an image loads, fails, or is tapped.
     */
    void newImageDisplayed();
    void newImageFailedToDisplay();
    void imageTapped();
}
