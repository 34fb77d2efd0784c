/*
 * Hosts a MainFragment after copying the EXTRA_IIA intent flag into a static MainFragment field,
 * which defaults to true when the extra is absent.
 */
package com.ixnoza.dinovpn.Controllers;

import androidx.fragment.app.Fragment;

import base.BaseMainActivity;

import app.main.MainFragment;

public class MainActivity extends BaseMainActivity {

    @Override
    public Fragment createFragment() {
        MainFragment.splashAdPending = getIntent().getBooleanExtra("EXTRA_IIA", true);
        return new MainFragment();
    }
}
