/*
 * A status bar for a paged list. On the left is a label built from the given text and the page
 * position, and on the right is an optional LevelControlPanel whose changes reach
 * PagedListPanel.goToPage through changeLevel. The constructor only sets colors and the level
 * panel. updateStatus fills the bar and rebuilds its children on every call.
 */
package com.evnorex.personal.player;

import com.evnorex.personal.paging.PagedListPanel;
import com.evnorex.personal.paging.ResultsPanel;
import com.evnorex.personal.view.EncodedStrings;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

public final class StatusPanel extends JPanel
{
	public StatusPanel(PagedListPanel parent, String text, int maxCount, int curCount)
	{
		// These three fields are static and overwritten by every constructor, so the most recently
		// built StatusPanel sets them for all instances. They must be set before the
		// LevelControlPanel at the constructor's end is created, because its labels read them.
		labelFont = getFont();
		foreground = SystemColor.windowText;
		background = ResultsPanel.blendColors(SystemColor.textHighlight, SystemColor.window, 0.5);
		listener = parent;
		this.text = text;
		this.maxCount = maxCount;
		count = curCount;
		// curCount becomes the level panel's maxLevel, and zero or a negative count means no level
		// panel is created.
		levelPanel = count > 0 ? new LevelControlPanel(this, count) : null;
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(BORDER_WIDTH, BORDER_WIDTH, BORDER_WIDTH, BORDER_WIDTH));
		setBackground(background);
	}
	
	public void updateStatus(int pageNumber, int pageCount, int level)
	{
		removeAll();
		EncodedStrings strings = EncodedStrings.getInstance();
		String levelText = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
		String ofText = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
		String countText = null;
		if (text != null && text.length() > 0)
			countText = text;
		// Page info is added only when maxCount is positive and 1 <= pageNumber <= pageCount. On
		// the last page pageCount is left out. For example, page 3 of 3 shows pageNumber, ofText
		// and maxCount. Page 2 of 3 also inserts levelText and pageCount. A non-empty text comes
		// first.
		if (maxCount > 0 && pageNumber > 0 && pageCount >= pageNumber)
		{
			if (pageNumber == pageCount)
			{
				if (countText != null)
					countText += StringDecryptor.decrypt("") + pageNumber + StringDecryptor.decrypt("") + ofText + StringDecryptor.decrypt("") + maxCount;
				else
					countText = pageNumber + StringDecryptor.decrypt("") + ofText + StringDecryptor.decrypt("") + maxCount;
			}
			else
			{
				if (countText != null)
					countText += StringDecryptor.decrypt("") + pageNumber + StringDecryptor.decrypt("") + levelText + StringDecryptor.decrypt("") + pageCount + StringDecryptor.decrypt("") + ofText + StringDecryptor.decrypt("") + maxCount;
				else
					countText = pageNumber + StringDecryptor.decrypt("") + levelText + StringDecryptor.decrypt("") + pageCount + StringDecryptor.decrypt("") + ofText + StringDecryptor.decrypt("") + maxCount;
			}
		}
		// The height computes to zero, so the spacers add only horizontal padding.
		Dimension size = new Dimension(horizontalGap, verticalGap - verticalGap);
		JPanel panel = new JPanel();
		panel.setBackground(background);
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		panel.add(Box.createRigidArea(size));
		// With no text and no valid page info, the left panel holds only the two spacers.
		if (countText != null)
		{
			JLabel label = new JLabel(countText);
			label.setFont(labelFont);
			label.setForeground(foreground);
			panel.add(label);
		}
		panel.add(Box.createRigidArea(size));
		add(panel, StringDecryptor.decrypt(""));
		// refresh syncs the combo without calling back, so redrawing the status never triggers
		// goToPage by itself.
		if (levelPanel != null)
		{
			add(levelPanel, StringDecryptor.decrypt(""));
			levelPanel.refresh(level);
		}
        validate();
	}
	
	/**
	 * Passes the level on without a range check, and does nothing when there is no listener.
	 */
	public void changeLevel(int level)
	{
		if (listener != null)
			listener.goToPage(level);
	}
	
	protected static Font labelFont = null;
	protected static Color foreground = null;
	protected static Color background = null;
	
	protected static final int BORDER_WIDTH = 3;
	protected static final int horizontalGap = 10;
	protected static final int verticalGap = 10;
	protected static final Cursor HAND_CURSOR = new Cursor(Cursor.HAND_CURSOR);
	
	protected String text;
	protected int maxCount;
	protected int count;
	protected LevelControlPanel levelPanel;
	protected PagedListPanel listener;
}
