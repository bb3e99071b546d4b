/*
 * Extends a color action so that choosing any color entry, the default entry, an optional
 * no-change entry or the more-colors entry reports the choice to the one listener given at
 * construction. Each sub-action gets a wrapper listener that forwards a new event whose action
 * command is the entry's color string, or null for the more-colors entry.
 */
package com.lorvoria.editlive.java2.editor.color;

import com.lorvoria.editlive.java2.config.XMLConfig;
import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;
import com.lorvoria.editlive.java2.editor.actionhandler.actions.LorvoriaColorAction;
import com.lorvoria.editlive.languages.Languages;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.text.html.StyleSheet;

public class ColorPopupDialogAction extends LorvoriaColorAction {
  
  /**
   * Localized labels used both as menu entries and as the command strings sent to the listener, so
   * a receiver can test for them with equals.
   */
  public static final String DEFAULT = Languages.getString(51);
  public static final String NO_CHANGE = Languages.getString(873);
  private ActionListener buttonListener;
  private boolean showNoChangeItem;

  public ColorPopupDialogAction(XMLConfig config, ActionListener buttonListener, boolean showNoChangeItem) {
    super("Select Color", config, null, "Select Color", null, -1);
    this.buttonListener = buttonListener;
    this.showNoChangeItem = showNoChangeItem;
  }

  /**
   * The default entry comes first, then the base class's colors, then the no-change entry when it
   * is enabled.
   */
  protected List createStaticSubItems()
  {
    List colorItems = new LinkedList();
    colorItems.add(createColorAction(null, DEFAULT));
    colorItems.addAll(super.createStaticSubItems());
    if (showNoChangeItem)
    {
      colorItems.add(createColorAction(null, NO_CHANGE));
    }

    return colorItems;
  }

  protected LorvoriaAction createMoreAction()
  {
    LorvoriaAction moreColorsAction = super.createMoreAction();
    // The wrapper for this entry holds no color, so the listener receives a null command.
    moreColorsAction.addActionListener(new WrappingActionListener(null));
    return moreColorsAction;
  }

  protected LorvoriaAction createColorAction(StyleSheet styleSheet, String color)
  {
    LorvoriaAction action = super.createColorAction(styleSheet,color);
    action.addActionListener(new WrappingActionListener(color));
    return action;
  }

  /**
   * Internal Action listener which wraps the call to the registered action listener.  This is necessary
   * because the action listeners associated with the color actions are created internally within in the
   * base class.
   */
  private class WrappingActionListener implements ActionListener
  {
    private String color;

    public WrappingActionListener(String color) {
      this.color = color;
    }

    /**
     * Drops the incoming event and sends a new one with this wrapper as source, id -1 and the
     * stored color as command.
     */
    public void actionPerformed(final ActionEvent e)
    {
      buttonListener.actionPerformed(new ActionEvent(this, -1, color));
    }
  }
}
