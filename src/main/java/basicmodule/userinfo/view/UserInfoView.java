/*
 * Callbacks that a profile screen implements for its presenter: prompts for each editable field,
 * empty-field and error messages, progress, and values fed back into the open edit window or into
 * the address picker levels.
 */
package basicmodule.userinfo.view;

import base1.AddressJson;
import base1.User;

import java.util.List;

/**
 * 个人资料界面：显示资料、各修改弹窗的回填、保存结果和地址逐级选择。setUserX 系列写入当前弹窗，
 * 只能在弹窗建好之后调用。
 */
public interface UserInfoView {
    void showChoosePicStyle();

    void showNameWindow();

    void showAgeWindow();

    void showMarriageWindow();

    void showCultureWindow();

    void showAddressWindow();

    void showProgress();

    void hidProgress();

    /** 名字长度不在 2-8 位 */
    void setErrorName();

    void showSuccessSave();

    void setNullName();

    void showNullSex();

    void showNullAge();

    void showNullMarriage();

    void showNullCulture();

    void showNullAddress();

    void showUserInfo(User.AccountBean account);

    void showUSerPic(String url);

    void setUserName(String name);

    void closeWindow();

    void showCode();

    /**
     * Sex arrives as an int code rather than as display text, like marriage and culture below.
     */
    void setUserSex(int number);

    /**
     * The birthday is typed as Object, so each implementation decides which concrete value it
     * accepts.
     */
    void setUserAge(Object birthday);

    void setUserMarriage(int number);

    void setUserCulture(int number);

    void setUserAddress(String address);

    /** 清空已选的地址 */
    void resetAddress();

    /** 地址第 index 级（0 省、1 市、2 区县）的候选列表 */
    void showAddressItem(int index, List<AddressJson.ListBean> list);

    /** 保存成功后把 type 对应的字段写入本地账号并刷新 */
    void refreashView(int type, String value, String maxValue);
}
