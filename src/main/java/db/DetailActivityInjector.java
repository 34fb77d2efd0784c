/*
 * Declares the member-injection method that fills DetailActivity's injected fields.
 */
package db;

import com.ixnoza.dinovpn.Controllers.DetailActivity;

/**
 * Injects the detail activity.
 */
public interface DetailActivityInjector {
    void injectDetailActivity(DetailActivity detailActivity);
}
