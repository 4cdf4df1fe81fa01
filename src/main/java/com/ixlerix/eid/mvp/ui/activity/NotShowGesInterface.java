package com.ixlerix.eid.mvp.ui.activity;

/**
 * 不显示手势界面的标记接口
 */

public interface NotShowGesInterface {
}
