package com.evnorex.personal.view;

import com.evnorex.personal.clipboard.Launcher;

import javax.swing.DefaultListModel;
import javax.swing.JList;

final class BrainCellListModel extends DefaultListModel
{
	private JList list;

	public BrainCellListModel(JList list)
	{
		this.list = list;
		reloadItems();
	}

	// Reloads items from the names maintained by the main window
	private void reloadItems()
	{
		// Empty current items
		clear();

		// Add new rows
		String[] pages = Launcher.getMainWindow().eventHub.listBackups();
		for (int i = 0; i < pages.length; i++)
			addElement(new BrainCellRow(pages[i]));
	}

	// Removes the element at the specified index and selects the item at
	// that position.
	public void removeAt(int index)
	{
		// Remove element from the model
		remove(index);

		// Select the item matching the index (clamped if needed)
		selectIndex(index);
	}

	// Reloads the list and selects the item matching the specified name
	public void reloadAndSelect(int trailId, String trailName)
	{
		// Reload items
		reloadItems();

		// Select item if any.
		selectByName(trailName);
	}

	// Selects the item at the specified index, clamped to the list bounds.
	// An index of -1 clears the selection.
	private void selectIndex(int index)
	{
		int listSize = getSize();
		int lastSelectableIndex = listSize - 1;
		int unselectable = -1;
		int clampIndex = index;

		// clamp
		if (clampIndex < unselectable)
			clampIndex = unselectable;
		else if (clampIndex > lastSelectableIndex)
			clampIndex = lastSelectableIndex;

		// Select the item and make sure it is visible
		if (clampIndex != unselectable)
		{
			if (clampIndex != list.getSelectedIndex())
				list.setSelectedIndex(clampIndex);

			list.ensureIndexIsVisible(clampIndex);
		}

		// No selectable item left
		else
		{
			if (!list.isSelectionEmpty())
				list.clearSelection();

			// Scroll to the first item
			if (lastSelectableIndex >= 0)
				list.ensureIndexIsVisible(0);
		}
	}

	// Selects the list item via the specified name.
	private void selectByName(String name)
	{
		// Protect against null
		if (name != null)
		{
			for (int index = 0; index < getSize(); index++)
			{
				BrainCellRow row = (BrainCellRow) get(index);
				// Equality check relies on label text (equals)
				if (row.getText().equals(name))
				{
					selectIndex(index);
					return;
				}
			}
			return;
		}
		// No name given, clear selection
		selectIndex(-1);
	}
}
