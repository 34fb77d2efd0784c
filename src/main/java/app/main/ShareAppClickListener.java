/*
 * Shares a Play Store link to the app. It builds a plain-text ACTION_SEND intent with a subject
 * and a body that embeds the store URL for the running package, and logs whether any app can
 * handle the intent. If one can, a chooser is started; if not, a snackbar anchored to the banner
 * ad view reports that no messaging app was found.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.ixnoza.dinovpn.R;

import app.config.AnalyticsLogger;

import l8.f_2;

import constants.Constants;

public final class ShareAppClickListener implements View.OnClickListener {
	public final MainFragment outer;
	
	public ShareAppClickListener(MainFragment outer) {
		this.outer = outer;
	}
	
	@Override
	public final void onClick(View view) {
		final MainFragment owner = this.outer;
		
		String subject = owner.E(R.string.share_app_intent_subject);
		// The store details prefix joined with the package name is passed as the format argument
		// of the message body string.
		String body = owner.F(R.string.share_app_intent_message_body,
				android.support.v4.media.c_2.h("https://play.google.com/store/apps/details?id=")
				.append(owner.i().getPackageName()).toString());
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra("android.intent.extra.SUBJECT", subject);
		intent.putExtra("android.intent.extra.TEXT", body);
		
		// A null result from resolveActivity means no installed activity accepts the intent, which
		// selects the snackbar branch.
		if(intent.resolveActivity(owner.f0().getPackageManager()) != null) {
			AnalyticsLogger logger2 = (AnalyticsLogger) owner.analyticsLogger;
			Bundle bundle = new Bundle();
			try {
				bundle.putBoolean(Constants.SHARE_APP_FOUND, true);
				logger2.addCommonParams(bundle);
				// The same event is sent in both branches; only the SHARE_APP_FOUND flag differs
				// between them.
				logger2.sendToAnalytics("QVBQX1NIQVJFX0JVVFRPTl9DTElDS0VE", bundle);
			} catch (Exception e) {
				f_2.a().b(e);
			}
			
			Context context = owner.i();
			String titleShareAppIntentChooser = owner.E(R.string.share_app_chooser_title);
			// Starting the chooser can still throw, so the failure is reported and a short toast
			// is shown instead.
			try {
				context.startActivity(Intent.createChooser(intent, titleShareAppIntentChooser));
			} catch(Exception ex) {
				f_2.a().b(ex);
				Toast.makeText(context, R.string.exception_toast_text, 0).show();
			}
			
		} else {
			AnalyticsLogger logger = (AnalyticsLogger) owner.analyticsLogger;
			Bundle bundle = new Bundle();
			try {
				bundle.putBoolean(Constants.SHARE_APP_FOUND, false);
				logger.addCommonParams(bundle);
				logger.sendToAnalytics("QVBQX1NIQVJFX0JVVFRPTl9DTElDS0VE", bundle);
			} catch (Exception e) {
				f_2.a().b(e);
			}
			
			View anchorView = owner.binding.bannerAdView;
			Snackbar snackbar = Snackbar.make(owner.requireView(), R.string.no_messaging_app_found, 0);
			snackbar.setAnchorView(anchorView);
			snackbar.show();
		}
	}
}
