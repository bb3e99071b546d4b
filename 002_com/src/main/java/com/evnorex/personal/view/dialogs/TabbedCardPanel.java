package com.evnorex.personal.view.dialogs;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.util.HashMap;

import javax.swing.JPanel;

import unnamed.StringDecryptor;

/**
 * @see #setSelectedIndex(int)
 * @see #getSelectedIndex()
 * @see #addCard(SelectableLabel, JPanel)
 */
public final class TabbedCardPanel extends JPanel {
	private Color initialColor=Color.white;
	
	private Color backgroundColor=Color.WHITE;
	
	private TabStripPanel tabBar;
	
	private JPanel cardPanel;
	
	private HashMap cardMap=new HashMap();
	
	/**
	 * @see #getBackgroundColor()
	 * @param value the new background color
	 */
	public void setBackgroundColor(Color value){
		this.backgroundColor=value;
	}
	
	/**
	 * @return the index of the selected visible card
	 */
	public int getSelectedIndex(){
		return tabBar.getSelectedIndex();
	}
	
	/**
	 * Makes sure card with given index is visible
	 * @param index an index
	 */
	public void setSelectedIndex(int index){
		tabBar.selectIndex(index);
	}
	
	/**
	 * Adds a card to this panel
	 */
	public void addCard(SelectableLabel tab, JPanel card){
		tabBar.add(tab);
		cardPanel.add(card, tab.getCaption());
		cardMap.put(tab, card);
		if (getTabBar().getSelectedIndex()==-1){
			getTabBar().selectIndex(0);
		}
	}
	
	/**
	 * @return the tab strip
	 */
	public TabStripPanel getTabBar(){
		return tabBar;
	}
	
	/**
	 * @return the background color
	 * @see #setBackgroundColor(Color)
	 */
	public Color getBackgroundColor(){
		return backgroundColor;
	}
	

	public TabbedCardPanel(){
		this.tabBar=new TabStripPanel(){
			public void selectByName(String name){
				((CardLayout)cardPanel.getLayout()).show(cardPanel, name);
			}
		};
		
		cardPanel=new JPanel(){
			public void paint(Graphics g){
				super.paint(g);
				g.setColor(Color.LIGHT_GRAY);
				g.drawLine(0, 0, getWidth(), 0);
			}
		};
		cardPanel.setLayout(new CardLayout(10, 10));
		setBackground(backgroundColor);
		setLayout(new BorderLayout());
		this.add(tabBar, StringDecryptor.decryptForCaller(""));
		this.add(cardPanel, StringDecryptor.decryptForCaller(""));
	}
}
