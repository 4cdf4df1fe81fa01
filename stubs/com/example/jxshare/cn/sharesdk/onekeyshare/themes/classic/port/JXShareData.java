// Stand-in for the app's share module (com.example.jxshare, OnekeyShare port): how many cells the share panel shows.
package com.example.jxshare.cn.sharesdk.onekeyshare.themes.classic.port;

public class JXShareData {
    /** Cells of the share panel: the four platforms, then custom logos. */
    public static int Size = 4;
}
