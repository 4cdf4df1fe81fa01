/*
 * An empty LinearLayout with the two constructors that code and XML inflation need; it adds no
 * children, state or behaviour of its own.
 */
package com.ixlerix.eid.view.identitykeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Place of the ID number keyboard on the confirm screen (IdeGatStep2). That screen shows the number
 * read from the card and never opens the keyboard, so the view stays empty.
 */
public class IdentityCardView extends LinearLayout {

    public IdentityCardView(Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this AttributeSet constructor when the view is declared in XML.
     */
    public IdentityCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
