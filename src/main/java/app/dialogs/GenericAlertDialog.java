/*
 * Full-screen alert fragment showing a title, an HTML-formatted description, a dismiss button and,
 * when requested, a confirm button. The listener comes from the parent fragment, or from the host
 * context when there is none. OkClickListener and CancelClickListener dismiss the dialog and then
 * call onConfirm or onDismiss, and a cancel by back press or outside touch also calls onDismiss.
 * The listener is cleared on detach.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.util.AppUtils;
import app.util.Logger;
import com.hnw.dancity.R;
import androidx.fragment.app.DialogFragment;

public class GenericAlertDialog extends DialogFragment {

    public TextView descriptionText;
    public TextView titleText;
    public TextView confirmButton;
    public TextView dismissButton;

    public GenericAlertListener listener;

    /**
     * Always sets showButtons to true, so dialogs built here show the confirm button; a null
     * buttonTxt keeps the layout's own label.
     */
    public static GenericAlertDialog newInstance(String title, String description, String buttonTxt) {
        GenericAlertDialog fragment = new GenericAlertDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", description);
        args.putBoolean("showButtons", true);
        args.putString("buttonTxt", buttonTxt);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment f = getParentFragment();
        if (f != null) {
            listener = (GenericAlertListener) f;
        } else {
            listener = (GenericAlertListener) context;
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        listener.onDismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is STYLE_NORMAL, so only the theme changes.
        setStyle(0, R.style.FullScreenDialogSample);
    }

    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.generic_alert_fragment_item, container, false);

        confirmButton = rootView.findViewById(R.id.btnSubmit);
        dismissButton = rootView.findViewById(R.id.btnDismiss);
        descriptionText = rootView.findViewById(R.id.descriptionTxt);
        titleText = rootView.findViewById(R.id.titleTxt);

        // Any exception during setup, such as absent arguments, is only logged, and the view is
        // returned as far as it was configured.
        try {
            titleText.setText(getArguments().getString("title"));
            // The fromHtml overload that takes flags exists from API 24 onward; older releases use
            // the deprecated one-argument form, hence the suppressed warning.
            if (Build.VERSION.SDK_INT >= 24) {
                descriptionText.setText(Html.fromHtml(getArguments().getString("description"), Html.FROM_HTML_MODE_COMPACT));
            } else {
                descriptionText.setText(Html.fromHtml(getArguments().getString("description")));
            }

            if (getArguments().getBoolean("showButtons")) {
                if (getArguments().getString("buttonTxt") != null) {
                    confirmButton.setText(getArguments().getString("buttonTxt"));
                }
                AppUtils.showViews(confirmButton);
                (confirmButton).setOnClickListener(new OkClickListener(this));
            } else {
                AppUtils.hideViews(confirmButton);
            }
            (dismissButton).setOnClickListener(new CancelClickListener(this));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }


    public interface GenericAlertListener {
        void onConfirm();

        void onDismiss();

    }
}
