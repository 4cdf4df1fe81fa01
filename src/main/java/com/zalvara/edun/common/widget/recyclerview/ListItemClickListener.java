/*
 * Has a single method, so a lambda can be passed wherever a row click is handled.
 */
package com.zalvara.edun.common.widget.recyclerview;

import android.view.View;

/**
 * Click on a list row (or on a view inside it); position is the row's adapter position.
 */
public interface ListItemClickListener {
    void onClick(View view, int position);
}
