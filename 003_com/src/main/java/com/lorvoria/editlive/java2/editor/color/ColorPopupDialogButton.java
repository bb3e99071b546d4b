package com.lorvoria.editlive.java2.editor.color;

import com.lorvoria.editlive.java2.editor.ui.PopupButton;

/**
 * The button beside a colour field of a dialog that drops down the colour choices.
 */
public class ColorPopupDialogButton extends PopupButton {

    public ColorPopupDialogButton(ColorPopupDialogAction action) {
        super(action);
    }
}
