package com.tormelio.kurzbyjaco.model;

import java.util.Locale;

/**
 * The ways content can be shared. value() is the lower-case name, as used in the
 * Features.isShare* getters and the share option lists.
 */
public enum RQShareProvider {
    FACEBOOK,
    TWITTER,
    EMAIL,
    SMS,
    INSTAGRAM;

    public String value() {
        return name().toLowerCase(Locale.ROOT);
    }
}
