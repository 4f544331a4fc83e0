package com.tormelio.kurzbyjaco.modules.webshop;

import android.support.annotation.Nullable;

/**
 * One callback covers both selecting and unselecting; the boolean says which.
 */
public interface OnUserEventListener {
	/**
	 * Notifies about element selection / unselection.
	 *
	 * @param element the element concerned, may be null.
	 * @param selected whether the given element is now selected.
	 */
	void onItemSelected(@Nullable Object element, boolean selected);
}
