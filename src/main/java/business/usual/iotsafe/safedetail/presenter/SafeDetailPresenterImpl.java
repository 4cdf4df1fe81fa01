/*
 * Connects the safety detail view to the interactor. Each request method shows the progress
 * indicator and passes this presenter as the listener, and each callback hides the indicator and
 * updates the view. Callbacks arrive after the network round trip, so onDestory clears the view,
 * and every callback returns early once it is null. The request methods use the view directly and
 * must only be called before onDestory.
 */
package business.usual.iotsafe.safedetail.presenter;

import base1.SafeDetailJson;
import base1.SafeTotalJson;

import business.usual.iotsafe.safedetail.model.SafeDetailInterator;
import business.usual.iotsafe.safedetail.model.SafeDetailInteratorImpl;
import business.usual.iotsafe.safedetail.view.SafeDetailView;

/**
 * 首页
 */
public class SafeDetailPresenterImpl implements SafeDetailPresenter,
        SafeDetailInterator.OnGetSafeDataFinishListener,
        SafeDetailInterator.OnGetMessageFinishListener,
        SafeDetailInterator.OnChangeAlarmFinishListener,
        SafeDetailInterator.OnChangeDefenceFinishListener,
        SafeDetailInterator.OnChangePhoneFinishListener,
        SafeDetailInterator.OnChangePasswordFinishListener {
    /**
     * Set to null by onDestory; callbacks check it, but the request methods do not.
     */
    SafeDetailView  safeDetailView;
    SafeDetailInterator interator;

    public SafeDetailPresenterImpl(SafeDetailView safeDetailView) {
        this.safeDetailView = safeDetailView;
        // Each presenter creates its own interactor, which keeps no state.
        interator = new SafeDetailInteratorImpl();
    }

    @Override
    public void onDestory() {
        // Dropping the view lets late callbacks see null and return early, so no view method is
        // called after the screen is released.
        safeDetailView = null;
    }

    @Override
    public void getSafeData(String boxId, String sessionId) {
        safeDetailView.showProgress();
        interator.getSafeData(boxId,sessionId,this);
    }

    @Override
    public void getMessage(String boxId, String sessionId) {
        safeDetailView.showProgress();
        interator.getMessage(boxId,sessionId,this);
    }

    @Override
    public void changeAlarm(String boxId, String sessionId, boolean change) {
        safeDetailView.showProgress();
        interator.changeAlarm(boxId,sessionId,change,this);
    }

    @Override
    public void changeDefence(String boxId, String sessionId, boolean change) {
        safeDetailView.showProgress();
        interator.changeDefence(boxId,sessionId,change,this);
    }

    @Override
    public void savePhone(String phone, String safeId, String sessionId) {
        safeDetailView.showProgress();
        interator.changePhone(phone,safeId,sessionId,this);
    }

    @Override
    public void changePassword(String oldPassword, String pwdDls, String boxId, String sessionId) {
        // No progress indicator is shown here, yet both password callbacks still call
        // hideProgress.
        interator.changePassword(oldPassword,pwdDls,boxId,sessionId,this);
    }




    @Override
    public void getSafeDataSuccess(SafeDetailJson json) {
        if(safeDetailView == null){
            return;
        }
        safeDetailView.hideProgress();
        // A null parse result or an empty result part leaves the screen unchanged, though the
        // progress indicator is still hidden.
        if(json != null && json.getResult() != null){
            safeDetailView.refreash(json.getResult());
        }

    }

    @Override
    public void getSafeDataFail() {
        if(safeDetailView == null){
            return;
        }
        safeDetailView.hideProgress();
    }

    @Override
    public void getMessageDataSuccess(SafeTotalJson json) {
        if(safeDetailView == null){
            return;
        }
        safeDetailView.hideProgress();
        // The badge is set only for a positive total. For example, a total of 3 gives true, while
        // 0 or a null object gives false.
        if(json != null && json.getTotal() > 0){
            safeDetailView.markMessage(true);
        }else {
            safeDetailView.markMessage(false);
        }
    }

    @Override
    public void getMessageDataFail() {
        if(safeDetailView == null){
            return;
        }
        safeDetailView.hideProgress();
    }


    @Override
    public void changeAlarmDataSuccess() {
        if(safeDetailView == null){
            return;
        }
        safeDetailView.hideProgress();
        safeDetailView.reLoadView();
    }

    @Override
    public void changeAlarmDataFail() {
        if(safeDetailView == null){
            return;
        }
        safeDetailView.hideProgress();
    }

    @Override
    public void changeDefenceDataSuccess() {
        if(safeDetailView == null){
            return;
        }
        safeDetailView.hideProgress();
        safeDetailView.reLoadView();
    }

    @Override
    public void changeDefenceDataFail() {
        if(safeDetailView == null){
            return;
        }
        safeDetailView.hideProgress();
    }

    @Override
    public void changePhoneDataSuccess() {
        if(safeDetailView == null){
            return;
        }
        // The phone editing window is closed first, then the progress is hidden, and then the view
        // is reloaded to show the saved number.
        safeDetailView.closeWindow();
        safeDetailView.hideProgress();
        safeDetailView.reLoadView();
    }

    @Override
    public void changePhoneDataFail() {
        if(safeDetailView == null){
            return;
        }
        safeDetailView.hideProgress();
    }

    @Override
    public void changePasswordDataSuccess() {
        if(safeDetailView == null){
            return;
        }
        safeDetailView.hideProgress();
        // Unlike the other changes, success shows a message rather than reloading the view.
        safeDetailView.showSuccessMessage();
    }

    @Override
    public void changePasswordDataFail() {
        if(safeDetailView == null){
            return;
        }
        safeDetailView.hideProgress();
    }
}
