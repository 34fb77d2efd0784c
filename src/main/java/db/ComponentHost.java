package db;

import com.ixnoza.dinovpn.Controllers.DetailActivity;

/**
 * Injects the detail activity.
 */
public interface ComponentHost {
    void injectDetailActivity(DetailActivity detailActivity);
}
