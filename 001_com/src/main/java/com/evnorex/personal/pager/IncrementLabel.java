package com.evnorex.personal.pager;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.LocalizedStrings;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Class IncrementLabel provides a semantic sugar view for the paging's up button.
 */
final class IncrementLabel extends JLabel implements MouseListener {
    
    /**
     * Logger for this class.
     */
    final static Logger logger = LoggerFactory.getLogger(IncrementLabel.class);
    
    /**
     * A placeholder constant holding the label's tooltip text.
     */
    protected static final String tooltip = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    
    /**
     * A public text constant of this label.
     */
    public static final String text = StringDecryptor.decryptXorString("");
    
    /**
     * Holds a reference to the paging tools panel holding this button.
     */
    protected StepperPanel stepper;
    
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
        if (event.getButton() == MouseEvent.BUTTON1 && event.getClickCount() == 1) {
            stepper.increment();
        }
    }
    
    /**
     * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
     */
    @Override
    public void mouseReleased(MouseEvent event) {
        // no-op
    }
    
    /**
     * Constructor IncrementLabel builds a label out of its <code>parent</code> element.
     * 
     * @param parent
     *            A reference pointer to the parent paging panel holding this component.
     */
    public IncrementLabel(StepperPanel parent) {
        super(new ImageIcon(Launcher.getRootDir() + StringDecryptor.decryptXorString("")));
        stepper = parent;
        setToolTipText(tooltip);
        setCursor(StatusPanel.handCursor);
        addMouseListener(this);
    }
    
    /**
     * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
     */
    @Override
    public void mousePressed(MouseEvent event) {
        // no-op
    }
    
    /**
     * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
     */
    @Override
    public void mouseExited(MouseEvent event) {
        // no-op
    }
}
