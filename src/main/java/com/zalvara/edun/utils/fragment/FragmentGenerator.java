/*
 * Callback that creates the Fragment for a given tag on demand.
 */
package com.zalvara.edun.utils.fragment;

import android.support.v4.app.Fragment;

public interface FragmentGenerator {
    Fragment generate(String tag);
}
