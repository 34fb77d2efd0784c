package app.main;

/**
 * Single callback that receives a DetailFragment instance.
 */
public interface DetailListener {
    void onAttached(DetailFragment fragment);
}
