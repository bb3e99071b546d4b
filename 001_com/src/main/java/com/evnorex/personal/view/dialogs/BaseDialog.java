/*
 * Provides a JDialog base in which every constructor passes its arguments unchanged to the
 * matching JDialog constructor and then makes the Escape key close the dialog, so a subclass gets
 * that behaviour from whichever super constructor it calls.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

public class BaseDialog extends JDialog {

	public BaseDialog(Frame owner, String title, boolean modal, GraphicsConfiguration gc) {

		super(owner, title, modal, gc);

		// The binding runs after super because it needs the root pane that JDialog creates; each
		// constructor below repeats this same pair of steps.
		bindEscapeKey();

	}

	public BaseDialog(Dialog owner, String title, boolean modal, GraphicsConfiguration gc) {

		super(owner, title, modal, gc);

		bindEscapeKey();

	}

	public BaseDialog() {

		super();

		bindEscapeKey();

	}

	public BaseDialog(Frame owner) {

		super(owner);

		bindEscapeKey();

	}

	public BaseDialog(Dialog owner) {

		super(owner);

		bindEscapeKey();

	}

	public BaseDialog(Frame owner, boolean modal) {

		super(owner, modal);

		bindEscapeKey();

	}

	public BaseDialog(Frame owner, String title) {

		super(owner, title);

		bindEscapeKey();

	}

	public BaseDialog(Dialog owner, boolean modal) {

		super(owner, modal);

		bindEscapeKey();

	}

	public BaseDialog(Dialog owner, String title) {

		super(owner, title);

		bindEscapeKey();

	}

	public BaseDialog(Frame owner, String title, boolean modal) {

		super(owner, title, modal);

		bindEscapeKey();

	}

	public BaseDialog(Dialog owner, String title, boolean modal) {

		super(owner, title, modal);

		bindEscapeKey();

	}

	/**
	 * Registering on the root pane rather than on a child means the binding does not depend on
	 * which component holds focus.
	 */
	private void bindEscapeKey() {

		AbstractAction escapeAction = new AbstractAction() {

			@Override

			public void actionPerformed(ActionEvent event) {

				dispose();

			}

		};

		// WHEN_IN_FOCUSED_WINDOW fires the action for Escape with no modifiers whenever this
		// dialog's window has focus, and dispose releases the window rather than only hiding it.
		getRootPane().registerKeyboardAction(escapeAction, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

	}
	
}
