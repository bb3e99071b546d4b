package com.evnorex.personal.search.result;

import java.awt.Color;
import java.awt.Font;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The summary line of a result: an optional title (such as "Label: ") followed by the summary
 * text, which is drawn between the highlight tags when they are given, wrapped to the width.
 */
class ResultSummary extends JPanel
{
	protected static final Color SUMMARY_COLOR = new Color(0x33, 0x33, 0x33);

	protected String summaryTitle;
	protected String summaryText;
	protected String highlightPreTag;
	protected String highlightPostTag;
	protected int summaryWidth;
	protected Font summaryFont;
	protected Color summaryColor;

	public ResultSummary(String summary, int summaryWidth)
	{
		this(null, summary, null, null, summaryWidth);
	}

	public ResultSummary(String summaryTitle, String summary, int summaryWidth)
	{
		this(summaryTitle, summary, null, null, summaryWidth);
	}

	public ResultSummary(String summaryTitle, String summary, String highlightPreTag,
		String highlightPostTag, int summaryWidth)
	{
		super(new FlowLayout(FlowLayout.LEFT, 0, 0));
		this.summaryTitle = summaryTitle;
		this.summaryText = summary == null ? "" : summary;
		this.highlightPreTag = highlightPreTag;
		this.highlightPostTag = highlightPostTag;
		this.summaryWidth = summaryWidth;
		this.summaryFont = SearchResultPanel.labelFont;
		this.summaryColor = SUMMARY_COLOR;
		setBackground(SearchResultPanel.BACKGROUND_COLOR);
		buildLabel();
	}

	/** Builds the label and places it in the panel. */
	protected void buildLabel()
	{
		removeAll();
		StringBuffer html = new StringBuffer("<html><div style='width:")
			.append(Math.max(summaryWidth, 1)).append("px'>");
		// A title equal to the summary is not repeated.
		if (summaryTitle != null && !summaryTitle.equals(summaryText))
		{
			html.append(ResultLabel.escape(summaryTitle));
		}
		html.append(highlightPreTag != null ? highlightPreTag : "")
			.append(ResultLabel.escape(summaryText))
			.append(highlightPostTag != null ? highlightPostTag : "")
			.append("</div></html>");
		JLabel label = new JLabel(html.toString());
		label.setFont(summaryFont);
		label.setForeground(summaryColor);
		add(label);
	}
}
