package com.tormelio.kurzbyjaco;

/**
 * Build facts the app reads without a Context. VERSION_NAME matches the manifest's versionName.
 */
public final class BuildConfig {
    public static final String VERSION_NAME = "1.0";
}
