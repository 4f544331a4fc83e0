/*
 * Callback the video list adapters use to report a tapped video.
 */
package com.tormelio.kurzbyjaco.modules.video;

public interface RQOnVideoSelectedListener
{
    void videoSelected(ModelVideo model);
}
