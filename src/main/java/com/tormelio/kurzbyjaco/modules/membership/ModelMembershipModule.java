/*
 * Module description carried in the membership response; Gson fills the icon field from the JSON
 * key icon_android. No field has an accessor.
 */
package com.tormelio.kurzbyjaco.modules.membership;

import com.google.gson.annotations.SerializedName;

public class ModelMembershipModule {

	private int id;
	private String name;
	private String type;

	@SerializedName("icon_android")
	private String icon;

	private String uid;
	private String slug;
	private int corporationId;
	private String colorscheme;
	private boolean offline;
	private boolean released;
	private String modified;

	private int castId;

}
