/*
 * On click, starts MainActivity with the boolean extra EXTRA_IIA and then finishes the
 * FragmentActivity returned by f0(), so going back does not return to this screen.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import app.config.AppConfig;
import com.ixnoza.dinovpn.Controllers.MainActivity;

public final class OpenMainClickListener implements View.OnClickListener {
    public final DetailFragment fragment;

    @Override
    public final void onClick(View v) {
        androidx.fragment.app.FragmentActivity activity = fragment.f0();
        // Read at click time, so the extra carries the flag's current value.
        boolean isAutoImportant = AppConfig.inAppAdsEnabled;
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("EXTRA_IIA", isAutoImportant);
        fragment.startActivity(intent);
        fragment.f0().finish();
    }

    public OpenMainClickListener(DetailFragment fragment) {
        this.fragment = fragment;
    }
}
