/*
 * Base class for the wizard's see-through pages. It keeps one template of GridBagLayout
 * constraints and hands subclasses a fresh copy on each call. It also provides an empty activation
 * hook and lets a page retitle the MainFrame that contains it.
 */
package com.evnorex.gui.wizard;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class BasePanel extends JPanel
{
  private GridBagConstraints constraints = new GridBagConstraints();

  /**
   * Does nothing here; subclasses may override it.
   */
  public void onActivate()
  {
  }
  /**
   * Returns a clone so callers can change gridy or insets without touching the template.
   * GridBagConstraints.clone also copies the Insets object.
   */
  public GridBagConstraints defaultConstraints() {
    return (GridBagConstraints)this.constraints.clone();
  }
  /**
   * Precondition: the panel must already sit inside a MainFrame. Any other window gives a
   * ClassCastException, and no window at all gives a NullPointerException.
   */
  protected void setWindowTitle(String s) {
    ((MainFrame)SwingUtilities.getWindowAncestor(this)).setTitle(s);
  }

  public BasePanel() {
    setOpaque(false);
  
    this.constraints.gridx = 0;
    this.constraints.gridy = 0;
    this.constraints.gridwidth = 1;
    this.constraints.gridheight = 1;
    this.constraints.weightx = 0.0D;
    this.constraints.weighty = 0.0D;
    this.constraints.anchor = GridBagConstraints.WEST;
    this.constraints.fill = GridBagConstraints.NONE;
    this.constraints.insets = new Insets(0, 0, 0, 0);
    this.constraints.ipadx = 0;
    this.constraints.ipady = 0;
  }
}
