/*
 * Modal dialog that wraps a BrainCellPanel built from the owner's bottomPanel and adds side
 * margins and a right-aligned close button. The constructor refreshes the panel once before
 * packing. Later refresh calls forward to the same panel, so the shown content can be updated
 * while the dialog is open. An action from the close button disposes the dialog, as Escape from
 * EscapeDialog does.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.view.BrainCellPanel;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

public final class InfoDialog extends EscapeDialog implements ActionListener
{

		private static final long SERIAL_VERSION = 1L;
		/**
		 * Created once in the constructor and reused by refresh.
		 */
		private BrainCellPanel contentPanel;
        private EncodedStrings messages = EncodedStrings.getInstance();
		public void refresh()
		{
				contentPanel.refresh();
		}

        public InfoDialog(final MainFrame owner)
        {
                super(owner, true);
                setTitle(messages.getStringWithoutMnemonic(
                	StringDecryptor.decryptForCaller("")));

                // The false flag is passed through to BrainCellPanel unchanged. The first refresh
                // fills the panel before it is added and packed.
                contentPanel = new BrainCellPanel(owner.bottomPanel, false);
                contentPanel.refresh();

                getContentPane().setLayout(new BorderLayout());
                getContentPane().add(contentPanel, StringDecryptor.decryptForCaller(""));
                // Two 10 px horizontal struts give side margins, each placed with its own
                // BorderLayout constraint.
                getContentPane().add(Box.createHorizontalStrut(10), StringDecryptor.decryptForCaller(""));
                getContentPane().add(Box.createHorizontalStrut(10), StringDecryptor.decryptForCaller(""));

                JPanel closePanel = new JPanel();
                closePanel.setLayout(new BoxLayout(closePanel, BoxLayout.X_AXIS));
                // Leading glue pushes the close button to the right edge, with a 10 px strut after
                // it; 5 px vertical struts pad the row above and below.
                closePanel.add(Box.createHorizontalGlue());

                JButton close = new JButton(messages.getStringWithoutMnemonic(
                	StringDecryptor.decryptForCaller("")));
                close.addActionListener(this);
                closePanel.add(close);
                closePanel.add(Box.createHorizontalStrut(10));

                JPanel buttonPanel = new JPanel();
                buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));
                buttonPanel.add(Box.createVerticalStrut(5));
                buttonPanel.add(closePanel);
                buttonPanel.add(Box.createVerticalStrut(5));

                getContentPane().add(buttonPanel, StringDecryptor.decryptForCaller(""));

                // The preferred size is set before pack, so pack produces a 750x550 window rather
                // than one sized from the panel's content.
                setPreferredSize(new Dimension(750, 550));
                pack();
                setLocationRelativeTo(owner);
        }

        /**
         * Only the close button registers this listener, so any action event closes the dialog
         * without checking its source.
         */
        public void actionPerformed(final ActionEvent ac)
        {
                dispose();
        }
}
