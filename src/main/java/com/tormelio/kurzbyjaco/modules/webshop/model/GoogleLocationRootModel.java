package com.tormelio.kurzbyjaco.modules.webshop.model;

import java.util.List;

/**
 * Body of a geocoding answer: the results and the status text.
 */
public class GoogleLocationRootModel {

    private List<Result> results;
    private String status;

    public List<Result> getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }
}
