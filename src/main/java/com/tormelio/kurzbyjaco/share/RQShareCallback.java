/*
 * Receives the local URI of content prepared for sharing.
 */
package com.tormelio.kurzbyjaco.share;

import android.net.Uri;

public interface RQShareCallback {
    void contentReady(Uri localUri);
}
