/*
 * Implemented by SafeDetail and handed to SafeDetailPresenterImpl at construction, so the
 * presenter reaches the screen through these callbacks.
 */
package business.usual.iotsafe.safedetail.view;

import base1.SafeDetailJson;

/**
 * 保险箱详情界面
 */
public interface SafeDetailView {

    void showProgress();

    void hideProgress();

    /**
     * 显示保险箱状态
     */
    void refreash(SafeDetailJson.ResultBean result);

    /**
     * 有未读报警时标记消息
     */
    void markMessage(boolean mark);

    /**
     * 重新获取状态和消息
     */
    void reLoadView();

    /**
     * 关闭输入窗口
     */
    void closeWindow();

    /**
     * 临时密码设置成功
     */
    void showSuccessMessage();
}
