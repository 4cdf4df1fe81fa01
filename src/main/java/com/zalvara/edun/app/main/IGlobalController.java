/*
 * Contract for showing the settings and add popups anchored to a view inside a parent.
 */
package com.zalvara.edun.app.main;

import android.content.Context;
import android.view.View;

public interface IGlobalController {

    void openSettingMenu(View view, View parent, Context context);

    void openAddMenu(View view, View parent, Context context);

}
