/*
 * A dialog that collects reply text and passes it to the hosting component through ReplyListener.
 * onAttach takes the host as the listener, onCreateView inflates the reply layout and routes both
 * buttons to onClick, and onDetach drops the reference. Send with trimmed, non-empty text reports
 * it and closes the dialog. Cancel closes it without reporting.
 */
package app.core.shared.view.dashboard.community;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.hnw.dancity.R;

import app.util.AppUtils;

/**
 * Asks for the text of a reply to a comment and hands it to the host (ReplyListener); an empty
 * reply is refused with an error on the field.
 */
public class ReplyDialogFragment extends DialogFragment implements View.OnClickListener {

    public interface ReplyListener {
        void onReplyEntered(String replyText);
    }

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the dialog is
     * attached.
     */
    public ReplyListener listener;
    public EditText replyEditText;
    public Button sendButton, cancelButton;

    public ReplyDialogFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ReplyListener. Otherwise this cast throws ClassCastException
        // when the dialog attaches.
        listener = (ReplyListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_comment_reply, container, false);
        replyEditText = rootView.findViewById(R.id.etReply);
        sendButton = rootView.findViewById(R.id.btnSendReply);
        cancelButton = rootView.findViewById(R.id.btnCancelReply);
        AppUtils.applyRegularTypeface(getContext(), replyEditText);
        AppUtils.applyBoldTypeface(getContext(), sendButton, cancelButton);
        // Both buttons share this class's onClick, which tells them apart by reference.
        sendButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (v == sendButton) {
            String replyText = replyEditText.getText().toString().trim();
            // The text is trimmed first, so a reply of only spaces counts as empty. The dialog
            // stays open with the error shown.
            if (replyText.isEmpty()) {
                replyEditText.setError("Enter Reply");
                return;
            }
            if (listener != null)
                listener.onReplyEntered(replyText);
        }
        // Reached by cancel, and by send once a non-empty reply has been handed on.
        dismiss();
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach so the dialog keeps no reference to a host it has left.
        listener = null;
        super.onDetach();
    }
}
