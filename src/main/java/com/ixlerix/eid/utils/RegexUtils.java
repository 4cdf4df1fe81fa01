/*
 * Each check is a full match of a precompiled pattern and returns false for null, so callers need
 * no null test of their own.
 */
package com.ixlerix.eid.utils;

import java.util.regex.Pattern;

/**
 * Checks of what the user types on the identity screens.
 */
public class RegexUtils {

    /** 6 to 16 letters and digits, with at least one of each. */
    private static final Pattern PWD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");
    /**
     * Digits only, at least one of them, with no sign, point or spaces.
     */
    private static final Pattern NUMERIC = Pattern.compile("^[0-9]+$");
    /** Chinese characters, with the middle dot of transcribed names. */
    private static final Pattern ZH = Pattern.compile("^[\\u4e00-\\u9fa5·]+$");
    /** 18 places: area, birth date (yyyyMMdd), sequence, and a check digit or X. */
    private static final Pattern ID_CARD = Pattern.compile(
            "^[1-9][0-9]{5}(18|19|20)[0-9]{2}(0[1-9]|1[0-2])(0[1-9]|[12][0-9]|3[01])[0-9]{3}[0-9Xx]$");

    public static boolean isPwd(String s) {
        // The lookaheads require at least one digit and one letter anywhere, so abc123 passes and
        // abcdef fails.
        return s != null && PWD.matcher(s).matches();
    }

    public static boolean isNumeric(String s) {
        return s != null && NUMERIC.matcher(s).matches();
    }

    public static boolean isZh(String s) {
        return s != null && ZH.matcher(s).matches();
    }

    /**
     * Only the form is checked, so a date such as 31 February or a wrong check digit still
     * matches.
     */
    public static boolean isIDCard(String s) {
        return s != null && ID_CARD.matcher(s).matches();
    }
}
