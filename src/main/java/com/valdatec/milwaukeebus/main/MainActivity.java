/*
 * Hosts the app's main screen. onCreate injects the activity and inflates its layout. On a fresh
 * start only, it begins sync scheduling and adds a GlobalFragment plus a MainFragment in the
 * content container.
 */
package com.valdatec.milwaukeebus.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valdatec.milwaukeebus.App;
import com.valdatec.milwaukeebus.R;
import com.valdatec.milwaukeebus.data.SyncScheduler;

import javax.inject.Inject;

public class MainActivity extends AppCompatActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Inject
    SyncScheduler syncScheduler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any use of syncScheduler, which stays null until
        // App.get(this).inject(this) fills it.
        App.get(this).inject(this);

        setContentView(R.layout.activity_main);

        // A null bundle means a fresh start. After a recreation the fragment manager restores its
        // fragments itself, so adding them again would duplicate them, and schedule() would run a
        // second time.
        if (savedInstanceState == null) {
            syncScheduler.schedule();
            getSupportFragmentManager().beginTransaction()
                    .add(GlobalFragment.Companion.newInstance(), GlobalFragment.Companion.tag())
                    .add(R.id.content, MainFragment.Companion.newInstance(), MainFragment.Companion.tag())
                    .disallowAddToBackStack()
                    .commit();
        }
    }
}
