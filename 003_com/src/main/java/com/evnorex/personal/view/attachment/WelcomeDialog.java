/*
 * Modal start-up dialog showing a welcome image and buttons to open a brain, create one or view
 * help. chooseAction builds and shows it, blocks until it is disposed, and returns the value last
 * stored in the static selectedAction, which Open sets to "open" and Create to "new". Help opens
 * the help URL in the browser and leaves the dialog up.
 */
package com.evnorex.personal.view.attachment;

import com.evnorex.personal.view.dialogs.BaseDialog;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;

import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class WelcomeDialog extends BaseDialog implements ActionListener {
	JButton createButton;
	JButton openButton;
	JButton helpButton;
	JButton cancelButton;
	/**
	 * Static, so it outlives each dialog and keeps whatever an earlier run left unless a button
	 * overwrites it.
	 */
	static String selectedAction = null;

	public WelcomeDialog(Frame parent, String title) {
		super(parent, title, true);

		Container contentPane = getContentPane();

		contentPane.setLayout(new com.widgets.layout.wrap.WrapLayout(1, false, true));

		setResizable(false);

		JLabel img = new JLabel(new ImageIcon(App.getResPath() + "/welcome.png"));
		contentPane.add(img);

		// create buttons
		JPanel buttons = new JPanel(new com.widgets.layout.wrap.WrapLayout());

		UiTextKeys trl = UiTextKeys.getInstance();

		openButton = new JButton(trl.getLabel("DIALOG_WELCOME_OPEN_BRAIN_TEXT"));

		openButton.addActionListener(this);
		buttons.add(openButton);

		createButton = new JButton(trl.getLabel("DIALOG_WELCOME_CREATE_BRAIN_TEXT"));
		createButton.addActionListener(this);
		buttons.add(createButton);

		helpButton = new JButton(trl.getLabel("DIALOG_WELCOME_VIEW_HELP_TEXT"));
		helpButton.addActionListener(this);
		buttons.add(helpButton);

		// Enter triggers Open.
		getRootPane().setDefaultButton(openButton);

		contentPane.add(buttons);

		// Packing before positioning gives the dialog its size so it can be centred on the parent.
		pack();
		setLocationRelativeTo(parent);
	}

	public static String chooseAction(MainFrame parent, String title) {
		WelcomeDialog acd = new WelcomeDialog(parent, title);

		acd.setVisible(true); // modal: blocks until the dialog is closed

		return selectedAction;
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource().equals(cancelButton)) {
			selectedAction = null;
			dispose();
		}
		if (e.getSource().equals(openButton)) {
			selectedAction = "open";
			dispose();
		}
		if (e.getSource().equals(createButton)) {
			selectedAction = "new";
			dispose();
		}
		if (e.getSource().equals(helpButton)) {
			// Browse failures are ignored, and the dialog stays open for another choice.
			try {
				OperatingSystem.getInstance().browse(App.getHelpURL());
			} catch (Exception ex) {
			}
		}
	}
}
