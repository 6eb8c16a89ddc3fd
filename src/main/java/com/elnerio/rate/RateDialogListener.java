package com.elnerio.rate;

/**
 * Interface for handling user response from rate dialog
 *
 */
public interface RateDialogListener {
    /**
     * User has clicked the positive button
     */
    void onPositiveClicked();

    /**
     * User has clicked the neutral button
     */
    void onNeutralClicked();

    /**
     * User has clicked the negative button
     */
    void onNegativeClicked();

    /**
     * User has cancelled the dialog
     */
    void onCancelled();
}
