package com.tormelio.kurzbyjaco.model;

/**
 * How the app lets the user move between modules: a side drawer in every module, or a grid menu
 * as the start screen.
 */
public enum NavigationType {
    DRAWER,
    GRID
}
