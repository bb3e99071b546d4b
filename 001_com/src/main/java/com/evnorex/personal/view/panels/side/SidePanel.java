package com.evnorex.personal.view.panels.side;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.view.MainFrame;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The side panel of the main window: shows which item is the active one.
 */
public final class SidePanel extends JPanel {

    /** The line at the top that names the active item. */
    public final class Header extends JLabel {
        public void update() {
            setText(node == null ? "" : DocumentFacade.forFrame(frame).getLabel(node));
        }
    }

    public final Header header = new Header();
    private final MainFrame frame;
    private Node2 node;

    public SidePanel(MainFrame frame) {
        super(new BorderLayout());
        this.frame = frame;
        add(header, BorderLayout.NORTH);
    }

    public void setNode(Node2 node) {
        this.node = node;
        header.update();
    }
}
