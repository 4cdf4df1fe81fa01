/*
 * Every request comes from lockParams, which reads the session and the lock id from Config.key, so
 * the key must be set before this screen or OpenLockHistory runs. onCreate fills the name field
 * from the key, wires rename and the password list, then fetches the passwords. A confirmed delete
 * refetches the whole list instead of removing the row locally, and a successful rename writes the
 * new name back into the key.
 */
package business.usual.iotlock.mainlock.view;

import adapter.LockManagePasswordAdapter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import appdata.BaseActivity;
import appdata.Urls;

import base1.Config;
import base1.PasswordManageJson;

import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 锁详情：首页智能锁条目把锁的钥匙放进 Config.key，带着 extra "lockMac" 打开它。页面可修改锁名，
 * 列出发给这把锁的键盘密码，点一条密码可删除它。
 */
@ContentView(R.layout.activity_iotlock_mainlock)
public class MainLock extends BaseActivity {

    @ViewInject(R.id.mainlock_et_name)
    EditText et_name;
    @ViewInject(R.id.mainlock_tv_rename)
    TextView tv_rename;
    @ViewInject(R.id.mainlock_recyclerview)
    RecyclerView recyclerView;
    /**
     * Shared with the adapter and refilled in place, so notifyDataSetChanged is enough after each
     * fetch.
     */
    private List<PasswordManageJson.ResultBean.ListBean> list = new ArrayList<>();
    private LockManagePasswordAdapter adapter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        et_name.setText(Config.key.getLockName());
        tv_rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is trimmed before sending; an empty result is still sent.
                rename(et_name.getText().toString().trim());
            }
        });
        adapter = new LockManagePasswordAdapter(this, list);
        adapter.setOnItemClickListener(new LockManagePasswordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes list directly because the adapter shows that same list.
                askDelete(list.get(position));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        getPasswords();
    }

    /**
     * A request about the lock in Config.key, of this page and of the lock's records page.
     */
    public static RequestParams lockParams(String url) {
        // Each call returns new params, so callers may add fields without touching other requests.
        RequestParams params = new RequestParams();
        params.setUrl(url);
        params.putData("sessionId", UserData.getSessinId());
        // The lock id is read at call time, so a request built after Config.key changes targets
        // the new lock.
        params.putData("lockId", Config.key.getLockId() + "");
        // date carries the time of the call in milliseconds, written as a decimal string.
        params.putData("date", System.currentTimeMillis() + "");
        return params;
    }

    private void getPasswords() {
        DataCenterManager.getDataCenter().getData(lockParams(Urls.querykeyboardPwd), null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String result, RequestResult requestResult) {
                PasswordManageJson json = JsonApiManager.getJsonApi().parseObject(result, PasswordManageJson.class);
                // Clearing before adding keeps the list equal to the latest reply, so a refetch
                // after a delete shows exactly what the server still has.
                list.clear();
                list.addAll(json.getResult().getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNetDataError(RequestResult requestResult) {
            }
        });
    }

    private void askDelete(final PasswordManageJson.ResultBean.ListBean bean) {
        // Nothing is sent unless the user confirms; the cancel button only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage("删除密码 " + bean.getKeyboardPwd() + "？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RequestParams params = lockParams(Urls.delkeyboardPwd);
                        // The password is named by its id on top of the lock params; the list is
                        // refetched only on success, so a failed delete leaves the row shown.
                        params.putData("keyboardPwdId", bean.getKeyboardPwdId() + "");
                        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
                            @Override
                            public void onNetDataSuccess(String result, RequestResult requestResult) {
                                getPasswords();
                            }

                            @Override
                            public void onNetDataError(RequestResult requestResult) {
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * The lock's alias on the server, which names the home's lock row; the key keeps it too.
     */
    private void rename(final String name) {
        RequestParams params = lockParams(Urls.setLockAlias);
        params.putData("lockAlias", name);
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String result, RequestResult requestResult) {
                // The key is updated only after the server accepts the alias, so a failed request
                // leaves the key's old name while the field still shows the edit.
                Config.key.setLockName(name);
                Config.key.setLockAlias(name);
                ToastAndLogUtil.toastMessage("修改成功");
            }

            @Override
            public void onNetDataError(RequestResult requestResult) {
            }
        });
    }
}
