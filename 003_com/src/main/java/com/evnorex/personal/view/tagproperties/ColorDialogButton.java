/*
 * Supplies the color button used by the tag properties dialog. A click fills its popup with the
 * tag manager's used colors and the dialog's current color. Choosing a color stores it in the
 * dialog's shared tagColor, refreshes the cached tag preview and sends the tag's update with the
 * dialog's current name and visibility.
 */
package com.evnorex.personal.view.tagproperties;

import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.ColorButton;
import com.evnorex.personal.view.Tag;

import java.awt.Color;
import java.awt.Window;

import javax.swing.Icon;

class ColorDialogButton extends ColorButton {
  final TagPropertiesDialog owner;

  ColorDialogButton(TagPropertiesDialog tagPropertiesDialog, Window parent_,
      String text, Icon icon, Color startingColor) {

    super(parent_, text, icon, startingColor);
    owner = tagPropertiesDialog;
  }

  public void onButtonClicked() {
    getPopup().reset();
    getPopup().setRecentColors(owner.tagsPanel.getTagManager().getUsedColors());
    if (owner.tagColor != null)
        getPopup().setSelectedColor(new Color(owner.tagColor.intValue()));
  }

  public void onColorSelected(java.awt.Color selectedColor) {
    // No selection is recorded as 0 for comparison and caching, yet updateTag receives a null
    // color. The equals check skips both calls when the same color is chosen again.
    Integer newColorValue = new Integer(selectedColor == null ? 0 : selectedColor.getRGB());
    if (!newColorValue.equals(owner.tagColor)) {
    owner.tagColor = newColorValue;

    PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(owner.parentFrame);
    phoenixAPI.updateCachedTag(owner.tag.getId(), Tag.createTagInfoChange(owner.tag.getName(), owner.tag.isVisible(),
            owner.tag.getColor(), owner.nameField.getText(), owner.visibleCheckBox.isSelected(),
            owner.tagColor), true);

    phoenixAPI.updateTag(owner.tag.getId(), Tag.createTagInfo(owner.nameField.getText(), 
            owner.visibleCheckBox.isSelected(), selectedColor == null ? null : 
                owner.tagColor));
    }
  }
}
