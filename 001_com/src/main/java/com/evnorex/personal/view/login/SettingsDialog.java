/*
 * Builds a dialog for the proxy settings stored on the view package's MainFrame singleton. The
 * constructor copies proxyHost, proxyPort, proxyUser, the proxy password, proxyDomain and the two
 * flags into the widgets. The host checkbox gates the host/port row and the credentials checkbox,
 * and the credentials checkbox in turn gates the user, password and domain fields. OK reads every
 * widget, passes the values to setProxy, saves the configuration and applies the network settings.
 * Cancel only closes.
 */
package com.evnorex.personal.view.login;

import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.dialogs.BaseDialog;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import unnamed.StringDecryptor;

public final class SettingsDialog extends BaseDialog implements ActionListener {

	private LocalizedStrings strings = LocalizedStrings.getInstance();

	/**
	 * Shows proxyHost and is editable only while hostEnabled is selected.
	 */
	private JTextField hostField;

	/**
	 * Starts from proxyEnabled; its listener toggles the host row and whether secondaryEnabled can
	 * be used.
	 */
	private JCheckBox hostEnabled;

	private JTextField portField;

	private JButton okButton;

	private JPanel contentPanel;

	/**
	 * Shows proxyUser and supplies the first value passed to setProxy.
	 */
	private JTextField pathField;

	private JButton cancelButton;

	private JPasswordField passwordField;

	/**
	 * Starts from useAuth. It can be used only while hostEnabled is selected, and together with
	 * that state it decides whether the three credential fields are editable.
	 */
	private JCheckBox secondaryEnabled;

	/**
	 * Shows proxyDomain and supplies the second value passed to setProxy.
	 */
	private JTextField tokenField;

	public SettingsDialog(final MainFrame owner) {
		super(owner, true);
		this.setTitle(this.strings
				.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		this.contentPanel = new JPanel();
		this.contentPanel.setLayout(new BoxLayout(this.contentPanel,
				BoxLayout.Y_AXIS));

		final double scale = owner.scale;

		this.hostField = new JTextField(20);
		this.hostField.setText(com.evnorex.personal.view.MainFrame.instance.proxyHost);
		this.hostField.addFocusListener(new FocusListener() {

			public void focusGained(final FocusEvent e) {
				SettingsDialog.this.hostField.selectAll();
			}

			public void focusLost(final FocusEvent e) {
			}
		});
		final JLabel hostLabel = new JLabel(this.strings
				.getStringWithoutMnemonic(StringDecryptor.decrypt(""))
				+ StringDecryptor.decrypt(""));
		hostLabel.setLabelFor(this.hostField);

		this.portField = new JTextField(10);
		this.portField.setText(com.evnorex.personal.view.MainFrame.instance.proxyPort);
		this.portField.addFocusListener(new FocusListener() {
			public void focusLost(final FocusEvent arg0) {
			}

			public void focusGained(final FocusEvent arg0) {
				SettingsDialog.this.portField.selectAll();
			}
		});
		final JLabel portLabel = new JLabel(this.strings
				.getStringWithoutMnemonic(StringDecryptor.decrypt(""))
				+ StringDecryptor.decrypt(""));
		portLabel.setLabelFor(this.portField);
		final JPanel serverPanel = new JPanel();
		serverPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		serverPanel.add(Box.createHorizontalStrut(5));
		serverPanel.add(hostLabel);
		serverPanel.add(this.hostField);
		serverPanel.add(portLabel);
		serverPanel.add(this.portField);

		this.pathField = new JTextField(10);
		this.pathField.setText(com.evnorex.personal.view.MainFrame.instance.proxyUser);
		this.pathField.addFocusListener(new FocusListener() {
			public void focusLost(final FocusEvent arg0) {
			}

			public void focusGained(final FocusEvent arg0) {
				SettingsDialog.this.pathField.selectAll();
			}
		});
		final JLabel pathLabel = new JLabel(this.strings
				.getStringWithoutMnemonic(StringDecryptor.decrypt(""))
				+ StringDecryptor.decrypt(""));
		pathLabel.setLabelFor(this.pathField);
		// Built with the decrypted initial text, which is then replaced right away by the stored
		// proxy password.
		this.passwordField = new JPasswordField(
				StringDecryptor.decrypt(""), 10);
		final String pwd = com.evnorex.personal.view.MainFrame.instance.getProxyPassword();
		this.passwordField.setText(pwd);
		this.passwordField.addFocusListener(new FocusListener() {
			public void focusGained(final FocusEvent e) {
				SettingsDialog.this.passwordField.selectAll();
			}

			public void focusLost(final FocusEvent e) {
			}
		});
		final JLabel passwordLabel = new JLabel(this.strings
				.getStringWithoutMnemonic(StringDecryptor.decrypt(""))
				+ StringDecryptor.decrypt(""));
		passwordLabel.setLabelFor(this.passwordField);

		this.tokenField = new JTextField(20);
		this.tokenField.setText(com.evnorex.personal.view.MainFrame.instance.proxyDomain);
		this.tokenField.addFocusListener(new FocusListener() {

			public void focusGained(final FocusEvent e) {
				SettingsDialog.this.tokenField.selectAll();
			}

			public void focusLost(final FocusEvent e) {
			}
		});
		final JLabel tokenLabel = new JLabel(this.strings
				.getStringWithoutMnemonic(StringDecryptor.decrypt(""))
				+ StringDecryptor.decrypt(""));
		tokenLabel.setLabelFor(this.tokenField);

		final JPanel filePanel1 = new JPanel();
		filePanel1.setLayout(new FlowLayout(FlowLayout.LEFT));
		filePanel1.add(Box.createHorizontalStrut(5));
		filePanel1.add(pathLabel);
		filePanel1.add(this.pathField);
		filePanel1.add(Box.createHorizontalStrut(10));
		filePanel1.add(passwordLabel);
		filePanel1.add(this.passwordField);
		final JPanel fildPanel2 = new JPanel();
		fildPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
		fildPanel2.add(Box.createHorizontalStrut(5));
		fildPanel2.add(tokenLabel);
		fildPanel2.add(this.tokenField);

		this.secondaryEnabled = new JCheckBox(
				this.strings
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
				com.evnorex.personal.view.MainFrame.instance.useAuth);
		// Enabled from the stored proxyEnabled flag, which is also the initial selection of
		// hostEnabled, so both start in step.
		this.secondaryEnabled.setEnabled(com.evnorex.personal.view.MainFrame.instance.proxyEnabled);
		boolean downloadEnabled;
		// Both conditions are needed. For example, useAuth true with proxyEnabled false leaves the
		// box ticked but the credential fields disabled.
		downloadEnabled = this.secondaryEnabled.isEnabled()
				&& this.secondaryEnabled.isSelected();
		this.pathField.setEnabled(downloadEnabled);
		pathLabel.setEnabled(downloadEnabled);
		this.passwordField.setEnabled(downloadEnabled);
		passwordLabel.setEnabled(downloadEnabled);
		this.tokenField.setEnabled(downloadEnabled);
		tokenLabel.setEnabled(downloadEnabled);
		// Only the selection is read here. User clicks reach this listener only while the box is
		// enabled, and that requires hostEnabled to be selected.
		this.secondaryEnabled.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				SettingsDialog.this.pathField
						.setEnabled(SettingsDialog.this.secondaryEnabled
								.isSelected());
				pathLabel.setEnabled(SettingsDialog.this.secondaryEnabled
						.isSelected());
				SettingsDialog.this.passwordField
						.setEnabled(SettingsDialog.this.secondaryEnabled
								.isSelected());
				passwordLabel.setEnabled(SettingsDialog.this.secondaryEnabled
						.isSelected());
				SettingsDialog.this.tokenField
						.setEnabled(SettingsDialog.this.secondaryEnabled
								.isSelected());
				tokenLabel.setEnabled(SettingsDialog.this.secondaryEnabled
						.isSelected());
			}
		});

		this.hostEnabled = new JCheckBox(
				this.strings
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
				com.evnorex.personal.view.MainFrame.instance.proxyEnabled);
		// The host row's initial state follows the stored proxyEnabled flag.
		hostLabel.setEnabled(this.hostEnabled.isSelected());
		this.hostField.setEnabled(this.hostEnabled.isSelected());
		portLabel.setEnabled(this.hostEnabled.isSelected());
		this.portField.setEnabled(this.hostEnabled.isSelected());
		this.hostEnabled.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				hostLabel.setEnabled(SettingsDialog.this.hostEnabled
						.isSelected());
				SettingsDialog.this.hostField
						.setEnabled(SettingsDialog.this.hostEnabled.isSelected());
				portLabel.setEnabled(SettingsDialog.this.hostEnabled
						.isSelected());
				SettingsDialog.this.portField
						.setEnabled(SettingsDialog.this.hostEnabled.isSelected());
				// Unticking the host option disables the credentials checkbox. The credential
				// fields are then recomputed from its enabled and selected state, so they switch
				// off too. Ticking it again restores them if the credentials box is still ticked.
				SettingsDialog.this.secondaryEnabled
						.setEnabled(SettingsDialog.this.hostEnabled
								.isSelected());
				boolean downloadEnabled;
				downloadEnabled = SettingsDialog.this.secondaryEnabled
						.isEnabled()
						&& SettingsDialog.this.secondaryEnabled.isSelected();
				SettingsDialog.this.pathField.setEnabled(downloadEnabled);
				pathLabel.setEnabled(downloadEnabled);
				SettingsDialog.this.passwordField.setEnabled(downloadEnabled);
				passwordLabel.setEnabled(downloadEnabled);
				SettingsDialog.this.tokenField.setEnabled(downloadEnabled);
				tokenLabel.setEnabled(downloadEnabled);
			}
		});

		final JPanel buttonPanel2 = new JPanel(new FlowLayout(
				FlowLayout.RIGHT));
		this.okButton = new JButton(this.strings
				.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		this.cancelButton = new JButton(this.strings
				.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		this.okButton.addActionListener(this);
		this.cancelButton.addActionListener(this);
		// Embedded mode puts Cancel first; otherwise OK comes first. The trailing strut is
		// (int)(10.0 * scale), which gives 15 pixels at scale 1.5.
		if (FileDialogs.isEmbeddedMode()) {
			buttonPanel2.add(this.cancelButton);
			buttonPanel2.add(this.okButton);

		} else {
			buttonPanel2.add(this.okButton);
			buttonPanel2.add(this.cancelButton);
		}
		buttonPanel2.add(Box.createHorizontalStrut((int) (10.0 * scale)));

		// Order from top to bottom: host checkbox, host/port row, a fixed 10-pixel gap,
		// credentials checkbox, user/password row, domain row, buttons.
		this.contentPanel.add(Box.createVerticalStrut((int) (10.0 * scale)));
		this.contentPanel.add(this.hostEnabled);
		this.contentPanel.add(serverPanel);
		this.contentPanel.add(Box.createVerticalStrut(10));
		this.contentPanel.add(this.secondaryEnabled);
		this.contentPanel.add(filePanel1);
		this.contentPanel.add(fildPanel2);
		this.contentPanel.add(buttonPanel2);
		this.contentPanel.add(Box.createVerticalStrut((int) (10.0 * scale)));
		this.setContentPane(this.contentPanel);
		this.pack();
		this.setLocationRelativeTo(owner);
	}

	/**
	 * Only OK writes anything. Cancel and any other source fall through to dispose and leave the
	 * stored settings unchanged.
	 */
	public void actionPerformed(final ActionEvent e) {
		if (e.getSource().equals(this.okButton)) {
			// The flags come from checkbox selection. Text is read even from disabled fields, so
			// their contents are still passed to setProxy when an option is unticked.
			com.evnorex.personal.view.MainFrame.instance.proxyEnabled = this.hostEnabled.isSelected();
			// The host is trimmed and lowercased. The port is passed on as trimmed text.
			String server = this.hostField.getText().trim().toLowerCase();
			String port = this.portField.getText().trim();
			com.evnorex.personal.view.MainFrame.instance.useAuth = this.secondaryEnabled.isSelected();
			String domino = this.pathField.getText().trim();
			char[] pwd = this.passwordField.getPassword();
			// The password characters are turned into a String for setProxy.
			String password = new String(pwd);
			String token = this.tokenField.getText().trim();
			// Values go in this order: user field, domain field, host, password, port.
			com.evnorex.personal.view.MainFrame.instance.setProxy(domino, token, server, password, port);
			// The configuration is saved before applyNetwork runs, and both run after setProxy has
			// received the new values.
			com.evnorex.personal.view.MainFrame.instance.saveConfig();
			com.evnorex.personal.view.MainFrame.instance.applyNetwork();
		}
        this.dispose();		
	}
}
