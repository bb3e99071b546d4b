/*
 * Modal dialog, owned by the main frame, that shows a BrainCellPanel built on the owner's
 * bottomPanel, with one button that closes it. The constructor fills the panel's list once and
 * lays out the panel, two spacing struts and a button row in a BorderLayout. bindEscapeKey fills
 * the same panel again, so a caller holding the dialog can refresh the list without building a new
 * dialog.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.BrainCellPanel;
import com.evnorex.personal.view.Messages;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

/**
 * Dialog that shows a BrainCellPanel with a close button.
 */
public final class InfoDialog
	extends BaseDialog
	implements ActionListener
{

	private Messages messages = Messages.getInstance();
	private static final long serialVersionUID = 1L;
	private BrainCellPanel content;

	/**
	 * Closes the dialog.
	 */
	@Override
	public void actionPerformed(ActionEvent ae) {
		// The close button is the only component this listener is registered on, so any action
		// event received here ends the dialog.
		dispose();
	}

	/**
	 * Initializes the contents of the dialog.
	 */
	public InfoDialog(MainFrame owner) {
		super(owner, true);
		setTitle(messages.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
		// The list is filled once here before the dialog is first laid out; later refreshes go
		// through bindEscapeKey.
		content = new BrainCellPanel(owner.bottomPanel, false);
		content.rebuildList();
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(content, StringDecryptor.decryptWithCallerKey(""));
		// Two 10-pixel horizontal struts give fixed spacing beside the content.
		getContentPane().add(Box.createHorizontalStrut(10), StringDecryptor.decryptWithCallerKey(""));
		getContentPane().add(Box.createHorizontalStrut(10), StringDecryptor.decryptWithCallerKey(""));
		JPanel buttonHolder = new JPanel();
		buttonHolder.setLayout(new BoxLayout(buttonHolder, BoxLayout.X_AXIS));
		// Glue before the button and a 10-pixel strut after it push the button to the right end of
		// the row.
		buttonHolder.add(Box.createHorizontalGlue());
		JButton button = new JButton(messages.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
		button.addActionListener(this);
		buttonHolder.add(button);
		buttonHolder.add(Box.createHorizontalStrut(10));
		JPanel buttonWrapper = new JPanel();
		buttonWrapper.setLayout(new BoxLayout(buttonWrapper, BoxLayout.Y_AXIS));
		// 5-pixel struts above and below the button row give it vertical padding.
		buttonWrapper.add(Box.createVerticalStrut(5));
		buttonWrapper.add(buttonHolder);
		buttonWrapper.add(Box.createVerticalStrut(5));
		getContentPane().add(buttonWrapper, StringDecryptor.decryptWithCallerKey(""));
		// A fixed 750x550 preferred size overrides the content's own size, so pack gives this size
		// however long the list is.
		setPreferredSize(new Dimension(750, 550));
		pack();
		// Placed after pack so the final size is used when centering on the owner.
		setLocationRelativeTo(owner);
	}

	/**
	 * Rebuilds the list shown in the dialog.
	 */
	public void bindEscapeKey() {
		// Runs the same rebuild as the constructor to refresh the shown list.
		content.rebuildList();
	}
}
