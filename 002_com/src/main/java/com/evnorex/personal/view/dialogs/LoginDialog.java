/*
 * A dialog that asks for a user name and password and checks them through a DialogOptions
 * authenticator. The submit button, the cancel button and both text fields share this dialog as
 * their action listener, and the action command decides the outcome. A compare result of 1 hides
 * the dialog as a success. Any other result shows an error message and leaves the dialog open for
 * another try. showDialog reads the outcome once setVisible(true) returns, so it gives a useful
 * answer only when that call blocks until the dialog is hidden.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import unnamed.StringDecryptor;

public final class LoginDialog extends EscapeDialog implements java.awt.event.ActionListener {

    private JButton submitButton;
    /**
     * Starts true, so the dialog reports cancellation unless a successful compare clears it;
     * hiding by cancel or by other means leaves it true.
     */
    private boolean cancelled = true;
    private static String cancelCommand;
    /**
     * The submit and cancel commands are the only values actionPerformed matches; an event
     * carrying any other command is ignored.
     */
    private static String submitCommand = StringDecryptor.decryptForCaller("");
    private JButton cancelButton;
    private String password;
    private EncodedStrings translator = com.evnorex.personal.view.EncodedStrings.getInstance();

    static {
        cancelCommand = StringDecryptor.decryptForCaller("");
    }

    private DialogOptions authenticator;

    @Override
    public void actionPerformed(java.awt.event.ActionEvent e) {
        String cmd = e.getActionCommand();
        if (submitCommand.equals(cmd)) {
            username = userField.getText();
            char[] passwordChars = passwordField.getPassword();
            this.password = new String(passwordChars);

            int loginResponse;
            // Compare codes as handled here: 1 is success, 0 and -2 each get their own message,
            // and any other value gets a message with the authenticator title substituted in.
            if ((loginResponse = authenticator.compare(username, password)) == 1) {
                cancelled = false;
                setVisible(false);
            } else {
                if( loginResponse == 0 ) {
                    com.evnorex.personal.clipboard.Launcher.showMessage(
                            translator.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),
                            translator.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),
                            javax.swing.JOptionPane.ERROR_MESSAGE);
                } else if( loginResponse == -2 ) {
                    com.evnorex.personal.clipboard.Launcher.showMessage(
                            translator.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),
                            translator.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),
                                    javax.swing.JOptionPane.ERROR_MESSAGE);
                } else {
                    String temp = translator.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""));
                    temp = temp.replace(StringDecryptor.decryptForCaller(""), authenticator.getTitle());
                    com.evnorex.personal.clipboard.Launcher.showMessage(
                            temp,
                            translator.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),
                            javax.swing.JOptionPane.ERROR_MESSAGE );
                }
                // On failure, overwrite the character array returned by getPassword with '0'; the
                // field's text stays and is selected, so typing replaces it.
                java.util.Arrays.fill(passwordChars, '0');
                passwordField.selectAll();
                resetFocus();
            }
        } else if (cancelCommand.equals(cmd)) {
            // Cancel only hides the dialog; cancelled keeps its current value.
            setVisible(false);
        }
    }

    private JTextField userField;
    private JPasswordField passwordField;

    /**
     * Holds the text of the last submit, whether or not it passed, and is null before any submit.
     */
    public String getPassword() {
        return password;
    }

    public boolean showDialog() {
        setVisible(true);
        return !cancelled;
    }

    private String username;

    public String getUsername() {
        return username;
    }

    /**
     * Builds a user row and a password row, each right-aligned with its label, plus the button
     * row, then makes the two buttons the same size.
     */
    public LoginDialog(MainFrame mainWindow, String title, String user, String pwd, com.evnorex.personal.view.dialogs.DialogOptions auth) {
        super(mainWindow.getFrame(), title, true);

        setLayout(new BorderLayout());

        authenticator = auth;

        userField = new JTextField(user, 30);
        userField.addActionListener(this);

        passwordField = new JPasswordField(pwd, 30);
        // Giving the password field the submit command means pressing Enter there submits, just
        // like the submit button.
        passwordField.setActionCommand(submitCommand);
        passwordField.addActionListener(this);

        JLabel userLabel = new JLabel(translator.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")) + StringDecryptor.decryptForCaller(""));
        JLabel passwordLabel = new JLabel(
                translator.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")) + StringDecryptor.decryptForCaller(""));

        userLabel.setLabelFor(userField);
        passwordLabel.setLabelFor(passwordField);

        // Must run before the size comparison below, because it creates submitButton and
        // cancelButton.
        JComponent buttonPane = createButtonPanel();
        JPanel passwordPane;
        (passwordPane = new JPanel(new FlowLayout(FlowLayout.TRAILING))).add(passwordLabel);
        passwordPane.add(passwordField);

        JPanel userPane;
        (userPane = new JPanel(new FlowLayout(FlowLayout.TRAILING))).add(userLabel);
        userPane.add(userField);

        add(userPane, StringDecryptor.decryptForCaller(""));
        add(passwordPane, StringDecryptor.decryptForCaller(""));
        add(buttonPane, StringDecryptor.decryptForCaller(""));
        // pack lays out the dialog, so the buttons' getSize values are real before they are
        // compared.
        pack();
        java.awt.Dimension dimension;
        // The narrower button takes the wider button's preferred size. For example, with cancel 90
        // px wide and submit 70 px wide, submit gets cancel's preferred size; on a tie, cancel
        // takes submit's.
        if (cancelButton.getSize().width > submitButton.getSize().getWidth()) {
            dimension = cancelButton.getPreferredSize();
            submitButton.setPreferredSize(dimension);
            submitButton.setMinimumSize(dimension);
            submitButton.setMaximumSize(dimension);
            submitButton.setSize(dimension);
        } else {
            dimension = submitButton.getPreferredSize();
            cancelButton.setPreferredSize(dimension);
            cancelButton.setMinimumSize(dimension);
            cancelButton.setMaximumSize(dimension);
            cancelButton.setSize(dimension);
        }
        setLocationRelativeTo(mainWindow);
    }

    protected JComponent createButtonPanel() {
        JPanel p = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        submitButton = new JButton(translator.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        cancelButton = new JButton(translator.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));

        submitButton.setActionCommand(submitCommand);
        cancelButton.setActionCommand(cancelCommand);

        submitButton.addActionListener(this);
        cancelButton.addActionListener(this);
        // The button order depends on the platform check: cancel then submit when isSwingPlatform
        // is true, otherwise submit then cancel.
        if (com.evnorex.personal.filedialog.FileDialogs.isSwingPlatform()) {
            p.add(cancelButton);
            p.add(submitButton);
        } else {
            p.add(submitButton);
            p.add(cancelButton);
        }
        return p;
    }

    private void resetFocus() {
        passwordField.requestFocusInWindow();
    }
}
