package com.lorvoria.editlive.java2.editor.ui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

/**
 * A check box with a third, mixed state for a setting that differs across the selected items.
 * States: 0 unchecked, 1 mixed, 2 checked. A click on a mixed box checks it.
 */
public class TristateCheckbox extends JCheckBox {

    public static final int UNCHECKED = 0;
    public static final int MIXED = 1;
    public static final int CHECKED = 2;

    private int state = UNCHECKED;

    public TristateCheckbox(String text) {
        super(text);
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                state = TristateCheckbox.super.isSelected() ? CHECKED : UNCHECKED;
                repaint();
            }
        });
    }

    public TristateCheckbox() {
        this("");
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        super.setSelected(state == CHECKED);
        repaint();
    }

    public void setSelected(boolean selected) {
        state = selected ? CHECKED : UNCHECKED;
        super.setSelected(selected);
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (state == MIXED) {
            // A dash over the box shows the mixed state.
            int size = 6;
            int x = getInsets().left + 4;
            int y = getHeight() / 2 - 1;
            g.setColor(isEnabled() ? Color.darkGray : Color.gray);
            g.fillRect(x, y, size, 2);
        }
    }
}
