/*
 * Builds a popup grid from an action's sub-items. Each sub-action that has a color becomes a
 * fixed-size swatch button, laid out ten per row; every other sub-action becomes a full-width menu
 * item. Mouse events passed in through handleMouseEvent fire the action of the button under the
 * pointer, and the armed flag tracks a drag followed by a release.
 */
package com.lorvoria.editlive.java2.editor.color;

import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;
import com.lorvoria.editlive.java2.editor.ui.PopupButton;
import com.lorvoria.editlive.java2.editor.ui.menubar.LorvoriaMenuItem;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JPopupMenu;

/**
 * A popup menu of colors to choose from.
 *
 */
public class ColorPopupMenu extends JPopupMenu implements PopupButton.PopupButtonMenu {

  private final static Dimension buttonSize = new Dimension(18, 18);
  /**
   * Set by a drag and cleared by the next release, so a release fires an action only after a drag.
   */
  private boolean armed = false;

  public ColorPopupMenu(LorvoriaAction action)
  {
    UIUtils.setComponentOrientation(this);
    setLayout(new GridBagLayout());
    addItems(action.getSubItems());
  }

  private void addItems(List items)
  {
    GridBagConstraints textLine = new GridBagConstraints();
    textLine.anchor = GridBagConstraints.CENTER;
    textLine.weightx = 1.0;
    textLine.gridx = 0;
    textLine.fill = GridBagConstraints.HORIZONTAL;
    textLine.gridwidth = GridBagConstraints.REMAINDER;

    GridBagConstraints colorButton = new GridBagConstraints();
    colorButton.anchor = GridBagConstraints.LINE_END;

    // pos is the swatch's column within its row, counting from 1; count numbers the swatches for
    // their component names.
    int pos = 1;
    int count = 0;
    for (Iterator i = items.iterator(); i.hasNext();) {
      LorvoriaAction itemAction = (LorvoriaAction) i.next();
      if (itemAction.getValue("color") != null) {
        ColorButton btn = new ColorButton(itemAction);
        sizeButton(btn);
        btn.setName("button" + count);
        count++;
        // The tenth swatch, or the last sub-item, ends the row: 23 swatches make rows of 10, 10
        // and 3.
        if (pos == 10 || !i.hasNext()) {
          colorButton.gridwidth = GridBagConstraints.REMAINDER;
          pos = 1;
        }
        else {
          colorButton.gridwidth = 1;
          pos++;
        }
        add(btn, colorButton);
      }
      else {
        // Sub-actions without a color value span a whole row.
        LorvoriaMenuItem item = new LorvoriaMenuItem(itemAction);
        add(item, textLine);
      }
    }
  }

  public void handleMouseEvent(MouseEvent e)
  {
    // a drag arms the menu so that the following release
    // fires the item under the mouse
    if (e.getID() == MouseEvent.MOUSE_DRAGGED) {
      armed = true;
      return;
    }
    else if (e.getID() == MouseEvent.MOUSE_RELEASED) {
      if (!armed) {
        return;
      }
      armed = false;
    }

    // Events other than drags and releases, such as presses, fire at once; the point is in this
    // menu's coordinates, and only a button hit fires its action, with a null command.
    Component hit = getComponentAt(e.getX(), e.getY());
    AbstractButton comp = hit instanceof AbstractButton ? (AbstractButton) hit : null;
    if (comp != null) {
      comp.getAction().actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null));
    }
  }

  private void sizeButton(AbstractButton btn)
  {
    // Setting the minimum, preferred and maximum sizes alike keeps each swatch 18 by 18 in the
    // grid layout.
    btn.setMinimumSize(buttonSize);
    btn.setPreferredSize(buttonSize);
    btn.setMaximumSize(buttonSize);
  }
}
