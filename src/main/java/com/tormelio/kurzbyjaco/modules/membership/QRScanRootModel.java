/*
 * Response of the QR scan call, exposing only the success flag, which reads as false when never
 * set.
 */
package com.tormelio.kurzbyjaco.modules.membership;

public class QRScanRootModel {

	private boolean success;

	public boolean isSuccess() {
		return success;
	}
}
