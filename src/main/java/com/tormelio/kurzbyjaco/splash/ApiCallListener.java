package com.tormelio.kurzbyjaco.splash;

import com.tormelio.kurzbyjaco.model.ApiError;

/**
 * Outcome of an API call: success with the response and an id, a client error with details, or a
 * server error.
 */
public interface ApiCallListener {
    void success(String response, int serviceID);
    void clientError(ApiError response);
    void serverError();
}
