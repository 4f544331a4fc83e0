/*
 * Extends ApiCallListener with a callback that receives a list of Instances.
 */
package com.tormelio.kurzbyjaco.splash;

import com.tormelio.kurzbyjaco.api.company.instances.Instances;

import java.util.ArrayList;

public interface SplashCompanyListener extends ApiCallListener {

    void handleMultipleInstances(ArrayList<Instances> instances);
}
