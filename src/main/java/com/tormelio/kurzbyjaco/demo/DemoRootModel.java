package com.tormelio.kurzbyjaco.demo;

/**
 * Answer of demo/login: the demo that the code opens, under the JSON key "preview".
 */
public class DemoRootModel {

    private DemoModel preview;

    public DemoRootModel() {
    }

    public DemoModel getPreview() {
        return preview;
    }

    public void setPreview(DemoModel preview) {
        this.preview = preview;
    }
}
