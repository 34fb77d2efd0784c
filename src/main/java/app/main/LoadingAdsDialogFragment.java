/*
 * Dialog that shows a progress bar and a message picked by string resource id, inflated from the
 * fragment_loading_ads layout and built through DialogBuilder.
 */
package app.main;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.ixnoza.dinovpn.R;

import dialogs.DialogBuilder;

import utils.ViewUtils;

public class LoadingAdsDialogFragment extends DialogFragment {
  public int messageResId;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(i()).inflate(R.layout.fragment_loading_ads, null, false);
        // id always holds the view currently being looked up, so the exception below names
        // whichever of the two required views was missing first.
        int id = R.id.loadingMessage;
        TextView loadingMessage = (TextView) ViewUtils.findChildViewById(view, R.id.loadingMessage);
        if (loadingMessage != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewUtils.findChildViewById(view, R.id.progressBar);
            if (progressBar != null) {
                ConstraintLayout rootView = (ConstraintLayout) view;

                // The text is resolved only after both views are found, so a layout missing either
                // view never reaches the builder.
                loadingMessage.setText(E(messageResId));

                DialogBuilder builder = new DialogBuilder(f0(), 0);

                builder.params.n = rootView;

                return builder.create();
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The no-arg constructor falls back to the generic loading-ads text; the other constructor
     * lets callers pass the connect or disconnect message instead.
     */
    public LoadingAdsDialogFragment() {
        messageResId = R.string.loading_ads_dialog_text;
    }
    
    public LoadingAdsDialogFragment(int messageResId) {
        this.messageResId = messageResId;
    }
}
