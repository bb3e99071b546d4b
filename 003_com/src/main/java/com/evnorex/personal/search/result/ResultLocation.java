package com.evnorex.personal.search.result;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The location line of a result: the path of its file or the address of its web page, cut to
 * the width available; clicking it opens the attachment.
 */
class ResultLocation extends JPanel
{
	protected SearchResultPanel panel;
	protected String url;

	public ResultLocation(SearchResultPanel panel, String url, String path, int width)
	{
		super(new BorderLayout());
		this.panel = panel;
		this.url = url;
		setBackground(SearchResultPanel.BACKGROUND_COLOR);
		add(new ResultLabel(fit(path, width), url != null)
		{
			protected void open()
			{
				ResultLocation.this.panel.openAttachment(ResultLocation.this.url);
			}
		}, BorderLayout.WEST);
	}

	/** The text, with its middle replaced by "..." when it is wider than the width. */
	protected static String fit(String text, int width)
	{
		if (text == null || SearchResultPanel.labelMetrics == null
			|| SearchResultPanel.labelMetrics.stringWidth(text) <= width)
		{
			return text;
		}
		int keep = text.length();
		String fitted = text;
		while (keep > 4 && SearchResultPanel.labelMetrics.stringWidth(fitted) > width)
		{
			keep--;
			fitted = text.substring(0, keep / 2) + "..." + text.substring(text.length() - keep / 2);
		}
		return fitted;
	}
}
