/*
 * A non-floating toolbar that holds the new, delete and open buttons, all forced to one shared
 * size, followed by a text field. layoutItems rebuilds the content from scratch. It places the
 * buttons left to right and starts a new row whenever the next button, its gap and the trailing
 * space would exceed the given width. Each row is a horizontal BoxLayout toolbar wrapped in a
 * BorderLayout toolbar, with a rigid vertical gap between rows. The constructor calls layoutItems
 * once, with a width computed so that all three buttons fit on one row.
 */
package com.evnorex.personal.view.toolbar;

import com.evnorex.personal.view.entries.ui.EntryViewPanel;
import com.evnorex.personal.view.MainView;
import com.evnorex.personal.view.Resources;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JTextField;
import javax.swing.JToolBar;

public final class ItemToolBar extends JToolBar
{

	private OpenItemButton openButton;
	private DeleteItemsButton deleteButton;
	private NewItemButton newButton;
	private JTextField textField;

	private static final String toolBarName = Resources.getInstance().getStringWithoutMnemonic(
			unnamed.z.c(""));
	private static final int smallPadding = 3;
	private static final int mediumPadding = 5;
	private static final int largePadding = 5;
	private static final int smallSpacing = 3;
	private static final int mediumSpacing = 5;
	private static final int largeSpacing = 5;

	public void layoutItems(int availableWidth)
	{
		// All four spacers use largeSpacing, so the leading, trailing, between-button and
		// between-row gaps are each 5 pixels.
		int spacing = largeSpacing;
		int startB = 0;
		int newButtonWidth = 0;
		int openButtonWidth = 0;
		int deleteButtonWidth = 0;

		Dimension dsize = new Dimension(spacing, 0); /*
		 * Leading space of each row
		 */
		Dimension csize = new Dimension(spacing, 0); /*
		 * Trailing space of each row
		 */
		Dimension msize = new Dimension(spacing, 0); /*
		 * Spacing between buttons
		 */
		Dimension vsize = new Dimension(0, spacing); /*
		 * Spacing between rows
		 */

		removeAll();
		// Content is removed just above, so repeated calls replace the earlier rows instead of
		// appending to them; the widths come from preferred sizes that the constructor has fixed.
		newButtonWidth = newButton.getPreferredSize().width;
		deleteButtonWidth = deleteButton.getPreferredSize().width;
		openButtonWidth = openButton.getPreferredSize().width;
		JToolBar bar1 = new JToolBar();
		bar1.setLayout(new BoxLayout(bar1, BoxLayout.X_AXIS));
		bar1.setFloatable(false);
		JToolBar bar2 = new JToolBar();
		bar2.setLayout(new BorderLayout());
		bar2.setFloatable(false);

		boolean needSpace = true;
		/* Wrap as many buttons on the same row as possible */
		bar1.add(Box.createRigidArea(dsize));
		startB += dsize.width;
		bar1.add(newButton);
		startB += newButtonWidth;
		/* Start a new row if the next button does not fit */
		if(startB + msize.width + deleteButtonWidth + csize.width > availableWidth) {
			// Closing a row adds its trailing space, wraps the row in bar2, adds that and a
			// vertical gap, then starts a fresh pair of toolbars whose startB restarts at the
			// leading width.
			bar1.add(Box.createRigidArea(csize));
			bar2.add(bar1, unnamed.z.c(""));
			add(bar2);
			add(Box.createRigidArea(vsize));
			bar1 = new JToolBar();
			bar1.setLayout(new BoxLayout(bar1, BoxLayout.X_AXIS));
			bar1.setFloatable(false);
			bar2 = new JToolBar();
			bar2.setLayout(new BorderLayout());
			bar2.setFloatable(false);
			// Setting needSpace to false drops the between-button gap, because the new row already
			// begins with its leading space.
			needSpace = false;
			bar1.add(Box.createRigidArea(dsize));
			startB = dsize.width;
		}
		/*
		 * Add spacing between buttons unless a new row was just started
		 */
		if(needSpace) {
			bar1.add(Box.createRigidArea(msize));
			startB += msize.width;
		}
		needSpace = true;
		bar1.add(deleteButton);
		// Worked example with the constructor's width of 20 + 3w and three buttons of width w:
		// after this addition startB is 10 + 2w, and 10 + 2w + 5 + w + 5 equals the width without
		// exceeding it, so the open button stays on the first row.
		startB += deleteButtonWidth;
		/* Start a new row if the next button does not fit */
		if(startB + msize.width + openButtonWidth + csize.width > availableWidth) {
			bar1.add(Box.createRigidArea(csize));
			bar2.add(bar1, unnamed.z.c(""));
			add(bar2);
			add(Box.createRigidArea(vsize));
			bar1 = new JToolBar();
			bar1.setLayout(new BoxLayout(bar1, BoxLayout.X_AXIS));
			bar1.setFloatable(false);
			bar2 = new JToolBar();
			bar2.setLayout(new BorderLayout());
			bar2.setFloatable(false);
			needSpace = false;
			bar1.add(Box.createRigidArea(dsize));
			startB = dsize.width;
		}
		/* Add spacing between buttons unless a new row was just started */
		if(needSpace) {
			bar1.add(Box.createRigidArea(msize));
			startB += msize.width;
		}
		needSpace = true;
		bar1.add(openButton);
		startB += openButtonWidth;

		// The last row always gets its trailing space and is added, with the text field placed
		// after it.
		bar1.add(Box.createRigidArea(csize));
		bar2.add(bar1, unnamed.z.c(""));
		add(bar2);
		add(textField);
		// Lays out the rebuilt content again, since removeAll and the adds above changed the
		// component tree.
		validate();
	}

	public NewItemButton getNewButton()
	{
		return this.newButton;
	}

	public OpenItemButton getOpenButton()
	{
		return this.openButton;
	}

	public DeleteItemsButton getDeleteButton()
	{
		return this.deleteButton;
	}

	public ItemToolBar(MainView owner, EntryViewPanel model) {
		super(toolBarName);
		textField = new JTextField();
		newButton = new NewItemButton(owner.getFrame(), model);
		deleteButton = new DeleteItemsButton(model);
		openButton = new OpenItemButton(owner, model);

		Dimension newSize = newButton.getPreferredSize();
		Dimension delSize = deleteButton.getPreferredSize();
		Dimension openSize = openButton.getPreferredSize();
		// The widest preferred size, judged by width alone, becomes the preferred, minimum and
		// maximum size of all three buttons, so they share both its width and its height.
		Dimension maxsize = newSize;
		if(delSize.width > maxsize.width) {
			maxsize = delSize;
		}
		if(openSize.width > maxsize.width) {
			maxsize = openSize;
		}
		newButton.setPreferredSize(maxsize);
		newButton.setMinimumSize(maxsize);
		newButton.setMaximumSize(maxsize);
		deleteButton.setPreferredSize(maxsize);
		deleteButton.setMinimumSize(maxsize);
		deleteButton.setMaximumSize(maxsize);
		openButton.setPreferredSize(maxsize);
		openButton.setMinimumSize(maxsize);
		openButton.setMaximumSize(maxsize);

		// These adds are discarded by the removeAll in layoutItems, which is called at the end of
		// the constructor.
		add(newButton);
		add(deleteButton);
		add(openButton);

		setFloatable(false);
		// largestWidth is four paddings plus the three button widths, 20 + 3w for equal widths w,
		// which is exactly what one row needs in layoutItems.
		int largestWidth = mediumPadding;
		largestWidth += newButton.getPreferredSize().width;
		largestWidth += mediumPadding;
		largestWidth += deleteButton.getPreferredSize().width;
		largestWidth += mediumPadding;
		largestWidth += openButton.getPreferredSize().width;
		largestWidth += mediumPadding;
		textField.setMaximumSize(new Dimension(0, 0));
		layoutItems(largestWidth);
	}
}
