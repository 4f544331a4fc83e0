/*
 * Maps each image partner constant to the lowercase string that get returns.
 */
package com.tormelio.kurzbyjaco.modules.image;

public enum ImageModulePartner {
	TORMELIO("tormelio"),
	FACEBOOK("facebook");

	private String partner;

	private ImageModulePartner(String partner) {
		this.partner = partner;
	}

	public String get() {
		return partner;
	}
}
