/*
 * Shows the profile page: on every resume it fills the name, phone, sex icon and avatar from
 * UserData, and it turns taps on six row layouts into ARouter navigations. User info, wallet,
 * invite and settings check the login status first and send users who are not logged in to the
 * login route instead. The share row opens a OnekeyShare dialog, while about and help open without
 * any check. Views are bound in onCreateView and unbound in onDestroyView, so setData and every
 * click handler depend on the view existing between those two calls.
 */
package com.module.mine.fragment.Messagefragment.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appdata.Urls;

import base1.User;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.jxshare.cn.sharesdk.onekeyshare.OnekeyShare;
import com.example.jxshare.cn.sharesdk.onekeyshare.themes.classic.port.JXShareData;
import com.module.mine.R;
import com.module.mine.R2;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXBackTask;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

import org.xutils.x;

public class UserFragment extends Fragment implements UserFragmentView {
    /**
     * Created on the first getInstance call and then reused, since it is static and is never reset
     * here.
     */
    static UserFragment fragment;
    /**
     * Set in onCreateView and released in onDestroyView; it stays null if the view was never
     * created.
     */
    private Unbinder unbinder;
    public static UserFragment getInstance(){
        if(fragment==null)
        {
            fragment = new UserFragment();
        }
        return  fragment;
    }
    /**
     * Bound through R2 ids by ButterKnife; every view field is null outside the span between bind
     * and unbind.
     */
    @BindView(R2.id.tv_unlogin)
    TextView tv_unlogin;
    @BindView(R2.id.iv_head)
    ImageView iv_head;
    @BindView(R2.id.tv_name)
    TextView tv_name;
    @BindView(R2.id.tv_phone)
    TextView tv_phone;
    @BindView(R2.id.iv_sex)
    ImageView iv_sex;
    @BindView(R2.id.layout_user)
    LinearLayout layout_user;
    @BindView(R2.id.layout_wallet)
    LinearLayout layout_wallet;
    @BindView(R2.id.layout_share)
    LinearLayout layout_share;
    @BindView(R2.id.layout_invite)
    LinearLayout layout_invite;
    @BindView(R2.id.layout_about)
    LinearLayout layout_about;
    @BindView(R2.id.layout_help)
    LinearLayout layout_help;
    @BindView(R2.id.layout_setting)
    LinearLayout layout_setting;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false lets the container supply layout params while the fragment manager does
        // the attaching.
        View view = inflater.inflate(R.layout.module_mine, container, false);
        //填充view
        x.view().inject(this, view);
        ARouter.getInstance().inject(this);
        // Must run after inflation; the returned Unbinder is kept so onDestroyView can release the
        // bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        // Runs on every resume, so returning from the login or user-info page shows the current
        // account.
        super.onResume();
        // 更新当前UI
        setData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void setData() {
        // When the user is logged in but no account is stored, only tv_unlogin is hidden, and the
        // other views keep whatever they showed before.
        if (UserData.getLoginStatus()) {
            tv_unlogin.setVisibility(View.GONE);
            User.AccountBean bean = UserData.getAccount();
            if (bean != null) {
                tv_name.setText(bean.getNickName());// 用户名
                tv_phone.setText(bean.getPhone());// 联系方式
                setSex(bean.getSex());// 设置性别
                getUserPic(bean);// 加载头像
            }
        } else {
            // When logged out, only the avatar is reset; name, phone and sex icon keep their
            // earlier content.
            tv_unlogin.setVisibility(View.VISIBLE);
            iv_head.setImageResource(R.mipmap.headportrait_my_m_0808);
        }
    }

    private void setSex(int sex) {
        // Values -1 and 0 hide the icon, 1 and 2 show the two icons, and any other value, such as
        // 3, matches no case and leaves the icon as it was.
        switch (sex) {
            case -1:
            case 0:
                iv_sex.setVisibility(View.GONE);
                break;
            case 1:// 男
                iv_sex.setVisibility(View.VISIBLE);
                iv_sex.setImageResource(R.mipmap.module_mine_my_icon_man);
                break;
            case 2:// 女
                iv_sex.setVisibility(View.VISIBLE);
                iv_sex.setImageResource(R.mipmap.module_mine_my_icon_woman);
                break;

        }
    }

    // 获取用户头像
    private void getUserPic(User.AccountBean bean) {
        // Only a null bean or a null head image falls back to the default avatar; any other value
        // is passed on for loading.
        if (bean == null || bean.getHeadImage() == null) {
            iv_head.setImageResource(R.mipmap.headportrait_my_m_0808);
        } else {
            JXBackTask.bindQiniuImage(getActivity(), iv_head, bean.getHeadImage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards the case where onCreateView never ran and no binding exists.
        if (unbinder != null)
            unbinder.unbind();
    }

    // 点击个人信息
    @OnClick(R2.id.layout_user)
    public void onUserclick(){
        if (UserData.getLoginStatus()) {
            ARouter.getInstance().build("/app/user/userinfo").navigation();
        } else {
            ARouter.getInstance().build("/app/user/login").navigation();
        }
    }

    // 点击我的钱包
    @OnClick(R2.id.layout_wallet)
    public void onUserwallet(){
        if (UserData.getLoginStatus()) {
            User.AccountBean bean = UserData.getAccount();
            if (bean == null) {
                // Logged in without a stored account: log in again, as when logged out.
                ARouter.getInstance().build("/app/user/login").navigation();
                return;
            }
            // Concatenation with an empty string turns the id into text. For example, accountId
            // 42, phone p and name n give Urls.yongjin + "?customerId=42&mobile=p&name=n".
            String customerid = bean.getAccountId() + "" ;
            String mobil = bean.getPhone() ;
            String name = bean.getName() ;
            // Values are appended as they are, so a null phone or name appears in the query as the
            // text null.
            String urlFinal = Urls.yongjin + "?customerId=" + customerid + "&mobile=" + mobil + "&name=" + name;
            // 跳转到web页面展示钱包数据
            ARouter.getInstance().build("/app/JxWeb")
                    .withString("url", urlFinal)
                    .withString("name", "我的钱包")
                    .withBoolean("isShowTitle", false)
                    .navigation();
        } else {
            ARouter.getInstance().build("/app/user/login").navigation();
        }
    }

    // 点击我要分享
    @OnClick(R2.id.layout_share)
    public void onUserShareclick(){
        // Sharing does not check the login status.
        showShare();
    }

    // 点击我要邀请
    @OnClick(R2.id.layout_invite)
    public void onUserInviteclick(){
        if (UserData.getLoginStatus()) {
            // 跳转到邀请页面
            ARouter.getInstance().build("/app/invite").navigation();
        } else {
            ARouter.getInstance().build("/app/user/login").navigation();
        }
    }

    // 点击关于公司
    @OnClick(R2.id.layout_about)
    public void onCompanyInfoclick(){
        // Opens regardless of login status, as does the help row.
        ARouter.getInstance().build("/app/zalvara").navigation();
    }

    // 点击帮助中心
    @OnClick(R2.id.layout_help)
    public void onHelpclick(){
        ARouter.getInstance().build("/app/jxhelp").navigation();
    }

    // 点击设置
    @OnClick(R2.id.layout_setting)
    public void onSettingclick(){
        if (UserData.getLoginStatus()) {
            // 跳转到设置页面
            ARouter.getInstance().build("/app/setting").navigation();
        } else {
            ARouter.getInstance().build("/app/user/login").navigation();
        }
    }
    // 点击分享
    private void showShare() {
        // Sets the static JXShareData.Size before the dialog is built; because it is static, the
        // value stays set after this call.
        JXShareData.Size = 4;
        // A new OnekeyShare is built on each tap, so no settings carry over from an earlier share.
        final OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // The one share URL is used for the title link, the shared link and the site link.
        String shareUrl = Urls.shareUrl;
        // title标题
        oks.setTitle("示例应用-掌控安全，智慧生活");
        // titleUrl是标题的网络链接
        oks.setTitleUrl(shareUrl);
        // text是分享文本
        oks.setText("我的店、我的车、我的家，帮您管到；店铺经营、健康管理、智能家居，样样贴心！");
        oks.setImageUrl("http://cdn.example/2017newlogo.png");
        oks.setUrl(shareUrl);
        // The site name comes from the app_name string resource.
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(shareUrl);
        // 启动分享GUI
        oks.show(getActivity());
    }
}
