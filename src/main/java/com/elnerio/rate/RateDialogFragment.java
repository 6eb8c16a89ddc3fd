package com.elnerio.rate;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Standard dialog displayed to rate the app.
 *
 */
public class RateDialogFragment extends DialogFragment
        implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {

    /**
     * These fields are filled only by configure and are never written to a bundle.
     */
    private int iconResId;
    private String title;
    private String message;
    private String positiveLabel;
    private String neutralLabel;
    private String negativeLabel;
    private RateDialogListener listener;

    public RateDialogFragment() {
    }

    /**
     * Configure the dialog for display
     *
     * @param iconResId RES ID of the icon, or 0 for no icon
     * @param title Title for the dialog
     * @param message Message for the dialog
     * @param positiveLabel Label for the positive button
     * @param neutralLabel Label for the neutral button
     * @param negativeLabel Label for the negative button
     * @param listener Listener for button click
     */
    public void configure(int iconResId,
                          String title,
                          String message,
                          String positiveLabel,
                          String neutralLabel,
                          String negativeLabel,
                          RateDialogListener listener) {
        this.iconResId = iconResId;
        this.title = title;
        this.message = message;
        this.positiveLabel = positiveLabel;
        this.neutralLabel = neutralLabel;
        this.negativeLabel = negativeLabel;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Zero means no icon, so the builder keeps its default.
        if (iconResId != 0) builder.setIcon(iconResId);
        builder.setTitle(title);
        builder.setMessage(message);
        // All three buttons report to this fragment's onClick, which maps the button constant to a
        // listener call.
        builder.setPositiveButton(positiveLabel, this);
        builder.setNeutralButton(neutralLabel, this);
        builder.setNegativeButton(negativeLabel, this);
        // Cancelling, for example with the back key, reaches onCancel and not the negative button
        // handler.
        builder.setOnCancelListener(this);
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        // Clear the dismiss message of a retained dialog before its view goes away.
        Dialog dialog = getDialog();
        // The dialog may not exist yet, so skip it when it is null.
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The listener must have been set through configure before any button or cancel event
        // arrives.
        listener.onCancelled();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button code is ignored.
        switch (which) {
            case Dialog.BUTTON_POSITIVE:
                listener.onPositiveClicked();
                break;
            case Dialog.BUTTON_NEUTRAL:
                listener.onNeutralClicked();
                break;
            case Dialog.BUTTON_NEGATIVE:
                listener.onNegativeClicked();
                break;
        }
    }
}
