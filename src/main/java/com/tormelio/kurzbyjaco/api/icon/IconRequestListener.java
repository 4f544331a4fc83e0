/*
 * Receives the outcome of IconWrapper.requestIcons: true after icons are stored, false after any
 * failure.
 */
package com.tormelio.kurzbyjaco.api.icon;

public interface IconRequestListener {
	void iconRequestComplete(boolean success);
}
