package com.evnorex.autocomplete;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

import unnamed.StringDecryptor;

/**
 * This is for general-purpose messages.
 */
public final class MessageDialog extends FloatingPanel {
    /**
     * Integer constant for a dialog with three buttons in it.
     */
    public static final short LAYOUT_THREE_BUTTONS = 3;
    /**
     * Integer constant for a dialog with the ok and extra buttons in it.
     */
    public static final short LAYOUT_FOUR_BUTTONS = 4;
    /**
     * To indicate the extra button was pressed.
     */
    public static final short THIRD_RESULT = 13;

    /**
     * The result flag to set if OK was pressed.
     */
    public static final short OK_RESULT = 10;
    /**
     * To indicate the cancel button was pressed.
     */
    public static final short SECOND_RESULT = 12;
    /**
     * This stores the current layout of the dialog's buttons.
     */
    private short layout = 0;

    /**
     * The pane in which we lay out the text to display to the user.
     */
    private JScrollPane scrollPane;

    /**
     * Where to store our dimensions.
     */
    private Rectangle cachedBounds = null;

    /**
     * This is our ok button.
     */
    private JButton okButton = null;

    /**
     * This is our third button.
     */
    private JButton extraButton = null;

    /**
     * Set while a dialog is being constructed, so only one is built at a time.
     */
    private static boolean busy = false;
    /**
     * Integer constant for a dialog with two buttons in it.
     */
    public static final short LAYOUT_TWO_BUTTONS = 2;

    /**
     * The text shown in the dialog.
     */
    private JTextArea textArea = null;
    /**
     * Integer constant for a dialog with one button in it.
     */
    public static final short LAYOUT_TEXT_ONLY = 1;
    /**
     * The code of the last button pressed.
     */
    private short result;

    /**
     * Our cancel button.
     */
    private JButton cancelButton = null;

    public void initComponents(String msg) {
        textArea.setText(msg);
    }

    /**
     * Constructor.  This initializes our data members and sets up the GUI.
     *
     * @param buttons  The initial button layout code.
     * @param title  The title of the window
     */
    public MessageDialog(short buttons, String title) {
        super(StringDecryptor.decryptXorString(""), title);

        scrollPane = null;
        textArea = null;
        okButton = null;
        cancelButton = null;
        extraButton = null;
        result = 0;

        synchronized (MessageDialog.class) {
            while (busy) {
                try {
                    MessageDialog.class.wait();
                } catch (InterruptedException e) {}
            }
            busy = true;
        }

        scrollPane = new JScrollPane();
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);

        textArea = new JTextArea();
        textArea.setVisible(true);
        textArea.setEditable(false);

        scrollPane.getViewport().add(textArea);
        setContent(scrollPane);

        extraButton = new JButton(StringDecryptor.decryptXorString(""));
        okButton = new JButton(StringDecryptor.decryptXorString(""));
        cancelButton = new JButton(StringDecryptor.decryptXorString(""));

        setContent(extraButton);
        setContent(okButton);
        setContent(cancelButton);

        if (extraButton != null) {
            extraButton.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    result = THIRD_RESULT;
                }
            });
        }

        if (okButton != null) {
            okButton.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    result = OK_RESULT;
                }
            });
        }

        if (cancelButton != null) {
            cancelButton.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    result = SECOND_RESULT;
                }
            });
        }

        if (closeButton != null) {
            closeButton.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    result = 10010;
                }
            });
        }

        setButtonLayout(buttons);
        synchronized (MessageDialog.class) {
            busy = false;
            MessageDialog.class.notifyAll();
        }
    }

    /**
     * This adds the given listener to all of the dialog's buttons.
     */
    public void addMouseListener(MouseListener newListener) {
        if (extraButton != null) {
            extraButton.addMouseListener(newListener);
        }
        if (okButton != null) {
            okButton.addMouseListener(newListener);
        }
        if (cancelButton != null) {
            cancelButton.addMouseListener(newListener);
        }
        if (closeButton != null) {
            closeButton.addMouseListener(newListener);
        }
    }

    /**
     * This dynamically arranges the buttons so they appear according to the
     * given layout code, one of the LAYOUT constants above.
     */
    public void setButtonLayout(short newLayout) {
        extraButton.setVisible(false);
        okButton.setVisible(false);
        cancelButton.setVisible(false);

        switch (newLayout) {
            case LAYOUT_THREE_BUTTONS:
                extraButton.setVisible(true);
            case LAYOUT_TWO_BUTTONS:
                okButton.setText(StringDecryptor.decryptXorString(""));
                okButton.setVisible(true);
                cancelButton.setVisible(true);
                layout = newLayout;
                break;

            case LAYOUT_FOUR_BUTTONS:
                extraButton.setVisible(true);
            case LAYOUT_TEXT_ONLY:
                okButton.setText(StringDecryptor.decryptXorString(""));
                okButton.setVisible(true);
                layout = newLayout;
                break;

            default:
                okButton.setVisible(true);
                layout = newLayout;
                break;
        }
    }

    /**
     * This returns the text shown in the dialog.
     */
    public String getMessageText() {
        return textArea.getText();
    }

    /**
     * Shows or hides the dialog, laying out the buttons when shown.
     */
    public void setVisible(boolean flag) {
        super.setVisible(flag);
        if (flag) {
            notifyOpened();
        }
    }

    /**
     * This is called when the window is opened.
     */
    private void notifyOpened() {
        // no layout has been set yet
        if (layout == 0) {
            return;
        }

        Dimension d;
        d = getContentSize();


        switch (layout) {
            case LAYOUT_TWO_BUTTONS:
                okButton.setBounds(d.width / 2 - 60, d.height - 30, 55, 25);
                cancelButton.setBounds(d.width / 2 + 5, d.height - 30, 55, 25);
                break;

            case LAYOUT_THREE_BUTTONS:
                okButton.setBounds(d.width / 2 - 85, d.height - 30, 55, 25);
                cancelButton.setBounds(d.width / 2 - 20, d.height - 30, 55, 25);
                extraButton.setBounds(d.width / 2 + 45, d.height - 30, 75, 25);
                break;

            case LAYOUT_FOUR_BUTTONS:
                okButton.setBounds(d.width / 2 - 60, d.height - 30, 55, 25);
                extraButton.setBounds(d.width / 2 + 5, d.height - 30, 75, 25);
                scrollPane.setBounds(0, 0, d.width, d.height - 35);
                return;

            default:
                okButton.setBounds(d.width / 2 - 16, d.height - 30, 55, 25);
                break;
        }
        scrollPane.setBounds(0, 0, d.width, d.height - 35);
    }

    /**
     * This is to return the results of this dialog.
     */
    public short notifyClosed() {
        return result;
    }
}
