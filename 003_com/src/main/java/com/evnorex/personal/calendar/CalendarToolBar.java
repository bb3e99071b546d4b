/*
 * Builds a non-floating toolbar of six buttons and routes their clicks to the calendar panel.
 * Today, day, week and month act on the panel's grid, while new and delete act on its event table.
 * The panel calls updateButtonStates after selection or data changes. It enables delete only when
 * a row is selected, and new only for a selected thought whose id PhoenixAPI does not report as
 * foreign.
 */
package com.evnorex.personal.calendar;

import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.UiTextKeys;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JToolBar;

public class CalendarToolBar extends JToolBar implements ActionListener {
    JButton todayButton;

    JButton dayButton;

    JButton weekButton;

    JButton monthButton;

    JButton newEventButton;

    JButton deleteButton;

    CalendarPanel calendarPanel;

    CalendarToolBar(CalendarPanel calendarPanel) {
        this.calendarPanel = calendarPanel;
        buildButtons();
    }

    /**
     * Labels come from UiTextKeys; day, week and month get null text, so they show only their
     * icons.
     */
    public void buildButtons() {
        UiTextKeys languageManager = UiTextKeys.getInstance();
        String todayString = languageManager
                .getLabel("DATE_TIME_TODAY_TEXT"); //$NON-NLS-1$

        String addString =languageManager.getLabel("BUTTON_ADD_TEXT"); //$NON-NLS-1$
        String deleteString = languageManager
                .getLabel("BUTTON_DELETE_TEXT"); //$NON-NLS-1$
        
        setFloatable(false);
        todayButton = createButton(todayString, "today", true, true); //$NON-NLS-1$
        dayButton = createButton(null, "day", true, true); //$NON-NLS-1$
        weekButton = createButton(null, "week", true, true); //$NON-NLS-1$
        monthButton = createButton(null, "month", true, true); //$NON-NLS-1$

        // The separator splits the view buttons from the event buttons.
        addSeparator();

        newEventButton = createButton(addString, "newEvent", true, true); //$NON-NLS-1$
        deleteButton = createButton(deleteString, "deleteEvent", true, true); //$NON-NLS-1$
        
    }

    private JButton createButton(String name, String filename,
            boolean showText, boolean show) {
        // Icons load from the buttons folder under App.getResPath(), named after the filename
        // argument plus .png.
        Icon icon = new ImageIcon(App.getResPath() + "/buttons/" + filename + ".png"); //$NON-NLS-1$ //$NON-NLS-2$
        JButton button = new JButton(icon);
        // When showText is true the name becomes the label, otherwise only a tooltip; every call
        // here passes true.
        if (showText) {
            button.setText(name);
        } else {
            button.setToolTipText(name);
        }
        button.setBorder(BorderFactory.createEmptyBorder(0, 6, 0, 6));

        button.setIconTextGap(2);
        button.addActionListener(this);
        // Unfocusable buttons leave keyboard focus where it was, such as on the panel's event
        // table with its Delete key handler.
        button.setFocusable(false);
        if (show) {
            add(button);
        }
        return button;
    }

    /**
     * Dispatches by the identity of the source button; view modes 0, 1 and 2 belong to the day,
     * week and month buttons.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == todayButton) {
            // Today moves the grid's selected date to now without changing its view mode.
            calendarPanel.calendarView.setSelectedDate(new GregorianCalendar());
        } else if (e.getSource() == dayButton) {
            calendarPanel.calendarView.setViewMode(0);
        } else if (e.getSource() == weekButton) {
            calendarPanel.calendarView.setViewMode(1);
        } else if (e.getSource() == monthButton) {
            calendarPanel.calendarView.setViewMode(2);
        } else if (e.getSource() == newEventButton) {
            calendarPanel.addEventForThought();
        } else if (e.getSource() == deleteButton) {
            calendarPanel.deleteSelectedEvent();
        } 
    }
    
	public void updateButtonStates() {
        if (calendarPanel.getSelectedEvent() == null) {
            deleteButton.setEnabled(false);
        } else {
            deleteButton.setEnabled(true);
        }
		if (calendarPanel.selectedThought == null || PhoenixAPI.isForeignID(calendarPanel.selectedThought.getId())) {
			newEventButton.setEnabled(false);
        } else {
			newEventButton.setEnabled(true);
        }
	}
}
