/*
 * Declares the member-injection hook that BaseApplication.onCreate calls on the component.
 */
package app.di;

import com.ixnoza.dinovpn.mApplication;

public interface ApplicationInjector {
        void injectApplication(mApplication application);
}
