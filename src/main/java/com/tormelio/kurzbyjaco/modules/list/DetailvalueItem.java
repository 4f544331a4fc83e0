/*
 * Holds one row of the list detail screen: an icon marker, whether the text is bold, the text
 * itself, an action type and a top padding in pixels. FragListDetail sets the negative icon
 * constants and the type strings when it builds rows. Its detailClickedAction later matches the
 * type string to dial, send mail or open a map.
 */
package com.tormelio.kurzbyjaco.modules.list;

public class DetailvalueItem {
    public static final int USERNAME_ICON_TAG = -1;
    public static final int EMAIL_ICON_TAG = -2;
    public static final int PHONE_ICON_TAG = -3;
    public static final int LOCATION_ICON_TAG = -4;

    public static final String TYPE_EMAIL = "email";
    public static final String TYPE_PHONE = "phone";
    public static final String TYPE_ADDRESS = "address";

    /**
     * 0 is the value used for rows that get none of the tag constants.
     */
    private int iconId = 0;
    private boolean bold = false;
    private String value = "";
    private String actionType = "";
    /**
     * FragListDetail passes a dp-converted gap for the first row of a block and 0 for all other
     * rows.
     */
    private int padding;

    public DetailvalueItem() {
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public DetailvalueItem(int iconId, boolean bold, String value, String actionType, int padding) {
        this.iconId = iconId;
        this.bold = bold;
        this.value = value;
        this.actionType = actionType;
        this.padding = padding;
    }

    /**
     * Same as the five-argument constructor, with padding 0.
     */
    public DetailvalueItem(int iconId, boolean bold, String value, String actionType) {
        this.iconId = iconId;
        this.bold = bold;
        this.value = value;
        this.actionType = actionType;
        this.padding = 0;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }


}
