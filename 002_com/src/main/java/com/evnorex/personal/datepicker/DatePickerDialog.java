/*
 * Shows a modal dialog that pairs a DatePickerPanel form with an OkCancelPanel, starting from the
 * shared Settings instance, and copies the form's values back into those settings when the user
 * confirms. show() must run first, because it creates the dialog, model, panel and button bar that
 * nearly every other method reads. Key events from the form come in through keyReleased and
 * keyPressed: releases on text fields re-check whether OK is enabled, while Enter and Escape
 * become action events. actionPerformed matches the action command. On the storing branch it
 * writes twelve values into Settings, passes the date back to the panel, sets confirmed and
 * disposes the dialog.
 */
package com.evnorex.personal.datepicker;

import com.evnorex.model.Item;
import com.evnorex.cache3.ScreenUtils;
import com.evnorex.personal.paging.ResultsPanel;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import unnamed.StringDecryptor;

/**
 * Modal dialog that edits the settings through a {@link DatePickerPanel}
 * and an OK/Cancel button bar.
 */
public final class DatePickerDialog implements KeyListener, ActionListener {

    /**
     * @return Returns the confirmed.
     */
    public boolean isConfirmed() {
        return this.confirmed;
    }


    /**
     * Delegates to the panel, which reports option 1 of its options panel; the panel is null until
     * show() has run.
     */
    public boolean hasDateSet() {
        return this.datePanel.hasDateSet();
    }


    /**
     * Reports the panel's isCleared, which is option 5 of the options panel.
     */
    public boolean isDayPicked() {
        return this.datePanel.isCleared();
    }


    /**
     * @return Returns the proposed label.
     */
    public String getLabel() {
        // Builds a fresh NameFormatter over the current Settings on each call, so the text
        // reflects whatever was last stored.
        return new NameFormatter(model).formatSummary();
    }


    /**
     * @return Returns the proposed summary.
     */
    public String getSummary() {
        return new NameFormatter(model).formatAll();
    }


    @Override
    public void keyReleased(KeyEvent event) {
        Object source = event.getSource();
        // Only text fields re-check here; key releases on the combo box and radio buttons leave
        // the OK button as it is.
        if (source instanceof JTextField) {
            if (this.datePanel.isModified()) {
                this.buttonBar.enableOkButton();
            }
            else {
                this.buttonBar.disableOkButton();
            }
        }
    }


    public boolean isValid() {
        // Reports option 3 of the options panel through isNotesSet.
        boolean valid = this.datePanel.isNotesSet();
        return valid;
    }


    /**
     * Enables the OK button only while the panel holds a usable entry.
     */
    public void refreshButtons() {
        // Same test as show() and keyReleased: OK is enabled exactly when
        // DatePickerPanel.isModified() is true.
        if (this.datePanel.isModified()) {
            this.buttonBar.enableOkButton();
        }
        else {
            this.buttonBar.disableOkButton();
        }
    }


    public boolean isDateCleared() {
        // Reports option 2 of the options panel.
        return this.datePanel.isNoneSelected();
    }


    /**
     * @param mainWindow
     * @param panel panel the dialog is centered over
     */
    public DatePickerDialog(MainFrame mainWindow, ResultsPanel panel) {
        // Every UI part and the model start as null; show() builds them, so the accessors must not
        // be called before it.
        super();
        this.mainWindow = mainWindow;
        this.panel = panel;
        this.dialog = null;
        this.model = null;
        this.datePanel = null;
        this.buttonBar = null;
        this.confirmed = false;
    }


    /**
     * Enter (outside buttons) and Escape are turned into action events.
     * 
     * @param event
     */
    @Override
    public void keyPressed(KeyEvent event) {
        // Enter pressed while a button has focus is not converted here.
        if (event.getKeyCode() == KeyEvent.VK_ENTER && !(event.getSource() instanceof JButton)) {
            // The synthetic event keeps the key event's source, and its command string is what
            // actionPerformed compares against.
            ActionEvent action = new ActionEvent(event.getSource(), ActionEvent.ACTION_PERFORMED, StringDecryptor.decrypt(""));
            this.actionPerformed(action);
        }
        else {
            if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
                ActionEvent action = new ActionEvent(event.getSource(), ActionEvent.ACTION_PERFORMED, StringDecryptor.decrypt(""));
                this.actionPerformed(action);
            }
        }
    }


    @Override
    public void keyTyped(KeyEvent event) {
    }


    /**
     * @return Returns the date.
     */
    public Date getDate() {
        // After a confirm, this is the panel's selected date, or null when the no-date radio
        // button was chosen.
        return this.model.getDate();
    }


    /**
     * @return Returns the thought.
     */
    public Item getThought() {
        // After a confirm, this is the combo selection, or null when the first combo entry was
        // chosen.
        return this.model.getHandle();
    }


    /**
     * Reports option 0 of the options panel.
     */
    public boolean isUsingToday() {
        return this.datePanel.isDateNone();
    }


    @Override
    public void actionPerformed(ActionEvent event) {
        // A null event is ignored.
        if(event != null) {
            if (event.getActionCommand().equals(StringDecryptor.decrypt(""))) {
                // Nothing is stored and the dialog stays open while the form is unmodified, even
                // though this command was received.
                if (this.datePanel.isModified()) {
                    this.model.setSortByName(this.datePanel.isDateNone());
                    this.model.setRecursive(this.datePanel.hasDateSet());
                    this.model.setReversed(this.datePanel.isNoneSelected());
                    this.model.setVerbose(this.datePanel.isNotesSet());
                    this.model.setIgnoreCase(this.datePanel.hasThoughtSelected());
                    this.model.setActive(this.datePanel.isCleared());
                    this.model.setPassphrase(this.datePanel.getTitle());
                    this.model.setUserName(this.datePanel.getDescription());
                    this.model.setServerAddress(this.datePanel.getLocationText());
                    this.model.setServerPath(this.datePanel.getNotes());
                    this.model.setHandle(this.datePanel.getSelectedThought());
                    this.model.setDate(this.datePanel.getSelectedDate());
                    // Hands the stored date back to the panel, which saves it on the main window
                    // so the next panel starts from it; a null date leaves the saved value
                    // unchanged.
                    this.datePanel.setDate(this.model.getDate());
                    this.confirmed = true;
                    this.dialog.dispose();
                }
            }
            else if (event.getActionCommand().equals(StringDecryptor.decrypt(""))) {
                // This branch closes without storing, so confirmed keeps the false value that
                // show() set.
                this.dialog.dispose();
            }
        }
    }


    public boolean hasText() {
        // Reports option 4 of the options panel.
        return this.datePanel.hasThoughtSelected();
    }


    /**
     * Builds the dialog, centers it over the panel and shows it modally.
     */
    public void show() {
        // The dialog is modal, so setVisible(true) at the end of this method blocks until
        // dispose() is called from actionPerformed.
        this.dialog = new JDialog(this.mainWindow.getFrame(), MESSAGE, true);
        // Settings comes from a shared instance, so stored edits are visible to every later
        // dialog.
        this.model = Settings.getInstance();
        this.datePanel = new DatePickerPanel(this.mainWindow, this, this.model, this.dialog);
        this.buttonBar = new OkCancelPanel(this);
        // Reset on each show so isConfirmed reflects only this session.
        this.confirmed = false;
        if (this.datePanel.isModified()) {
            this.buttonBar.enableOkButton();
        }
        else {
            this.buttonBar.disableOkButton();
        }
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.setOpaque(true);
        panel.add(this.datePanel, StringDecryptor.decrypt(""));
        panel.add(this.buttonBar, StringDecryptor.decrypt(""));
        this.dialog.setContentPane(panel);
        this.dialog.pack();
        Rectangle bounds = this.panel.getBounds();
        Point location = bounds.getLocation();
        location.x += bounds.width / 2;
        location.y += bounds.height / 16;
        // Here panel is the local content panel, which shadows the field; after pack() it has its
        // final size. Example: results bounds (100, 50, 800, 640) give the point (500, 90); a
        // 300x200 content panel moves it to (350, -10).
        bounds = panel.getBounds();
        location.x -= bounds.width / 2;
        location.y -= bounds.height / 2;
        // The bounds are relative to the results panel's parent, so the point is converted from
        // that parent's coordinates to screen coordinates.
        SwingUtilities.convertPointToScreen(location, this.panel.getParent());
        this.dialog.setLocation(location);
        ScreenUtils.placeOnScreen(this.dialog);
        this.dialog.setVisible(true);
    }


    /** Dialog title. **/
    protected static final String MESSAGE = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    /** Main window. **/
    protected MainFrame mainWindow;

    /**
     * Component the dialog is centered over; its bounds are read in its parent's coordinates.
     */
    protected ResultsPanel panel;

    /** Whether the user confirmed the dialog. **/
    protected boolean confirmed;

    /** User interface. **/
    protected JDialog dialog;

    /** Values edited by the dialog. **/
    protected Settings model;

    /** User interface. **/
    protected DatePickerPanel datePanel;

    /** User interface. **/
    protected OkCancelPanel buttonBar;
}
