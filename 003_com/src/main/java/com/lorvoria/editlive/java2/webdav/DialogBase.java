/*
 * Holds the OK and cancel handling shared by the WebDAV dialogs. initButtons creates both buttons
 * with listeners that record the choice in confirmed and dispose the dialog, puts them into
 * primaryButton and secondaryButton in platform order, and sets a GridBagLayout. Subclasses must
 * call initButtons before using the button fields, add primaryButton and then secondaryButton
 * themselves, and read confirmed only after the modal show returns.
 */
package com.lorvoria.editlive.java2.webdav;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;

public class DialogBase extends JDialog {

  /**
   * Set to true only by the OK listener and back to false by the cancel listener, so getters that
   * check it return values only after OK.
   */
  protected boolean confirmed = false;
  protected JButton okButton;
  private JButton cancelButton;
  protected JButton primaryButton;
  protected JButton secondaryButton;

  public DialogBase(Frame owner, String title, boolean modal) {
    super(owner, title, modal);
  }

  /**
   * The browser may be null. When one is given, it receives the same OK listener, so an action in
   * the browser confirms and closes the dialog as OK would.
   */
  protected GridBagConstraints initButtons(final WebDAVBrowser browser, String okLabel) {
    okButton = new JButton(okLabel);
    cancelButton = new JButton(Languages.getString(29));

    UIUtils.setButtonPrefSize(okButton, cancelButton);

    ActionListener okayListener = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Set before dispose, so the value is already true when the blocked modal show returns to
        // the caller.
        confirmed = true;
        dispose();
      }
    };

    okButton.addActionListener(okayListener);

    if (browser != null) {
      browser.setActionListener(okayListener);
    }

    ActionListener cancelListener = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        confirmed = false;
        dispose();
      }
    };

    cancelButton.addActionListener(cancelListener);
    // Escape is registered with the cancel listener, so it closes the dialog with confirmed false.
    UIUtils.registerEscape(this, cancelListener);

    // Mac convention places the cancel button first
    if (EditorCommandHandler.IS_MAC) {
      // Subclasses add primaryButton first, so on Mac the cancel button appears to the left of OK.
      primaryButton = cancelButton;
      secondaryButton = okButton;
    } else {
      primaryButton = okButton;
      secondaryButton = cancelButton;
    }

    getContentPane().setLayout(new GridBagLayout());
    // A fresh constraints object for the caller to change between adds.
    return new GridBagConstraints();
  }

}
