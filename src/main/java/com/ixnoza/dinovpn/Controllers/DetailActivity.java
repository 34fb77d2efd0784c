package com.ixnoza.dinovpn.Controllers;

import androidx.fragment.app.n_2;

import base.BaseDetailActivity;

import app.main.DetailFragment;

public class DetailActivity extends BaseDetailActivity {

    @Override
    public n_2 createFragment() {
        return new DetailFragment();
    }

    @Override
    public void onBackPressed() {
        // Disable back button for this activity
    }
}
