/*
 * Closes the day-editing dialog without saving anything; EditDayFragment wires it to its
 * right-hand button.
 */
package com.elnerio;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final EditDayFragment fragment;

    CancelClickListener(EditDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }

}
