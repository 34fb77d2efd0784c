/*
 * Supplies only the inject step, which FragmentHostActivity calls before super.onCreate.
 */
package base;

import com.ixnoza.dinovpn.Controllers.MainActivity;

import db.MainActivityInjector;

/**
 * Base of MainActivity: injected through the ActivityComponent, shows createFragment().
 */
public abstract class BaseMainActivity extends FragmentHostActivity {
    /**
     * Both casts throw ClassCastException if the component lacks the injector or this is another
     * subclass.
     */
    @Override
    public void inject(Object activityComponent) {
        ((MainActivityInjector) activityComponent).injectMainActivity((MainActivity) this);
    }
}
