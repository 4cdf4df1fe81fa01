/*
 * Implemented by SafeSetting and handed to SafeSettingPresenterImpl at construction, so the
 * presenter reaches the screen through these loading, display and exit callbacks.
 */
package business.usual.iotsafe.safesetting.view;

import base1.SafeSettingJson;

/**
 * 保险箱设置界面
 */
public interface SafeSettingView {

    void showProgress();

    void hideProgress();

    /**
     * 显示保险箱设置
     */
    void reFreashView(SafeSettingJson.ResultBean result);

    /**
     * 解绑后回到设备列表
     */
    void navigateToEquipmentList();

    /**
     * 关闭输入窗口
     */
    void closeWindow();

    /**
     * 修改成功后重新获取设置
     */
    void reLoadData();

    /**
     * 灵敏度修改失败，恢复原来的显示
     */
    void reSetSensitivityView();
}
