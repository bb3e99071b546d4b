/*
 * JDialog subclass in which every constructor forwards to the matching JDialog constructor and
 * then installs an Escape key binding, so any dialog built on it closes with Escape. The binding
 * is set on the root pane right after super returns. Subclasses therefore get it from whichever
 * constructor they call, with no further setup.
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

/**
 * A class which attaches an Escape key binding such that pressing the Escape key in a Dialog causes the dialog to be
 * disposed. Use this class in place of JDialog for Escape key functionality.
 */
public class EscapeDialog extends JDialog
{

		public EscapeDialog(final Frame owner, final boolean modal)
		{
				super(owner, modal);
				registerEscapeKey();
		}

		public EscapeDialog(final Frame owner, final String title)
		{
				super(owner, title);
				registerEscapeKey();
		}

		public EscapeDialog(final Dialog owner, final boolean modal)
		{
				super(owner, modal);
				registerEscapeKey();
		}

		public EscapeDialog(final Dialog owner, final String title, final boolean modal)
		{
				super(owner, title, modal);
				registerEscapeKey();
		}

		public EscapeDialog(final Frame owner, final String title, final boolean modal)
		{
				super(owner, title, modal);
				registerEscapeKey();
		}

		public EscapeDialog(final Dialog owner, final String title)
		{
				super(owner, title);
				registerEscapeKey();
		}

		public EscapeDialog(final Frame owner)
		{
				super(owner);
				registerEscapeKey();
		}

		public EscapeDialog(final Dialog owner)
		{
				super(owner);
				registerEscapeKey();
		}

		public EscapeDialog()
		{
				super();
				registerEscapeKey();
		}

		public EscapeDialog(final Frame owner, final String title, final boolean modal, final GraphicsConfiguration gc)
		{
				super(owner, title, modal, gc);
				registerEscapeKey();
		}

		public EscapeDialog(final Dialog owner, final String title, final boolean modal, final GraphicsConfiguration gc)
		{
				super(owner, title, modal, gc);
				registerEscapeKey();
		}

		/**
		 * Registers the action with WHEN_IN_FOCUSED_WINDOW, so Escape works whichever child
		 * component holds focus. The action disposes the dialog rather than hiding it.
		 */
		private void registerEscapeKey()
		{
				AbstractAction actionListener = new AbstractAction()
				{
						public void actionPerformed(ActionEvent actionEvent)
						{
								EscapeDialog.this.dispose();
						}
				};
				// The keystroke has no modifiers, so only a plain Escape press matches the
				// binding.
				KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
				getRootPane().registerKeyboardAction(actionListener, stroke,
						JComponent.WHEN_IN_FOCUSED_WINDOW);
		}
}
