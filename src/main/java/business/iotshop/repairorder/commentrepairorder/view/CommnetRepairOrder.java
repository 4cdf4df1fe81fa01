/*
 * Loads one repair order by the "repairId" extra and shows its problem, number and result. On
 * submit it sends that same id with the star rating and the comment text. The screen closes only
 * after a successful submit. Load and submit errors are ignored, so a failed submit leaves the
 * page open for another try.
 */
package business.iotshop.repairorder.commentrepairorder.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import appdata.BaseActivity;
import appdata.Urls;

import base1.ShopRepairDetailJson;

import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 评价报修单：报修记录里“待评价”的单子带着 extra "repairId" 打开它；显示单子的问题、单号和维修结果，
 * 提交星级和评价后关闭。
 */
@ContentView(R.layout.activity_comment_repair_order)
public class CommnetRepairOrder extends BaseActivity {

    @ViewInject(R.id.comment_repair_problem)
    private TextView tv_problem;
    @ViewInject(R.id.comment_repair_no)
    private TextView tv_no;
    @ViewInject(R.id.comment_repair_result)
    private TextView tv_result;
    @ViewInject(R.id.comment_repair_star)
    private RatingBar rb_star;
    @ViewInject(R.id.comment_repair_complain)
    private EditText et_complain;
    @ViewInject(R.id.comment_repair_submit)
    private View btn_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The detail reply only fills the three text views. Submitting does not wait for it.
        RequestParams params = new RequestParams(Urls.repairDetial);
        // The id travels as a string. A missing extra sends "0".
        params.putData("repairId", "" + getIntent().getIntExtra("repairId", 0));
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String s, RequestResult requestResult) {
                // Parses the whole reply and takes only the repair-details part.
                ShopRepairDetailJson.RepairDetailsBean detail = JsonApiManager.getJsonApi().parseObject(s, ShopRepairDetailJson.class).getRepairDetails();
                tv_problem.setText(detail.getProblemDescription());
                tv_no.setText(detail.getRepairNO());
                tv_result.setText(detail.getRepairResult());
            }

            // On error the three views keep their layout text, but the submit button still works.
            @Override
            public void onNetDataError(RequestResult requestResult) {
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Reads the id from the intent again rather than keeping it from onCreate, so both requests
     * always use the same value.
     */
    private void submit() {
        RequestParams params = new RequestParams(Urls.modifyRepair);
        params.putData("repairId", "" + getIntent().getIntExtra("repairId", 0));
        // The cast truncates the rating, so 3.5 stars is sent as "3".
        params.putData("starLevel", "" + (int) rb_star.getRating());
        // The comment is sent untrimmed and may be empty.
        params.putData("complain", et_complain.getText().toString());
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String s, RequestResult requestResult) {
                ToastAndLogUtil.toastMessage("评价成功");
                // Closing here hands control back to the order list, which reloads in onResume.
                finish();
            }

            @Override
            public void onNetDataError(RequestResult requestResult) {
            }
        });
    }
}
