package com.tormelio.kurzbyjaco.model;

/**
 * Error body the API sends with a 4xx reply. error is a dictionary key, message a plain text for
 * the log.
 */
public class ApiError {

    private String error;
    private String message;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
