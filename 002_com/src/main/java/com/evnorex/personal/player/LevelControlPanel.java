/*
 * A horizontal strip holding a minimum label, the level combo, a maximum label showing maxLevel,
 * and optional step icons. Every level change from the combo or the icons goes to
 * StatusPanel.changeLevel. StatusPanel then calls refresh to rebuild the strip for the new level.
 */
package com.evnorex.personal.player;

import com.evnorex.personal.view.EncodedStrings;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

final class LevelControlPanel extends JPanel
{
	public LevelControlPanel(StatusPanel panel, int maxLevel)
	{
		statusPanel = panel;
		this.maxLevel = maxLevel;
		levelCombo = new LevelComboBox(this, this.maxLevel);
		// The step icons exist only when there is more than one level. The field nextLabel holds a
		// PreviousIconLabel, which decreases the level, and previousLabel holds a NextIconLabel,
		// which increases it. With maxLevel 1 and level 1, refresh adds neither of the null
		// labels.
		nextLabel = this.maxLevel > 1 ? new PreviousIconLabel(this) : null;
		previousLabel = this.maxLevel > 1 ? new NextIconLabel(this) : null;
		EncodedStrings strings = EncodedStrings.getInstance();
		minLabel = new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		minLabel.setFont(StatusPanel.labelFont);
		minLabel.setForeground(StatusPanel.foreground);
		maxLabel = new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		maxLabel.setFont(StatusPanel.labelFont);
		maxLabel.setForeground(StatusPanel.foreground);
		levelLabel = new JLabel(Integer.toString(this.maxLevel));
		levelLabel.setFont(StatusPanel.labelFont);
		levelLabel.setForeground(StatusPanel.foreground);
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		setBackground(StatusPanel.background);
	}
	
	/**
	 * decrease and increase do no bounds check and pass the current level minus or plus one
	 * straight to StatusPanel. They rely on refresh showing each icon only when that step exists.
	 */
	public void decrease()
	{
		statusPanel.changeLevel(levelCombo.getLevel() - 1);
	}
	
	public void increase()
	{
		statusPanel.changeLevel(levelCombo.getLevel() + 1);
	}
	
	public void setLevel(int level)
	{
		statusPanel.changeLevel(level);
	}
	
	/**
	 * Rebuilds all children on every call. Both gap heights compute to zero, so the rigid areas
	 * add only horizontal space. With maxLevel 5, level 1 appends only previousLabel (increase),
	 * and level 5 appends only nextLabel (decrease). After that, levelCombo.setLevel syncs the
	 * selection without calling back, and validate lays the strip out again.
	 */
	public void refresh(int level)
	{
		removeAll();
		Dimension gap1 = new Dimension(StatusPanel.horizontalGap, StatusPanel.verticalGap - StatusPanel.verticalGap);
		Dimension gap2 = new Dimension(GAP, StatusPanel.verticalGap - StatusPanel.verticalGap);
		add(Box.createRigidArea(gap1));
		add(minLabel);
		add(Box.createRigidArea(gap2));
		add(levelCombo);
		add(Box.createRigidArea(gap2));
		add(maxLabel);
		add(Box.createRigidArea(gap2));
		add(levelLabel);
		if (level > 1)
		{
			add(Box.createRigidArea(gap2));
			add(nextLabel);
		}
		if (level < maxLevel)
		{
			add(Box.createRigidArea(gap2));
			add(previousLabel);
		}
		add(Box.createRigidArea(gap1));
		levelCombo.setLevel(level);
		validate();
	}
	
	public int getLevel()
	{
		return levelCombo.getLevel();
	}
	
	protected LevelComboBox levelCombo;
	protected NextIconLabel previousLabel;
	protected PreviousIconLabel nextLabel;
	protected JLabel minLabel;
	protected JLabel maxLabel;
	protected JLabel levelLabel;
	protected StatusPanel statusPanel;
	protected int maxLevel;
	
	protected static final int GAP = 5;
}
