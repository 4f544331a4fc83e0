package com.tormelio.kurzbyjaco.modules.webshop.model;

/**
 * Contract for anything that can report a name and a stock count.
 */
public interface Stockable {
    String getName();
    int getStock();
}
