/*
 * Application base that owns the component graph. Its manager creates the ApplicationComponent on
 * first request and wraps this application in an ApplicationContextModule, so every binding that
 * takes a Context sees this application. generatedComponent() hands that component out, and
 * onCreate runs injectApplication on it before Application.onCreate.
 */
package app.di;

import android.app.Application;

import com.ixnoza.dinovpn.mApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager {
        public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                        return new ApplicationComponent(new ApplicationContextModule(BaseApplication.this), null);
                }
        });

        @Override
        public final Object generatedComponent() {
                return componentManager.generatedComponent();
        }

        /**
         * The cast to mApplication needs the running application to be that class or a subclass;
         * otherwise onCreate throws ClassCastException before super.onCreate runs.
         */
        @Override
        public void onCreate() {
                ((ApplicationInjector) componentManager.generatedComponent()).injectApplication((mApplication) this);
                super.onCreate();
        }
}
