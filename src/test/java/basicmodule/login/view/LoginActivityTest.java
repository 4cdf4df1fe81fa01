/*
 * Robolectric tests for the login screen against the local account server. logIn fills the phone
 * and password fields and clicks submit, and the tests then wait for the activity to finish or for
 * an error toast. A successful login must set UserData's login state and account, return
 * RESULT_OK, post status 1 on the RxBus loginStatus tag, and make later Retrofit calls
 * authenticated. A wrong password leaves everything logged out. The last test expires the server's
 * sessions and checks that the next data-center reply makes the main screen start the login
 * action.
 */
package basicmodule.login.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;
import com.zalvara.edun.api.custom.CustomApi;
import com.zalvara.edun.api.custom.CustomResp;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.user.login.rxbus.LoginStatusMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import appdata.Urls;
import basicmodule.mainui.view.MainActivity;
import localserver.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppHarness {

    /**
     * Collects every loginStatus value posted on the bus while this test object is registered.
     */
    private final List<Integer> loginMessages = new ArrayList<>();

    /**
     * Called by RxBus only after register(this), and only for messages posted on this tag.
     */
    @Subscribe(tags = {@Tag("loginStatus")})
    public void onLoginStatus(LoginStatusMessage message) {
        loginMessages.add(message.getLoginStatus());
    }

    /**
     * Submits the first account's phone with the given password and returns at once, before the
     * server replies.
     */
    private LoginActivity logIn(String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_account)).setText(Accounts.FIRST_PHONE);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_submit).performClick();
        return login;
    }

    @Test
    public void rightPasswordLogsInAndLaterRequestsCarryTheSession() throws Exception {
        // Code 300 before login is the baseline; the same call after login must give 0.
        CustomApi api = HttpRetrofit.jxo2oRetrofitHolder.retrofit.create(CustomApi.class);
        assertEquals(300, api.customs().blockingFirst().getCode());

        // Registered before submitting so the status message posted during login is not missed.
        RxBus.get().register(this);
        LoginActivity login = logIn(Accounts.FIRST_PASSWORD);
        // The activity finishes itself only on success, which marks the end of the asynchronous
        // login.
        waitFor(login::isFinishing);

        assertTrue(UserData.getLoginStatus());
        assertEquals(Accounts.FIRST_PHONE, UserData.getAccount().getPhone());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Status 1 must be the first message posted during this login.
        assertEquals(1, (int) loginMessages.get(0));
        // Version4Interceptor puts UserData's session id on every Retrofit request
        CustomResp overview = api.customs().blockingFirst();
        assertEquals(0, overview.getCode());
        assertEquals(0, overview.mCustom.mHomeCount);
    }

    @Test
    public void wrongPasswordIsRefusedAndTheErrorShown() throws Exception {
        LoginActivity login = logIn("wrong");
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(UserData.getLoginStatus());
        assertFalse(login.isFinishing());
    }

    @Test
    public void anExpiredSessionOpensLogIn() throws Exception {
        // A real login comes first, so there is a session to expire.
        LoginActivity login = logIn(Accounts.FIRST_PASSWORD);
        waitFor(login::isFinishing);
        // The main screen is built because the redirect to login is read from its started intents.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Expiring after login makes the next request carry a stale session id.
        Accounts.expireSessions();

        RequestParams params = new RequestParams(Urls.keepLogin);
        params.putData("sessionId", UserData.getSessinId());
        // The callbacks are empty: the test looks only at the side effect on the main screen, not
        // at this request's own result.
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String data, RequestResult result) {
            }

            @Override
            public void onNetDataError(RequestResult result) {
            }
        });
        // The redirect happens asynchronously, so the test polls until the main screen has started
        // something.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);

        Intent next = shadowOf(main).getNextStartedActivity();
        // The intent names an action, not a class; resolving it through the package manager checks
        // that the manifest maps the action to LoginActivity.
        assertEquals("com.android.activity.LOGIN", next.getAction());
        assertEquals(LoginActivity.class.getName(),
                main.getPackageManager().resolveActivity(next, 0).activityInfo.name);
    }
}
