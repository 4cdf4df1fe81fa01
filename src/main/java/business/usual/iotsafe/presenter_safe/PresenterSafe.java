/*
 * Holds a root view and looks up the safety detail text view in whichever view is passed to
 * initViews. The constructor only stores its view, and initViews searches its own argument.
 */
package business.usual.iotsafe.presenter_safe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.ixlerix.clientapp.R;

public class PresenterSafe {
    private View view;
    private TextView item_safe_detail;
    private SuperTextView item_safe_change;
    private LinearLayout item_safe_layout_sos;
    private LinearLayout item_safe_layout_password;
    private LinearLayout item_safe_layout_location;
    public PresenterSafe(View view) {
        this.view = view;
    }

    /**
     * Fills item_safe_detail by resource id from the given view, which must contain that id.
     */
    public void initViews(View view) {
        item_safe_detail = (TextView) view.findViewById(R.id.item_safe_detail);
    }
}
