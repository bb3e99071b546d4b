/*
 * Builds a horizontal row of up to three labels for a file: a date, a size and a percentage. The
 * constructor calls formatDate, then formatSize, then formatPercent. Each returns null when its
 * value is absent or out of range, and that label is then left out. A fixed gap is added only
 * between labels that are actually shown, and every label uses one shared static font and the
 * shared text colour.
 */
package com.evnorex.personal.breadcrumb;

import com.evnorex.personal.support.DateUtils;
import com.evnorex.personal.view.LocalizedStrings;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.text.DecimalFormat;
import java.util.Date;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

/**
 * Displays formatted date and size info.
 */
final class FileInfoPanel extends JPanel {
	
	protected static final Color  textColor = PageItemPanel.textColor;
	protected Date                date;
	protected static final Color  backgroundColor = PageItemPanel.backgroundColor;
	protected float               ratio;
	protected long                size;
	protected static final int    gap = 10;
	/**
	 * Shared by all panels: it is set once from the font of the first panel built, resized to 12
	 * points, and reused by every later panel.
	 */
	protected static Font         labelFont = null;
	protected static final boolean showPercent = true;
	/**
	 * String representation of date
	 */
	protected String formatDate(Date date, boolean shortFormat) {
		// Stays null when the date is null, which tells the constructor to leave out the date
		// label.
		String result = null;
		
		if (date != null) {
			LocalizedStrings strings = LocalizedStrings.getInstance();
			String label;

			// The flag only picks which localized label lookup runs; the date itself is formatted
			// by the same call in both cases.
			if (shortFormat)
				label = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
			else
				label = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

			result = new StringBuilder(String.valueOf(label)).append(StringDecryptor.decryptXorString("")).append(DateUtils.formatDateTime(date, true)).toString();
		}
		
		return result;
	}

	/**
	 * String representation of percentage
	 */
	protected String formatPercent(float percent) {
		String result = null;

		String label = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

		// Only fractions from 0 to 1 are shown; anything else, including NaN, gives null. Adding
		// 0.5 before truncating rounds the value, so 0.456 becomes 45.6 + 0.5 = 46.1 and shows as
		// 46.
		if ((percent >= 0) && (percent <= 1))
			result = new StringBuilder(String.valueOf(label)).append(StringDecryptor.decryptXorString("")).append((int)((percent * 100) + 0.5)).append(StringDecryptor.decryptXorString("")).toString();
			
		return result;
	}

	/**
	 * @param date      Date to show for this file, 
	 * @param size      Size to show for this file, or a negative value if no 
	 *                  file size should be displayed
	 */
	public FileInfoPanel(Date date, long size, float ratio) {
		// Uses the long date format and the class default for showing the percentage.
		this(date, false, size, ratio, showPercent);
	}
	
	public FileInfoPanel(Date date, boolean useShortFormat, long size, float percent, boolean showPercent_) {

		if (labelFont == null)
			labelFont = getFont().deriveFont(12.0f);
		
		this.date = date;
		this.size = size;
		// The percent argument is stored as ratio, which formatPercent later reads.
		this.ratio = percent;
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		setBackground(backgroundColor);
		
		// Zero height means each rigid area adds only horizontal space.
		Dimension separatorWidth = new Dimension(gap, 0);
		
		boolean separatorNeeded = false;
		
		String dateString = formatDate(this.date, useShortFormat);
		
		if (dateString != null) {
			JLabel dateLabel = new JLabel(dateString);
			dateLabel.setFont(labelFont);
			dateLabel.setForeground(textColor);
			add(dateLabel);
			separatorNeeded = true;
		}

		String sizeString = formatSize(this.size);
		
		if (sizeString != null) {
			JLabel sizeLabel = new JLabel(sizeString);
			sizeLabel.setFont(labelFont);
			sizeLabel.setForeground(textColor);
			// The gap goes in only when an earlier label exists, so the row never starts with a
			// gap.
			if (separatorNeeded)
				add(Box.createRigidArea(separatorWidth));
			add(sizeLabel);
			separatorNeeded = true;
		}

		if (showPercent_) {
			String percentString = formatPercent(this.ratio);
	
			if (percentString != null) {
				JLabel percentLabel = new JLabel(percentString);
				percentLabel.setFont(labelFont);
				percentLabel.setForeground(textColor);
				if (separatorNeeded)
					add(Box.createRigidArea(separatorWidth));
				add(percentLabel);
				separatorNeeded = true;
			}
		}
	}

	/**
	 * String representation of size
	 */
	protected String formatSize(long size) {
		String result = null;

		// A negative size such as -1 means no size label, but zero is still shown.
		if (size > -1) {
			
			LocalizedStrings strings = LocalizedStrings.getInstance();
			
			String label = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
			String bytes = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
			String kb    = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
			
			// Uses the default locale's number pattern, so large values can get grouping
			// separators.
			DecimalFormat f = new DecimalFormat();
			// Values below 1024 are shown in bytes. Exact multiples divide evenly, so 2048 shows 2
			// KB. Other values round up, so 1500 gives (1500 + 1024) / 1024 = 2.
			if (size < 1024)
				result = new StringBuilder(String.valueOf(label)).append(StringDecryptor.decryptXorString("")).append(f.format(size)).append(StringDecryptor.decryptXorString("")).append(bytes).toString();
			else if (size % 1024 == 0)
				result = new StringBuilder(String.valueOf(label)).append(StringDecryptor.decryptXorString("")).append(f.format(size / 1024)).append(StringDecryptor.decryptXorString("")).append(kb).toString();
			else
				result = new StringBuilder(String.valueOf(label)).append(StringDecryptor.decryptXorString("")).append(f.format(((size) + 1024) / 1024)).append(StringDecryptor.decryptXorString("")).append(kb).toString();
			
		}
		
		return result;
	}

}  // End of class FileInfoPanel
