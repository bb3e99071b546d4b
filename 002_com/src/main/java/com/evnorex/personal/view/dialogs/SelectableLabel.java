package com.evnorex.personal.view.dialogs;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * A tab of a TabStripPanel: an icon over a caption. A click selects it, and the strip then shows
 * the page of that caption.
 */
public class SelectableLabel extends JLabel {

    private static final Color SELECTED_BACKGROUND = new Color(0xDD, 0xE8, 0xF5);

    private final String caption;

    private boolean selected;

    private TabStripPanel listener;

    public SelectableLabel(String caption, Icon icon) {
        super(caption, icon, CENTER);
        this.caption = caption;
        setHorizontalTextPosition(CENTER);
        setVerticalTextPosition(BOTTOM);
        setBorder(BorderFactory.createEmptyBorder(4, 8, 4, 8));
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (!isEnabled())
                    return;
                select();
                if (listener != null)
                    listener.selectTab(SelectableLabel.this);
            }
        });
    }

    /** Puts this tab on the strip, which is told when the tab is clicked. */
    public void setListener(TabStripPanel strip) {
        listener = strip;
        if (strip != null)
            strip.addTab(this);
    }

    public String getCaption() {
        return caption;
    }

    public boolean isSelected() {
        return selected;
    }

    public void select() {
        selected = true;
        setOpaque(true);
        setBackground(SELECTED_BACKGROUND);
        repaint();
    }

    public void deselect() {
        selected = false;
        setOpaque(false);
        repaint();
    }
}
