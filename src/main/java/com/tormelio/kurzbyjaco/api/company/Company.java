/*
 * Holds the answer of the company request: the API authentication and the list of instances the
 * company offers, read and replaced only through plain getters and setters.
 */
package com.tormelio.kurzbyjaco.api.company;

import com.tormelio.kurzbyjaco.api.company.instances.Instances;
import com.tormelio.kurzbyjaco.api.user.Authentication;

import java.util.ArrayList;

/**
 * Answer of /company/get: the company's api authentication and the instances it offers.
 */
public class Company {

    private Authentication authentication;
    /**
     * Starts as an empty list, so getInstances gives a list rather than null until setInstances
     * swaps it for another.
     */
    private ArrayList<Instances> instances = new ArrayList<>();

    public Company() {
    }

    public Authentication getAuthentication() {
        return authentication;
    }

    public void setAuthentication(Authentication authentication) {
        this.authentication = authentication;
    }

    public ArrayList<Instances> getInstances() {
        return instances;
    }

    public void setInstances(ArrayList<Instances> instances) {
        this.instances = instances;
    }
}
