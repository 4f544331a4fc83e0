/*
 * Pairs an Option with a checked flag. The option is fixed at construction, while setChecked can
 * change the flag.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

public class OptionCheckbox {

    private Option mOption;
    private boolean isChecked;

    public OptionCheckbox(Option option, boolean checked) {
        this.mOption = option;
        this.isChecked = checked;
    }

    public Option getOption() {
        return mOption;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isChecked() {
        return isChecked;
    }
}
