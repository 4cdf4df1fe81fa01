/*
 * Shows the signed-in user's invite page. It builds a personal share link from the stored account,
 * asks the presenter for the invite records, and shows them in the page list along with a count.
 * Taps on the record area or the invite button go to the presenter, while showInviteRecode and
 * showInviteCode open a full-screen popup holding either the record list or a QR code with four
 * share targets. ShareSDK reports share results through the listener methods, which post message
 * codes to a Handler that turns them into toasts. init must run in onCreate before any share or QR
 * code use, since both read the link it builds.
 */
package basicmodule.invitefriend.view;

import adapter.InviteRecordAdapter;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import appdata.BaseActivity;
import appdata.Urls;

import base1.InviteFriendJSon;
import base1.User;

import basicmodule.invitefriend.presenter.InviteFriendPresenterImpl;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.db.DBApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.jxdialog.DialogUtils;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXButtonUtils;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Opened through ARouter by this path; the content view and the annotated view fields come from
 * the xUtils annotations instead of setContentView and findViewById.
 */
@Route(path = "/app/invite")
@ContentView(R.layout.activity_invitefriendnew)
public class InviteFriend extends BaseActivity implements InviteFriendView, PlatformActionListener, View.OnClickListener {
    /**
     * Anchor view: every popup drops down below it.
     */
    @ViewInject(R.id.about_top_line)
    private View top_line;
    /**
     * The one current popup. showPopup dismisses any showing one before replacing the reference,
     * and each popup button dismisses whichever window is current at the time.
     */
    PopupWindow window;
    @ViewInject(R.id.invite_num)
    private TextView tv_num;
    @ViewInject(R.id.invite_invitation_record)
    private LinearLayout iv_inviteRecord;
    @ViewInject(R.id.invite_invite)
    private ImageView layout_invite;
    /**
     * Starts as the bare invite URL. init appends the user query once, and the share buttons and
     * QR code read the result.
     */
    String shareurl= Urls.inviteUrl;
    InviteFriendPresenterImpl presenter;
    /**
     * 邀请记录列表
     */
    @ViewInject(R.id.invite_lv)
    ListView lv_invite;
    /**
     * Shared backing list. The page adapter holds this same instance, so setInvitePeopleData
     * refills it in place rather than replacing it, and the record popup also builds its adapter
     * on it.
     */
    private List<InviteFriendJSon.ListBean> list = new ArrayList<>();
    InviteRecordAdapter adapter;

    @Override

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        addUIListener();
        // setInvitePeopleData calls notifyDataSetChanged on adapter, so the adapter is created and
        // attached before records are requested on the last line.
        presenter = new InviteFriendPresenterImpl(this);
        adapter = new InviteRecordAdapter(this, list);
        lv_invite.setAdapter(adapter);
        presenter.getRecode();
    }

    private void addUIListener() {
        iv_inviteRecord.setOnClickListener(this);
        layout_invite.setOnClickListener(this);
    }

    /**
     * Appends phone, name and head image parameters only when a stored user with an account
     * exists; otherwise shareurl stays the bare base URL. For example, base B, phone 123, nickname
     * "A B" and no head image give B?phone=123&name=A+B&url= because URLEncoder turns a space into
     * a plus. Phone and head image are appended without encoding.
     */
    private void init() {
        User user = DBApiManager.getDBApi().get(User.class);
        if (user != null && user.getAccount() != null) {

            String entityName = null;
            try {
                // The nickname is URL-encoded so that spaces and non-ASCII characters fit in the
                // query string. If there is no nickname or encoding throws, entityName stays null
                // and the query gets "name=null".
                if (user.getAccount().getNickName() != null) {
                    entityName = URLEncoder.encode(user.getAccount().getNickName(), "UTF-8");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // A null head image gives an empty url value instead of the text null.
            if (user.getAccount().getHeadImage()!=null){
                shareurl = shareurl+"?phone="+user.getAccount().getPhone()+"&name="+ entityName+"&url="+user.getAccount().getHeadImage();
            }else {
                shareurl = shareurl+"?phone="+user.getAccount().getPhone()+"&name="+ entityName+"&url=";
            }

        }
    }

    @Override
    public void showInviteRecode() {
        showPopup(0);
    }

    @Override
    public void showInviteCode() {
        showPopup(1);
    }

    @Override
    public void showProgress() {
        DialogUtils.showProgrssDialog(this);
    }

    @Override
    public void hideProgress() {
        DialogUtils.hideProgressDialog();
    }

    /**
     * Clears first so repeated results replace the rows instead of adding to them.
     */
    @Override
    public void setInvitePeopleData(List<InviteFriendJSon.ListBean> list) {
        this.list.clear();
        this.list.addAll(list);
        //数据改变
        adapter.notifyDataSetChanged();
        // The count is set only for a non-empty result, so an empty one leaves whatever text the
        // count view already had.
        if (!list.isEmpty()) {
            tv_num.setText("" + list.size());
        }

    }

    /**
     * 显示浮窗
     */
    private void showPopup(int type) {
        // Dismissed before the reference is overwritten; otherwise the old popup would stay on
        // screen with nothing left to close it.
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
        View popView = null;
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        switch (type) {
            case 0:
                //创建view
                popView = inflater.inflate(R.layout.popup_invite_record, null);
                final ImageView ivBack = (ImageView) popView.findViewById(R.id.popup_invite_back);
                final ListView listView = (ListView) popView.findViewById(R.id.popup_invite_lv);
                ivBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window.dismiss();
                    }
                });
                // When there are no records, a toast is shown and the method returns before any
                // window is created, so no popup appears.
                if (list == null || list.size() == 0) {
                    ToastAndLogUtil.toastMessage("暂无数据");
                    return;
                }
                // A separate adapter over the same list backs the popup's own ListView.
                listView.setAdapter(new InviteRecordAdapter(this, list));
                break;
            case 1:
                //创建view
                popView = inflater.inflate(R.layout.popup_invite_invite, null);
                final ImageView codeImage = (ImageView) popView.findViewById(R.id.popu_invite_invite_code);
                final TextView cancle = (TextView) popView.findViewById(R.id.popu_invite_invite_cancle);
                final LinearLayout wechart = (LinearLayout) popView.findViewById(R.id.popu_invite_invite_wechart);
                final LinearLayout frinced = (LinearLayout) popView.findViewById(R.id.popu_invite_invite_friend);
                final LinearLayout qq = (LinearLayout) popView.findViewById(R.id.popu_invite_invite_qq);
                final LinearLayout sina = (LinearLayout) popView.findViewById(R.id.popu_invite_invite_sina);

                // WeChat chat: shared as a web page whose link is the personal share URL. The
                // popup closes right after share is called, without waiting for the result
                // callback.
                wechart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Platform.ShareParams sp = new Platform.ShareParams();
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setTitle("推荐一款安全守护APP给你");
                        sp.setText("下载臻e盾即可享受全方位安全防护和增值业务，邀请好友注册，大家一起赚佣金哦！ ");
                        sp.setImageUrl("http://images.example/2017newlogo.png");
                        sp.setUrl(shareurl);
                        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                        platform.setPlatformActionListener(InviteFriend.this); // 设置分享事件回调
                        platform.share(sp);
                        window.dismiss();
                    }
                });

                // WeChat Moments: same parameters as the chat share, sent to the Moments platform.
                frinced.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Platform.ShareParams wechatParam = new Platform.ShareParams();
                        wechatParam.setShareType(Platform.SHARE_WEBPAGE);
                        wechatParam.setTitle("推荐一款安全守护APP给你");
                        wechatParam.setText("下载臻e盾即可享受全方位安全防护和增值业务，邀请好友注册，大家一起赚佣金哦！ ");
                        wechatParam.setImageUrl("http://images.example/2017newlogo.png");
                        wechatParam.setUrl(shareurl);
                        Platform platform1 = ShareSDK.getPlatform(WechatMoments.NAME);
                        platform1.setPlatformActionListener(InviteFriend.this); // 设置分享事件回调
                        // 执行图文分享
                        platform1.share(wechatParam);
                        window.dismiss();
                    }
                });
                // QQ sets no share type and carries the link through setTitleUrl instead of
                // setUrl.
                qq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Platform.ShareParams sp = new Platform.ShareParams();
                        sp.setTitle("推荐一款安全守护APP给你");
                        sp.setText("下载臻e盾即可享受全方位安全防护和增值业务，邀请好友注册，大家一起赚佣金哦！ ");
                        sp.setImageUrl("http://images.example/2017newlogo.png");
                        sp.setTitleUrl(shareurl);
                        Platform qq = ShareSDK.getPlatform(QQ.NAME);
                        qq.setPlatformActionListener(InviteFriend.this);
                        qq.share(sp);
                        window.dismiss();
                    }
                });
                // Sina Weibo: the link goes in setTitleUrl and is also appended to the text body.
                sina.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Platform.ShareParams sp = new Platform.ShareParams();
                        sp.setTitle("推荐一款安全守护APP给你");
                        sp.setText("下载臻e盾即可享受全方位安全防护和增值业务，邀请好友注册，大家一起赚佣金哦！  " +shareurl);
                        sp.setImageUrl("http://images.example/2017newlogo.png");
                        sp.setTitleUrl(shareurl);
                        Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
                        sina.setPlatformActionListener(InviteFriend.this);
                        sina.share(sp);
                        window.dismiss();
                    }
                });
                getcodepic(codeImage);
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismiss();
                    }
                });
                break;
            default:
                break;
        }
        //创建pop
        window = new PopupWindow();
        window.setContentView(popView);
        //设置宽高
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置性质
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        //键盘兼容
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //显示
        window.showAsDropDown(top_line, 0, 0);
    }

    /**
     * 获得二维码
     * @param codeImage
     */
    private void getcodepic(ImageView codeImage) {
        User user = DBApiManager.getDBApi().get(User.class);
        if (user != null && user.getAccount() != null) {
            if (user.getAccount().getPhone()!=null){

            // Encodes each & so that the whole share link reaches the code service as one value
            // instead of splitting into its parameters. For example, B?phone=123&name=x&url=
            // becomes B?phone=123%26name=x%26url=, while ? and = are left unchanged.
            String url = shareurl.replaceAll("&","%26");
            Glide.with(this).load(Urls.createCode+url).into(codeImage);
            }
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        handler.sendEmptyMessage(5);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // 分享成功的回调消息  
        if (platform.getName().equals(Wechat.NAME)) {
            handler.sendEmptyMessage(2);
        } else if (platform.getName().equals(WechatMoments.NAME)) {
            handler.sendEmptyMessage(3);
        }else if(platform.getName().equals(QQ.NAME)){
            handler.sendEmptyMessage(4);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // 分享失败的回调消息  
        throwable.printStackTrace();
        // Code 6 carries the error text in obj, but handleMessage shows a fixed failure text and
        // does not read obj.
        Message msg = new Message();
        msg.what = 6;
        msg.obj = throwable.getMessage();
        handler.sendMessage(msg);
    }

    /**
     * Created during field initialisation, so it is bound to the thread that builds the activity.
     * It turns share result codes 2, 3, 4 and 6 into long toasts on the application context.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 2:
                    //微信分享成功
                    Toast.makeText(InviteFriend.this.getApplicationContext(), "微信分享成功", Toast.LENGTH_LONG).show();
                    break;
                case 3:
                    // 朋友圈分享成功
                    Toast.makeText(InviteFriend.this.getApplicationContext(), "朋友圈分享成功", Toast.LENGTH_LONG).show();
                    break;
                case 4:
                    Toast.makeText(InviteFriend.this.getApplicationContext(), "QQ分享成功", Toast.LENGTH_LONG).show();
                    break;
                case 6:
                    // 分享失败
                    Toast.makeText(InviteFriend.this.getApplicationContext(), "分享失败", Toast.LENGTH_LONG).show();
                    break;

            }
        }
    };

    @Override
    public void onClick(View v) {
        // Repeated taps within the fast-click window are dropped, so a double tap cannot open two
        // popups.
        if (JXButtonUtils.isFastClick())
            return;
        switch (v.getId()) {
            //邀请记录
            case R.id.invite_invitation_record:
                presenter.showRecode();
                break;
            //点击邀请
            case R.id.invite_invite:
                presenter.showCode();
                break;
        }
    }

    @Override
    public void click(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its resources once the activity is destroyed.
        presenter.onDestory();
    }

}
