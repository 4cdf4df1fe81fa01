/*
 * Mediates between the profile view and the interactor: view actions validate input and start
 * requests, and the presenter itself is passed as the listener for every interactor call. setData
 * must run first, since it loads the stored User and sets account, which the other methods read.
 * An avatar change chains a token request, a Qiniu upload of the file, and then saving the
 * returned key on the account and in the local database. After onDestory clears the view,
 * callbacks that touch the view check for null and return.
 */
package basicmodule.userinfo.presenter;

import android.content.Context;

import appdata.Urls;

import base1.AddressJson;
import base1.User;

import basicmodule.userinfo.model.UserInfoInterator;
import basicmodule.userinfo.model.UserInfoInteratorImpl;
import basicmodule.userinfo.view.UserInfoView;

import com.orhanobut.logger.Logger;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.ixlerix.clientapp.module.jiexinapi.api.db.DBApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.jxdialog.DialogUtils;

import java.util.List;

import org.json.JSONObject;

public class UserInfoPresenterImpl implements UserInfoPresenter, UserInfoInterator.OngetImageFinishListener, UserInfoInterator.OnUpImageFinishListener, UserInfoInterator.OnUpKeyFinishListener, UserInfoInterator.OnSaveFinishListener, UserInfoInterator.OngetAddressFinishedListener {
    private UserInfoView userInfoView;
    private UserInfoInteratorImpl interator;
    private Context context;
    /**
     * Loaded from the database in setData and saved back after an avatar key is stored; account is
     * its account part and is edited in place.
     */
    User user;
    User.AccountBean account;
    public UserInfoPresenterImpl(Context context, UserInfoView userInfoView) {
        this.userInfoView = userInfoView;
        this.context = context;
        interator = new UserInfoInteratorImpl();
    }

    @Override
    public void onDestory() {
        // Dropping the view reference lets later network callbacks detect a closed screen through
        // their null checks.
        userInfoView = null;
    }

    @Override
    public void setData() {
        user = DBApiManager.getDBApi().get(User.class);
        // The image URL is only requested when a headImage is stored; the view is filled from
        // account at once without waiting for that request.
        if(user.getAccount().getHeadImage() != null)
        {
           interator.getUserPic(user.getAccount().getHeadImage(),this);
        }
        account = user.getAccount();
        userInfoView.showUserInfo(account);
    }

    @Override
    public void uploadImage(String filePath) {
        interator.uploadPic(filePath, this);
    }

    @Override
    public void setUserName() {
        userInfoView.setUserName(account.getNickName());
    }

    @Override
    public void saveName(String name, int type) {
        // A nickname must be 2 to 8 characters long: "A" (1) and "ABCDEFGHI" (9) are rejected,
        // while "Amy" passes.
        if (name.length()<2||name.length()>8)
        {
            userInfoView.setErrorName();
            return;
        }
        if (name.equals("")){
            userInfoView.setNullName();
            return;
        }

        if (name.equals(account.getNickName())) {
            //没有任何修改
            userInfoView.closeWindow();
            return;
        }

        if (name.equals(""))
        {
        }else if(name.equals(account.getNickName()))
        {

        }else
        {
            // The progress dialog shown here is hidden again in onSaveSuccess or onSaveFail.
            DialogUtils.showProgrssDialog(context);
            interator.saveInfo(account.getAccountId(),name,null,0,type,this);
        }
    }

    @Override
    public void setUserInfo(int type) {
        // type uses the same numbering as the interactor's saveInfo (1 sex to 5 address), and each
        // case pushes the current account value to the matching editor.
        switch (type)
        {
            case 1:
                userInfoView.setUserSex(account.getSex());
                break;
            case 2:
                userInfoView.setUserAge(account.getBirthday());
                break;
            case 3:
                userInfoView.setUserMarriage(account.getMarriage());
                break;
            case 4:
                userInfoView.setUserCulture(account.getCulture());
                break;
            case 5:
                userInfoView.setUserAddress(account.getAddress());
                break;
        }
    }

    @Override
    public void saveInfo(String content, int sex, String birthday, int marriage, int culture, String type, int parentId, int i) {
        // i selects the field using the same 1 to 5 numbering, and empty content shows a
        // missing-value hint. A sex, marriage, culture or parentId of -1, or an empty birthday, is
        // treated as no selection and only closes the window. For example, i=3 with marriage 2
        // sends "2".
        switch (i)
        {
            case 1:
                if (content.isEmpty()){
                    userInfoView.showNullSex();
                }else if(sex==-1){
                    userInfoView.closeWindow();
                }
                else {
                    DialogUtils.showProgrssDialog(context);
                    interator.saveInfo(account.getAccountId(), sex + "", null, 0, i, this);
                }
                break;
            case 2:

                if (content.isEmpty()){
                    userInfoView.showNullAge();
                }else if(birthday == null||birthday.isEmpty()){
                    userInfoView.closeWindow();
                }
                else {
                    interator.saveInfo(account.getAccountId(), birthday + "", null, 0, i, this);
                }
                break;
            case 3:


                if (content.isEmpty()){
                    userInfoView.showNullMarriage();
                }else if(marriage==-1){
                    userInfoView.closeWindow();
                }
                else {
                    interator.saveInfo(account.getAccountId(), marriage + "", null, 0, i, this);
                }
                break;
            case 4:
                if (content.isEmpty()){
                    userInfoView.showNullCulture();
                }else if(culture==-1){
                    userInfoView.closeWindow();

                }
                else {
                    interator.saveInfo(account.getAccountId(), culture + "", null, 0, i, this);
                }
                break;
            case 5:
                if (content.isEmpty()){
                    userInfoView.showNullAddress();
                }else if(parentId==-1){
                    userInfoView.closeWindow();
                }
                else{
                    // For the address, the content text is sent as the address field and parentId
                    // as the region id, while value stays null.
                    interator.saveInfo(account.getAccountId(), null, content, parentId, i, this);
                }
                break;
        }
    }

    @Override
    public void resetAddress() {
        userInfoView.resetAddress();
    }

    @Override
    public void getAddress(int level,int parentId) {
        // The progress shown here is hidden by getAddressSuccess or getAddressError.
        userInfoView.showProgress();
        interator.getAddress(level,parentId,this);
    }

    @Override
    public void onGetError() {

    }

    @Override
    public void onGetSuccess(String url) {
        if (userInfoView == null) return;
        userInfoView.showUSerPic(url);
    }

    @Override
    public void onUpError() {

    }

    @Override
    public void onUpSuccess(String filePath, String token) {
        UploadManager uploadManager = new UploadManager();
        // The current time in milliseconds becomes the storage key for the uploaded file.
        String key = ""+System.currentTimeMillis();
        uploadManager.put(filePath, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // Nothing is saved without a response body; otherwise the URL stored as
                        // headImage is Urls.qiniuURL joined with the key returned in res.
                        if (res != null) {
                            try {
                                interator.uploadKey(account.getAccountId(), Urls.qiniuURL+res.optString("key"),UserInfoPresenterImpl.this);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                        }
                    }
                }, null);
    }

    @Override
    public void onUpKeySuccess(String key) {
        // The full URL becomes the cached avatar, and the User is written back so the next setData
        // sees it.
        account.setHeadImage(key);
        user.setAccount(account);
        DBApiManager.getDBApi().save(user);
    }

    @Override
    public void onUpKeyError() {
        if (userInfoView == null) return;
        // On failure, the view is reset to the avatar still held in account.
        userInfoView.showUSerPic(account.getHeadImage());
    }

    @Override
    public void onSaveSuccess(int type, String value, String address) {
        DialogUtils.hideProgressDialog();
        Logger.i("change","success");
        // The dialog is hidden before the view check, so it is dismissed even when the screen has
        // already been destroyed.
        if (userInfoView == null) return;
        userInfoView.closeWindow();
        userInfoView.refreashView(type,value,address);
        userInfoView.showSuccessSave();
    }

    @Override
    public void onSaveFail() {
        DialogUtils.hideProgressDialog();
        Logger.i("change","fail");
    }

    @Override
    public void getAddressSuccess(int level,List<AddressJson.ListBean> addressList) {
        if (userInfoView == null) return;
        userInfoView.hidProgress();
        userInfoView.showAddressItem(level,addressList);
    }

    @Override
    public void getAddressError() {
        if (userInfoView == null) return;
        userInfoView.hidProgress();
    }
}
