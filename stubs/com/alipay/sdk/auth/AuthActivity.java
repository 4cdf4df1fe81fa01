// Stand-in for the Alipay SDK (com.alipay.sdk.auth.AuthActivity): authorisation is a sign-in service; this screen closes at once without a result.
package com.alipay.sdk.auth;

import android.app.Activity;
import android.os.Bundle;

public class AuthActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
