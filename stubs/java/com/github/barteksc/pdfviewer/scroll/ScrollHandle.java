// Stand-in for android-pdf-viewer's com.github.barteksc.pdfviewer.scroll.ScrollHandle (the library
// is not served): the type of PDFView.Configurator.scrollHandle; the stand-in view draws none.
package com.github.barteksc.pdfviewer.scroll;

/**
 * A scroll handle shown beside the pages.
 */
public interface ScrollHandle {
}
