/*
 * Toolbar that holds the launch, delete and edit buttons for one entry panel and lays them out in
 * one or more rows to fit a width. The constructor builds all three buttons on the same panel and
 * gives each the size of the widest. It then does a first layout at a width that fits them on one
 * row. wrapToWidth rebuilds the content from scratch on each call: it clears the toolbar and
 * places the buttons in order into horizontal rows. It starts a new row whenever the next button,
 * its gap and the right margin would overflow, and adds a zero-size filler last.
 */
package com.evnorex.personal.view.toolbar;

import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.entries.ui.EntryViewPanel;
import com.evnorex.personal.view.entry.EntryRegistry;
import com.evnorex.personal.view.entry.ui.EntryPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JTextField;
import javax.swing.JToolBar;

import unnamed.StringDecryptor;

public final class ItemToolBar extends JToolBar
{
   private static final int outerInset = 3;
   private ShowDialogButton launchButton;
   private static final int innerInset = 3;
   private DeleteItemsButton deleteButton;
   private static final int gap = 5;
   private static final String toolBarTitle = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
   private static final int spacerWidth = 5;
   private static final int edgeSpacer = 5;
   private static final int trailingSpacer = 5;
   /**
    * Added after the last row on each layout; capped at zero maximum size so it takes no room.
    */
   private JTextField filler = new JTextField();
   private EditItemButton editButton;
   public ItemToolBar(MainFrame mainFrame, EntryPanel entries)
   {
      // The localized title is passed to JToolBar as the toolbar's name.
      super(toolBarTitle);
      
      launchButton = new ShowDialogButton(mainFrame.getActiveFrame(), entries);
      deleteButton = new DeleteItemsButton(entries);
      editButton = new EditItemButton( mainFrame, entries);
      
      Dimension dim = launchButton.getPreferredSize();
      Dimension dim2 = deleteButton.getPreferredSize();
      Dimension dim3 = editButton.getPreferredSize();
      
      // Only widths are compared, but the widest button's whole Dimension, height included,
      // becomes the fixed size of all three. Example: widths 30, 42 and 36 give every button the
      // 42-wide button's size.
      Dimension maxDim = dim;
      if( dim2.width > maxDim.width)
    	  maxDim = dim2;
      if( dim3.width > maxDim.width)
    	  maxDim = dim3;
      
      launchButton.setPreferredSize( maxDim );
      launchButton.setMinimumSize( maxDim);
      launchButton.setMaximumSize( maxDim);
      
      deleteButton.setPreferredSize( maxDim);
      deleteButton.setMinimumSize( maxDim);
      deleteButton.setMaximumSize( maxDim);
      
      editButton.setPreferredSize( maxDim );
      editButton.setMinimumSize( maxDim );
      editButton.setMaximumSize( maxDim );
      
      add(launchButton);
      add(deleteButton);
      add(editButton);
      
      setFloatable(false);
      // Left margin, three button widths, two 5-pixel gaps and the right margin. At exactly this
      // width both overflow tests in wrapToWidth pass, so the first layout is a single row.
      int totalWidth = 5;
      totalWidth += launchButton.getPreferredSize().width;
      totalWidth += 5;
      totalWidth += deleteButton.getPreferredSize().width;
      totalWidth += 5;
      totalWidth += editButton.getPreferredSize().width;
      totalWidth += 5;
      filler.setMaximumSize(new Dimension(0,0));
      wrapToWidth(totalWidth);
   }
   /**
    * The header of an entries view: its buttons work on the main window's entries panel, the
    * program's entries over the shared registry.
    */
   public ItemToolBar(MainFrame mainFrame, EntryViewPanel entries)
   {
      this(mainFrame, mainFrame.getNavigatorModel() != null ? mainFrame.getNavigatorModel()
            : new EntryPanel(mainFrame, EntryRegistry.getInstance()));
   }
   /**
	 * @return the editButton
	 */
	public EditItemButton getEditButton() {
		return editButton;
	}

	/**
	 * Rebuilds the rows for the given width; it can be called repeatedly because each call starts
	 * from an empty toolbar.
	 */
	public void layoutItems(int availableWidth) {
		wrapToWidth(availableWidth);
	}
	/**
	 * @return the deleteButton
	 */
	public DeleteItemsButton getDeleteButton() {
		return deleteButton;
	}
	/**
	 * @return the launchButton
	 */
	public ShowDialogButton getLaunchButton()
	{
		return launchButton;
	}
	/**
	 * wrap to the specified width
	 */
	public void wrapToWidth(int width)
   {
		// remove all elements
		removeAll();
		
      // make space at the right of the row
      Dimension rightError = new Dimension(5, 0);
      // Margins at each row's ends and gaps between buttons are 5 pixels wide; equalsCapacities is
      // a 5-pixel vertical spacer placed between rows.
      Dimension leftError = new Dimension(5, 0);
      Dimension gapDimension = new Dimension(5, 0);
      Dimension equalsCapacities = new Dimension(0, 5);

      // These widths come from the preferred sizes the constructor fixed to equal values.
      int launchWidth = launchButton.getPreferredSize().width;
      int deleteWidth = deleteButton.getPreferredSize().width;
      int editWidth = editButton.getPreferredSize().width;
      
      // make a toolbar for each row
      JToolBar JToolBar = new JToolBar();
      // Each row is a box-laid-out toolbar wrapped in a BorderLayout toolbar. The same button
      // instances move into the new rows, since Swing removes a component from its old parent when
      // it is added to a new one.
      JToolBar.setLayout(new BoxLayout(JToolBar, BoxLayout.X_AXIS));
      JToolBar.setFloatable(false);
      
      JToolBar container = new JToolBar();
      container.setLayout(new BorderLayout());
      container.setFloatable(false);
      
      // rowWidth is the width used on the current row. gap says whether a spacer is due before the
      // next button; it is cleared when a new row starts, so no row begins with a gap.
      int rowWidth = 0;
      boolean gap = true;
      // add the left error space
      JToolBar.add(Box.createRigidArea(leftError));
      rowWidth += leftError.width;
      
      JToolBar.add(launchButton);
      rowWidth += launchWidth;

      // The next button is tested together with the gap before it and the right margin. Example:
      // width 100, buttons 30 wide. After launch rowWidth is 35, and 35+5+30+5=75 fits, so the gap
      // makes 40 and delete makes 70. Then 70+5+30+5=110 exceeds 100, so edit starts a second row
      // at 5 and ends at 35.
      if ((rowWidth + gapDimension.width + deleteWidth + rightError.width) > width)
      {
    	  // The full row is closed with the right margin and put in its container under a
    	  // constraint string. It is added with a vertical spacer, and a fresh row with a left
    	  // margin replaces it.
    	  JToolBar.add(Box.createRigidArea(rightError));
         container.add(JToolBar, StringDecryptor.decryptXorString(""));
         add(container);
         add(Box.createRigidArea(equalsCapacities));
         JToolBar = new JToolBar();
         JToolBar.setLayout(new BoxLayout(JToolBar, BoxLayout.X_AXIS));
         JToolBar.setFloatable(false);
         container = new JToolBar();
         container.setLayout(new BorderLayout());
         container.setFloatable(false);
         gap = false;
         rowWidth = leftError.width;
   	     JToolBar.add(Box.createRigidArea(leftError));
      }
      if (gap)
      {
    	  JToolBar.add(Box.createRigidArea(gapDimension));
         rowWidth += gapDimension.width;
      }

      // add the delete button
      gap = true;
      JToolBar.add(deleteButton);
      rowWidth += deleteWidth;

      // Same overflow test as above, applied before the edit button.
      if ((rowWidth + gapDimension.width + editWidth + rightError.width) > width)
      {
    	  JToolBar.add(Box.createRigidArea(rightError));
         container.add(JToolBar, StringDecryptor.decryptXorString(""));
         add(container);
         add(Box.createRigidArea(equalsCapacities));
         JToolBar = new JToolBar();
         JToolBar.setLayout(new BoxLayout(JToolBar, BoxLayout.X_AXIS));
         JToolBar.setFloatable(false);
         container = new JToolBar();
         container.setLayout(new BorderLayout());
         container.setFloatable(false);
         gap = false;
         rowWidth = leftError.width;
   	  JToolBar.add(Box.createRigidArea(leftError));
      }
      if (gap)
      {
    	  JToolBar.add(Box.createRigidArea(gapDimension));
         rowWidth += gapDimension.width;
      }

      // add the edit button
      gap = true;
      JToolBar.add(editButton);
      rowWidth += editWidth;

      // The last row is always closed and added, even when it holds only the edit button.
      JToolBar.add(Box.createRigidArea(rightError));
      container.add(JToolBar, StringDecryptor.decryptXorString(""));
      add(container);
      add(filler);
      // validate lays out the newly added rows right away.
      validate();
   }
}
