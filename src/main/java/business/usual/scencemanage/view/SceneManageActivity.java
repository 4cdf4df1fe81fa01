/*
 * Loads the scene list from Urls.scenceManage and shows it through ScenceManageAdapter. setDefault
 * and delete are public and take the item to act on. Both pick a request by scene type and pass it
 * to send, which on success shows a toast, posts a deleteScene event on RxBus and reloads the
 * list. Request failures are ignored, leaving the screen as it was.
 */
package business.usual.scencemanage.view;

import adapter.ScenceManageAdapter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import appdata.BaseActivity;
import appdata.Urls;

import base1.ScenceManageJson;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hwangjr.rxbus.RxBus;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 场景管理: the user's shops, cars and homes, each group under its label; a scene can be made the
 * default of its type or deleted.
 */
@Route(path = "/app/function/scencemanage")
public class SceneManageActivity extends BaseActivity {

    private ListView lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scencemanage);
        lv = (ListView) findViewById(R.id.scencemanage_lv);
        request();
    }

    /**
     * Runs on create and after every successful change, so the adapter is replaced each time
     * rather than updated.
     */
    private void request() {
        RequestParams params = new RequestParams(Urls.scenceManage);
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String jsonData, RequestResult result) {
                ScenceManageJson.ResultBean bean = JsonApiManager.getJsonApi().parseObject(jsonData, ScenceManageJson.class).getResult();
                List<List<ScenceManageJson.ResultBean.UsualListBean>> groups = new ArrayList<>();
                // Groups keep the order shop, car, home. A null or empty group is dropped, so the
                // adapter gets between zero and three groups; for example, it gets only the car
                // and home lists when the user has no shop.
                for (List<ScenceManageJson.ResultBean.UsualListBean> group : new List[]{bean.getShopList(), bean.getCarList(), bean.getHomeList()}) {
                    if (group != null && !group.isEmpty()) {
                        groups.add(group);
                    }
                }
                lv.setAdapter(new ScenceManageAdapter(groups, SceneManageActivity.this));
            }

            @Override
            public void onNetDataError(RequestResult result) {
            }
        });
    }

    /** Makes the scene the default one of its type. */
    public void setDefault(ScenceManageJson.ResultBean.UsualListBean bean) {
        // Both arrays are indexed by sceneType - 1, so type 1 is a shop, 2 a car and 3 a home. For
        // example, type 2 posts to Urls.setCarDefault with carId set to the scene id. A type
        // outside 1 to 3 throws ArrayIndexOutOfBoundsException.
        String[] urls = {Urls.setShopDefault, Urls.setCarDefault, Urls.setHomeDefault};
        String[] ids = {"shopId", "carId", "id"};
        RequestParams params = new RequestParams(urls[bean.getSceneType() - 1]);
        params.putData(ids[bean.getSceneType() - 1], "" + bean.getSceneId());
        params.putData("isDefault", "1");
        send(params, "设置成功", bean.getSceneType());
    }

    /** Deletes the scene after the user confirms. */
    public void delete(final ScenceManageJson.ResultBean.UsualListBean bean) {
        new AlertDialog.Builder(this).setMessage("确定删除“" + bean.getSceneName() + "”？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the same indexing as setDefault, but the id field names differ:
                        // only a shop uses shopId, while car and home deletes both send id.
                        String[] urls = {Urls.deleteShopScence, Urls.deleteCarScence, Urls.deleteHomeScence};
                        String[] ids = {"shopId", "id", "id"};
                        RequestParams params = new RequestParams(urls[bean.getSceneType() - 1]);
                        params.putData(ids[bean.getSceneType() - 1], "" + bean.getSceneId());
                        send(params, "删除成功", bean.getSceneType());
                    }
                }).show();
    }

    /**
     * done is the toast text, and sceneType goes out with the event so that listeners learn which
     * type changed. The event name is the same for defaults and deletes.
     */
    private void send(RequestParams params, final String done, final int sceneType) {
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String jsonData, RequestResult result) {
                ToastAndLogUtil.toastMessage(done);
                // the IoT tab reloads that type's scenes
                RxBus.get().post("deleteScene", sceneType);
                // Fetches the list again so the new default, or the removal, shows on screen.
                request();
            }

            @Override
            public void onNetDataError(RequestResult result) {
            }
        });
    }
}
