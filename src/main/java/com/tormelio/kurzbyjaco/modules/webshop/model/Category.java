package com.tormelio.kurzbyjaco.modules.webshop.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A category as answered by getelement: its name and its child elements (categories or items).
 */
public class Category {

    private String name;
    private ArrayList<? extends Element> elements;

    public String getName() {
        return name;
    }

    public List<? extends Element> getElements() {
        return elements;
    }
}
