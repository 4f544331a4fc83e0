package com.tormelio.kurzbyjaco.splash;

import com.tormelio.kurzbyjaco.model.ApiError;

/**
 * Outcome of an API call: success with the call's tag and an id, a client error with details, or a
 * server error.
 */
public interface ApiCallListener {
    void success(String tag, int instanceId);
    void clientError(ApiError response);
    void serverError();
}
