package com.tormelio.kurzbyjaco.modules.membership;

/**
 * A file sent inside a user save or edit request (the "filebin" object): its file name and its
 * content in Base64.
 */
public class Filebin {

    private String filename;
    private String file;

    public Filebin(String filename, String file) {
        this.filename = filename;
        this.file = file;
    }
}
