package com.tormelio.kurzbyjaco.modules.membership;

/**
 * One row of the membership account list: a text and its icon. The icon id is one of the
 * FragMembershipAccount icon tags (-1 user, -2 email, -3 credits) or the id of a stored Icon.
 */
public class AccountItem {

    private String title;
    private int iconId;

    public AccountItem(String title, int iconId) {
        this.title = title;
        this.iconId = iconId;
    }

    public String getTitle() {
        return title;
    }

    public int getIconId() {
        return iconId;
    }
}
