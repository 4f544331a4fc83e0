/*
 * Callback for a chosen image, given the whole image list and the chosen index.
 */
package com.tormelio.kurzbyjaco.modules.image;

import java.util.List;

public interface RQOnImageSelectedListener
{
    void imageSelected(List<ModelImage> images, int position);
}
