package config.cat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import config.appconfig.ZalvaRaApplication;

/**
 * Base of the cat-eye screens: each one is kept on the Application's activity stack while it
 * lives.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ZalvaRaApplication) getApplication()).push(this);
    }

    @Override
    protected void onDestroy() {
        ((ZalvaRaApplication) getApplication()).remove(this);
        super.onDestroy();
    }
}
