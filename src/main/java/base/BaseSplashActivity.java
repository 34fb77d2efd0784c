/*
 * Supplies only the inject step, which FragmentHostActivity calls before super.onCreate.
 */
package base;

import com.ixnoza.dinovpn.Controllers.SplashActivity;

import db.SplashActivityInjector;

/**
 * Base of SplashActivity: injected through the ActivityComponent, shows createFragment().
 */
public abstract class BaseSplashActivity extends FragmentHostActivity {
    /**
     * Both casts throw ClassCastException if the component lacks the injector or this is another
     * subclass.
     */
    @Override
    public void inject(Object activityComponent) {
        ((SplashActivityInjector) activityComponent).injectSplashActivity((SplashActivity) this);
    }
}
