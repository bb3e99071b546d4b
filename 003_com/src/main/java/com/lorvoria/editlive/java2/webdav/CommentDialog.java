/*
 * Shows a modal dialog that asks for a one-line comment, with a label and text field on one row
 * and the OK and cancel buttons from DialogBase below. The constructor builds the whole layout, so
 * a caller only shows the dialog and then calls getComment. After the dialog closes, getComment
 * returns the typed text if it was confirmed and null if it was cancelled.
 */
package com.lorvoria.editlive.java2.webdav;

import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.guiutils.JComponentFactory;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.Frame;
import java.awt.GridBagConstraints;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CommentDialog extends DialogBase {

  /**
   * Created in buildLayout and read by getComment after the modal dialog has closed.
   */
  private JTextField commentField;

  /**
   * Create a new modal dialog
   * @param owner The parent frame
   */
  public CommentDialog(Frame owner) {
    super(owner, Languages.getString(1022), true);
    buildLayout();
  }

  private void buildLayout() {
    // With a null browser, only the OK button confirms. initButtons also switches the content pane
    // to GridBagLayout and returns one constraints object, which every add below changes and
    // reuses.
    GridBagConstraints gbc = initButtons(null, Languages.getString(218));

    JLabel descriptionLabel = new JLabel(Languages.getString(1112));
    commentField = JComponentFactory.createTextField();

    gbc.gridwidth = 1;
    gbc.insets.top = 4;
    gbc.insets.left = 5;
    gbc.insets.right = 1;
    gbc.gridwidth = 1;
    gbc.fill = GridBagConstraints.NONE;
    getContentPane().add(descriptionLabel, gbc);
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets.left = 1;
    gbc.insets.right = 5;
    // REMAINDER ends the row after the field, so the field takes the rest of the width and the
    // button panel starts a new row.
    gbc.gridwidth = GridBagConstraints.REMAINDER;

    getContentPane().add(commentField, gbc);

    JPanel buttons = new JPanel();
    buttons.add(primaryButton);
    buttons.add(secondaryButton);
    gbc.fill = GridBagConstraints.NONE;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.gridheight = GridBagConstraints.REMAINDER;
    gbc.weightx = 1;
    gbc.anchor = GridBagConstraints.LINE_END;
    gbc.insets.top = 4;
    gbc.insets.left = 20;
    gbc.insets.bottom = 4;
    gbc.insets.right = 20;
    getContentPane().add(buttons, gbc);
    okButton.setDefaultCapable(true);
    // Enter then fires the OK listener, which sets confirmed just as a click does.
    this.getRootPane().setDefaultButton(okButton);

    pack();
    UIUtils.positionDialog(this);
  }

  public String getComment() {
    // Only the OK listener sets confirmed to true, so cancelling returns null instead of an empty
    // or partly typed string.
    return confirmed ? commentField.getText() : null;
  }
}
