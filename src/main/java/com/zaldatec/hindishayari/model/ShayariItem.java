/*
 * Holds a single text value, read and replaced through its getter and setter.
 */
package com.zaldatec.hindishayari.model;

public class ShayariItem {

    private String text;

    public ShayariItem() {

    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
