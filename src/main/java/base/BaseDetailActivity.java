/*
 * Supplies only the inject step, which FragmentHostActivity calls before super.onCreate.
 */
package base;

import com.ixnoza.dinovpn.Controllers.DetailActivity;

import db.DetailActivityInjector;

/**
 * Base of DetailActivity: injected through the ActivityComponent, shows createFragment().
 */
public abstract class BaseDetailActivity extends FragmentHostActivity {
    /**
     * Both casts throw ClassCastException if the component lacks the injector or this is another
     * subclass.
     */
    @Override
    public void inject(Object activityComponent) {
        ((DetailActivityInjector) activityComponent).injectDetailActivity((DetailActivity) this);
    }
}
