/*
 * Turns a pixel width for a file input (a text field and browse button in one box) into a column
 * count for the field alone.
 */
package com.lorvoria.editlive.java2.editor.views.forms;

import java.awt.FontMetrics;

import javax.swing.Box;
import javax.swing.JTextField;
import javax.swing.text.View;

public class FileResizer extends TextFieldResizer
{
    private Box browseBox;

    // Cache the width of the extra components
    private int cachedExtraWidth = 0;

    public FileResizer(View view, Box b, JTextField tf)
    {
        super(view, tf);
        browseBox = b;
    }

    /** @param width in pixels
     *
     * @return cols
     */
    public int calcCols(int width)
    {
        FontMetrics metrics = textField.getFontMetrics(textField.getFont());
        if (cachedExtraWidth == 0) {
            cachedExtraWidth = new Double
                               (browseBox.getPreferredSize().getWidth() -
                                       textField.getPreferredSize().getWidth()).intValue();
        }
        // The box's extra width is taken off first. For example, box 300, field 220 and width 380
        // give 380 - 80 = 300, which is 30 columns at an 'm' width of 10.
        width -= cachedExtraWidth;
        return Math.max(width / metrics.charWidth('m'), 1);
    }
}
