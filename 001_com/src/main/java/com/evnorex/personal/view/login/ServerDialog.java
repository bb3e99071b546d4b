/*
 * Builds a dialog for the server value held in the columnCount field of the view package's
 * MainFrame singleton, with a button that opens SettingsDialog. The constructor copies that value
 * into the text field and stacks the server row, settings button, message and OK/Cancel row. OK
 * stores a non-blank value, calls currentFolder and clears the ServerConfig cache before closing.
 * Cancel only closes, and the settings button leaves this dialog open.
 */
package com.evnorex.personal.view.login;

import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.sync.ServerConfig;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.dialogs.BaseDialog;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import unnamed.StringDecryptor;

public final class ServerDialog extends BaseDialog implements ActionListener {

	private LocalizedStrings strings = LocalizedStrings.getInstance();

	private JTextField serverField;

	private JPanel contentPanel;

	private JButton okButton;

	private JButton cancelButton;

	private MainFrame owner;

	private JButton settingsButton;

	public void actionPerformed(final ActionEvent e) {
		if (e.getSource().equals(this.okButton)) {
			// The text is trimmed first, so surrounding spaces do not hide the suffix check. When
			// the text ends with the string returned by the decrypt call, one trailing character
			// is removed.
			String server = this.serverField.getText().trim();
			if (server.endsWith(StringDecryptor.decrypt("")))
				server = server.substring(0, server.length()-1);
			// Blank input stores nothing, but the dialog still closes below.
			if (server.length() > 0) {
				com.evnorex.personal.view.MainFrame.instance.columnCount = server;
				com.evnorex.personal.view.MainFrame.instance.currentFolder();
				// The cache is cleared only when a new value was actually stored.
				ServerConfig.clearCache();
			}
		} else if (e.getSource().equals(this.settingsButton)) {
			// Each click builds a new, non-resizable SettingsDialog owned by the same frame.
			final SettingsDialog settings = new SettingsDialog(this.owner);
			settings.setResizable(false);
			settings.setVisible(true);
			// Returning skips the dispose below, so this dialog stays open alongside the settings
			// dialog.
			return;
		}
		this.dispose();
	}

	public ServerDialog(final MainFrame owner) {
		super(owner, true);
		this.owner = owner;
		this.setTitle(this.strings
				.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		this.contentPanel = new JPanel();
		this.contentPanel.setLayout(new BoxLayout(this.contentPanel,
				BoxLayout.Y_AXIS));

		final double scale = owner.scale;

		this.serverField = new JTextField(25);
		this.serverField.setText(com.evnorex.personal.view.MainFrame.instance.columnCount);
		// Selecting all on focus lets typing replace the whole value at once.
		this.serverField.addFocusListener(new FocusListener() {
			public void focusLost(final FocusEvent arg0) {
			}

			public void focusGained(final FocusEvent arg0) {
				ServerDialog.this.serverField.selectAll();
			}
		});
		final JLabel serverLabel = new JLabel(this.strings
				.getStringWithoutMnemonic(LocalizedStrings.SERVER_LABEL_KEY)
				+ StringDecryptor.decrypt(""));
		serverLabel.setLabelFor(this.serverField);
		// TRAILING alignment pushes the label and field toward the end of the row in the current
		// orientation.
		final JPanel serverPanel = new JPanel(new FlowLayout(
				FlowLayout.TRAILING));
		serverPanel.add(Box.createHorizontalStrut((int) (10.0 * scale)));
		serverPanel.add(serverLabel);
		serverPanel.add(this.serverField);
		serverPanel.add(Box.createHorizontalStrut((int) (10.0 * scale)));
		final JPanel buttonPanel = new JPanel(new FlowLayout(
				FlowLayout.CENTER));
		buttonPanel.add(Box.createHorizontalStrut((int) (10.0 * scale)));
		this.settingsButton = new JButton(this.strings
				.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		this.settingsButton.addActionListener(this);
		buttonPanel.add(this.settingsButton);
		final JLabel messageLabel = new JLabel(this.strings
				.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		// Native mode scales the 300x100 message area, so scale 2 gives 600x200. Other modes use a
		// fixed 300x120.
		if (FileDialogs.isNativeMode()) {
			messageLabel
					.setPreferredSize(new Dimension((int) (300 * scale), (int) (100 * scale)));
		} else {
			messageLabel.setPreferredSize(new Dimension(300, 120));
		}
		final JPanel messagePanel = new JPanel();
		messagePanel.add(Box.createHorizontalStrut((int) (7.0 * scale)));
		messagePanel.add(messageLabel);
		final JPanel buttonPanel2 = new JPanel(new FlowLayout(
				FlowLayout.RIGHT));
		this.okButton = new JButton(this.strings
				.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		this.cancelButton = new JButton(this.strings
				.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		this.okButton.addActionListener(this);
		this.cancelButton.addActionListener(this);
		// Embedded mode places Cancel before OK; otherwise OK comes first. The strut added after
		// both sets a scaled gap at the right edge.
		if (FileDialogs.isEmbeddedMode()) {
			buttonPanel2.add(this.cancelButton);
			buttonPanel2.add(this.okButton);

		} else {
			buttonPanel2.add(this.okButton);
			buttonPanel2.add(this.cancelButton);
		}
		buttonPanel2.add(Box.createHorizontalStrut((int) (10.0 * scale)));

		// Rows stack top to bottom: server row, settings button, message, then OK/Cancel, with a
		// scaled gap at the top and bottom.
		this.contentPanel.add(Box.createVerticalStrut((int) (10.0 * scale)));
		this.contentPanel.add(serverPanel);
		this.contentPanel.add(buttonPanel);
		this.contentPanel.add(messagePanel);
		this.contentPanel.add(buttonPanel2);
		this.contentPanel.add(Box.createVerticalStrut((int) (10.0 * scale)));
		this.setContentPane(this.contentPanel);
		this.pack();
		this.setLocationRelativeTo(owner);
	}
}
