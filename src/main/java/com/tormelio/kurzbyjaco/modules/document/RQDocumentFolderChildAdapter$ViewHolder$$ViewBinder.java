/*
 * Binds one grid item's views to its ViewHolder fields by id: the image, the overlay, the title
 * and the description. Each lookup is required, so a layout lacking any of these ids throws at
 * bind time; overlay is stored as a plain View while the others are cast to their field types.
 * unbind sets all four fields back to null.
 */
package com.tormelio.kurzbyjaco.modules.document;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class RQDocumentFolderChildAdapter$ViewHolder$$ViewBinder<T extends RQDocumentFolderChildAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        view = finder.findRequiredView(source, R.id.document_item_image, "field 'image'");
        target.image = finder.castView(view, R.id.document_item_image, "field 'image'");

        view = finder.findRequiredView(source, R.id.document_item_overlay, "field 'overlay'");
        target.overlay = view;

        view = finder.findRequiredView(source, R.id.document_item_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.document_item_title, "field 'mTitle'");

        view = finder.findRequiredView(source, R.id.document_item_description, "field 'mDescription'");
        target.mDescription = finder.castView(view, R.id.document_item_description, "field 'mDescription'");
    }

    @Override public void unbind(T target) {
        target.image = null;
        target.overlay = null;
        target.mTitle = null;
        target.mDescription = null;
    }
}
