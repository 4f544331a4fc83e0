/*
 * Request body for the QR scan call, pairing a user id with the scanned QR hash; the no-argument
 * constructor leaves the id at 0 and the hash null.
 */
package com.tormelio.kurzbyjaco.modules.membership;

public class QRScan {

	private int user_id;

	private String qrhash;

	public QRScan() {

	}

	public QRScan(int user_id, String qrhash) {
		this.user_id = user_id;
		this.qrhash = qrhash;
	}

	public int getUser_id() {
		return user_id;
	}

	public String getQrhash() {
		return qrhash;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public void setQrhash(String qrhash) {
		this.qrhash = qrhash;
	}
}
