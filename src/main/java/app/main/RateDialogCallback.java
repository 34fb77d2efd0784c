package app.main;

/**
 * Single-method callback that receives a RateUsDialog.
 */
public interface RateDialogCallback {

    void onDismiss(RateUsDialog dialog);
}
