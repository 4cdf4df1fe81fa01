// Stand-in for the vendor account SDK (com.zenveria.core.utils): where its log files go.
package com.zenveria.core.utils;

import android.os.Environment;

import java.io.File;

public class CoreConst {
    public static final String LOG_PATH = new File(Environment.getExternalStorageDirectory(), "zenveria/log").getPath() + File.separator;
}
