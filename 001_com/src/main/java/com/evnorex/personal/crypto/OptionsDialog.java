package com.evnorex.personal.crypto;

import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Messages;
import com.evnorex.personal.view.dialogs.BaseDialog;
import com.evnorex.personal.view.dialogs.layout.DialogLayout;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import unnamed.StringCodec;

public final class OptionsDialog
        extends BaseDialog
        implements ActionListener {

    JCheckBox suffixCheckBox;

    JCheckBox prefixCheckBox;

    JButton okButton;

    JButton cancelButton;


    /**
     * Builds the modal dialog with its check boxes and buttons.
     */
    public OptionsDialog(Frame parent, boolean isTransform) {
        super(parent,
                Messages.getInstance().getStringWithoutMnemonic(
                StringCodec.decode("")), true);
        Container contentPane;
        Messages messagesInstance;
        JPanel buttonPanel;
        contentPane = getContentPane();
        contentPane.setLayout(new DialogLayout());
        setResizable(false);
        messagesInstance = Messages.getInstance();
        suffixCheckBox = new JCheckBox(messagesInstance.
                getStringWithoutMnemonic(StringCodec.decode("")), true);
        contentPane.add(suffixCheckBox);
        prefixCheckBox = new JCheckBox(
                messagesInstance.getStringWithoutMnemonic(StringCodec.decode("")), true);

        contentPane.add(prefixCheckBox);
        buttonPanel = new JPanel(
                new FlowLayout(FlowLayout.RIGHT, 4, 4));
        // Create and customize the OK and Cancel buttons.
        okButton = new JButton(messagesInstance.
                getStringWithoutMnemonic(StringCodec.decode("")));
        cancelButton = new JButton(messagesInstance.
                getStringWithoutMnemonic(StringCodec.decode("")));
        getRootPane().setDefaultButton(okButton);
        // Add the panel and its buttons.
        if (!isTransform && FileDialogs.isEmbeddedMode()) {
            buttonPanel.add(cancelButton);
        }
        buttonPanel.add(okButton);
        if (!isTransform && !FileDialogs.isEmbeddedMode())
            buttonPanel.add(cancelButton);
        contentPane.add(buttonPanel);
        // Add the button listeners.
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
        pack();
        setLocationRelativeTo(parent);
    }


    /**
     * Make this modal dialog visible.
     *
     * @param appState     the window whose active frame owns the dialog.
     * @param isTransform  whether the cancel button is left out.
     * @return     the composed option string, or null after cancel.
     */
    public static String showDialog(MainFrame appState, boolean isTransform) {
        new OptionsDialog(appState.getActiveFrame(), isTransform).setVisible(
                true);
        return result;
    }


    /**
     * Listen to all action events and respond appropriately.
     *
     * @param e  the given action event.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource().equals(cancelButton)) {
            result = null;
            dispose();
        }
        if (e.getSource().equals(okButton)) {
            result = StringCodec.decode("");
            if (prefixCheckBox.isSelected())
                result += StringCodec.decode("");
            if (suffixCheckBox.isSelected())
                result += StringCodec.decode("");
            result += StringCodec.decode("");
            dispose();
        }
    }


    /**
     * The result.
     */
    private static String result = null;

}
