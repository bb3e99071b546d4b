/*
 * A vertical tool bar that holds optional controls and turns their events into calls on a
 * ResultsPanel. The controls are a title with shuffle and repeat boxes, a mode panel, and previous
 * and next buttons. The set...Control methods only create or drop controls. Nothing appears until
 * rebuildLayout is called with the available width, and it flows the controls into horizontal
 * rows. Every forwarding method does nothing when listener is null.
 */
package com.evnorex.personal.player;

import com.evnorex.personal.paging.ResultsPanel;
import com.evnorex.personal.view.EncodedStrings;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FontMetrics;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import unnamed.StringDecryptor;

public final class PlayerToolBar extends JToolBar
{
	/**
	 * All controls start null, so calling rebuildLayout before any set...Control call yields one
	 * empty row. gapSize is zero, so edge spacers add no width. rowGap puts 5 pixels between rows,
	 * and columnGap puts 10 pixels between groups in a row.
	 */
	public PlayerToolBar(ResultsPanel panel)
	{
		listener = panel;
		titleLabel = null;
		shuffleBox = null;
		repeatBox = null;
		volumeBox = null;
		previousButton = null;
		nextButton = null;
		gapSize = new Dimension(0, 0);
		rowGap = new Dimension(0, spacing);
		columnGap = new Dimension(MAX_WIDTH, 0);
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		setFloatable(false);
	}
	
	// Places the controls in rows, starting a new row whenever the next control would exceed the given width.
	public void rebuildLayout(int space)
	{
		// Old rows are discarded, and each call builds new JToolBar and JPanel rows while reusing
		// the existing control instances.
		removeAll();
		boolean visible = false;
		int totalWidth = 0;
		int thisWidth = 0;
		int margin = 0;
		int width1 = 0;
		int width1a = 0;
		int width1b = 0;
		int width2 = 0;
		int width3 = 0;
		int width4 = 0;
		// The title label is recreated only if a shuffle or repeat box exists. Its width is
		// measured from its text with font metrics rather than taken from a preferred size.
		if (shuffleBox != null || repeatBox != null)
		{
			titleLabel = new JLabel(title);
			FontMetrics metrics = titleLabel.getFontMetrics(titleLabel.getFont());
			width1 = metrics.stringWidth(titleLabel.getText());
			if (shuffleBox != null)
			{
				width1a = shuffleBox.getPreferredSize().width;
			}
			if (repeatBox != null)
			{
				width1b = repeatBox.getPreferredSize().width;
			}
		}
		else
		{
			titleLabel = null;
		}
		if (volumeBox != null)
		{
			width2 = volumeBox.getPreferredSize().width;
		}
		if (previousButton != null)
		{
			width3 = previousButton.getPreferredSize().width;
		}
		if (nextButton != null)
		{
			width4 = nextButton.getPreferredSize().width;
		}
		JToolBar bar = new JToolBar();
		bar.setLayout(new BoxLayout(bar, BoxLayout.X_AXIS));
		bar.setFloatable(false);
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		bar.add(Box.createRigidArea(gapSize));
		totalWidth += gapSize.width;
		// The title is placed without a width test. The shuffle and repeat boxes follow it with no
		// column gap. For example, with space 200, a title 120 wide and a shuffle box 90 wide, 210
		// exceeds 200, so shuffle starts a new row.
		if (titleLabel != null)
		{
			bar.add(titleLabel);
			totalWidth += width1;
			if (shuffleBox != null)
			{
				thisWidth = width1a;
				// Closing a row adds a trailing spacer, wraps the bar in a BorderLayout panel, and
				// adds the panel plus rowGap. A fresh row then starts with totalWidth reset to
				// gapSize.width, which is 0.
				if (totalWidth + thisWidth > space)
				{
					bar.add(Box.createRigidArea(gapSize));
					panel.add(bar, StringDecryptor.decrypt(""));
					add(panel);
					add(Box.createRigidArea(rowGap));
					bar = new JToolBar();
					bar.setLayout(new BoxLayout(bar, BoxLayout.X_AXIS));
					bar.add(Box.createRigidArea(gapSize));
					bar.setFloatable(false);
					panel = new JPanel();
					panel.setLayout(new BorderLayout());
					totalWidth = gapSize.width;
				}
				bar.add(shuffleBox);
				totalWidth += thisWidth;
			}
			if (repeatBox != null)
			{
				thisWidth = width1b;
				if (totalWidth + thisWidth > space)
				{
					bar.add(Box.createRigidArea(gapSize));
					panel.add(bar, StringDecryptor.decrypt(""));
					add(panel);
					add(Box.createRigidArea(rowGap));
					bar = new JToolBar();
					bar.setLayout(new BoxLayout(bar, BoxLayout.X_AXIS));
					bar.add(Box.createRigidArea(gapSize));
					bar.setFloatable(false);
					panel = new JPanel();
					panel.setLayout(new BorderLayout());
					totalWidth = gapSize.width;
				}
				bar.add(repeatBox);
				totalWidth += thisWidth;
			}
			visible = true;
		}
		// The margin counts only when something is already visible and the row is not empty. For
		// example, with space 300 and totalWidth 250, a 60-wide box tests 250+10+60=320 and wraps.
		// The new row starts at 0, so no column gap is added and the total becomes 60.
		if (volumeBox != null)
		{
			thisWidth = width2;
			margin = 0;
			if (visible && totalWidth > 0)
			{
				margin = columnGap.width;
			}
			if (totalWidth + margin + thisWidth > space)
			{
				bar.add(Box.createRigidArea(gapSize));
				panel.add(bar, StringDecryptor.decrypt(""));
				add(panel);
				add(Box.createRigidArea(rowGap));
				bar = new JToolBar();
				bar.setLayout(new BoxLayout(bar, BoxLayout.X_AXIS));
				bar.add(Box.createRigidArea(gapSize));
				bar.setFloatable(false);
				panel = new JPanel();
				panel.setLayout(new BorderLayout());
				totalWidth = gapSize.width;
			}
			if (visible && totalWidth > 0)
			{
				bar.add(Box.createRigidArea(columnGap));
				totalWidth += columnGap.width;
			}
			bar.add(volumeBox);
			totalWidth += thisWidth;
			visible = true;
		}
		// The previous and next buttons follow the same fit-and-gap rules as the mode panel, in
		// that order.
		if (previousButton != null)
		{
			thisWidth = width3;
			margin = 0;
			if (visible && totalWidth > 0)
			{
				margin = columnGap.width;
			}
			if (totalWidth + margin + thisWidth > space)
			{
				bar.add(Box.createRigidArea(gapSize));
				panel.add(bar, StringDecryptor.decrypt(""));
				add(panel);
				add(Box.createRigidArea(rowGap));
				bar = new JToolBar();
				bar.setLayout(new BoxLayout(bar, BoxLayout.X_AXIS));
				bar.add(Box.createRigidArea(gapSize));
				bar.setFloatable(false);
				panel = new JPanel();
				panel.setLayout(new BorderLayout());
				totalWidth = gapSize.width;
			}
			if (visible && totalWidth > 0)
			{
				bar.add(Box.createRigidArea(columnGap));
				totalWidth += columnGap.width;
			}
			bar.add(previousButton);
			totalWidth += thisWidth;
			visible = true;
		}
		if (nextButton != null)
		{
			thisWidth = width4;
			margin = 0;
			if (visible && totalWidth > 0)
			{
				margin = columnGap.width;
			}
			if (totalWidth + margin + thisWidth > space)
			{
				bar.add(Box.createRigidArea(gapSize));
				panel.add(bar, StringDecryptor.decrypt(""));
				add(panel);
				add(Box.createRigidArea(rowGap));
				bar = new JToolBar();
				bar.setLayout(new BoxLayout(bar, BoxLayout.X_AXIS));
				bar.add(Box.createRigidArea(gapSize));
				bar.setFloatable(false);
				panel = new JPanel();
				panel.setLayout(new BorderLayout());
				totalWidth = gapSize.width;
			}
			if (visible && totalWidth > 0)
			{
				bar.add(Box.createRigidArea(columnGap));
				totalWidth += columnGap.width;
			}
			bar.add(nextButton);
			totalWidth += thisWidth;
			visible = true;
		}
		// The last row is always added, even when it holds no controls.
		bar.add(Box.createRigidArea(gapSize));
		panel.add(bar, StringDecryptor.decrypt(""));
		add(panel);
        validate();
	}
	
	public void setRepeatControl(boolean visible, boolean state, boolean enabled)
	{
		// Each call replaces the box with a new instance or with null. The enabled flag applies
		// only to a new box. The change shows after the next rebuildLayout.
		repeatBox = visible ? new RepeatCheckBox(this, state) : null;
		if (repeatBox != null)
			repeatBox.setEnabled(enabled);
	}
	
	public void setPreviousControl(boolean visible, boolean enabled)
	{
		previousButton = visible ? new PreviousButton(this) : null;
		if (previousButton != null)
			previousButton.setEnabled(enabled);
	}
	
	public void setNextControl(boolean visible, boolean enabled)
	{
		nextButton = visible ? new NextButton(this) : null;
		if (nextButton != null)
			nextButton.setEnabled(enabled);
	}
	
	public void mute()
	{
		if (listener != null)
			listener.fireModeChanged();
	}
	
	public void rewind()
	{
		if (listener != null)
			listener.fireOptionZero();
	}
	
	public void setShuffleControl(boolean visible, boolean state, boolean enabled)
	{
		shuffleBox = visible ? new ShuffleCheckBox(this, state) : null;
		if (shuffleBox != null)
			shuffleBox.setEnabled(enabled);
	}
	
	public void unshuffle()
	{
		if (listener != null)
			listener.fireActionReset();
	}
	
	public void repeatOn()
	{
		if (listener != null)
			listener.fireActionBack();
	}
	
	public void pause()
	{
		if (listener != null)
			listener.fireModeReset();
	}
	
	public void setVolumeControl(boolean visible, int mode, boolean enabled)
	{
		// When mode equals MODE_ONE, secondItem is selected. Any other value, including MODE_OFF,
		// selects firstItem.
		volumeBox = visible ? new ModeSelectPanel(this, mode == MODE_ONE ? ModeSelectPanel.secondItem : ModeSelectPanel.firstItem) : null;
		if (volumeBox != null)
			volumeBox.setEnabled(enabled);
	}
	
	public void volumeUp()
	{
		if (listener != null)
			listener.fireActionForward();
	}
	
	public void previous()
	{
		if (listener != null)
			listener.showDetailDialog();
	}
	
	public void next()
	{
		if (listener != null)
			listener.fireRefresh();
	}
	
	public void skipPrevious()
	{
		if (listener != null)
			listener.clearAll();
	}
	
	public void stop()
	{
		if (listener != null)
			listener.fireClick();
	}

	/**
	 * Joins a localized string with a decrypted suffix, once at class load.
	 */
	protected static final String title = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")) + StringDecryptor.decrypt("");
	
	/**
	 * These values are interpreted only by setVolumeControl, which compares the mode with
	 * MODE_ONE.
	 */
	public static final int MODE_OFF = 0;
	public static final int MODE_ONE = 1;
	protected static final int DEFAULT_MODE = MODE_OFF;
    protected static final int DEFAULT_STATE = 0;
	
	protected ResultsPanel listener;
	protected JLabel titleLabel;
	protected ShuffleCheckBox shuffleBox;
	protected RepeatCheckBox repeatBox;
	protected ModeSelectPanel volumeBox;
	protected PreviousButton previousButton;
	protected NextButton nextButton;
	protected Dimension rowGap;
	protected Dimension columnGap;
	protected Dimension gapSize;
	
	protected static final int MAX_WIDTH = 10;
	protected static final int spacing = 5;
}
