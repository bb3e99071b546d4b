package com.evnorex.personal.search.result;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

/**
 * A piece of text in a search result row, drawn in the row font. A link (with an action) is
 * underlined when the mouse is over it and runs its action when clicked.
 */
abstract class ResultLabel extends JLabel
{
	protected static final Color LINK_COLOR = new Color(0x00, 0x33, 0x99);

	protected String text;

	protected ResultLabel(String text, boolean link)
	{
		this.text = text == null ? "" : text;
		setText(this.text);
		setFont(SearchResultPanel.labelFont);
		setBackground(SearchResultPanel.BACKGROUND_COLOR);
		if (link)
		{
			setForeground(LINK_COLOR);
			setCursor(SearchResultPanel.HAND_CURSOR);
			addMouseListener(new MouseAdapter()
			{
				public void mouseClicked(MouseEvent e)
				{
					open();
				}

				public void mouseEntered(MouseEvent e)
				{
					setText("<html><u>" + escape(ResultLabel.this.text) + "</u></html>");
				}

				public void mouseExited(MouseEvent e)
				{
					setText(ResultLabel.this.text);
				}
			});
		}
		else
		{
			setForeground(SearchResultPanel.TEXT_COLOR);
		}
	}

	/** What a click does. */
	protected void open()
	{
	}

	/** The width of the text in the row font. */
	public int getLabelWidth()
	{
		return SearchResultPanel.labelMetrics == null ? 0
			: SearchResultPanel.labelMetrics.stringWidth(text);
	}

	static String escape(String s)
	{
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
