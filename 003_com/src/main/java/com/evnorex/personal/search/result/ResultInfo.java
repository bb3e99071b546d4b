package com.evnorex.personal.search.result;

import com.evnorex.personal.view.UiStringKeys;

import java.awt.Color;
import java.awt.FlowLayout;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The information line of a result: its date (last modified, or the date of an event), its size
 * when known, and the engine's information on the hit (such as its score).
 */
class ResultInfo extends JPanel
{
	protected static final Color INFO_COLOR = new Color(0x66, 0x66, 0x66);

	/**
	 * @param size the size in bytes, or -1 when there is none
	 */
	public ResultInfo(Date date, long size, String info)
	{
		this(date, false, size, info, true);
	}

	/**
	 * @param isEvent the date is the date of an event rather than a modification time
	 * @param size the size in bytes, or -1 when there is none
	 * @param showInfo whether the engine's information is shown too
	 */
	public ResultInfo(Date date, boolean isEvent, long size, String info, boolean showInfo)
	{
		super(new FlowLayout(FlowLayout.LEFT, 0, 0));
		setBackground(SearchResultPanel.BACKGROUND_COLOR);
		UiStringKeys keys = UiStringKeys.getInstance();
		StringBuffer text = new StringBuffer();
		if (date != null)
		{
			text.append(keys.getTextWithoutMnemonic(isEvent ? "TAB_SEARCH_DATE_TEXT" : "TAB_SEARCH_LAST_MODIFIED_TEXT"))
				.append(" ").append(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date));
		}
		if (size >= 0)
		{
			if (text.length() > 0)
			{
				text.append(" - ");
			}
			text.append(keys.getTextWithoutMnemonic("TAB_SEARCH_SIZE_TEXT")).append(" ");
			if (size < 1024)
			{
				text.append(size).append(" ").append(keys.getTextWithoutMnemonic("TAB_SEARCH_BYTES_TEXT"));
			}
			else
			{
				text.append((size + 1023) / 1024).append(" ").append(keys.getTextWithoutMnemonic("TAB_SEARCH_KB_TEXT"));
			}
		}
		if (showInfo && info != null && info.length() > 0)
		{
			if (text.length() > 0)
			{
				text.append(" - ");
			}
			text.append(info);
		}
		JLabel label = new JLabel(text.toString());
		label.setFont(SearchResultPanel.labelFont);
		label.setForeground(INFO_COLOR);
		add(label);
	}
}
