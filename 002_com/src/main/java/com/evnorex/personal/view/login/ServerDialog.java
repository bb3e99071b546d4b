/*
 * Modal dialog for the server URL, which is kept in fullScreenFrame on
 * com.evnorex.personal.view.MainFrame.current; it shows a message, OK and cancel buttons, and a
 * button that opens AccountDialog. The constructor fills the URL field and stacks the rows
 * vertically, scaled by the owner's scale factor. actionPerformed handles all three buttons. OK
 * trims the URL, may drop its last character, saves a non-empty result and clears the ServerUrls
 * cache; the account button opens the nested dialog and leaves this one open.
 */
package com.evnorex.personal.view.login;

import com.evnorex.personal.remote.ServerUrls;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.dialogs.EscapeDialog;
import com.evnorex.personal.view.EncodedStrings;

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

/**
 * Represents server dialog with a few buttons.
 */
public final class ServerDialog extends EscapeDialog implements ActionListener {

    private EncodedStrings translator = EncodedStrings.getInstance();

    private JPanel contentPanel;
    private JTextField urlField;
    private JButton cancelButton;
    private JButton okButton;
    private JButton accountButton;
    /**
     * Kept so that actionPerformed can pass the same owner to AccountDialog.
     */
    private MainFrame owner;

    public ServerDialog(final MainFrame owner) {
        super(owner, true);
        this.owner = owner;

        setTitle(translator.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        contentPanel = new JPanel();
        contentPanel.setLayout(new BoxLayout(contentPanel,
                BoxLayout.Y_AXIS));
        double dpi = owner.scale;

        // Editable URL field.
        urlField = new JTextField(25);
        // The URL starts from fullScreenFrame on MainFrame.current, which is the field OK writes
        // back to.
        urlField.setText(com.evnorex.personal.view.MainFrame.current.fullScreenFrame);
        urlField.addFocusListener(new FocusListener() {
            @Override
            public void focusLost(FocusEvent arg0) {
            }

            @Override
            public void focusGained(FocusEvent e) {
                urlField.selectAll();
            }
        });
        // URL label to be associated with the URL field.
        JLabel urlLabel = new JLabel(translator
                .getStringWithoutMnemonic(EncodedStrings.URL_LABEL)
                + StringDecryptor.decrypt(""));
        urlLabel.setLabelFor(urlField);

        // TRAILING alignment pushes the label and field toward the row's end, with dpi-scaled
        // struts on both sides.
        JPanel urlRow = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        urlRow.add(Box.createHorizontalStrut((int) (dpi * 10)));
        urlRow.add(urlLabel);
        urlRow.add(urlField);
        urlRow.add(Box.createHorizontalStrut((int) (dpi * 10)));

        JPanel buttonRow = new JPanel(new FlowLayout(FlowLayout.CENTER));
        buttonRow.add(Box.createHorizontalStrut((int) (dpi * 10)));
        accountButton = new JButton(translator
                .getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        accountButton.addActionListener(this);
        buttonRow.add(accountButton);

        // Message label.
        JLabel messageLabel = new JLabel(translator
                .getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        // On the alternate platform the message size is scaled by dpi, giving 450 by 150 at a
        // scale of 1.5; otherwise a fixed 300 by 120 is used.
        if (FileDialogs.isAlternatePlatform()) {
            messageLabel.setPreferredSize(new Dimension((int) (dpi * 300), (int) (dpi * 100)));
        } else {
            messageLabel.setPreferredSize(new Dimension(300, 120));
        }
        JPanel messagePanel = new JPanel();
        messagePanel.add(Box.createHorizontalStrut((int) (dpi * 7)));
        messagePanel.add(messageLabel);

        // Buttons panel.
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        okButton = new JButton(translator
                .getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        cancelButton = new JButton(translator
                .getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);

        // Button order depends on the platform.
        if (FileDialogs.isSwingPlatform()) {
            buttonPanel.add(cancelButton);
            buttonPanel.add(okButton);
        } else {
            buttonPanel.add(okButton);
            buttonPanel.add(cancelButton);
        }
        buttonPanel.add(Box.createHorizontalStrut((int) (dpi * 10)));

        // Layout all the components in the dialog box.
        contentPanel.add(Box.createVerticalStrut((int) (dpi * 10)));

        contentPanel.add(urlRow);
        contentPanel.add(buttonRow);

        contentPanel.add(messagePanel);

        contentPanel.add(buttonPanel);
        contentPanel.add(Box.createVerticalStrut((int) (dpi * 10)));
        setContentPane(contentPanel);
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
        // Saves the server URL.
        if (actionEvent.getSource().equals(okButton)) {
            String url = urlField.getText().trim();
            // When the trimmed URL ends with the decrypted suffix, exactly one final character is
            // removed; the check runs once, not in a loop.
            if (url.endsWith(StringDecryptor.decrypt(""))) {
                url = url.substring(0, (url.length() - 1));
            }
            // An empty result, such as a field holding only spaces, is not saved, but the dialog
            // still closes below.
            if (url.length() > 0) {
                com.evnorex.personal.view.MainFrame.current.fullScreenFrame = url; // sets URL
                com.evnorex.personal.view.MainFrame.current.saveSettings(); // saves settings
                // The cache is cleared only when a new URL was stored; cancel or an empty URL
                // leaves it as it was.
                ServerUrls.clearCache();
            }
        } else if (actionEvent.getSource().equals(accountButton)) {
            // A new AccountDialog is built on each click with the same owner, and it is made
            // non-resizable before it is shown.
            AccountDialog accountDialog = new AccountDialog(owner);
            accountDialog.setResizable(false);
            accountDialog.setVisible(true);
            // Returning here skips dispose, so this dialog stays open behind the account dialog.
            return;
        }
        // Reached by OK and cancel alike, closing the dialog whether or not a URL was saved.
        dispose();
    }
}
