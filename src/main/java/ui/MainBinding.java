/*
 * Holds the eleven views of the main layout as final fields, set once by the constructor. Screens
 * reach the connect animation, status text, duration chronometer, banner and native ad views,
 * share button, navigation drawer and toolbar through these fields.
 */
package ui;

import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

/**
 * The views of fragment_main. The root is the drawer itself, so root and drawerLayout are the same
 * view.
 */
public final class MainBinding {
    public final DrawerLayout root;
    public final AppBarLayout appBarLayout;
    public final AdView bannerAdView;
    /**
     * A Lottie animation view, not a Button, serves as the connect control, so click handling and
     * animation state are set on this view.
     */
    public final LottieAnimationView connectButton;
    /**
     * A Chronometer counts up from a base the caller sets, so showing the connection time needs
     * only a base and a start call.
     */
    public final Chronometer connectDuration;
    public final DrawerLayout drawerLayout;
    public final TemplateView nativeAdView;
    public final NavigationView navigationView;
    public final Button shareButton;
    public final MaterialToolbar topAppBar;
    public final TextView vpnStatusText;

    /**
     * Parameters are in field order, alphabetical after root. The same DrawerLayout is passed as
     * both root and drawerLayout, so either field reaches the drawer.
     */
    public MainBinding(DrawerLayout root, AppBarLayout appBarLayout, AdView bannerAdView,
                       LottieAnimationView connectButton, Chronometer connectDuration,
                       DrawerLayout drawerLayout, TemplateView nativeAdView,
                       NavigationView navigationView, Button shareButton,
                       MaterialToolbar topAppBar, TextView vpnStatusText) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.bannerAdView = bannerAdView;
        this.connectButton = connectButton;
        this.connectDuration = connectDuration;
        this.drawerLayout = drawerLayout;
        this.nativeAdView = nativeAdView;
        this.navigationView = navigationView;
        this.shareButton = shareButton;
        this.topAppBar = topAppBar;
        this.vpnStatusText = vpnStatusText;
    }
}
