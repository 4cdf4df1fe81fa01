package com.ixlerix.clientapp.module.jiexinapi.api.utils;

/**
 * Input checks of the car forms.
 */
public class CheckUtils {

    /**
     * A registered owner's name: 2 to 30 Chinese characters or letters, with the middle dot of
     * transcribed names and brackets of company names.
     */
    public static boolean isRegName(String name) {
        // matches needs the whole string to fit, and the 2 to 30 count includes spaces. Both ASCII
        // and full-width brackets pass, and null fails.
        return name != null && name.matches("[\u4e00-\u9fa5A-Za-z·（）() ]{2,30}");
    }
}
