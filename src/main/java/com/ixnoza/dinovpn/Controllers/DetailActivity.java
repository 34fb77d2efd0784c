/*
 * Hosts a DetailFragment, and onBackPressed has an empty body that never calls super, so pressing
 * back leaves this activity on screen.
 */
package com.ixnoza.dinovpn.Controllers;

import androidx.fragment.app.Fragment;

import base.BaseDetailActivity;

import app.main.DetailFragment;

public class DetailActivity extends BaseDetailActivity {

    @Override
    public Fragment createFragment() {
        return new DetailFragment();
    }

    @Override
    public void onBackPressed() {
        // Disable back button for this activity
    }
}
