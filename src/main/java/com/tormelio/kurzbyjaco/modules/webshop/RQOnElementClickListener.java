/*
 * Callback through which a clicked element is reported together with its ElementType.
 */
package com.tormelio.kurzbyjaco.modules.webshop;

import com.tormelio.kurzbyjaco.modules.webshop.model.Element;

public interface RQOnElementClickListener {
    void elementClicked(ElementType type, Element element);
}
