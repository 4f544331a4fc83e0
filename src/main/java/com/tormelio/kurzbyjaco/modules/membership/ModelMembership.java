/*
 * Data holder for a module's membership settings: which credit sources are switched on (loyalty,
 * deals, webshop amount, webshop order), two credit counts and whether QR codes are enabled. It
 * has a no-argument constructor, a constructor taking every field in declaration order, and a
 * getter and setter per field, none of which check their values.
 */
package com.tormelio.kurzbyjaco.modules.membership;

public class ModelMembership {

	private int moduleId;
	private boolean creditsLoyalty;
	private boolean creditsDeal;
	private boolean creditsWebshopAmount;
	private boolean creditsWebshopOrder;
	/**
	 * orderCredits and amountCredits are plain ints with no range check, so zero or negative
	 * values are stored as given.
	 */
	private int orderCredits;

	private int amountCredits;
	private boolean qrcodes;

	public ModelMembership() {}

	/**
	 * Five booleans and three ints are passed by position in field order, so swapping two
	 * arguments of the same type still compiles and silently stores the wrong settings.
	 */
	public ModelMembership(int moduleId, boolean creditsLoyalty, boolean creditsDeal, boolean creditsWebshopAmount, boolean creditsWebshopOrder, int orderCredits, int amountCredits, boolean qrcodes) {
		this.moduleId = moduleId;
		this.creditsLoyalty = creditsLoyalty;
		this.creditsDeal = creditsDeal;
		this.creditsWebshopAmount = creditsWebshopAmount;
		this.creditsWebshopOrder = creditsWebshopOrder;
		this.orderCredits = orderCredits;
		this.amountCredits = amountCredits;
		this.qrcodes = qrcodes;
	}

	public int getModuleId() {
		return moduleId;
	}

	public void setModuleId(int moduleId) {
		this.moduleId = moduleId;
	}

	public boolean isCreditsLoyalty() {
		return creditsLoyalty;
	}

	public void setCreditsLoyalty(boolean creditsLoyalty) {
		this.creditsLoyalty = creditsLoyalty;
	}

	public boolean isCreditsDeal() {
		return creditsDeal;
	}

	public void setCreditsDeal(boolean creditsDeal) {
		this.creditsDeal = creditsDeal;
	}

	public boolean isCreditsWebshopAmount() {
		return creditsWebshopAmount;
	}

	public void setCreditsWebshopAmount(boolean creditsWebshopAmount) {
		this.creditsWebshopAmount = creditsWebshopAmount;
	}

	public boolean isCreditsWebshopOrder() {
		return creditsWebshopOrder;
	}

	public void setCreditsWebshopOrder(boolean creditsWebshopOrder) {
		this.creditsWebshopOrder = creditsWebshopOrder;
	}

	public int getOrderCredits() {
		return orderCredits;
	}

	public void setOrderCredits(int orderCredits) {
		this.orderCredits = orderCredits;
	}

	public int getAmountCredits() {
		return amountCredits;
	}

	public void setAmountCredits(int amountCredits) {
		this.amountCredits = amountCredits;
	}

	public boolean isQrcodes() {
		return qrcodes;
	}

	public void setQrcodes(boolean qrcodes) {
		this.qrcodes = qrcodes;
	}
}
