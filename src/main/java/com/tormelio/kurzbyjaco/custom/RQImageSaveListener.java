/*
 * Callback for an image save: saved receives the resulting Uri, and saveFailed signals that the
 * save did not succeed.
 */
package com.tormelio.kurzbyjaco.custom;

import android.net.Uri;

public interface RQImageSaveListener {
    void saved(Uri iUri);

    void saveFailed();
}
