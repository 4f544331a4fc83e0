package com.tormelio.kurzbyjaco.modules.webshop.utils;

import com.tormelio.kurzbyjaco.helpers.RQUtils;

/**
 * The currency symbol is read once, when this class loads, and fixed into the price formats, so
 * later changes do not reach them. Each price format expects one double argument.
 */
public class WebshopStringUtils {

    /**
     * String Format respective to Currency
     */

    /**
     * Price format along with the currency
     */
    public static final String FORMAT_PRICE = RQUtils.getCurrencySymbol() + " %.2f";
    /**
     * Integer number format
     */
    public static final String FORMAT_DECIMAL_NUMBER = "%d";
    /**
     * Price format for variations along with the currency
     */
    public static final String FORMAT_PRICE_VARIATIONS = "(+ " + RQUtils.getCurrencySymbol() + " %.2f)";
    /**
     * Price format for options along with the currency
     */
    public static final String FORMAT_PRICE_OPTIONS = " (+ " + RQUtils.getCurrencySymbol() + " %.2f)";
    /**
     * Two decimal number format
     */
    public static final String FORMAT_FLOAT_NUMBER = "%.2f";

    /**
     * String constant
     */

    public static final String STRING_PRICE_ZERO = "0.00";
    public static final String STRING_SPACE = " ";
    public static final String STRING_ONE = "1";
    public static final String STRING_UNKNOWN = "UNKNOWN";
    public static final String STRING_ZERO = "0";


}
