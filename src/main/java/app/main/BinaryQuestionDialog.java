/*
 * Builds a two-button question dialog from texts and listeners held in fields, and can add a
 * native ad. onCreateDialog inflates the layout and wraps it in a DialogBinding. It copies the
 * title, message, button texts and listeners into the builder's parameters, and attaches the
 * inflated layout only when native ads are enabled and an ad was set. Texts default to string
 * resources read in the constructor.
 */
package app.main;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertController;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.nativead.NativeAd;
import com.ixnoza.dinovpn.R;

import app.config.AppConfig;
import bindings.DialogBinding;
import utils.ViewUtils;

public class BinaryQuestionDialog extends androidx.fragment.app.DialogFragment {
    public final DialogInterface.OnClickListener positiveListener;
    public final DialogInterface.OnClickListener negativeListener;
    public String titleText;
    public String message;
    public String positiveButtonText;
    public String negativeButtonText;
    public DialogBinding binding;
    /**
     * Null unless a caller assigns it before the dialog is created; while it is null, neither the
     * ad nor the inflated layout is added to the dialog.
     */
    public NativeAd nativeAd;

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        View dialogView = LayoutInflater.from(i()).inflate(
                R.layout.fragment_binary_question, null, false);
        TemplateView templateView = (TemplateView) ViewUtils.findChildViewById(dialogView, R.id.native_ad_placeholder_main);
        // The ad placeholder is required: if the layout lacks it, creation fails with a
        // NullPointerException naming the missing resource.
        if (templateView == null) {
            String resourceName = dialogView.getResources()
                    .getResourceName(R.id.native_ad_placeholder_main);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new DialogBinding((LinearLayout) dialogView, templateView, 10);

        v6.b_2 builder = new v6.b_2(f0(), R.style.ThemeOverlay_App_MaterialAlertDialog);
        AlertController.b_2 params = builder.a;
        // Field values are copied at this point, so reassigning the public fields after the dialog
        // is built does not change it.
        params.d = titleText;
        params.f = message;
        params.g = positiveButtonText;
        params.h = positiveListener;
        params.i = negativeButtonText;
        params.j = negativeListener;

        // Both conditions must hold; if either is false, the dialog gets only its title, message
        // and buttons.
        if (AppConfig.nativeAdsEnabled && nativeAd != null) {
            NativeTemplateStyle styles = new NativeTemplateStyle();
            ((TemplateView) binding.templateView).setStyles(styles);
            ((TemplateView) binding.templateView).setNativeAd(nativeAd);
            ((TemplateView) binding.templateView).setVisibility(View.VISIBLE);
            builder.b((LinearLayout) binding.root);
        }

        return builder.a();
    }

    /**
     * The context is used only to read the three default strings and is not kept; message and
     * listeners have no defaults.
     */
    public BinaryQuestionDialog(
            Context context,
            String message,
            DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener
    ) {
        this.message = message;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;

        // Plain public fields that onCreateDialog reads when building the dialog, so callers can
        // overwrite them before it is shown.
        titleText = context.getString(R.string.binary_question_title_default_text);
        positiveButtonText = context.getString(R.string.binary_question_positive_button_default_text);
        negativeButtonText = context.getString(R.string.binary_question_negative_button_default_text);
    }
}
