package com.lorvoria.editlive.common;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field's document that takes digits only.
 */
public class WholeNumberDocument extends PlainDocument {

    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
        if (str == null) {
            return;
        }
        StringBuffer digits = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {
                digits.append(str.charAt(i));
            }
        }
        super.insertString(offs, digits.toString(), a);
    }
}
