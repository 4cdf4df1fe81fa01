/*
 * Builds the scene manager's rows from a list of scene beans: the name, the default mark, a
 * set-default action and a delete action. The actions call setDefault or delete on the context
 * cast to SceneManageActivity. The adapter must therefore be built with that activity as its
 * context, or a click throws ClassCastException. Tapping the name opens the car scene route only
 * for scene type 2.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import base1.ScenceManageJson;

import business.usual.scencemanage.view.SceneManageActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlerix.clientapp.R;

import java.util.List;

/**
 * The scenes of one type in the scene manager: name, a mark on the default one, and the actions
 * set as default and delete, which the manager screen carries out. A car opens its form.
 */
public class ItemScenceManageAdatper extends BaseAdapter {
    private List<ScenceManageJson.ResultBean.UsualListBean> list;
    private Context context;

    public ItemScenceManageAdatper(List<ScenceManageJson.ResultBean.UsualListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ScenceManageJson.ResultBean.UsualListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_managescence_item, parent, false);
        }
        // Final so the listeners below capture this row's bean. They are set anew on every call,
        // so a recycled row acts on the bean it now shows, not the one it showed before.
        final ScenceManageJson.ResultBean.UsualListBean bean = list.get(position);
        TextView name = (TextView) convertView.findViewById(R.id.item_managescence_name);
        TextView isDefault = (TextView) convertView.findViewById(R.id.item_managescence_default);
        TextView setDefault = (TextView) convertView.findViewById(R.id.item_managescence_setdefault);
        TextView delete = (TextView) convertView.findViewById(R.id.item_managescence_delete);
        name.setText(bean.getSceneName());
        // isDefault 1 shows the mark and hides set-default, and any other value does the reverse,
        // so exactly one of the two is visible.
        isDefault.setVisibility(bean.getIsDefault() == 1 ? View.VISIBLE : View.GONE);
        setDefault.setVisibility(bean.getIsDefault() == 1 ? View.GONE : View.VISIBLE);
        setDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SceneManageActivity) context).setDefault(bean);
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SceneManageActivity) context).delete(bean);
            }
        });
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Other scene types ignore the tap. The scene id is passed as the string extra
                // entityId.
                if (bean.getSceneType() == 2) {
                    ARouter.getInstance().build("/app/car/scene")
                            .withString("entityId", String.valueOf(bean.getSceneId())).navigation(context);
                }
            }
        });
        return convertView;
    }
}
