package com.lorvoria.editlive.java2.editor.views.forms;

import com.lorvoria.editlive.java2.editor.views.Resizer;

import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.View;
import javax.swing.text.html.HTML;

/**
 * Handles horizontal resizing of text and password fields only, turning the dragged width into a
 * SIZE column count.
 */
public class TextFieldResizer extends Resizer
{

    /**
     * Package-visible so FileResizer can measure the same field.
     */
    JTextField textField;

    /**
     * Creates a new TextFieldResizer object.
     *
     * @param view the view being resized
     * @param tf the text field
     */

    public TextFieldResizer(View view, JTextField tf)
    {
        super(view);
        textField = tf;
        // A field's height follows its font, so north-south handles are disabled.
        setAllowResizeNorthSouth(false);
    }

    /**
     * Text fields are not resized vertically, so no attributes are added.
     *
     * @param newHeight The new height.
     *
     * @return an empty attribute set
     */

    public SimpleAttributeSet getHeightAddList(int newHeight)
    {
        return new SimpleAttributeSet();
    }

    public List getHeightRemoveList()
    {
        return new ArrayList(4);
    }

    /**
     * Add the attribute to specify the new width.
     *
     * @param newWidth The new width.
     *
     * @return the attributes to add
     */

    public SimpleAttributeSet getWidthAddList(int newWidth)
    {
        SimpleAttributeSet add = new SimpleAttributeSet();

        add.addAttribute(HTML.Attribute.SIZE,
                         String.valueOf(calcCols(newWidth)));

        return add;
    }

    /**
     * @return the attributes to remove
     */

    public List getWidthRemoveList()
    {
        List remove = new ArrayList(4);

        remove.add(HTML.Attribute.SIZE);

        return remove;
    }

    /** @param width in pixels
     * @return cols
     */
    public int calcCols(int width)
    {
        FontMetrics metrics = textField.getFontMetrics(textField.getFont());
        // Columns are counted in widths of 'm'. Example: 250 px with a 10 px 'm' gives SIZE 25;
        // never fewer than 1.
        return Math.max(width / metrics.charWidth('m'), 1);
    }
}
