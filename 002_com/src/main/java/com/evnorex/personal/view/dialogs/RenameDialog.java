/*
 * Opens a modal dialog that edits one text value stored in MainFrame.current.fullScreenFrame. The
 * field is prefilled with the current value. OK with non-blank trimmed text stores the text and
 * calls saveSettings. Blank text or Cancel closes the dialog without changes. The button order
 * depends on FileDialogs.isSwingPlatform.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import unnamed.StringDecryptor;

public final class RenameDialog extends EscapeDialog //
	implements ActionListener {

  private JTextField nameField;

  private JButton cancelButton;

  private EncodedStrings translator = EncodedStrings.getInstance();

  private JButton okButton;

  private JPanel contentPanel;

  @Override
  public void actionPerformed(final ActionEvent event) {
    if (event.getSource().equals(okButton)) {
      final String newName = nameField.getText().trim();
      // Text such as "   " trims to empty, so the stored value and the saved settings stay
      // unchanged.
      if (newName.length() > 0) {
        MainFrame.current.fullScreenFrame = newName;
        MainFrame.current.saveSettings();
      }
    }
    dispose();
  }

  public RenameDialog(final JFrame owner) {
    super(owner, true);
    setTitle(translator.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
    contentPanel = new JPanel();
    contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
    nameField = new JTextField(25);
    nameField.setText(MainFrame.current.fullScreenFrame);
    nameField.addFocusListener(new FocusListener() {

      @Override
      public void focusGained(final FocusEvent event) {
        // Selecting everything on focus lets typing replace the old value at once.
        nameField.selectAll();
      }

      @Override
      public void focusLost(final FocusEvent event) {}
    });
    final JLabel nameLabel = new JLabel(translator.getStringWithoutMnemonic(EncodedStrings.FIELD_LABEL_KEY)
        + StringDecryptor.decryptForCaller(""));
    nameLabel.setLabelFor(nameField);
    final JPanel namePanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
    namePanel.add(Box.createHorizontalStrut(10));
    namePanel.add(nameLabel);
    namePanel.add(nameField);
    namePanel.add(Box.createHorizontalStrut(10));
    final JLabel messageLabel = new JLabel(translator.getStringWithoutMnemonic(
        StringDecryptor.decryptForCaller("")));
    // A fixed 300 by 100 preferred size gives the message label room to show its text at a set
    // size.
    messageLabel.setPreferredSize(new Dimension(300, 100));
    final JPanel messagePanel = new JPanel();
    messagePanel.add(Box.createHorizontalStrut(7));
    messagePanel.add(messageLabel);
    final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    okButton = new JButton(translator.getStringWithoutMnemonic(//
        StringDecryptor.decryptForCaller("")));
    cancelButton = new JButton(translator.getStringWithoutMnemonic(//
        StringDecryptor.decryptForCaller("")));
    okButton.addActionListener(this);
    cancelButton.addActionListener(this);
    // On the Swing platform Cancel comes before OK; otherwise OK comes first.
    if (FileDialogs.isSwingPlatform()) {
      buttonPanel.add(cancelButton);
      buttonPanel.add(okButton);
    } else {
      buttonPanel.add(okButton);
      buttonPanel.add(cancelButton);
    }
    buttonPanel.add(Box.createHorizontalStrut(10));
    contentPanel.add(Box.createVerticalStrut(10));
    contentPanel.add(namePanel);
    contentPanel.add(messagePanel);
    contentPanel.add(buttonPanel);
    contentPanel.add(Box.createVerticalStrut(10));
    setContentPane(contentPanel);
    // Packed before centring, so the centring uses the final size.
    pack();
    setLocationRelativeTo(owner);
  }
}
