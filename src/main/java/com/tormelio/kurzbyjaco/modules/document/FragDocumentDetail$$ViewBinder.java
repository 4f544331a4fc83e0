/*
 * Connects FragDocumentDetail to its layout for ButterKnife. bind looks up the required view with
 * id document_detail_pdfview in the source and casts it into mPdfView, and unbind sets that field
 * back to null.
 */
package com.tormelio.kurzbyjaco.modules.document;

import android.view.View;

import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.tormelio.kurzbyjaco.R;

public class FragDocumentDetail$$ViewBinder<T extends FragDocumentDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.document_detail_pdfview, "field 'mPdfView'");
    target.mPdfView = (PDFView) finder.castView(view, R.id.document_detail_pdfview, "field 'mPdfView'");
  }

  @Override
  public void unbind(T target) {
    target.mPdfView = null;
  }
}
