package com.evnorex.personal.reminder;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.MainFrame;

/**
 * The information panel under the calendar: the name of the thought selected in it.
 */
final class ImportWorker extends JPanel {

    private final CalendarPanel owner;
    private final MainFrame view;
    private final JLabel label = new JLabel();

    ImportWorker(CalendarPanel owner, MainFrame view) {
        super(new BorderLayout());
        this.owner = owner;
        this.view = view;
        add(label, BorderLayout.CENTER);
    }

    /** Shows the thought now selected in the calendar. */
    void refresh() {
        Node2 node = owner.getSelected();
        String text = null;
        if (node != null && view.getInitState() != null && view.getInitState().getItemStore() != null) {
            text = view.getInitState().getItemStore().getLabel(node);
        }
        label.setText(text != null ? text : "");
    }
}
