/*
 * Menu entry in the overflow popup mirroring one file button's text, icon and selected state;
 * choosing it selects that file button. A fresh item is built each time the popup opens.
 */
package com.evnorex.personal.view.toolbar;

import com.evnorex.personal.view.FileButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;

public final class RecentItemMenuItem extends JCheckBoxMenuItem implements ActionListener {

    FileButton button;

    public RecentItemMenuItem(final FileButton b) {
        super(b.getText(), b.getIcon());
        button = b;
        if (b.isSelected()) setSelected(true);
        addActionListener(this);
    }

    @Override
    public void actionPerformed(final ActionEvent evt) {
        button.setSelected(true);
    }
}
