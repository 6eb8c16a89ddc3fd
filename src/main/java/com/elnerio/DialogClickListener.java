/*
 * Button handler for a dialog: the positive button starts an order through onOrder with no view,
 * while the negative button and any other button do nothing.
 */
package com.elnerio;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface pDialog, int pWhichButton) {
        switch (pWhichButton){
            case DialogInterface.BUTTON_POSITIVE:
               activity.onOrder(null);
                break;
            case DialogInterface.BUTTON_NEGATIVE:

                break;
        }
    }
};
