/*
 * Handles the main screen's drawer menu: each recognised item id opens a browser, a mail app, the
 * share flow or the rate flow, and the drawer is closed afterwards.
 */
package listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.material.navigation.NavigationView;
import com.ixnoza.dinovpn.R;

import app.config.AppConfig;
import app.main.MainFragment;
import app.main.ShareAppClickListener;
import utils.ViewUtils;

/**
 * The drawer's items: privacy policy (AppConfig.privacyPolicyUrl in a browser), contact support
 * (an e-mail to AppConfig.supportEmail), share app (as the share button) and rate app (the store
 * page). The drawer closes after each item.
 */
public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainFragment fragment;

    /** kind (the main screen's drawer passes 4) selects nothing: there is one set of items. */
    public NavigationItemListener(MainFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Activity activity = fragment.f0();
        int id = item.getItemId();
        // Only ActivityNotFoundException is caught: when no app handles the view or mail intent, a
        // toast is shown and the drawer still closes.
        try {
            if (id == R.id.nav_privacy_policy) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.privacyPolicyUrl)));
            } else if (id == R.id.nav_contact_support) {
                // ACTION_SENDTO with a mailto: URI is the form that mail apps answer; the address
                // is AppConfig.supportEmail and the subject is built from R.string.app_name.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + AppConfig.supportEmail));
                intent.putExtra(Intent.EXTRA_SUBJECT, fragment.E(R.string.app_name));
                activity.startActivity(intent);
            } else if (id == R.id.nav_share_app) {
                // The share button's own listener is reused with the button as the clicked view,
                // so sharing from the drawer behaves as it does from the button.
                new ShareAppClickListener(fragment).onClick(fragment.binding.shareButton);
            } else if (id == R.id.nav_rate_app) {
                ViewUtils.launchUpdate(activity);
            } else {
                // An unknown id returns false, leaving the item unhandled and the drawer open.
                return false;
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.exception_toast_text, Toast.LENGTH_SHORT).show();
        }
        fragment.binding.drawerLayout.closeDrawer(fragment.binding.navigationView);
        return true;
    }
}
