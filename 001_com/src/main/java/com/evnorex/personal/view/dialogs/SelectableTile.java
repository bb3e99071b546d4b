/*
 * Shows a 64 by 64 label with its icon above its text, changing its background on hover and press
 * and reporting presses to a TabStrip. The selected flag decides the colours: hover and exit
 * recolour only unselected tiles, and pressing an unselected tile selects it and calls the
 * handler's selectTab. setHandler registers the tile with the strip through addTab, so a tile
 * given a handler at construction is already registered.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

final class SelectableTile extends JLabel {

    static final Logger LOG = LoggerFactory.getLogger(SelectableTile.class);

    private static final Dimension tileSize = new Dimension(64, 64);

    private final Color normalColor = Color.white;

    private final Color hoverColor = new Color(220, 240, 250);

    private final Color selectedColor = new Color(200, 200, 250);

    /**
     * Kept apart from the look; select, deselect and highlight set it together with the background
     * colour.
     */
    private boolean selected = false;

    private Icon icon;

    private String label;

    private TabStrip handler = null;

    /**
     * Also adds this tile to the strip through addTab, so handler must not be null.
     */
    public void setHandler(TabStrip handler) {
        this.handler = handler;
        handler.addTab(this);
    }

    /**
     * Hover look; it clears selected, so a highlighted tile can still be pressed.
     */
    public void highlight() {
        setSelected(false);
        setBackground(hoverColor);
        repaint();
    }

    public void deselect() {
        setSelected(false);
        setBackground(normalColor);
        repaint();
    }

    /**
     * Sets the selected look, which later enter and exit events leave unchanged until deselect or
     * highlight is called.
     */
    public void select() {
        setSelected(true);
        setBackground(selectedColor);
    }

    public SelectableTile(String label, Icon icon) {
        this(label, icon, null);
    }

    public SelectableTile(String label, Icon icon, TabStrip handler) {
        super();
        // Registration happens before the look is set up, so the handler receives the tile while
        // its icon and text are still unset.
        if (handler != null) {
            setHandler(handler);
        }
        setBackground(Color.white);
        // A JLabel paints its background colour only when it is opaque.
        setOpaque(true);
        setVerticalAlignment(CENTER);
        setHorizontalAlignment(CENTER);
        setVerticalTextPosition(BOTTOM);
        setHorizontalTextPosition(CENTER);
        setIcon(icon);
        this.icon = icon;
        setText(label);
        this.label = label;
        setFont(new Font(StringDecryptor.decryptWithCallerKey(""), Font.PLAIN, 10));
        setPreferredSize(tileSize);
        this.addMouseListener(new MouseListener() {

            @Override
            public void mouseReleased(MouseEvent arg0) {
            }

            @Override
            public void mousePressed(MouseEvent arg0) {
                // Presses on a tile that is already selected are ignored, so selectTab fires only
                // on a change.
                if (!isSelected()) {
                    select();
                    if (SelectableTile.this.handler != null) {
                        SelectableTile.this.handler.selectTab(SelectableTile.this);
                    }
                }
            }

            @Override
            public void mouseExited(MouseEvent arg0) {
                if (!isSelected()) {
                    deselect();
                }
            }

            @Override
            public void mouseEntered(MouseEvent arg0) {
                if (!isSelected()) {
                    highlight();
                }
            }

            @Override
            public void mouseClicked(MouseEvent arg0) {
            }
        });
    }

    /**
     * Demo that shows two tiles side by side in a frame.
     */
    public static void main(String args[]) {
        JFrame frame = new JFrame();
        SelectableTile scaledIcon;
        scaledIcon = new SelectableTile(StringDecryptor.decryptWithCallerKey(""),
                                        new ImageIcon(StringDecryptor
            .decryptWithCallerKey("KzcFGOYRgEwPp/7IU9HLcV3ehQIKko9q")));
        frame.getContentPane().setLayout(new FlowLayout());

        frame.getContentPane().add(scaledIcon);
        scaledIcon = new SelectableTile(StringDecryptor.decryptWithCallerKey(""),
                                        new ImageIcon(StringDecryptor
            .decryptWithCallerKey("ZpOOtjJnZTiRLz+xqrzSdc+1sdUc6Fc6")));
        frame.getContentPane().add(scaledIcon);
        frame.pack();
        frame.setVisible(true);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean val) {
        selected = val;
    }

    public String getLabel() {
        return label;
    }

    public TabStrip getHandler() {
        return handler;
    }
}
