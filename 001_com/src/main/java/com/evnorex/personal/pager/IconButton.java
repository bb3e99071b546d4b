package com.evnorex.personal.pager;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.LocalizedStrings;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import unnamed.StringDecryptor;

/**
 * Class IconButton provides a semantic sugar view for a paging button.
 */
final class IconButton extends JButton implements MouseListener {
    /**
     * A placeholder constant holding the button's label shown beside its icon.
     */
    protected static final String label = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    /**
     * A reference to the parent toolbar.
     */
    protected ControlToolBar toolBar;
    
    /**
     * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
     */
    @Override
    public void mouseEntered(MouseEvent event) {
        // no-op
    }
    
    /**
     * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
     */
    @Override
    public void mouseClicked(MouseEvent event) {
        toolBar.onInfo();
    }
    
    /**
     * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
     */
    @Override
    public void mouseExited(MouseEvent event) {
        // no-op
    }
    
    /**
     * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
     */
    @Override
    public void mouseReleased(MouseEvent event) {
        // no-op
    }
    
    /**
     * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
     */
    @Override
    public void mousePressed(MouseEvent event) {
        // no-op
    }
    
    /**
     * Constructor IconButton builds a widget out of its <code>parent</code> element.
     * 
     * @param parent
     *            Holds the reference to the parent toolbar containing this button.
     */
    public IconButton(ControlToolBar parent) {
        super(label);
        Border border = BorderFactory.createEmptyBorder(3, 3, 3, 3);
        setIcon(new ImageIcon(Launcher.getRootDir() + StringDecryptor.decryptXorString("")));
        setBorder(border);
        setHorizontalTextPosition(SwingConstants.RIGHT);
        setFocusable(false);
        toolBar = parent;
        addMouseListener(this);
    }
}
