/*
 * Modal dialog that edits the remote-server settings held on
 * com.evnorex.personal.view.MainFrame.current: host and port, an optional user, password and path,
 * and two check-box flags. The constructor fills every field from that shared object and stacks
 * the rows vertically. It wires the two check boxes so that the host row follows the first box and
 * the credential rows depend on both boxes. actionPerformed serves both buttons: on save it writes
 * the flags and the trimmed values back, then calls applyChanges and saveSettings in that order;
 * either button then disposes the dialog.
 */
package com.evnorex.personal.view.login;

import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.dialogs.EscapeDialog;
import com.evnorex.personal.view.EncodedStrings;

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

/**
 * Represents server dialog with a few buttons.
 */
public final class AccountDialog extends EscapeDialog implements ActionListener {

    private EncodedStrings translator = EncodedStrings.getInstance();

    private JPanel contentPanel;
    private JButton cancelButton;
    private JButton saveButton;
    /**
     * The text fields and check boxes are fields rather than locals because the check-box
     * listeners and actionPerformed read or toggle them after the constructor has returned.
     */
    private JTextField hostField;
    private JTextField portField;
    private JTextField userField;
    private JPasswordField passwordField;
    private JCheckBox authCheckBox;
    private JCheckBox enabledCheckBox;
    private JTextField pathField;

    /**
     * Builds the whole dialog. The owner must be non-null, because its scale is read for struts
     * and it is the window the dialog is centred on.
     */
    public AccountDialog(final MainFrame owner) {
        super(owner, true);

        setTitle(translator.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        contentPanel = new JPanel();
        contentPanel.setLayout(new BoxLayout(contentPanel,
                BoxLayout.Y_AXIS));

        // Scale factor from the owner; the outer vertical struts and the button panel's trailing
        // strut are multiplied by it and truncated to int, so at a scale of 1.5 a strut of 10
        // becomes 15 pixels.
        double dpi = owner.scale;

        // Editable host field.
        hostField = new JTextField(20);
        // The initial text comes from the shared MainFrame.current object, not from the owner
        // passed to the constructor.
        hostField.setText(com.evnorex.personal.view.MainFrame.current.host);
        // Selecting all the text on focus lets typing replace the old value; focusLost does
        // nothing, and the same pattern is repeated for every text field below.
        hostField.addFocusListener(new FocusListener() {
            @Override
            public void focusGained(FocusEvent e) {
                hostField.selectAll();
            }

            @Override
            public void focusLost(FocusEvent arg0) {
            }
        });
        // Each label joins a translated string with a separately decrypted suffix; setLabelFor
        // ties the label to its field for accessibility and mnemonic focus.
        JLabel hostLabel = new JLabel(translator.
                getStringWithoutMnemonic(StringDecryptor.decrypt("")) +
                StringDecryptor.decrypt(""));
        hostLabel.setLabelFor(hostField);

        portField = new JTextField(10);
        // The port field starts from historyIds on MainFrame.current, and its text is later passed
        // back as the port argument of saveRemoteSettings.
        portField.setText(com.evnorex.personal.view.MainFrame.current.historyIds);
        portField.addFocusListener(new FocusListener() {
            @Override
            public void focusLost(FocusEvent arg0) {
            }

            @Override
            public void focusGained(FocusEvent e) {
                portField.selectAll();
            }
        });
        JLabel portLabel = new JLabel(translator.
                getStringWithoutMnemonic(StringDecryptor.decrypt("")) +
                StringDecryptor.decrypt(""));
        portLabel.setLabelFor(portField);

        // Host and port share one left-aligned row, led by a fixed 5-pixel strut.
        JPanel hostRow = new JPanel();
        hostRow.setLayout(new FlowLayout(FlowLayout.LEFT));
        hostRow.add(Box.createHorizontalStrut(5));
        hostRow.add(hostLabel);
        hostRow.add(hostField);
        hostRow.add(portLabel);
        hostRow.add(portField);

        userField = new JTextField(10);
        userField.setText(com.evnorex.personal.view.MainFrame.current.userName);
        userField.addFocusListener(new FocusListener() {
            @Override
            public void focusLost(FocusEvent arg0) {
            }

            @Override
            public void focusGained(FocusEvent e) {
                userField.selectAll();
            }
        });
        JLabel userLabel = new JLabel(translator
                .getStringWithoutMnemonic(StringDecryptor.decrypt("")) +
                StringDecryptor.decrypt(""));
        userLabel.setLabelFor(userField);

        // Built with a decrypted initial text and 10 columns, then overwritten straight away with
        // the stored value from getPassword.
        passwordField = new JPasswordField(StringDecryptor.decrypt(""), 10);
        String pswd = com.evnorex.personal.view.MainFrame.current.getPassword();

        passwordField.setText(pswd);
        passwordField.addFocusListener(new FocusListener() {
            @Override
            public void focusLost(FocusEvent arg0) {
            }

            @Override
            public void focusGained(FocusEvent e) {
                passwordField.selectAll();
            }
        });
        JLabel passwordLabel = new JLabel(translator
                .getStringWithoutMnemonic(StringDecryptor.decrypt(""))
                + StringDecryptor.decrypt(""));
        passwordLabel.setLabelFor(passwordField);

        pathField = new JTextField(20);
        // pathField starts from the notifier value and is saved back as the path argument.
        pathField.setText(com.evnorex.personal.view.MainFrame.current.notifier);
        pathField.addFocusListener(new FocusListener() {
            @Override
            public void focusLost(FocusEvent arg0) {
            }

            @Override
            public void focusGained(FocusEvent e) {
                pathField.selectAll();
            }
        });
        JLabel pathLabel = new JLabel(translator
                .getStringWithoutMnemonic(StringDecryptor.decrypt(""))
                + StringDecryptor.decrypt(""));
        pathLabel.setLabelFor(pathField);

        // User and password share a row with a 10-pixel gap between the two pairs; the path gets
        // its own row.
        JPanel userRow = new JPanel();
        userRow.setLayout(new FlowLayout(FlowLayout.LEFT));
        userRow.add(Box.createHorizontalStrut(5));
        userRow.add(userLabel);
        userRow.add(userField);
        userRow.add(Box.createHorizontalStrut(10));
        userRow.add(passwordLabel);
        userRow.add(passwordField);

        JPanel pathRow = new JPanel();
        pathRow.setLayout(new FlowLayout(FlowLayout.LEFT));
        pathRow.add(Box.createHorizontalStrut(5));
        pathRow.add(pathLabel);
        pathRow.add(pathField);

        // The selected state comes from minWidth on MainFrame.current, and actionPerformed writes
        // this box's state back to that same field.
        authCheckBox = new JCheckBox(
                translator.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                com.evnorex.personal.view.MainFrame.current.minWidth);
        // Enabled only when kioskMode is set, which is also the initial selection of
        // enabledCheckBox below, so the box starts usable exactly when the host row does.
        authCheckBox.setEnabled(com.evnorex.personal.view.MainFrame.current.kioskMode);

        // Credentials are editable only if the auth box is both enabled and selected. For example,
        // with kioskMode false the box is disabled, so the user, password and path rows start
        // greyed out even if minWidth is true.
        boolean enableCredentials = authCheckBox.isEnabled() && authCheckBox.isSelected();
        userField.setEnabled(enableCredentials);
        userLabel.setEnabled(enableCredentials);
        passwordField.setEnabled(enableCredentials);
        passwordLabel.setEnabled(enableCredentials);
        pathField.setEnabled(enableCredentials);
        pathLabel.setEnabled(enableCredentials);
        // Mirrors the selection onto the user, password and path pairs; the enabled state is not
        // rechecked here because a disabled box does not deliver user clicks.
        authCheckBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                userField.setEnabled(authCheckBox.isSelected());
                userLabel.setEnabled(authCheckBox.isSelected());
                passwordField.setEnabled(authCheckBox.isSelected());
                passwordLabel.setEnabled(authCheckBox.isSelected());
                pathField.setEnabled(authCheckBox.isSelected());
                pathLabel.setEnabled(authCheckBox.isSelected());
            }
        });

        // The initial selection comes from kioskMode and is written back to kioskMode on save; its
        // state decides whether host and port can be edited.
        enabledCheckBox = new JCheckBox(
                translator.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                com.evnorex.personal.view.MainFrame.current.kioskMode);
        hostLabel.setEnabled(enabledCheckBox.isSelected());
        hostField.setEnabled(enabledCheckBox.isSelected());
        portLabel.setEnabled(enabledCheckBox.isSelected());
        portField.setEnabled(enabledCheckBox.isSelected());

        // Toggling this box cascades: host and port follow it, the auth box is enabled or
        // disabled, and the credential rows are recomputed from both boxes, so unticking it greys
        // every editable row at once.
        enabledCheckBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                hostLabel.setEnabled(enabledCheckBox.isSelected());
                hostField.setEnabled(enabledCheckBox.isSelected());
                portLabel.setEnabled(enabledCheckBox.isSelected());
                portField.setEnabled(enabledCheckBox.isSelected());
                authCheckBox.setEnabled(enabledCheckBox.isSelected());

                // Same rule as the initial setup, evaluated only after the line above has changed
                // the auth box's enabled state, so the new state is the one counted.
                boolean enableCredentials = authCheckBox.isEnabled() && authCheckBox.isSelected();
                userField.setEnabled(enableCredentials);
                userLabel.setEnabled(enableCredentials);
                passwordField.setEnabled(enableCredentials);
                passwordLabel.setEnabled(enableCredentials);
                pathField.setEnabled(enableCredentials);
                pathLabel.setEnabled(enableCredentials);
            }
        });

        // Buttons panel.
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        // Both buttons report to this dialog's actionPerformed, which tells them apart by event
        // source.
        saveButton = new JButton(translator.
                getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        cancelButton = new JButton(translator.
                getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        saveButton.addActionListener(this);
        cancelButton.addActionListener(this);

        // Button order depends on the platform.
        if (FileDialogs.isSwingPlatform()) {
            buttonPanel.add(cancelButton);
            buttonPanel.add(saveButton);
        } else {
            buttonPanel.add(saveButton);
            buttonPanel.add(cancelButton);
        }
        // The trailing strut keeps the right-aligned buttons away from the dialog edge and is
        // scaled by dpi.
        buttonPanel.add(Box.createHorizontalStrut((int) (dpi * 10)));

        // Layout all the components in the dialog box.
        contentPanel.add(Box.createVerticalStrut((int) (dpi * 10)));
        contentPanel.add(enabledCheckBox);
        contentPanel.add(hostRow);
        // The gap between the host section and the auth section is a fixed 10 pixels and is not
        // scaled.
        contentPanel.add(Box.createVerticalStrut(10));
        contentPanel.add(authCheckBox);
        contentPanel.add(userRow);
        contentPanel.add(pathRow);
        contentPanel.add(buttonPanel);
        contentPanel.add(Box.createVerticalStrut((int) (dpi * 10)));
        setContentPane(contentPanel);
        // pack sizes the dialog to its components before setLocationRelativeTo centres it, so the
        // centring uses the final size.
        pack();
        setLocationRelativeTo(owner);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent
     * )
     */
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        // Updates kiosk mode when saving server settings.
        if (actionEvent.getSource().equals(saveButton)) {
            // Updates kiosk mode.
            com.evnorex.personal.view.MainFrame.current.kioskMode = enabledCheckBox.isSelected();
            // Saves server settings.
            String host = hostField.getText().trim().toLowerCase();
            // Host is trimmed and lower-cased, while port, user and path are only trimmed; the
            // password is taken unchanged.
            String port = portField.getText().trim();
            // Stores the auth box's selection even while the box is disabled, so a previously
            // selected value survives turning the host section off.
            com.evnorex.personal.view.MainFrame.current.minWidth = (authCheckBox.isSelected());
            String user = userField.getText().trim();
            // getPassword returns a char array, which is copied into a String for
            // saveRemoteSettings.
            char[] pwd = passwordField.getPassword();
            String password = new String(pwd);
            String path = pathField.getText().trim();
            // All five values go to MainFrame.current in one call, ahead of applyChanges and
            // saveSettings below.
            com.evnorex.personal.view.MainFrame.current.saveRemoteSettings(host, port, user, password, path);
            // Applies changes.
            com.evnorex.personal.view.MainFrame.current.applyChanges();
            // Saves settings.
            com.evnorex.personal.view.MainFrame.current.saveSettings();
        }
        // Reached for both buttons and for any other source, so cancel closes the dialog without
        // writing anything.
        dispose();
    }
}
