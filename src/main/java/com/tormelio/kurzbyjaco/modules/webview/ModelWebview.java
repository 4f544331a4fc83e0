/*
 * Holds a module's webview settings from the server response: the page URL, an optional script to
 * inject, and whether zooming is disabled.
 */
package com.tormelio.kurzbyjaco.modules.webview;

public class ModelWebview {
    private String url;
    private String script;
    private boolean zoomingDisabled;

    public ModelWebview(String url, String script, boolean zoomingDisabled) {
        this.url = url;
        this.script = script;
        this.zoomingDisabled = zoomingDisabled;
    }

    /**
     * Strings start empty and zoomingDisabled defaults to false. FragWebview checks only for a
     * null script, so "" still counts as a script there.
     */
    public ModelWebview() {
        this.url = "";
        this.script = "";
    }

    /**
     * moduleId is ignored, and null arguments become "".
     */
    public ModelWebview(int moduleId, String url, String script) {
        if (url == null) {
            this.url = "";
        } else {
            this.url = url;
        }
        if (script == null) {
            this.script = "";
        } else {
            this.script = script;
        }
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    public String getScript() {
        return script;
    }

    public void setScript(String script) {
        this.script = script;
    }
    public boolean isZoomingDisabled() {
        return zoomingDisabled;
    }

    public void setZoomingDisabled(boolean zoomingDisabled) {
        this.zoomingDisabled = zoomingDisabled;
    }
}
