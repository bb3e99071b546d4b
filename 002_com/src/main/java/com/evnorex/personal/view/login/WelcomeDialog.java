/*
 * Modal welcome dialog shown over a MainFrame owner, with a message, one check box, and OK and
 * cancel buttons. actionPerformed treats OK as the go-ahead: it clears Launcher.enabled and
 * records a ticked box in welcomeDisabled with a save. It then hides and disposes the owner, and
 * either starts the application or reloads and shows the existing main window. Cancel only closes
 * this dialog.
 */
package com.evnorex.personal.view.login;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.dialogs.EscapeDialog;
import com.evnorex.personal.view.EncodedStrings;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

/**
 * Represents welcome dialog with a few buttons.
 */
public final class WelcomeDialog extends EscapeDialog implements ActionListener {

    private EncodedStrings translator = EncodedStrings.getInstance();

    private JButton okButton;
    private JButton cancelButton;
    private JPanel contentPanel;
    private MainFrame owner;
    /**
     * Package-private rather than private, so other classes in this package can read the box.
     */
    JCheckBox dontShowCheckBox;

    public WelcomeDialog(MainFrame owner) {
        super(owner, true);
        this.owner = owner;
        setTitle(translator.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        contentPanel = new JPanel();
        contentPanel.setLayout(new BoxLayout(contentPanel,
                BoxLayout.Y_AXIS));
        double dpi = owner.scale;

        // Message label.
        JLabel messageLabel = new JLabel(translator
                .getStringWithoutMnemonic(StringDecryptor.decrypt("")));

        // Alternate platforms scale the message area, for example to 450 by 90 at a scale of 1.5;
        // other platforms use a fixed 300 by 100.
        if (FileDialogs.isAlternatePlatform()) {
            messageLabel.setPreferredSize(new Dimension((int) (dpi * 300), (int) (dpi * 60)));
        } else {
            messageLabel.setPreferredSize(new Dimension(300, 100));
        }
        JPanel messagePanel = new JPanel();
        messagePanel.add(Box.createHorizontalStrut((int) (dpi * 7)));
        messagePanel.add(messageLabel);
        messagePanel.add(Box.createHorizontalStrut((int) (dpi * 7)));

        JPanel checkPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        dontShowCheckBox = new JCheckBox(
                translator.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        checkPanel.add(dontShowCheckBox);

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        okButton = new JButton(
                translator.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        cancelButton = new JButton(
                translator.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);

        // Button order depends on the platform.
        if (FileDialogs.isSwingPlatform()) {
            buttonPanel.add(cancelButton);
            // On this branch the gap between the buttons is a fixed 10 pixels, while the other
            // branch scales it by dpi.
            buttonPanel.add(Box.createHorizontalStrut(10));
            buttonPanel.add(okButton);
        } else {
            buttonPanel.add(okButton);
            buttonPanel.add(Box.createHorizontalStrut((int) (dpi * 10)));
            buttonPanel.add(cancelButton);
        }
        // Layout all the components in the dialog box.
        contentPanel.add(Box.createVerticalStrut((int) (dpi * 10)));
        contentPanel.add(messagePanel);
        contentPanel.add(checkPanel);
        contentPanel.add(Box.createVerticalStrut((int) (dpi * 10)));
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
     * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        if (actionEvent.getSource().equals(okButton)) {
            // Launch the main window.
            Launcher.enabled = false;
            // Only a ticked box sets welcomeDisabled and saves; an unticked box leaves the stored
            // flag as it was rather than clearing it.
            if (dontShowCheckBox.isSelected()) {
                com.evnorex.personal.view.MainFrame.current.welcomeDisabled = true;
                com.evnorex.personal.view.MainFrame.current.saveSettings();
            }
            // The owner window is hidden and disposed before the main window is started or shown.
            owner.setVisible(false);
            owner.dispose();
            // The start time is taken after the owner is disposed and is passed to
            // startApplication.
            long startTime = System.currentTimeMillis();
            // When getMainWindow returns null, startApplication runs; otherwise the existing
            // window's bottomPanel is reloaded and then refreshed before the window is made
            // visible again.
            if (Launcher.getMainWindow() == null) {
                Launcher.startApplication(startTime);
            } else {
                Launcher.getMainWindow().bottomPanel.reload();
                Launcher.getMainWindow().bottomPanel.refresh();
                Launcher.getMainWindow().setVisible(true);
            }
        }
        // Closes this dialog for both buttons, so cancel leaves the owner open and
        // Launcher.enabled untouched.
        dispose();
    }
}
