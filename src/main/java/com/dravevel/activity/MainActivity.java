/*
 * Home screen: after the base setup it adds SlmFirstPageFragment into home_content.
 */
package com.dravevel.activity;

import android.os.Bundle;

import com.dravevel.scenic.ylq.R;
import com.dravevel.slm.SlmFirstPageFragment;

/**
 * 首页
 */
public class MainActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home);
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so it is only added on
        // a fresh start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.home_content, new SlmFirstPageFragment())
                    .commit();
        }
    }
}
