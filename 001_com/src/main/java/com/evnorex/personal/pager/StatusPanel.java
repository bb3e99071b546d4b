package com.evnorex.personal.pager;

import com.evnorex.personal.paging.PagedListPanel;
import com.evnorex.personal.paging.SearchResultsPanel;
import com.evnorex.personal.view.LocalizedStrings;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

/**
 * Class StatusPanel paints the data content title when applicable.
 */
public final class StatusPanel extends JPanel {
    
    /**
     * Field textColor holds the foreground color of the status text.
     */
    protected static Color textColor = null;
    
    /**
     * The cursor to use when hovering over paging arrows.
     */
    protected static final Cursor handCursor = new Cursor(Cursor.HAND_CURSOR);
    
    /**
     * Field level holds the index of the maximum level to display within this status panel.
     */
    protected int level;
    
    /**
     * Field backgroundColor holds the background color of the panel.
     */
    protected static Color backgroundColor = null;
    
    /**
     * Field gap contains the number of pixels to leave between the message and the panel's margins.
     */
    protected static final int gap = 10;
    
    /**
     * Field labelFont holds the font to paint the status messages with.
     */
    protected static Font labelFont = null;
    
    /**
     * Field padding contains the number of pixels to leave on either side of the text.
     */
    protected static final int padding = 10;
    
    /**
     * Field count holds the size of the underlying collection to be paged.
     */
    protected int count;
    
    /**
     * Field title holds a string identifying the parent collection.
     */
    protected String title;
    
    /**
     * Field stepper holds a reference to the paging widget.
     */
    protected StepperPanel stepper;
    
    /**
     * Field controller holds a reference to the collection paging components.
     */
    protected PagedListPanel controller;
    
    /**
     * Field margin contains the number of pixels to leave to the top and bottom of the message contents.
     */
    protected static final int margin = 3;
    
    public StatusPanel(PagedListPanel parent, String aTitle, int max, int levels) {
        super();
        labelFont = getFont();
        textColor = SystemColor.windowText;
        backgroundColor = SearchResultsPanel.blendColors(SystemColor.textHighlight, SystemColor.window, 0.5d);
        controller = parent;
        title = aTitle;
        count = max;
        level = levels;
        stepper = (level > 0 ? new StepperPanel(this, level) : null);
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(margin, margin, margin, margin));
        setBackground(backgroundColor);
    }
    
    public void selectLevel(int we) {
        if (controller != null) {
            controller.goToPage(we);
        }
    }
    
    public void rebuild(int current, int lastLevel, int used) {
        removeAll();
        LocalizedStrings labels = LocalizedStrings.getInstance();
        String from = labels.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        String of = labels.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        // assemble status message
        String status = null;
        if (title != null && title.length() > 0) {
            status = title;
        }
        if (count > 0 && current > 0 && lastLevel >= current) {
            if (current == lastLevel) {
                if (status != null) {
                    status = status + StringDecryptor.decryptXorString("") + current + StringDecryptor.decryptXorString("") + of + StringDecryptor.decryptXorString("") + count;
                } else {
                    status = current + StringDecryptor.decryptXorString("") + of + StringDecryptor.decryptXorString("") + count;
                }
            } else {
                if (status != null) {
                    status = status + StringDecryptor.decryptXorString("") + current + StringDecryptor.decryptXorString("") + from + StringDecryptor.decryptXorString("") + lastLevel + StringDecryptor.decryptXorString("") + of + StringDecryptor.decryptXorString("") + count;
                } else {
                    status = current + StringDecryptor.decryptXorString("") + from + StringDecryptor.decryptXorString("") + lastLevel + StringDecryptor.decryptXorString("") + of + StringDecryptor.decryptXorString("") + count;
                }
            }
        }
        // pad status label with horizontal gaps
        Dimension gapSize = new Dimension(gap, 0); // horizontal gap
        // put status label and stepper panel on status panel
        JPanel status2 = new JPanel();
        status2.setBackground(backgroundColor);
        status2.setLayout(new BoxLayout(status2, BoxLayout.X_AXIS));
        status2.add(Box.createRigidArea(gapSize));
        if (status != null) {
            JLabel label = new JLabel(status);
            label.setFont(labelFont);
            label.setForeground(textColor);
            status2.add(label);
        }
        status2.add(Box.createRigidArea(gapSize));
        add(status2, StringDecryptor.decryptXorString(""));
        if (stepper != null) {
            add(stepper, StringDecryptor.decryptXorString(""));
            stepper.rebuild(used);
        }
        validate(); // intelligent components re-layout themselves
    }
}
