/*
 * An empty dialog fragment that adds nothing to BaseDialogFragment.
 */
package com.zalvara.edun.home.lock.home;

import com.zalvara.edun.common.base.BaseDialogFragment;

public class HomeAccretionDialog extends BaseDialogFragment {
}
