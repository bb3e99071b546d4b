package com.lorvoria.editlive.java2.editor.views.forms;

import com.lorvoria.editlive.java2.editor.views.Resizer;

import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.View;
import javax.swing.text.html.HTML;

/**
 * Handles vertical resizing of a select only, turning the dragged height into a SIZE row count.
 */
public class SelectResizer extends Resizer
{

    private JComponent select;

    /**
     * Creates a new SelectResizer object.
     *
     * @param view the view being resized
     * @param select the select component
     */

    public SelectResizer(View view, JComponent select)
    {
        super(view);
        this.select = select;
        // Width follows the option text, so east-west handles are disabled.
        setAllowResizeEastWest(false);
    }

    /**
     * Add the attribute to specify the new height.
     *
     * @param newHeight The new height.
     *
     * @return the attributes to add
     */

    public SimpleAttributeSet getHeightAddList(int newHeight)
    {
        SimpleAttributeSet add = new SimpleAttributeSet();

        // A SIZE above 1 makes updateComponent show a list. A drag shorter than two lines writes
        // SIZE 1 and turns the select into a combo box.
        add.addAttribute(HTML.Attribute.SIZE,
                         String.valueOf(calcRows(newHeight)));

        return add;
    }

    public List getHeightRemoveList()
    {
        List remove = new ArrayList(4);

        remove.add(HTML.Attribute.SIZE);

        return remove;
    }

    /**
     * Selects are not resized horizontally, so no attributes are added.
     *
     * @param newWidth The new width.
     *
     * @return an empty attribute set
     */

    public SimpleAttributeSet getWidthAddList(int newWidth)
    {
        return new SimpleAttributeSet();
    }

    public List getWidthRemoveList()
    {
        return new ArrayList(4);
    }

    /** @param height in pixels
     * @return rows
     */
    protected int calcRows(int height)
    {
        FontMetrics metrics = select.getFontMetrics(select.getFont());
        // Example: 100 px at a 16 px line height gives 6 rows. Never fewer than 1, so a tiny drag
        // still yields a valid SIZE.
        return Math.max(height / metrics.getHeight(), 1);
    }
}
