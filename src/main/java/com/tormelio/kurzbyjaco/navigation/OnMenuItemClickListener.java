/*
 * Callback through which the menu adapters hand a tapped module to their hosting activity.
 */
package com.tormelio.kurzbyjaco.navigation;

import com.tormelio.kurzbyjaco.api.module.Module;

public interface OnMenuItemClickListener {
    void menuItemClicked(Module module);
}
