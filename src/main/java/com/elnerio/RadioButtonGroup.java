/*
 * Makes any set of radio buttons act as one exclusive choice, even across different parents, by
 * giving each the same RadioClickListener, which walks this buttons list.
 */
package com.elnerio;

import android.view.View;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

public class RadioButtonGroup {
        List<RadioButton> buttons = new ArrayList<>();
         View.OnClickListener listener = new RadioClickListener(this);

        public RadioButtonGroup(View window, int... ids) {
            for (int id : ids) {
                RadioButton button = window.findViewById(id);
                // Ids not found in the given view are skipped instead of being added as null.
                if (button != null) {
                    buttons.add(button);
                    button.setOnClickListener(listener);
                }
            }
        }

        public RadioButtonGroup(RadioButton... radios) {
            for (RadioButton button : radios) {
                buttons.add(button);
                button.setOnClickListener(listener);
            }
        }
    }
