/*
 * Reads the launch arguments once, then on every resume asks the server for the account's role on
 * this lock. That role decides which function tiles are built from the device's function list, and
 * whether the authorised-account and ID-card lists load. Tapping a tile opens a web page through
 * ARouter, with the home, device and type appended as parameters. mRole is the state these steps
 * share: tiles are rebuilt only after a successful role answer, so a failed call leaves the
 * earlier tiles in place.
 */
package com.zalvara.edun.home.lock.manager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zalvara.edun.api.lock.api.CommonLockAPI;
import com.zalvara.edun.api.lock.role.LockAuthResp;
import com.zalvara.edun.common.adapter.BaseViewHolder2;
import com.zalvara.edun.common.adapter.CommonAdapter2;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.common.cst.LockManagerCst;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.home.R;
import com.zalvara.edun.home.api.AuthAPI;
import com.zalvara.edun.home.home.detail.mvp.LockRolePresenter;
import com.zalvara.edun.home.model.list.LockManagerActivityArgs;
import com.zalvara.edun.home.model.lock.manager.AccountAuthListResp;
import com.zalvara.edun.home.model.lock.manager.ICardAuthorizeListResp;
import com.zalvara.edun.home.model.lock.manager.LockManagerUnit;
import com.zalvara.edun.home.url.AuthUrlProvider;
import com.zalvara.edun.home.url.IAuthUrlProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 智能锁管理 of a gateway lock: the tiles of the lock's functions ("deviceFunction") that the
 * account's role allows, each opening its authorisation page, and the accounts and ID cards the lock
 * is authorised to. The authorisation pages come back here (singleTask), which reloads the lists.
 */
@Route(path = "/home/lock/manager")
public class LockManagerActivity extends BaseActivity {

    /**
     * Each authorisation list asks only for page 1, so at most this many rows are shown.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Set in onCreate from the "LockManagerArgs" parcelable; every request and URL reads the home
     * id, device id and device type from it.
     */
    private LockManagerActivityArgs mArgs;
    private IAuthUrlProvider mAuthUrlProvider;
    private CommonAdapter2<LockManagerUnit, UnitVH> mUnitAdapter;
    /**
     * Starts with no permission, so allowed() rejects every tile until getRole stores the server's
     * answer.
     */
    private int mRole = LockManagerCst.ROLE_NO_PERMISSION;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_lock_manager_activity);
        mArgs = getIntent().getParcelableExtra("LockManagerArgs");
        // Looked up by path through ARouter and cast; it supplies the base URL of each web page.
        mAuthUrlProvider = (IAuthUrlProvider) ARouter.getInstance().build("/home/provider/url").navigation();

        RecyclerView units = (RecyclerView) findViewById(R.id.rv_lock_manager_units);
        // Three tiles per row.
        units.setLayoutManager(new GridLayoutManager(this, 3));
        // Created with null data; getRole fills it through refreshData once the role is known.
        mUnitAdapter = new CommonAdapter2<LockManagerUnit, UnitVH>(null, this) {
            @Override
            protected UnitVH onCreateViewHolder2(ViewGroup parent, int viewType) {
                return wrapViewHolder(new UnitVH(mLayoutInflater.inflate(R.layout.home_lock_manager_item_unit, parent, false)));
            }
        };
        units.setAdapter(mUnitAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so returning from an authorisation page
        // refetches the role and rebuilds the tiles and lists.
        getRole();
    }

    private void getRole() {
        HttpRetrofit.homeRetrofitHolder.retrofit.create(CommonLockAPI.class)
                .getAuthrity(mArgs.mHomeId, mArgs.mDeviceId, mArgs.mDeviceType)
                .compose(HTTPExceptionConvert.composeAction(this.<LockAuthResp>bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe(resp -> {
                    // A non-zero code, like a failed request, keeps the current role and tiles
                    // unchanged.
                    if (resp.getCode() != 0) {
                        return;
                    }
                    mRole = resp.mLockAuth.mAccountType;
                    // The tiles are rebuilt only after mRole is stored, because allowed() reads
                    // it.
                    mUnitAdapter.refreshData(units());
                    // Only owners and managers load the authorisation lists.
                    if (mRole == LockManagerCst.ROLE_OWNER || mRole == LockManagerCst.ROLE_MANAGER) {
                        loadAuthLists();
                    }
                }, throwable -> {
                });
    }

    /**
     * Builds tiles in the order the functions appear in mDeviceFunction, as split by
     * LockRolePresenter.spiltNumGroup. A function is kept only if it has an icon and the role
     * allows it. A function listed twice gives two tiles.
     */
    private List<LockManagerUnit> units() {
        List<LockManagerUnit> units = new ArrayList<>();
        for (String function : LockRolePresenter.spiltNumGroup(mArgs.mDeviceFunction)) {
            // Each piece must be a decimal integer; Integer.parseInt throws NumberFormatException
            // for anything else.
            int module = Integer.parseInt(function);
            int icon = icon(module);
            if (icon != 0 && allowed(module)) {
                units.add(new LockManagerUnit(icon, module));
            }
        }
        return units;
    }

    /**
     * The owner has every page; a manager the authorisations and the records but sends no
     * passwords, as on the lock's row; a user none.
     */
    private boolean allowed(int module) {
        if (mRole == LockManagerCst.ROLE_OWNER) {
            return true;
        }
        // Depends on the constants being ordered so that the manager's pages have ids no greater
        // than LOCK_MANAGER_LOCK_HISTORY. Any role other than owner or manager gets false for
        // every module.
        return mRole == LockManagerCst.ROLE_MANAGER && module <= LockManagerUnit.LOCK_MANAGER_LOCK_HISTORY;
    }

    /** The tile of a function with a page; 0 for the others. */
    private static int icon(int module) {
        switch (module) {
            case LockManagerUnit.LOCK_MANAGER_AUTH_MANAGER:
                return R.drawable.home_lock_manager_auth;
            case LockManagerUnit.LOCK_MANAGER_AUTH_ID_CARD:
                return R.drawable.home_lock_manager_id_card;
            case LockManagerUnit.LOCK_MANAGER_LOCK_HISTORY:
                return R.drawable.home_lock_manager_history;
            case LockManagerUnit.LOCK_MANAGER_SEND_PWD:
                return R.drawable.home_lock_manager_send_pwd;
            case LockManagerUnit.LOCK_MANAGER_PWD_MANAGER:
                return R.drawable.home_lock_manager_pwd_manager;
            default:
                return 0;
        }
    }

    /**
     * Every page gets the same base parameters appended to its URL. Only the two authorisation
     * pages pass a view id; the other three pass null.
     */
    private void onUnit(LockManagerUnit unit) {
        String params = AuthUrlProvider.baseParams(mArgs.mHomeId, mArgs.mDeviceId, mArgs.mDeviceType);
        switch (unit.mModuleId) {
            case LockManagerUnit.LOCK_MANAGER_AUTH_MANAGER:
                openWeb(mAuthUrlProvider.provideImpowerManage() + params, R.string.home_lock_auth_manager, LockManagerCst.VIEW_ID_IMPOWER_MANAGE);
                break;
            case LockManagerUnit.LOCK_MANAGER_AUTH_ID_CARD:
                openWeb(mAuthUrlProvider.provideIdentityManage() + params, R.string.home_lock_id_card_manager, LockManagerCst.VIEW_ID_IDENTITY_MANAGE);
                break;
            case LockManagerUnit.LOCK_MANAGER_LOCK_HISTORY:
                openWeb(mAuthUrlProvider.provideUnlockRecord() + params, R.string.service_lock_history, null);
                break;
            case LockManagerUnit.LOCK_MANAGER_SEND_PWD:
                openWeb(mAuthUrlProvider.providePwdGenerate() + params, R.string.home_lock_generate_pwd, null);
                break;
            // units() builds tiles only for the five modules with an icon, so this branch is
            // reached only by LOCK_MANAGER_PWD_MANAGER.
            default:
                openWeb(mAuthUrlProvider.providePwdManage() + params, R.string.home_lock_pwd_manager, null);
                break;
        }
    }

    /**
     * viewId may be null, in which case the "viewid" extra is put with a null value.
     */
    private void openWeb(String url, int name, String viewId) {
        ARouter.getInstance().build("/app/JxWeb")
                .withString("url", url)
                .withString("name", getString(name))
                .withString("viewid", viewId)
                .navigation(this);
    }

    /**
     * Both list requests are sent together, and each fills its own container, so one can fail
     * without affecting the other. Accounts are filtered by home as well as device; ID cards only
     * by device and type.
     */
    private void loadAuthLists() {
        AuthAPI authAPI = HttpRetrofit.homeRetrofitHolder.retrofit.create(AuthAPI.class);
        authAPI.queryAccountAuthorizedList(mArgs.mDeviceId, mArgs.mDeviceType, 1, PAGE_SIZE, mArgs.mHomeId)
                .compose(HTTPExceptionConvert.composeAction(this.<AccountAuthListResp>bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe(resp -> showAuthList(R.id.ll_auth_accounts, resp.mAuthList, "phone"), throwable -> {
                });
        authAPI.queryICardAuthorizeList(mArgs.mDeviceId, mArgs.mDeviceType, 1, PAGE_SIZE)
                .compose(HTTPExceptionConvert.composeAction(this.<ICardAuthorizeListResp>bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe(resp -> showAuthList(R.id.ll_auth_id_cards, resp.mAuthList, "icard"), throwable -> {
                });
    }

    /** One row per authorisation: the name, the phone or card number, and the role it gives. */
    private void showAuthList(int listId, List authList, String detailKey) {
        LinearLayout list = (LinearLayout) findViewById(listId);
        // Rows are cleared first, so a reload replaces the list rather than adding to it; a null
        // list leaves the container empty.
        list.removeAllViews();
        if (authList == null) {
            return;
        }
        for (Object item : authList) {
            // Each entry is read as a raw Map keyed by JSON field names. A missing name or detail
            // prints as the text "null" because of String.valueOf.
            Map auth = (Map) item;
            // The role text reads manager only when accountType equals the Integer ROLE_MANAGER.
            // Any other value, a missing key, or another boxed type such as Long shows the
            // normal-user text.
            View row = getLayoutInflater().inflate(R.layout.home_lock_manager_item_auth, list, false);
            ((TextView) row.findViewById(R.id.tv_auth_name)).setText(String.valueOf(auth.get("name")));
            ((TextView) row.findViewById(R.id.tv_auth_detail)).setText(String.valueOf(auth.get(detailKey)));
            ((TextView) row.findViewById(R.id.tv_auth_role)).setText(Integer.valueOf(LockManagerCst.ROLE_MANAGER).equals(auth.get("accountType"))
                    ? R.string.home_lock_role_manager : R.string.home_lock_role_normal);
            list.addView(row);
        }
    }

    @Override
    protected void onDestroy() {
        mUnitAdapter.unBinders();
        super.onDestroy();
    }

    /**
     * Tile view holder. Binding sets the icon and sends taps to onUnit with the bound unit.
     * bindPartialData does nothing, so partial updates leave the tile as it is.
     */
    class UnitVH extends BaseViewHolder2<LockManagerUnit> {

        UnitVH(View itemView) {
            super(itemView);
        }

        @Override
        public void bindFullData(final LockManagerUnit unit, int position) {
            ImageView icon = (ImageView) itemView.findViewById(R.id.iv_unit);
            icon.setImageResource(unit.mImgResId);
            // The listener captures this bind's unit, so a recycled holder opens the page of the
            // tile it now shows.
            icon.setOnClickListener(v -> onUnit(unit));
        }

        @Override
        public void bindPartialData(LockManagerUnit unit, int position) {

        }
    }
}
