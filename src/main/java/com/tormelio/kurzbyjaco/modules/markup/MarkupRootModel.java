/*
 * Holds the parsed response body; its one field is the markup object the fragment reads.
 */
package com.tormelio.kurzbyjaco.modules.markup;

public class MarkupRootModel {
    private ModelMarkup markup;

    public MarkupRootModel() {}

    public MarkupRootModel(ModelMarkup markup) {
        this.markup = markup;
    }

    public ModelMarkup getMarkup() {
        return markup;
    }

    public void setMarkup(ModelMarkup markup) {
        this.markup = markup;
    }
}
