/*
 * Implemented by the component doing injection; takes the dialog to fill.
 */
package app.main;

/**
 * Injects a RateUsDialog.
 */
public interface RateUsDialogInjector {

    void injectRateUsDialog(RateUsDialog dialog);
}
