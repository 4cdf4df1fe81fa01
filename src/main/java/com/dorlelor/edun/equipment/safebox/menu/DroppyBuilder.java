/*
 * Turns a list of titles into a popup whose item ids are list indexes, so the
 * ListItemClickListener receives the index of the tapped model.
 */
package com.dorlelor.edun.equipment.safebox.menu;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.shehabic.droppy.DroppyMenuItem;
import com.shehabic.droppy.DroppyMenuPopup;
import com.zalvara.edun.common.widget.recyclerview.ListItemClickListener;

import java.util.List;

/**
 * Builds the drop-down menu of a device row: one entry per model, anchored to the given view; a
 * tap reports the entry's position. The caller shows it.
 */
public class DroppyBuilder {

    public static DroppyMenuPopup build(List<DroppyItemModel> items, FragmentActivity activity, View anchor,
                                        final ListItemClickListener listener) {
        // triggerOnAnchorClick(false) keeps a tap on the anchor from opening the popup, which
        // leaves opening it to the caller.
        DroppyMenuPopup.Builder builder = new DroppyMenuPopup.Builder(activity, anchor).triggerOnAnchorClick(false);
        for (int i = 0; i < items.size(); i++) {
            // The id is the index i, so the third model gets id 2, which the click handler passes
            // on as the position.
            builder.addMenuItem(new DroppyMenuItem(items.get(i).getTitle()).setId(i));
        }
        return builder.setOnClick((v, id) -> listener.onClick(v, id)).build();
    }
}
