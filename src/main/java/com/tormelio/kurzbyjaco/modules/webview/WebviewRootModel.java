/*
 * Top-level response body that wraps a module's ModelWebview; the field stays null unless it is
 * set by a constructor, by deserialization or by the setter.
 */
package com.tormelio.kurzbyjaco.modules.webview;

public class WebviewRootModel {
    private ModelWebview webview;

    public WebviewRootModel() {
    }

    public WebviewRootModel(ModelWebview webview) {
        this.webview = webview;
    }

    public ModelWebview getWebview() {
        return webview;
    }

    public void setWebview(ModelWebview webview) {
        this.webview = webview;
    }
}
