/*
 * Static helpers used by several screens. They search a view tree for an id, check the active
 * network, compare the installed version with AppConfig.latestVersion, name a country from its
 * code, test whether a fragment can still show content, and build a view intent for a link.
 * isUpdateRequired chains getVersionName and compareVersions, so a version that can't be read
 * never forces an update.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.Locale;

import app.config.AppConfig;

/**
 * Helpers shared by the screens: view lookup, network, version and store checks.
 */
public final class ViewUtils {

    /**
     * Private, so the class is only used through its static methods.
     */
    private ViewUtils() {
    }

    /**
     * Finds the view with the id among the root's descendants (not the root itself), or null.
     */
    public static View findChildViewById(View rootView, int id) {
        // A plain View has no descendants, so the result is null even when the root itself carries
        // the id.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById on each child searches that child and its subtree. Children are tried
            // in index order and the first match wins, so duplicate ids resolve to the earliest
            // branch.
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** Whether the device has a connected network. */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both give false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * An update is required when the installed version is older than the configured force-update
     * version (AppConfig.latestVersion).
     */
    public static boolean isUpdateRequired(Context context) {
        String versionName = getVersionName(context);
        // The configured version goes first, so a positive result means it is newer. With latest
        // "2.1" and installed "2.0.9", the parts compare 2 = 2, then 1 > 0, so an update is
        // required.
        return versionName != null && AppConfig.latestVersion != null
                && compareVersions(AppConfig.latestVersion, versionName) > 0;
    }

    /** The installed version name, or null when it can't be read. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Compares dotted versions part by part as numbers (a missing part counts as 0, and only the
     * leading digits of a part count): positive when first is newer, 0 when equal.
     */
    public static int compareVersions(String first, String second) {
        // The regex matches a literal dot, and trim drops surrounding spaces. "1.2" and "1.2.0"
        // compare equal because the missing third part counts as 0.
        String[] a = first.trim().split("\\.");
        String[] b = second.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Only the sign is used, so the first differing part decides the order and later parts
            // are never looked at.
            int diff = Long.compare(versionPart(a, i), versionPart(b, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static long versionPart(String[] parts, int index) {
        long value = 0;
        if (index < parts.length) {
            String part = parts[index];
            // Digits are read until the first non-digit, so "10-beta" gives 10 and "rc1" gives 0.
            // At most 18 digits are read, which keeps value below Long.MAX_VALUE.
            for (int i = 0; i < part.length() && i < 18 && Character.isDigit(part.charAt(i)); i++) {
                value = value * 10 + (part.charAt(i) - '0');
            }
        }
        return value;
    }

    /** The country's name in the device language for an ISO code; "" for an empty code. */
    public static String getCountryName(String countryCode) {
        if (countryCode == null || countryCode.isEmpty()) {
            return "";
        }
        // An empty language with only a country yields the country name in the default locale's
        // language.
        return new Locale("", countryCode).getDisplayCountry();
    }

    /** Opens the app's store page, as t0_2.E (the same view helper) does. */
    public static void launchUpdate(Activity activity) {
        o7.t0_2.E(activity);
    }

    /**
     * Whether the fragment can still show content: added to a host activity that is not
     * finishing.
     */
    public static boolean isFragmentActive(Fragment fragment) {
        // The && stops at isAdded, so the host-activity check only runs for an added fragment.
        return fragment.isAdded() && !fragment.f0().isFinishing();
    }

    /** An intent that opens the link in whatever app views it. */
    public static Intent createLinkIntent(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }
}
