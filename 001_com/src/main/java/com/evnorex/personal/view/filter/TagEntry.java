/*
 * A row panel pairing a bold state label with a value label, which shows the entry's text or
 * SelectionDialog.helpText when there is no entry. The state is held only as the state label's
 * text: setState writes one of three texts, and getState recovers the number by comparing that
 * text. The state label is fixed to the widest of the three bold texts, and at least the size of a
 * check box, so the row does not shift when the state changes.
 */
package com.evnorex.personal.view.filter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.evnorex.personal.view.entry.LineEntry;

import unnamed.StringDecryptor;

/**
 * A row entry with a small bold state label in front of its text. The label
 * shows one of three states, and the current state can be read back from it.
 */
final class TagEntry extends JPanel {

    private static final String DEFAULT_LABEL = StringDecryptor
            .decryptXorString("");
    private JLabel valueLabel;
    protected static final int STATE_ZERO = 0;
    protected static final int STATE_ONE = 1;
    private LineEntry entry;
    protected static final int STATE_TWO = 2;
    private JLabel stateLabel;
    private static final String ONE_LABEL = StringDecryptor
            .decryptXorString("");
    private static final String TWO_LABEL = StringDecryptor
            .decryptXorString("");

    /**
     * Values other than 0, 1 and 2 leave the label text unchanged.
     */
    public void setState(int state) {
        if (state == STATE_ZERO) {
            stateLabel.setText(StringDecryptor.decryptXorString(""));
        } else if (state == STATE_ONE) {
            stateLabel.setText(StringDecryptor.decryptXorString(""));
        } else if (state == STATE_TWO) {
            stateLabel.setText(StringDecryptor.decryptXorString(""));
        }
    }

    public TagEntry(LineEntry lineEntry, int state) {
        this.entry = lineEntry;
        // Created before setState so it has text to overwrite.
        this.stateLabel = new JLabel(StringDecryptor.decryptXorString(""));
        this.valueLabel = new JLabel(lineEntry != null ? lineEntry.getText()
                : SelectionDialog.helpText);

        setState(state);

        Font defaultFont = this.stateLabel.getFont();
        Font boldFont = new Font(defaultFont.getName(), Font.BOLD, defaultFont
                .getSize());

        // Throwaway labels measure each state text in the bold font.
        JLabel tmp = new JLabel(StringDecryptor.decryptXorString(""));
        JLabel tmp2 = new JLabel(StringDecryptor.decryptXorString(""));
        JLabel tmp3 = new JLabel(StringDecryptor.decryptXorString(""));

        tmp.setFont(boldFont);
        tmp2.setFont(boldFont);
        tmp3.setFont(boldFont);

        Dimension checkDefault = tmp.getPreferredSize();
        Dimension checkOne = tmp2.getPreferredSize();
        Dimension checkTwo = tmp3.getPreferredSize();
        Dimension selected = checkDefault;

        // Keeps the widest size, height included. For example, widths 20, 34 and 28 select the
        // 34-pixel one.
        if (checkOne.width > selected.width) {
            selected = checkOne;
        }

        if (checkTwo.width > selected.width) {
            selected = checkTwo;
        }

        // The state label is at least as large as a check box.
        Dimension defaultSize = new JCheckBox().getPreferredSize();

        // Width and height are each raised to the check box's size independently.
        if (selected.width < defaultSize.width) {
            selected.width = defaultSize.width;
        }

        if (selected.height < defaultSize.height) {
            selected.height = defaultSize.height;
        }

        // Equal minimum, maximum and preferred sizes keep the label's width fixed across states.
        this.stateLabel.setMaximumSize(selected);
        this.stateLabel.setMinimumSize(selected);
        this.stateLabel.setPreferredSize(selected);
        this.stateLabel.setFont(boldFont);

        setLayout(new BorderLayout());
        add(this.stateLabel, StringDecryptor.decryptXorString(""));
        add(this.valueLabel, StringDecryptor.decryptXorString(""));
    }

    public void setForeground(Color c) {
        super.setForeground(c);

        // The null checks matter because JPanel's own constructor can set colours before the
        // labels exist.
        if (this.stateLabel != null) {
            this.stateLabel.setForeground(c);
        }

        if (this.valueLabel != null) {
            this.valueLabel.setForeground(c);
        }
    }

    /**
     * Return the bounds of the state label rather than those of the full row
     * entry.
     */
    public Rectangle getBounds() {
        // Gives the state label's rectangle, in this panel's coordinates, instead of the whole
        // row's.
        return this.stateLabel.getBounds();
    }

    public void setBackground(Color c) {
        super.setBackground(c);

        if (this.stateLabel != null) {
            this.stateLabel.setBackground(c);
        }

        if (this.valueLabel != null) {
            this.valueLabel.setBackground(c);
        }
    }

    public int getState() {
        // Any text other than the two compared here reads back as STATE_ZERO.
        if (this.stateLabel.getText().equals(StringDecryptor.decryptXorString(""))) {
            return STATE_ONE;
        } else if (this.stateLabel.getText().equals(StringDecryptor.decryptXorString(""))) {
            return STATE_TWO;
        } else {
            return STATE_ZERO;
        }
    }

    public LineEntry getEntry() {
        return this.entry;
    }

}
