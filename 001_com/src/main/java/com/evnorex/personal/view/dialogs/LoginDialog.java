/*
 * Modal dialog that collects a user name and password and checks them through a FileSource's
 * compare method. showDialog blocks inside setVisible until actionPerformed hides the dialog, then
 * reports whether a check succeeded. actionPerformed handles the OK and cancel buttons, plus Enter
 * in the password field, which carries the OK command. A failed check shows a message and leaves
 * the dialog open with the password selected for retyping.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import unnamed.StringDecryptor;

/**
 * A dialog to accept credentials.
 */
public final class LoginDialog extends BaseDialog implements ActionListener {

    /**
     * Supplies the button, label and message texts; createButtons reads it, so it must be set
     * first.
     */
    private LocalizedStrings translator;

    private JButton okButton;
    private JButton cancelButton;
    private JTextField userField;
    private JPasswordField passwordField;
    /**
     * Both fields are filled on each OK attempt, failed ones included, and stay null if OK is
     * never pressed.
     */
    private String userName;
    private String password;

    /**
     * Starts true; only a successful check clears it, so any other way of closing counts as
     * cancelled.
     */
    private boolean cancelled = true;

    /**
     * Its compare result decides acceptance: 1 accepts, 0 and -2 have their own messages, and any
     * other value gets a message naming it.
     */
    private FileSource authenticator;

    /**
     * Shared by the OK button and the password field, so both trigger the same check.
     */
    private static String OK_COMMAND = StringDecryptor
            .decryptWithCallerKey("");
    private static String CANCEL_COMMAND = StringDecryptor
            .decryptWithCallerKey("");

    /**
     * Pass keyboard focus to the password field.
     */
    private void focusPassword() {
        this.passwordField.requestFocusInWindow();
    }

    /**
     * @see com.evnorex.personal.view.dialogs.BaseDialog#createButtons()
     */
    protected JComponent createButtons() {
        // Buttons sit right-aligned in their row.
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

        this.okButton = new JButton(this.translator
                .getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));

        this.cancelButton = new JButton(this.translator
                .getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));

        // Distinct action commands let the single actionPerformed tell the buttons apart.
        this.okButton.setActionCommand(OK_COMMAND);
        this.cancelButton.setActionCommand(CANCEL_COMMAND);
        this.okButton.addActionListener(this);
        this.cancelButton.addActionListener(this);

        // The order of the two buttons depends on the environment.
        if (FileDialogs.isEmbeddedMode()) {
            // In embedded mode, cancel comes before OK.
            buttonPanel.add(this.cancelButton);
            buttonPanel.add(this.okButton);
        } else {
            buttonPanel.add(this.okButton);
            buttonPanel.add(this.cancelButton);
        }

        return buttonPanel;
    }

    /**
     * Show this dialog and return true if it was closed with accepted
     * credentials.
     */
    public boolean showDialog() {
        // Because the dialog is modal, setVisible returns only after the dialog is hidden.
        setVisible(true);

        return !this.cancelled;
    }

    public LoginDialog(MainFrame host, String title, String existingUser,
            String existingPassword, FileSource authenticator) {
        // The owner is the host's active frame; true makes the dialog modal.
        super(host.getActiveFrame(), title, true);

        this.translator = LocalizedStrings.getInstance();

        setLayout(new BorderLayout());

        this.authenticator = authenticator;
        // Prefilled with the given name and 30 columns wide. Its action command is never set, so
        // Swing uses the field's text. Enter here acts only if that text equals one of the two
        // commands.
        this.userField = new JTextField(existingUser, 30);
        this.userField.addActionListener(this);

        this.passwordField = new JPasswordField(existingPassword, 30);
        // Enter in the password field submits like OK.
        this.passwordField.setActionCommand(OK_COMMAND);
        this.passwordField.addActionListener(this);

        JLabel userLabel = new JLabel(this.translator
                .getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""))
                + StringDecryptor.decryptWithCallerKey(""));

        JLabel passwordLabel = new JLabel(this.translator
                .getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""))
                + StringDecryptor.decryptWithCallerKey(""));

        userLabel.setLabelFor(this.userField);
        passwordLabel.setLabelFor(this.passwordField);

        // Must run after translator is assigned.
        JComponent buttonPanel = createButtons();

        JPanel passRow;

        (passRow = new JPanel(new FlowLayout(FlowLayout.TRAILING))).add(passwordLabel);
        passRow.add(this.passwordField);

        JPanel userRow;

        (userRow = new JPanel(new FlowLayout(FlowLayout.TRAILING))).add(userLabel);
        userRow.add(this.userField);

        // Just place the components in.
        add(userRow, StringDecryptor.decryptWithCallerKey(""));
        add(passRow, StringDecryptor.decryptWithCallerKey(""));
        add(buttonPanel, StringDecryptor.decryptWithCallerKey(""));

        // Packing first gives the buttons real sizes to compare.
        pack();

        // Give both buttons the size of the wider one.
        if (this.cancelButton.getSize().width > this.okButton.getSize().getWidth()) {
            // Compares current widths, then copies the wider button's preferred size to the other
            // as its preferred, minimum, maximum and current size.
            Dimension size = this.cancelButton.getPreferredSize();
            this.okButton.setPreferredSize(size);
            this.okButton.setMinimumSize(size);
            this.okButton.setMaximumSize(size);
            this.okButton.setSize(size);
        } else {
            Dimension size = this.okButton.getPreferredSize();
            this.cancelButton.setPreferredSize(size);
            this.cancelButton.setMinimumSize(size);
            this.cancelButton.setMaximumSize(size);
            this.cancelButton.setSize(size);
        }

        // Center the dialog over the owner's window.
        setLocationRelativeTo(host);
    }

    /**
     * Null until OK has been pressed.
     */
    public String getUserName() {
        return this.userName;
    }

    public String getPassword() {
        return this.password;
    }

    /**
     * When its OK time, close the dialog if the credentials are OK. Otherwise,
     * complain to the user, select the password and focus its field.
     */
    public void actionPerformed(ActionEvent event) {
        String command = event.getActionCommand();

        if (OK_COMMAND.equals(command)) {
            this.userName = this.userField.getText();

            // JPasswordField hands out a char array, which is copied into the password string
            // before the check.
            char[] passChars = this.passwordField.getPassword();
            this.password = new String(passChars);

            int checkResult;

            // Any result other than 1 keeps the dialog open.
            if ((checkResult = this.authenticator.compare(this.userName,
                    this.password)) != 1) {

                if (checkResult == 0) {
                    Launcher
                            .showMessage(
                                    this.translator
                                            .getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")),
                                    this.translator
                                            .getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")),
                                    JOptionPane.ERROR_MESSAGE);
                } else if (checkResult == -2) {
                    Launcher
                            .showMessage(
                                    this.translator
                                            .getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")),
                                    this.translator
                                            .getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")),
                                    JOptionPane.ERROR_MESSAGE);
                } else {
                    String message = this.translator
                            .getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""));
                    // The message's placeholder is replaced with the authenticator's name.
                    message = message.replace(StringDecryptor.decryptWithCallerKey(""),
                            this.authenticator.getName());
                    Launcher.showMessage(message, this.translator
                            .getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")),
                            JOptionPane.ERROR_MESSAGE);
                }

                // After a failed check, the char array from the field is overwritten with '0'
                // characters.
                Arrays.fill(passChars, '0');

                // Selecting the text and refocusing lets the user retype the password at once.
                this.passwordField.selectAll();
                focusPassword();

                return;
            }

            // Cleared before hiding, so showDialog, resuming from setVisible, returns true.
            this.cancelled = false;
            this.setVisible(false);

            return;
        }

        // Cancel only hides the dialog; cancelled is still true, so showDialog returns false.
        if (CANCEL_COMMAND.equals(command)) {
            setVisible(false);
        }
    }
}
