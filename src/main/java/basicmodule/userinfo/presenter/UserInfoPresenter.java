/*
 * Defines the actions a user-profile screen asks of its presenter: loading and editing account
 * fields, uploading an avatar, and browsing address regions.
 */
package basicmodule.userinfo.presenter;

public interface UserInfoPresenter {
    void setData();
    void onDestory();
    void uploadImage(String filePath);
    void setUserName();
    void saveName(String name, int type);
    void setUserInfo(int type);
    void saveInfo(String content, int sex, String birthday, int marriage, int culture, String type, int parentId, int i);
    void resetAddress();
    void getAddress(int level, int parentId);
}
