/*
 * Callback for a chosen language, which is passed as a plain Object.
 */
package com.tormelio.kurzbyjaco.modules.settings;

public interface OnLanguageSelectedListener {

    void languageSelected(Object language);

}
