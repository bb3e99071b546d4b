/*
 * Serves as a JColorChooser's preview panel and listens to its selection model, so each color
 * change is copied into the owning ColorSwatch, which is then repainted before its owner is
 * refreshed.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ColorPreviewPanel extends JPanel implements ChangeListener, ActionListener {
  private JColorChooser chooser;
  private ColorSwatch dialog;
  private Color color;

  public ColorPreviewPanel(ColorSwatch owner, Color color, JColorChooser chooser) {
    this.dialog = owner;
    this.color = color;
    this.chooser = chooser;
    this.chooser.getSelectionModel().addChangeListener(this);
    this.chooser.setPreviewPanel(this);
  }

  /**
   * Puts back the color given to the constructor and discards whatever the chooser picked since
   * then, using the same repaint and refresh steps as stateChanged.
   */
  public void actionPerformed(ActionEvent event) {
    dialog.color = color;
    dialog.repaint();
    dialog.owner.refresh();
  }

  public void stateChanged(ChangeEvent e) {
    dialog.color = chooser.getColor();
    dialog.repaint();
    dialog.owner.refresh();
  }

}
