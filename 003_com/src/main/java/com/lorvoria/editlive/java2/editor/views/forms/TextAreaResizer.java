package com.lorvoria.editlive.java2.editor.views.forms;

import com.lorvoria.editlive.java2.editor.views.Resizer;

import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.View;
import javax.swing.text.html.HTML;

/**
 * Turns a dragged pixel size into ROWS and COLS attributes, after subtracting what the scroll pane
 * adds around the text area.
 */
public class TextAreaResizer extends Resizer
{

    private JTextArea textArea;

    private JScrollPane scrollPane;

    // Cache the extra height of the scroll pane around the text area
    private int cachedExtraHeight = 0;

    // Cache the width of the extra components
    private int cachedExtraWidth = 0;

    /**
     * Creates a new TextAreaResizer object.
     *
     * @param view the view being resized
     * @param ta the text area
     * @param js the scroll pane holding the text area
     */

    public TextAreaResizer(View view, JTextArea ta, JScrollPane js)
    {
        super(view);
        textArea = ta;
        scrollPane = js;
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

        add.addAttribute(HTML.Attribute.ROWS,
                         String.valueOf(calcRows(newHeight)));

        return add;
    }

    public List getHeightRemoveList()
    {
        List remove = new ArrayList(4);

        remove.add(HTML.Attribute.ROWS);

        return remove;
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

        add.addAttribute(HTML.Attribute.COLS,
                         String.valueOf(calcCols(newWidth)));

        return add;
    }

    public List getWidthRemoveList()
    {
        List remove = new ArrayList(4);

        remove.add(HTML.Attribute.COLS);

        return remove;
    }

    /** @param width in pixels
     * @return cols
     */
    protected int calcCols(int width)
    {
        FontMetrics metrics = textArea.getFontMetrics(textArea.getFont());
        // The extra width is the scroll pane's chrome, including the always-shown vertical
        // scrollbar. It is kept once non-zero and measured again while it is still 0.
        if (cachedExtraWidth == 0) {
            cachedExtraWidth = new Double
                               (scrollPane.getPreferredSize().getWidth() -
                                       textArea.getPreferredScrollableViewportSize().getWidth()).intValue();
        }
        width -= cachedExtraWidth;
        // Example: 400 px dragged, 20 px extra, 'm' 10 px wide gives 38 columns; never fewer than
        // 1.
        return Math.max(width / metrics.charWidth('m'), 1);
    }

    /** @param height in pixels
     * @return rows
     */
    protected int calcRows(int height)
    {
        FontMetrics metrics = textArea.getFontMetrics(textArea.getFont());
        if (cachedExtraHeight == 0) {
            // Same rule for height: the difference between scroll pane and text area is subtracted
            // first.
            cachedExtraHeight = new Double
                                (scrollPane.getPreferredSize().getHeight() -
                                        textArea.getPreferredScrollableViewportSize().getHeight()).intValue();
        }
        height -= cachedExtraHeight;
        // Example: 200 px dragged, 4 px extra, 16 px line height gives 12 rows; never fewer than
        // 1.
        return Math.max(height / metrics.getHeight(), 1);
    }
}
