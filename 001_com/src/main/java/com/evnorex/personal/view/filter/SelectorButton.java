/*
 * Provides a drop-down button for choosing one of seven numbered states, 0 to 6. The button's text
 * is the only stored state: the constructor, setState and menu picks set the text and tooltip from
 * SelectionDialog's strings, and getState maps the text back to a number, with unmatched text
 * giving 0. A click on the button rebuilds and shows a popup of check items with the current state
 * checked. Picking a different item updates the button, enables the controller's option panel for
 * state 6 or disables it for the others, then calls updateButtons. The state 6 item is offered
 * only while extraAllowed is set.
 */
package com.evnorex.personal.view.filter;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

import unnamed.StringDecryptor;

final class SelectorButton extends JPanel implements ActionListener
{
   /**
    * Built once, when the class loads, from the launcher's root directory.
    */
   private static final String iconPath = Launcher.getRootDir() + File.separator + StringDecryptor.decryptXorString("");
   private JPopupMenu popupMenu;
   /**
    * Read only while the popup is being built, so allowExtra and disableExtra take effect at the
    * next click on the button.
    */
   private boolean extraAllowed;
   private SelectionDialog controller;
   private JButton button;

   public SelectorButton(SelectionDialog caller)
   {
      controller = caller;
      button = new JButton();
      popupMenu = new JPopupMenu();
      extraAllowed = true;

      SearchState model;

      // The initial text follows the model's mode; mode 0 and any value outside 1 to 6 fall to the
      // last branch, which matches getState's default of 0. Unlike setState, this doesn't touch
      // the option panel.
      if ((model = controller.getModel()).getMode() == 1)
      {
         button.setText(SelectionDialog.deselectAllText);
         button.setToolTipText(SelectionDialog.headerText);
      }
      else if (model.getMode() == 2)
      {
         button.setText(SelectionDialog.warningText);
         button.setToolTipText(SelectionDialog.messageText);
      }
      else if (model.getMode() == 3)
      {
         button.setText(SelectionDialog.noText);
         button.setToolTipText(SelectionDialog.yesText);
      }
      else if (model.getMode() == 4)
      {
         button.setText(SelectionDialog.emptyValueText);
         button.setToolTipText(SelectionDialog.hintText);
      }
      else if (model.getMode() == 5)
      {
         button.setText(SelectionDialog.resetText);
         button.setToolTipText(SelectionDialog.clearText);
      }
      else if (model.getMode() == 6)
      {
         button.setText(SelectionDialog.summaryText);
         button.setToolTipText(SelectionDialog.selectAllText);
      }
      else
      {
         button.setText(SelectionDialog.subtitleText);
         button.setToolTipText(SelectionDialog.errorText);
      }

      button.setIcon(new ImageIcon(iconPath));
      button.setBorder(BorderFactory.createEmptyBorder(4,6,4,6));
      button.setHorizontalTextPosition(SwingConstants.LEFT);
      button.setFocusPainted(false);
      button.addActionListener(this);

      // In embedded mode the button takes the panel's font; otherwise it keeps its own font and
      // gets a 3-pixel margin on each side.
      if (FileDialogs.isEmbeddedMode())
      {
         button.setFont(getFont());
      }
      else
      {
         button.setMargin(new Insets(0,3,0,3));
      }

      this.setLayout(new BorderLayout());
      this.add(button, StringDecryptor.decryptXorString(""));
   }

   private void showPopupMenu()
   {
      // The menu is rebuilt on every click, so the checked item and the presence of the state 6
      // entry always reflect the current text and extraAllowed.
      popupMenu.removeAll();
      popupMenu.setInvoker(button);

      JCheckBoxMenuItem mSubtitle;

      (mSubtitle = new JCheckBoxMenuItem(SelectionDialog.subtitleText)).setToolTipText(SelectionDialog.errorText);
      // An item is checked when its text equals the button's, which is how the current state is
      // marked in the menu.
      mSubtitle.setSelected(button.getText().equals(mSubtitle.getText()));
      mSubtitle.addActionListener(this);

      JCheckBoxMenuItem mDeselectAll;

      (mDeselectAll = new JCheckBoxMenuItem(SelectionDialog.deselectAllText)).setToolTipText(SelectionDialog.headerText);
      mDeselectAll.setSelected(button.getText().equals(mDeselectAll.getText()));
      mDeselectAll.addActionListener(this);

      JCheckBoxMenuItem mInherited;

      (mInherited = new JCheckBoxMenuItem(SelectionDialog.warningText)).setToolTipText(SelectionDialog.messageText);
      mInherited.setSelected(button.getText().equals(mInherited.getText()));
      mInherited.addActionListener(this);

      JCheckBoxMenuItem mAll;

      (mAll = new JCheckBoxMenuItem(SelectionDialog.noText)).setToolTipText(SelectionDialog.yesText);
      mAll.setSelected(button.getText().equals(mAll.getText()));
      mAll.addActionListener(this);

      JCheckBoxMenuItem mEmptyValue;

      (mEmptyValue = new JCheckBoxMenuItem(SelectionDialog.emptyValueText)).setToolTipText(SelectionDialog.hintText);
      mEmptyValue.setSelected(button.getText().equals(mEmptyValue.getText()));
      mEmptyValue.addActionListener(this);

      JCheckBoxMenuItem mResetPresentation;

      (mResetPresentation = new JCheckBoxMenuItem(SelectionDialog.resetText)).setToolTipText(SelectionDialog.clearText);
      mResetPresentation.setSelected(button.getText().equals(mResetPresentation.getText()));
      mResetPresentation.addActionListener(this);

      JCheckBoxMenuItem mShowAll = null;

      if (extraAllowed == true)
      {
         (mShowAll = new JCheckBoxMenuItem(SelectionDialog.summaryText)).setToolTipText(SelectionDialog.selectAllText);
         mShowAll.setSelected(button.getText().equals(mShowAll.getText()));
         mShowAll.addActionListener(this);
      }

      // Items are added in state order, 0 first and 6 last.
      popupMenu.add(mSubtitle);
      popupMenu.add(mDeselectAll);
      popupMenu.add(mInherited);
      popupMenu.add(mAll);
      popupMenu.add(mEmptyValue);
      popupMenu.add(mResetPresentation);
      if (mShowAll != null) popupMenu.add(mShowAll);
      // Shown just below the button, aligned with its left edge.
      popupMenu.show(button,0,button.getSize().height);
   }

   public void allowExtra()
   {
      extraAllowed = true;
   }

   @Override
   public void actionPerformed(ActionEvent e)
   {
      Object source;
      // The button's own click opens the menu; menu items are told apart by their text, since each
      // carries one of the state strings.
      if ((source = e.getSource()).equals(button))
      {
         showPopupMenu();
      }
      else if (source instanceof JMenuItem)
      {
         JMenuItem temp;
         if ((temp = (JMenuItem)source).getText().equals(SelectionDialog.subtitleText))
         {
            // Choosing the state already shown does nothing, so the controller hears only of real
            // changes.
            if (button.getText().equals(SelectionDialog.subtitleText) == false)
            {
               button.setText(SelectionDialog.subtitleText);
               button.setToolTipText(SelectionDialog.errorText);
               controller.disableOptionPanel();
               controller.updateButtons();
            }
         }
         else if (temp.getText().equals(SelectionDialog.deselectAllText))
         {
            if (button.getText().equals(SelectionDialog.deselectAllText) == false)
            {
               button.setText(SelectionDialog.deselectAllText);
               button.setToolTipText(SelectionDialog.headerText);
               controller.disableOptionPanel();
               controller.updateButtons();
            }
         }
         else if (temp.getText().equals(SelectionDialog.warningText))
         {
            if (button.getText().equals(SelectionDialog.warningText) == false)
            {
               button.setText(SelectionDialog.warningText);
               button.setToolTipText(SelectionDialog.messageText);
               controller.disableOptionPanel();
               controller.updateButtons();
            }
         }
         else if (temp.getText().equals(SelectionDialog.noText))
         {
            if (button.getText().equals(SelectionDialog.noText) == false)
            {
               button.setText(SelectionDialog.noText);
               button.setToolTipText(SelectionDialog.yesText);
               controller.disableOptionPanel();
               controller.updateButtons();
            }
         }
         else if (temp.getText().equals(SelectionDialog.emptyValueText))
         {
            if (button.getText().equals(SelectionDialog.emptyValueText) == false)
            {
               button.setText(SelectionDialog.emptyValueText);
               button.setToolTipText(SelectionDialog.hintText);
               controller.disableOptionPanel();
               controller.updateButtons();
            }
         }
         else if (temp.getText().equals(SelectionDialog.resetText))
         {
            if (button.getText().equals(SelectionDialog.resetText) == false)
            {
               button.setText(SelectionDialog.resetText);
               button.setToolTipText(SelectionDialog.clearText);
               controller.disableOptionPanel();
               controller.updateButtons();
            }
         }
         else if (temp.getText().equals(SelectionDialog.summaryText))
         {
            if (button.getText().equals(SelectionDialog.summaryText) == false)
            {
               button.setText(SelectionDialog.summaryText);
               button.setToolTipText(SelectionDialog.selectAllText);
               // State 6 is the only choice that enables the option panel; in every branch
               // updateButtons runs after the panel change.
               controller.enableOptionPanel();
               controller.updateButtons();
            }
         }
      }
   }

   public int getState()
   {
      // Maps the button text back to its number by testing the strings in order; subtitleText and
      // any unmatched text return 0.
      if (button.getText().equals(SelectionDialog.deselectAllText))
      {
         return 1;
      }
      if (button.getText().equals(SelectionDialog.warningText))
      {
         return 2;
      }
      if (button.getText().equals(SelectionDialog.noText))
      {
         return 3;
      }
      if (button.getText().equals(SelectionDialog.emptyValueText))
      {
         return 4;
      }
      if (button.getText().equals(SelectionDialog.resetText))
      {
         return 5;
      }
      if (button.getText().equals(SelectionDialog.summaryText))
      {
         return 6;
      }
      return 0;
   }

   /**
    * Takes effect at the next popup; if state 6 is already chosen, the button keeps showing it.
    */
   public void disableExtra()
   {
      extraAllowed = false;
   }

   /**
    * Unlike a menu pick, this neither skips an unchanged state nor calls updateButtons; a value
    * outside 0 to 6 changes nothing.
    */
   public void setState(int state)
   {
      if (state == 0)
      {
         button.setText((SelectionDialog.subtitleText));
         button.setToolTipText(SelectionDialog.errorText);
         controller.disableOptionPanel();
      }
      else if (state == 1)
      {
         button.setText(SelectionDialog.deselectAllText);
         button.setToolTipText(SelectionDialog.headerText);
         controller.disableOptionPanel();
      }
      else if (state == 2)
      {
         button.setText(SelectionDialog.warningText);
         button.setToolTipText(SelectionDialog.messageText);
         controller.disableOptionPanel();
      }
      else if (state == 3)
      {
         button.setText(SelectionDialog.noText);
         button.setToolTipText(SelectionDialog.yesText);
         controller.disableOptionPanel();
      }
      else if (state == 4)
      {
         button.setText(SelectionDialog.emptyValueText);
         button.setToolTipText(SelectionDialog.hintText);
         controller.disableOptionPanel();
      }
      else if (state == 5)
      {
         button.setText(SelectionDialog.resetText);
         button.setToolTipText(SelectionDialog.clearText);
         controller.disableOptionPanel();
      }
      else if (state == 6)
      {
         button.setText(SelectionDialog.summaryText);
         button.setToolTipText(SelectionDialog.selectAllText);
         controller.enableOptionPanel();
      }
   }
}
