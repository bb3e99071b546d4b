/*
 * Builds a non-modal, fixed-size Swing dialog that shows the author, date and description of one
 * tracked change. Its buttons accept or reject that change, accept or reject all changes, and step
 * to the next or previous change. Every button is bound to an Action taken from
 * TrackChangesDialogModel, so clicks go straight to the model. The dialog fills its three value
 * labels from the model's getters during construction. It then registers itself as the model's
 * property change listener and re-reads those getters whenever the model switches operation.
 */
package com.lorvoria.editlive.java2.editor.trackchanges;

import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.DateUtils;
import com.lorvoria.editlive.util.guiutils.DialogLayoutUtils;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Date;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class TrackChangesDialog extends JDialog implements PropertyChangeListener {

  /**
   * The value labels are kept as fields because propertyChange rewrites their text, while the
   * caption labels beside them stay local to the constructor.
   */
  private JLabel operationTypeLabel;
  private TrackChangesDialogModel model;
  private JLabel authorLabel;
  private JLabel dateLabel;

  /**
   * Expects a non-null model. The first getter read here can make the model load its first
   * operation, which enables or disables the actions the buttons were just built from.
   */
  public TrackChangesDialog(Frame owner, TrackChangesDialogModel model) {
    super(owner);
    this.model = model;
    setResizable(false);
    setModal(false);
    setTitle(Languages.getString(1486));
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    
    JButton accept = new JButton(model.getAcceptAction());
    accept.setName("accept");
    JButton acceptAll = new JButton(model.getAcceptAllAction());
    acceptAll.setName("acceptAll");
    JButton reject = new JButton(model.getRejectAction());
    reject.setName("reject");
    JButton rejectAll = new JButton(model.getRejectAllAction());
    rejectAll.setName("rejectAll");
    JButton nextChange = new JButton(model.getNextChangeAction());
    nextChange.setName("nextChange");
    JButton prevChange = new JButton(model.getPrevChangeAction());
    prevChange.setName("prevChange");
    // The array exists only so all six buttons get the same preferred size.
    JComponent[] buttons = new JComponent[] { nextChange, prevChange, accept, reject, acceptAll, rejectAll };
    UIUtils.setPrefSize(buttons, UIUtils.BUTTON_SIZE);

    operationTypeLabel = new JLabel(model.getOperationType());
    operationTypeLabel.setName("Type");
    JLabel opTypeLabel = new JLabel(Languages.getString(1481));
    // setLabelFor ties each caption to its value label so assistive technologies announce them
    // together.
    opTypeLabel.setLabelFor(operationTypeLabel);
    dateLabel = new JLabel(model.getOperationDate());
    dateLabel.setName("Date");
    JLabel dateCaption = new JLabel(Languages.getString(1515));
    dateCaption.setLabelFor(dateLabel);
    Box verticalButtons = Box.createVerticalBox();
    verticalButtons.add(accept);
    verticalButtons.add(Box.createVerticalStrut(4));
    verticalButtons.add(acceptAll);
    verticalButtons.add(Box.createVerticalStrut(4));
    verticalButtons.add(reject);
    verticalButtons.add(Box.createVerticalStrut(4));
    verticalButtons.add(rejectAll);

    JLabel userLabel = new JLabel(Languages.getString(1488));
    authorLabel = new JLabel(this.model.getOperationAuthor());
    authorLabel.setName("Author");
    userLabel.setLabelFor(authorLabel);

    layoutComponents(opTypeLabel, verticalButtons, nextChange, prevChange,
                     operationTypeLabel, userLabel, authorLabel, dateCaption, dateLabel);

    // This is set only after the labels are filled. The model keeps a single listener, so a later
    // dialog built on the same model replaces this one as the receiver of updates.
    this.model.setPropertyChangeListener(this);

    // size the dialog for a date even when no operation is shown yet
    if (dateLabel.getText().length() == 0) {
      // The dialog cannot be resized, so it is packed once with today's readable date in the label
      // to reserve its width, and the label is then blanked again; without this, the first real
      // date shown could be clipped.
      dateLabel.setText(DateUtils.getReadableDate(new Date()));
      pack();
      dateLabel.setText("");
    } else {
      pack();
    }

    UIUtils.positionDialog(this);

    // Escape hides and disposes the dialog, matching what closing the window does under
    // DISPOSE_ON_CLOSE.
    UIUtils.registerEscape(this, new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setVisible(false);
        dispose();
      }
    });
  }

  /**
   * Ignores the event's old and new values and re-reads the model instead. The model returns empty
   * strings when it has no current operation, so all three labels go blank in that case.
   */
  public void propertyChange(PropertyChangeEvent evt) {
    operationTypeLabel.setText(model.getOperationType());
    authorLabel.setText(model.getOperationAuthor());
    dateLabel.setText(model.getOperationDate());
  }

  /**
   * Adds components to a GridBagLayout, in row order, using one constraints object for every add.
   * Each block resets only the fields it needs and inherits the rest, so changing one block's
   * constraints can shift the blocks after it.
   */
  private void layoutComponents(JLabel opTypeLabel, JComponent verticalButtons, JButton nextChange,
                                JButton prevChange, JLabel opType, JLabel userLabel,
                                JLabel user, JLabel dateCaption, JLabel date) {

    Box bottomButtons = Box.createHorizontalBox();
    bottomButtons.add(prevChange);
    bottomButtons.add(Box.createHorizontalStrut(4));
    bottomButtons.add(nextChange);

    GridBagConstraints gbc;

    Container contentPane = getContentPane();
    contentPane.setLayout(new GridBagLayout());
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.anchor = GridBagConstraints.LINE_START;
    gbc.insets.top = 20;
    gbc.insets.left = 20;
    gbc.insets.bottom = 12;
    gbc.insets.right = 4;
    contentPane.add(userLabel, gbc);
    DialogLayoutUtils.layoutLabel(gbc, user, contentPane);

    // Row 0 at the next free column, spanning four rows and stretched vertically, so the
    // accept/reject column sits to the right of the information rows.
    gbc.gridx = GridBagConstraints.RELATIVE;
    gbc.gridy = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 4;
    gbc.fill = GridBagConstraints.VERTICAL;
    gbc.insets.left = 24;
    gbc.insets.bottom = 20;
    gbc.insets.right = 20;
    gbc.weightx = 0;
    contentPane.add(verticalButtons, gbc);

    // Back to column 0 with gridy RELATIVE, which puts each later component on the row after the
    // last one added. The top inset drops to 0 because the previous row's 12-pixel bottom inset
    // already separates the rows.
    gbc.gridx = 0;
    gbc.gridy = GridBagConstraints.RELATIVE;
    gbc.gridheight = 1;
    gbc.anchor = GridBagConstraints.LINE_START;
    gbc.fill = GridBagConstraints.NONE;
    gbc.insets.top = 0;
    gbc.insets.left = 20;
    gbc.insets.bottom = 12;
    gbc.insets.right = 4;
    contentPane.add(dateCaption, gbc);
    DialogLayoutUtils.layoutLabel(gbc, date, contentPane);

    gbc.gridx = 0;
    gbc.gridwidth = 1;
    gbc.anchor = GridBagConstraints.LINE_START;
    gbc.fill = GridBagConstraints.NONE;
    gbc.insets.left = 20;
    gbc.insets.bottom = 4;
    gbc.insets.right = 4;
    gbc.weightx = 0;
    contentPane.add(opTypeLabel, gbc);
    // The type value spans two columns and takes all extra horizontal space (weightx 1), so a long
    // description widens the value and leaves the caption column alone.
    gbc.gridx = 1;
    gbc.gridwidth = 2;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets.left = 0;
    gbc.insets.bottom = 4;
    gbc.insets.right = 8;
    gbc.weightx = 1;
    contentPane.add(opType, gbc);

    // Spans three columns and all remaining rows, anchored to the bottom, so the previous/next
    // buttons sit below the information rows.
    gbc.gridx = 0;
    gbc.gridwidth = 3;
    gbc.gridheight = GridBagConstraints.REMAINDER;
    gbc.anchor = GridBagConstraints.SOUTH;
    gbc.fill = GridBagConstraints.NONE;
    gbc.insets.left = 20;
    gbc.insets.bottom = 20;
    gbc.weightx = 0;
    contentPane.add(bottomButtons, gbc);
  }

}
