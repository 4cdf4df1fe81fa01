/*
 * Declares the contract for the user-profile network calls: each request method takes a listener
 * from one of the nested interfaces, and the implementation reports the outcome by calling that
 * listener's success or error method.
 */
package basicmodule.userinfo.model;

import base1.AddressJson;

import java.util.List;

public interface UserInfoInterator {
    interface OngetImageFinishListener
    {
        void onGetError();
        void onGetSuccess(String url);
    }

    interface OnUpImageFinishListener
    {
        void onUpError();
        /**
         * Success delivers the original local file path together with an upload token, so the
         * caller can perform the actual file upload itself.
         */
        void onUpSuccess(String filePath, String token);
    }

    interface OnUpKeyFinishListener
    {
        void onUpKeySuccess(String key);
        void onUpKeyError();
    }

    interface OnSaveFinishListener
    {
        void onSaveSuccess(int type, String value, String address);
        void onSaveFail();
    }

    interface OngetAddressFinishedListener{
        void getAddressSuccess(int level, List<AddressJson.ListBean> addressList);
        void getAddressError();
    }

    void getUserPic(String url, OngetImageFinishListener listener);
    void uploadPic(String filePath, OnUpImageFinishListener listener);
    void uploadKey(int accountId, String key, OnUpKeyFinishListener listener);
    void saveInfo(int accountId, String value, String address, int parentId, int type, OnSaveFinishListener listener);
    void getAddress(int level, int parentId, OngetAddressFinishedListener addressFinishedListener);
}
