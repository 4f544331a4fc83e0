/*
 * Connects the splash screen's three image fields to views in the source: each is found through
 * ButterKnife's required-view lookup, which fails when a view is missing, and cast to the field's
 * type, with the view id defaultLogo going into the field logo. unbind sets all three fields back
 * to null.
 */
package com.tormelio.kurzbyjaco.splash;

import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class RQCtrlSplash$$ViewBinder<T extends RQCtrlSplash> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.splashBackground, "field 'splashBackground'");
        target.splashBackground = finder.castView(view, R.id.splashBackground, "field 'splashBackground'");
        view = finder.findRequiredView(source, R.id.splashLogo, "field 'splashLogo'");
        target.splashLogo = finder.castView(view, R.id.splashLogo, "field 'splashLogo'");
        view = finder.findRequiredView(source, R.id.defaultLogo, "field 'logo'");
        target.logo = finder.castView(view, R.id.defaultLogo, "field 'logo'");
    }

    @Override
    public void unbind(T target) {
        target.splashBackground = null;
        target.splashLogo = null;
        target.logo = null;
    }
}
