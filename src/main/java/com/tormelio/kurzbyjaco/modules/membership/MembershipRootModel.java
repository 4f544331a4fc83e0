/*
 * Top-level response of the membership get call; only the membership part has an accessor.
 */
package com.tormelio.kurzbyjaco.modules.membership;

public class MembershipRootModel {

	private boolean success;

	private ModelMembershipModule module;

	private ModelMembership membership;

	public ModelMembership getMembership() {
		return membership;
	}
}
