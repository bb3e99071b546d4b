/*
 * A combo box that lists the levels 1 to maxLevel and keeps its own 1-based level in step with the
 * selected index. It reports only user selections to the owning LevelControlPanel, because
 * setLevel updates the field before it changes the selection.
 */
package com.evnorex.personal.player;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

import unnamed.StringDecryptor;

final class LevelComboBox extends JComboBox implements ActionListener
{
	public int getLevel()
	{
		return level;
	}
	
	/**
	 * The field is set before setSelectedIndex, so the action event that the selection fires finds
	 * the index already matching level and does not call back into the owner. For example,
	 * setLevel(3) selects index 2 quietly.
	 */
	public void setLevel(int number)
	{
		if (number != level)
		{
			level = number;
			setSelectedIndex(level - 1);
		}
	}
	
	public LevelComboBox(LevelControlPanel panel, int maxLevel)
	{
		owner = panel;
		level = 1;
		int counter;
		for (counter = 1; counter <= maxLevel; counter++)
		{
			addItem(StringDecryptor.decrypt("") + Integer.toString(counter) + StringDecryptor.decrypt(""));
		}
		setSelectedIndex(level - 1);
		// The preferred width gets one extra pixel, and the minimum size is pinned to the same
		// value so the layout cannot shrink the box. The listener is attached last, so the initial
		// selection fires no callback.
		int smallestWidth = getUI().getPreferredSize(this).width;
		int lowestHeight = getUI().getPreferredSize(this).height;
		Dimension size = new Dimension(smallestWidth + 1, lowestHeight);
		setPreferredSize(size);
		setMinimumSize(size);
		addActionListener(this);
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		int number;
		// Reacts only when the selected index maps to a level other than the stored one. The owner
		// is therefore told only about real user changes.
		if (e.getSource() == this && (number = getSelectedIndex() + 1) != level)
		{
			level = number;
			owner.setLevel(level);
		}
	}
	
	protected LevelControlPanel owner;
	protected int level;
}
