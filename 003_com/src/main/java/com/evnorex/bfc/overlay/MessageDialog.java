/*
 * Shows a floating panel with read-only scrollable text and a row of buttons chosen by one of the
 * BUTTONS_ modes. The constructor builds every button once, and setButtons only changes which ones
 * are visible and what the first one says. Each visible button is placed along the bottom edge
 * every time the dialog is shown. A click stores a result code that getResult returns, and a
 * class-wide flag makes constructors wait for one another.
 */
package com.evnorex.bfc.overlay;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

/**
 *  Displays a FloatingPanel with text information in it
 */
public class MessageDialog extends FloatingPanel {
    /* public constants */
    public static final short YES = 10;
    /**
     * YES, NO and CANCEL are the result codes that the button click handlers store.
     */
    public static final short NO = 12;
    public static final short CANCEL = 13;

    /**
     * Modes accepted by setButtons, which also decide the layout in layoutButtons.
     */
    public static final short BUTTONS_OK            = 1;
    public static final short BUTTONS_YES_NO        = 2;
    public static final short BUTTONS_YES_NO_CANCEL = 3;
    public static final short BUTTONS_OK_CANCEL     = 4;

    /* private fields */
    private short       buttonMode      = 0;
    /**
     * Not read anywhere in this class.
     */
    private Rectangle   bounds          = null;
    private JButton     yesButton       = null;
    private JButton     noButton        = null;
    private JButton     cancelButton    = null;
    private JTextArea   textArea        = null;
    private JScrollPane scrollPane      = null;
    /**
     * Holds 0 until a button is clicked, and after that the code of the most recent click.
     */
    short              result          = 0;
    /**
     * Shared by all instances and guarded by the class monitor, so only one constructor builds its
     * components at a time.
     */
    private static boolean constructing = false;
    
    /**
     * Constructs the dialog with the given set of buttons.
     * @param numButtons one of the BUTTONS_ constants
     */
    public MessageDialog(short numButtons, String baseURL) {
        super("Message", baseURL);
        
        // wait while another dialog is being constructed
        synchronized (MessageDialog.class) {
            // The wait sits in a loop because notifyAll wakes every waiting constructor and only
            // one may take the flag; an interrupt is ignored and the wait simply continues.
            while (constructing) {
                try {
                    MessageDialog.class.wait();
                } catch (InterruptedException ie) {}
            }
            
            constructing = true;
        }
        
        // create our panel components
        scrollPane = new JScrollPane();
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        
        textArea = new JTextArea();
        textArea.setVisible(true);
        textArea.setEditable(false);
        scrollPane.getViewport().add(textArea);
        setContent(scrollPane);

        // All three buttons always exist, so setButtons and layoutButtons can use them without
        // null checks.
        cancelButton     = new JButton("Cancel");
        yesButton        = new JButton("Yes");
        noButton         = new JButton("No");
        
        setContent(cancelButton);
        setContent(yesButton);
        setContent(noButton);

        // Add some event listeners
        if (cancelButton != null)
            cancelButton.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent me) {
                    result = CANCEL;
                }
            });
        if (yesButton != null)
            yesButton.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent me) {
                    result = YES;
                }
            });
        if (noButton != null)
            noButton.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent me) {
                    result = NO;
                }
            });
        if (closeButton != null)
            closeButton.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent me) {
                    result = 10010;
                }
            });

        // The flag is released only after the buttons are configured; notifyAll then wakes any
        // constructor blocked above.
        setButtons(numButtons);
        synchronized (MessageDialog.class) {
            constructing = false;
            MessageDialog.class.notifyAll();
        }
    }

    public void setButtons(short buttons) {
        // Every button is hidden first, so switching modes never leaves a button from the previous
        // mode showing.
        cancelButton.setVisible(false);
        yesButton.setVisible(false);
        noButton.setVisible(false);
        
        switch (buttons) {
            // The cases fall through on purpose: OK_CANCEL adds Cancel and then runs the OK steps,
            // and OK relabels the first button before the default case shows it. Any other value
            // shows that button with its current label.
            case BUTTONS_OK_CANCEL:
                cancelButton.setVisible(true);
            case BUTTONS_OK:
                yesButton.setText("OK");
            default:
                yesButton.setVisible(true);
                break;

            case BUTTONS_YES_NO_CANCEL:
                // Falls through so YES_NO_CANCEL adds Cancel and then shows Yes and No as in
                // YES_NO.
                cancelButton.setVisible(true);
                
            case BUTTONS_YES_NO:
                yesButton.setText("Yes");
                yesButton.setVisible(true);
                noButton.setVisible(true);
                break;
        }
        buttonMode = buttons;
    }
    
    /**
     *  Called to handle Component visibility
     *  @param visible A boolean that determines the visibility of the Component.
     */
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (visible) {
            // Layout is redone on every show, because it depends on the current content size.
            layoutButtons();
        }
    }

    /**
     *  Called to recalculate and reset the positions of the button(s)
     */
    private void layoutButtons() {
        // Mode 0 means setButtons never ran, so there is nothing to place.
        if (buttonMode == 0) return;

        Dimension rec = getContentSize();

        switch (buttonMode) {
            case BUTTONS_YES_NO:
                // Buttons are centred horizontally and sit 30 pixels above the bottom. With a
                // width of 200, Yes starts at x=40 and No at x=105.
                yesButton.setBounds(rec.width / 2 - 60, rec.height - 30,
                    55, 25);
                noButton.setBounds(rec.width / 2 + 5, rec.height - 30,
                    55, 25);
                break;
            case BUTTONS_OK_CANCEL:
                yesButton.setBounds(rec.width / 2 - 60, rec.height - 30,
                    55, 25);
                cancelButton.setBounds(rec.width / 2 + 5, rec.height - 30,
                    75, 25);
                break;

            case BUTTONS_YES_NO_CANCEL:
                yesButton.setBounds(rec.width / 2 - 85, rec.height - 30,
                    55, 25);
                noButton.setBounds(rec.width / 2 - 20, rec.height - 30,
                    55, 25);       
                cancelButton.setBounds(rec.width / 2 + 45, rec.height - 30,
                    75, 25);
                break;
                
            default:
            case BUTTONS_OK:
                yesButton.setBounds(rec.width / 2 - 16, rec.height - 30,
                    55, 25);
                break;
        }

        // The text area fills everything above a 35-pixel strip reserved for the buttons.
        scrollPane.setBounds(0, 0, rec.width, rec.height - 35);
    }

    /**
     * Adds the listener to each button instead of to the panel itself, so callers hear about
     * button clicks.
     */
    public void addMouseListener(MouseListener ml) {
        if (cancelButton != null) cancelButton.addMouseListener(ml);
        if (yesButton != null) yesButton.addMouseListener(ml);
        if (noButton  != null) noButton.addMouseListener(ml);
        if (closeButton != null) closeButton.addMouseListener(ml);
    }

    public void setText(String text) {
        textArea.setText(text);
    }

    public String getText() {
        return textArea.getText();
    }

    public short getResult() {
        return result;
    }
}
