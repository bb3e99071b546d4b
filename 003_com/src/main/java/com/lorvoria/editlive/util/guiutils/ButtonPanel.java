package com.lorvoria.editlive.util.guiutils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

/**
 * A column of large toggle buttons, one chosen at a time, that picks a page of a dialog. The
 * action command of a button is its name.
 */
public class ButtonPanel extends JPanel {

    private final ButtonGroup group = new ButtonGroup();
    private final List listeners = new ArrayList();

    public ButtonPanel() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }

    public void addActionListener(ActionListener listener) {
        listeners.add(listener);
    }

    /** Adds a button; the first one added starts chosen. */
    public void addButton(String name, String text, ImageIcon icon) {
        JToggleButton button = new JToggleButton(text, icon);
        button.setName(name);
        button.setActionCommand(name);
        button.setVerticalTextPosition(SwingConstants.BOTTOM);
        button.setHorizontalTextPosition(SwingConstants.CENTER);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                for (Iterator it = listeners.iterator(); it.hasNext();) {
                    ((ActionListener) it.next()).actionPerformed(e);
                }
            }
        });
        group.add(button);
        if (group.getButtonCount() == 1) {
            button.setSelected(true);
        }
        add(button);
        revalidate();
    }
}
