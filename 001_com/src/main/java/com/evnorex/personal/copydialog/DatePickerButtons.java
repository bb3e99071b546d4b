/*
 * Builds the lower panel of the date picker. It holds a FieldListPanel and two buttons of equal
 * size, and it answers yes/no questions by asking that panel which options are checked. The two
 * buttons call selectAll and clearAll on the FieldListPanel. Any other action event, including the
 * one made for the Escape key, is passed on to the owning DatePickerForm. DatePickerForm combines
 * those answers in hasInput and its is...Enabled methods.
 */
package com.evnorex.personal.copydialog;

import com.evnorex.personal.view.Messages;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

final class DatePickerButtons extends JPanel implements KeyListener, ActionListener {

	private   static final Messages strings     = Messages.getInstance();
	private   static final String   okLabelText = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	private   static final String   cancelLabelText = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

	/**
	 * This is the form that created this panel. It receives every action event that does not come
	 * from the two buttons, and reset calls back into it.
	 */
	private DatePickerForm formPanel;
	/**
	 * The buttons are kept so actionPerformed can tell them apart by identity from any other event
	 * source.
	 */
	private JButton okButton, cancelButton;
	private FieldListPanel calendarView;

	/**
	 * Events are sorted by their source object. An event from okButton or cancelButton is handled
	 * here, and any other non-null source is forwarded unchanged, so the form's own action-command
	 * check decides what happens next. An event with a null source is dropped.
	 */
	public void actionPerformed(ActionEvent event) {
		Object source;
		
		if ((source = event.getSource()) != null) {
			if (source.equals(okButton)) {
				calendarView.selectAll();
			} else if (source.equals(cancelButton)) {
				calendarView.clearAll();
			} else {
				formPanel.actionPerformed(event);
			}
		}
	}

	/**
	 * DatePickerForm.refresh forwards this on to CopyDialog.refreshButtons, so calling reset lets
	 * the dialog recompute its button states.
	 */
	public void reset() {
		formPanel.refresh();
	}

	public void keyReleased(KeyEvent event) { }

	/**
	 * The synthetic event uses this panel as its source, so it matches neither button in
	 * actionPerformed and always reaches formPanel.actionPerformed. This listener is only
	 * registered on the two buttons, so Escape is caught only while one of them has focus.
	 */
	public void keyPressed(KeyEvent event) {
		if (event.getKeyCode()==KeyEvent.VK_ESCAPE) {
			ActionEvent actionEvent = new ActionEvent(this, ActionEvent.ACTION_PERFORMED,StringDecryptor.decryptXorString(""));
			actionPerformed(actionEvent);
		}
	}

	/**
	 * Result of the FieldListPanel's fourth option. DatePickerForm uses it in hasInput and
	 * isCancelEnabled.
	 */
	public boolean isCalendarValid() { return calendarView.isFourthOptionChecked(); }

	public void keyTyped(KeyEvent event) {	}

	/**
	 * The FieldListPanel is given this panel and the shared state. The buttons get this object as
	 * both key and action listener, so clicks and Escape go through the same dispatch.
	 */
	public DatePickerButtons(DatePickerForm panel, DatePickerState state) {

		formPanel = panel;
		calendarView = new FieldListPanel(this, state);

		okButton = new JButton(okLabelText);
		cancelButton = new JButton(cancelLabelText);
		
		okButton.addKeyListener(this);
		okButton.addActionListener(this);

		cancelButton.addKeyListener(this);
		cancelButton.addActionListener(this);
		
		Dimension okWidth = okButton.getPreferredSize();
		Dimension cancelWidth = cancelButton.getPreferredSize();

		// The whole Dimension of the wider button is taken, height included. For example,
		// preferred sizes 60x25 and 80x23 give 80x23 for both buttons.
		Dimension buttonWidth = okWidth;
		if (cancelWidth.width > buttonWidth.width) buttonWidth = cancelWidth;

		// Setting the minimum and maximum sizes as well pins both buttons to that size, because
		// BoxLayout would otherwise stretch or shrink them to different widths.
		okButton.setPreferredSize(buttonWidth);
		okButton.setMinimumSize(buttonWidth);
		okButton.setMaximumSize(buttonWidth);
		
		cancelButton.setPreferredSize(buttonWidth);
		cancelButton.setMinimumSize(buttonWidth);
		cancelButton.setMaximumSize(buttonWidth);

		JPanel calendarColumn;

		calendarColumn = new JPanel();
		calendarColumn.setLayout(new BoxLayout(calendarColumn, BoxLayout.Y_AXIS));
		calendarColumn.add(calendarView);
		
		JPanel buttonColumn = new JPanel();
		buttonColumn.setLayout(new BoxLayout(buttonColumn, BoxLayout.Y_AXIS));
		buttonColumn.add(okButton);
		// A fixed 10-pixel vertical gap separates the two stacked buttons.
		buttonColumn.add(Box.createRigidArea(new Dimension(0, 10)));
		buttonColumn.add(cancelButton);

		JPanel topRow = new JPanel();
		topRow.setLayout(new BoxLayout(topRow, BoxLayout.X_AXIS));
		topRow.add(calendarColumn);

		JPanel bottomRow = new JPanel();
		bottomRow.setLayout(new BoxLayout(bottomRow, BoxLayout.X_AXIS));
		// A 10-pixel horizontal spacer sits before the button column in the lower row.
		bottomRow.add(Box.createRigidArea(new Dimension(10, 0)));
		bottomRow.add(buttonColumn);

		JPanel topPanel = new JPanel();
		topPanel.setLayout(new BorderLayout());
		topPanel.add(topRow, StringDecryptor.decryptXorString(""));

		JPanel bottomPanel = new JPanel();
		bottomPanel.setLayout(new BorderLayout());
		bottomPanel.add(bottomRow, StringDecryptor.decryptXorString(""));
		
		setLayout(new BorderLayout());
		add(topPanel, StringDecryptor.decryptXorString(""));
		add(bottomPanel, StringDecryptor.decryptXorString(""));
	}

    /**
     * This and the following four queries each return one checked option of the FieldListPanel.
     * The method names and option numbers pair up as written here, which is not in numeric order.
     */
    public boolean isSelectionValid() {
        return calendarView.isFirstOptionChecked();
    }

    public boolean isTimeSet() {
        return calendarView.isFifthOptionChecked();
    }

    public boolean isDateCleared() {
        return calendarView.isSecondOptionChecked();
    }

    public boolean isDateChanged() {
        return calendarView.isThirdOptionChecked();
    }

	public boolean isModified() {
		return calendarView.isSixthOptionChecked();
	}
}
