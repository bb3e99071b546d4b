package com.evnorex.personal.view.dialogs;

import com.evnorex.cache3.ScreenUtils;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.entries.EntryRegistry;
import com.evnorex.personal.view.entries.TabEntry;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Undecorated popup below the instant create dialog that lists all tags (tabs) with a check box each;
 * the tags in the given list are checked. Each change is reported through onTagToggled, which the
 * opener overrides. The popup closes when it loses the focus or on Enter or Escape.
 */
public class TagsDialog extends JDialog implements WindowFocusListener {

    public TagsDialog(MainFrame parent, Dialog owner, Vector visible, int x, int y) {
        super(owner, false);
        setUndecorated(true);

        EntryRegistry tags = EntryRegistry.getInstance();
        int count = tags.size();
        int rows = Math.max(1, Math.min(6, (int) Math.sqrt(count)));
        JPanel panel = new JPanel(new GridLayout(0, Math.max(1, (count + rows - 1) / rows)));
        panel.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
        for (int i = 0; i < count; i++) {
            final TabEntry entry = tags.getEntryAt(i);
            final JCheckBox box = new JCheckBox(entry.getName(), visible != null && visible.contains(entry));
            if (entry.getColor() != null) {
                box.setForeground(new Color(entry.getColor().intValue()));
            }
            box.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    onTagToggled(entry, box.isSelected());
                }
            });
            panel.add(box);
        }
        setContentPane(panel);

        AbstractAction close = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        };
        getRootPane().registerKeyboardAction(close, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        getRootPane().registerKeyboardAction(close, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        addWindowFocusListener(this);

        setLocation(owner.getX() + x, owner.getY() + y);
        pack();
        ScreenUtils.keepVisible(this, getBounds());
        setVisible(true);
    }

    /** Called when a tag is checked or unchecked; the opener overrides it. */
    public void onTagToggled(TabEntry entry, boolean checked) {
    }

    public void windowLostFocus(WindowEvent e) {
        dispose();
    }

    public void windowGainedFocus(WindowEvent e) {
    }
}
