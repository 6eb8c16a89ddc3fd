/*
 * On a click, unchecks every button in its RadioButtonGroup and then checks the clicked one,
 * leaving a single selection across the group.
 */
package com.elnerio;

import android.view.View;
import android.view.ViewParent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class RadioClickListener implements View.OnClickListener {
    final RadioButtonGroup group;
    RadioClickListener(RadioButtonGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View item) {
        for (RadioButton button : group.buttons) {
            ViewParent parentView = button.getParent();
            // This is an exact class comparison, not instanceof; a button whose parent is a
            // RadioGroup is cleared through that group, any other button directly.
            if (parentView.getClass().equals(RadioGroup.class)) {
                ((RadioGroup) parentView).clearCheck();
            } else {
                button.setChecked(false);
            }
        }
        if (item.getClass().equals(RadioButton.class)) {
            ((RadioButton) item).setChecked(true);
        }
    }
}
