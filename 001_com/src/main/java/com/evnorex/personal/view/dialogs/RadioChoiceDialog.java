/*
 * Shows a modal dialog with one radio button per CommandAction in the given vector. Each button
 * runs its own action when activated. The dialog also listens to every button and to OK, so any of
 * these clicks hands the dialog to the controller's disposeDialog. The dialog is registered with
 * the controller through addDialog before it is shown. Arrow keys move focus around the buttons,
 * and Enter selects the focused button, runs its action and hands the dialog over in one step.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.menu.CommandAction;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Messages;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.UnsupportedLookAndFeelException;

import unnamed.StringDecryptor;

/*
  Selects between n mutual choices.
 */
public final class RadioChoiceDialog extends BaseDialog implements ActionListener, KeyListener {
	/**
	 * Holds the radio buttons in display order; selectedIndex indexes into this vector and is
	 * moved only by the arrow keys, not by mouse clicks.
	 */
	private Vector buttons = new Vector();
	private int selectedIndex = 0;
	private MainFrame controller;

  public static String dialogTitle;
  public static String groupTitle;

  static {
    // The titles are looked up once, when the class loads, and all instances share them through
    // these public static fields.
    Messages localizer = Messages.getInstance();
    dialogTitle = localizer.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""));
    groupTitle = localizer.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""));
  }


	/**
	 * @param args the command line arguments
	 */
	public static void main (String[] args) throws ClassNotFoundException, InstantiationException, IllegalAccessException, UnsupportedLookAndFeelException{
			show(null, new Vector(), null);
	}

	public RadioChoiceDialog(Frame parent, Vector buttonActions, MainFrame controller) {
		super(parent, true);

		this.controller = controller;
		setTitle(dialogTitle);

		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());

		JPanel groupPanel = new JPanel();
		groupPanel.setLayout(new BoxLayout(groupPanel, BoxLayout.Y_AXIS));
		groupPanel.setBorder(BorderFactory.createTitledBorder(groupTitle));
		ButtonGroup buttonGroup = new ButtonGroup();
		for (int i = 0; i < buttonActions.size(); ++i) {
			CommandAction action = (CommandAction)buttonActions.get(i);
			JRadioButton button = new JRadioButton(action);
			button.addActionListener(this);
			button.addKeyListener(this);
			buttonGroup.add(button);
			groupPanel.add(button);
			buttons.add(button);
		}
		contentPane.add(groupPanel, StringDecryptor.decryptWithCallerKey(""));

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
    JButton okButton = new JButton(StringDecryptor.decryptWithCallerKey(""));
		okButton.addActionListener(this);
		buttonPanel.add(okButton);
		contentPane.add(buttonPanel, StringDecryptor.decryptWithCallerKey(""));

		((JRadioButton)buttons.get(selectedIndex)).requestFocus();
		pack();
		setLocationRelativeTo(parent);
		// Registration happens before setVisible because showing a modal dialog blocks until the
		// dialog closes.
		controller.addDialog(this);
		setVisible(true);
	}

	public static void show(Frame parent, Vector buttonActions, MainFrame controller) {
		// When the controller is already closing in embedded mode, a link is opened instead and no
		// dialog appears.
		if (controller.closing && FileDialogs.isEmbeddedMode()) {
			controller.openLink(Messages.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
			return;
		}
		new RadioChoiceDialog(parent, buttonActions, controller);
	}

	public void keyTyped(KeyEvent event) {}

	public void keyPressed(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.VK_UP) {
			// Focus wraps around: with three buttons, Up from index 0 goes to 2, and Down from
			// index 2 goes back to 0.
			--selectedIndex;
			if (selectedIndex < 0) {
				selectedIndex = buttons.size() - 1;
			}
			((JRadioButton)buttons.get(selectedIndex)).requestFocusInWindow();
		} else if (event.getKeyCode() == KeyEvent.VK_DOWN) {
			++selectedIndex;
			if (selectedIndex >= buttons.size()) {
				selectedIndex = 0;
			}
			((JRadioButton)buttons.get(selectedIndex)).requestFocusInWindow();
		} else if (event.getKeyCode() == KeyEvent.VK_ENTER) {
			JRadioButton button = (JRadioButton)buttons.get(selectedIndex);
			button.setSelected(true);
			// The action is called directly with a null event, so any CommandAction passed to this
			// dialog must not rely on its event argument.
			button.getAction().actionPerformed(null);
			actionPerformed(null);
		}
	}

	/**
	 * This method is shared by the radio buttons, OK and Enter; it ignores the event, so passing
	 * null is allowed.
	 */
	public void actionPerformed(ActionEvent event) {
		controller.disposeDialog(this);
	}

	public void keyReleased(KeyEvent event) {}
}
