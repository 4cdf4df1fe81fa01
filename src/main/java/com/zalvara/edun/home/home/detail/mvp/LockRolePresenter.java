/*
 * Splits a delimited string of numbers into its digit runs.
 */
package com.zalvara.edun.home.home.detail.mvp;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The functions a lock offers, as the server lists them in "deviceFunction" ("1,2,4").
 */
public class LockRolePresenter {

    /** The numbers of the group, in order; none for an empty group. */
    public static List<String> spiltNumGroup(String group) {
        List<String> numbers = new ArrayList<>();
        if (TextUtils.isEmpty(group)) {
            return numbers;
        }
        // Any run of non-digits separates numbers, so "1,2,4" and "1, 2;4" both give [1, 2, 4]; a
        // leading separator yields an empty first part, which is skipped.
        for (String number : group.split("[^0-9]+")) {
            if (!number.isEmpty()) {
                numbers.add(number);
            }
        }
        return numbers;
    }
}
