package business.usual.iotsafe.safedetail.presenter;

/**
 * 首页
 */
public interface SafeDetailPresenter {

    /**
     * 界面释放
     */
    void onDestory();

    /**
     * 获取安防数据
     */
    void getSafeData(String boxId, String sessionId);

    /**
     * 获取安防消息
     */
    void getMessage(String boxId, String sessionId);

    /**
     * 开关报警声音
     */
    void changeAlarm(String boxId, String sessionId, boolean change);

    /**
     * 撤防布防
     */
    void changeDefence(String boxId, String sessionId, boolean change);

    /**
     * 保存电话号码
     */
    void savePhone(String phone, String safeId, String sessionId);

    /**
     * 修改密码
     */
    void changePassword(String oldPassword, String pwdDls, String boxId, String sessionId);
}
