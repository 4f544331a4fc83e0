// Stand-in for android-pdf-viewer's com.github.barteksc.pdfviewer.listener.OnErrorListener
// (the library is not served).
package com.github.barteksc.pdfviewer.listener;

/**
 * Told when PDFView cannot load a document.
 */
public interface OnErrorListener {

    void onError(Throwable t);
}
