package com.evnorex.personal.search.result;

import com.evnorex.personal.search.DebugLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel for showing the count associated with a search result
 */
class ResultNumberPanel extends JPanel {

    // text color
    protected static final Color textColor = SearchResultPanel.TEXT_COLOR;
    // background color
    protected static final Color backgroundColor = 
            SearchResultPanel.BACKGROUND_COLOR;
    // number on the panel
    protected int number;
    // formatted string for the number
    protected String text;
    // default spacing
    protected static final int defaultGap = 0;
    // left indent
    protected static final int indent = 10;
    // spacing
    protected static final int spacing = 0;
    // base offset for width
    protected static final int baseOffset = 0;
    // number used to measure the width of the number column
    protected static final int maxIndentBase = 1000;
    // fontMetrics
    protected static FontMetrics fontMetrics = null;
    // width of the max text for the number
    protected static int numberWidth = 0;


    /**
     * Constructor
     *
     * @param number Number to display in the panel
     */
    public ResultNumberPanel(int number) {

        // initialize static values
        if (fontMetrics == null) {

            // initialize the font metrics to be used for calculations
            fontMetrics = this.getFontMetrics(this.getFont());
        }
        // The number column width is measured once from "1000." and shared by all panels, so
        // columns line up across results for numbers of up to four digits.
        if (numberWidth == 0) {

            // initialize the number width
            numberWidth = fontMetrics.stringWidth(
                    this.formatNumber(maxIndentBase));
        }

        // remember the given values
        this.number = number;
        // The label text is fixed here, so later changes to number do not update the display.
        this.text = this.formatNumber(this.number);

        // create the text component
        JLabel label = new JLabel(this.text);
        label.setForeground(textColor);

        // create a panel to contain the label
        JPanel panelA = new JPanel();
        panelA.setLayout(new BorderLayout());
        panelA.setBackground(backgroundColor);
        panelA.add(label, BorderLayout.CENTER);

        // create a panel for spacing
        JPanel panelB = new JPanel();
        panelB.setLayout(new BoxLayout(panelB,
                BoxLayout.Y_AXIS));
        panelB.setBackground(backgroundColor);
        // This 1-pixel-high strut forces the panel to be at least numberWidth wide, however short
        // this result's own number text is.
        panelB.add(Box.createRigidArea(
                new Dimension(numberWidth, 1)));

        // configure this panel
        this.setLayout(new BorderLayout());
        // Only the left side is indented, by 10 pixels; the other sides get no gap.
        this.setBorder(BorderFactory.createEmptyBorder(
                defaultGap, indent, defaultGap, defaultGap));
        this.setBackground(backgroundColor);

        // add the sub-panels to this panel
        this.add(panelA, BorderLayout.NORTH);
        this.add(panelB, BorderLayout.SOUTH);

        // debug message
        DebugLog.log("            [Display] Result number: " + this.number,
                true);
    }


    /**
     * @return The total width of the panel
     */
    public int getTotalWidth() {
        // This matches the border (left indent only) plus the strut width. For example, if
        // numberWidth is 30, the total is 10 + 30 + 0 = 40.
        return (indent + numberWidth + baseOffset);
    }


    /**
     * Format the number for use in the panel
     *
     * @param number Number to format
     * @return The number as a string with trailing punctuation
     */
    protected String formatNumber(int number) {
        // For example, 7 gives "7." and -3 gives "-3.".
        return (Integer.toString(number) + ".");
    }
}
