/*
 * Callback interface that delivers one ModelDocument per documentSelected call.
 */
package com.tormelio.kurzbyjaco.modules.document;

public interface RQOnDocSelectedListener {

    void documentSelected(ModelDocument document);

}
