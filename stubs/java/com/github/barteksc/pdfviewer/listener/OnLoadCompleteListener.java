// Stand-in for android-pdf-viewer's com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
// (the library is not served).
package com.github.barteksc.pdfviewer.listener;

/**
 * Told when PDFView has loaded a document.
 */
public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
