package app.main;

/**
 * Single-method callback that receives a MainFragment.
 */
public interface ResultCallback {

    void onResult(MainFragment mainFragment);
}
