// Stand-in for PerfMark's span (a tagged time in nanoseconds); the view helpers share this class.
package o7;

public class t0_2 {
    public t0_2(long time) {
    }

    /**
     * The flag emoji of a two-letter country code (each letter as its regional indicator symbol);
     * "" when the code is not two letters.
     */
    public static String p(String countryCode) {
        if (countryCode == null || countryCode.length() != 2) {
            return "";
        }
        StringBuilder flag = new StringBuilder();
        for (char letter : countryCode.toUpperCase(java.util.Locale.ROOT).toCharArray()) {
            if (letter < 'A' || letter > 'Z') {
                return "";
            }
            flag.appendCodePoint(0x1F1E6 + letter - 'A');
        }
        return flag.toString();
    }

    /** Opens the app's page in the store app, or its web page when no store app is there. */
    public static void E(android.app.Activity activity) {
        String id = activity.getPackageName();
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("market://details?id=" + id));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent.setData(android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + id));
        }
        activity.startActivity(intent);
    }
}
