/*
 * Unchecks every radio button of a fixed set except the one reported as clicked.
 */
package com.obralix.blockcallsms.base.widget;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RadioButtonGroup {
    private List<RadioButton> mRadioButtons = new ArrayList<>();

    public RadioButtonGroup(RadioButton... radios) {
        Collections.addAll(mRadioButtons, radios);
    }

    /**
     * Buttons are compared by reference and the clicked one's state is left as is; a button
     * outside the group unchecks every member.
     */
    public void processRadioButtonClick(CompoundButton buttonView) {
        for (RadioButton radioButton : mRadioButtons) {
            if (radioButton != buttonView) {
                radioButton.setChecked(false);
            }
        }
    }
}
