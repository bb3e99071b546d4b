/*
 * A panel that pairs a TabStrip with a CardLayout area that shows one JPanel per tab. addPage adds
 * the tab to the strip and the panel as a card keyed by the tab's label. The strip's
 * onTitleChanged callback shows the card whose key equals the reported title, so labels must be
 * unique and match those titles. The first page added is selected automatically.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.util.HashMap;

import javax.swing.JPanel;

import unnamed.StringDecryptor;

final class PagedPanel extends JPanel {
		private TabStrip selector;
		private JPanel cards;
		private Color defaultColor = Color.WHITE;
		private Color background = defaultColor;
		
		public void select(int index) {
			selector.selectIndex(index);
		}
		
		private HashMap pageMap = new HashMap();
		public PagedPanel() {
			selector = new TabStrip(){
				public void onTitleChanged(String title) {
					CardLayout cards = (CardLayout)PagedPanel.this.cards.getLayout();
					cards.show(PagedPanel.this.cards, title);
				}
			};
			
			cards = new JPanel() {
				// Paints normally, then draws a light gray line across the top edge of the card
				// area.
				public void paint(Graphics g) {
					super.paint(g);
					g.setColor(Color.LIGHT_GRAY);
					g.drawLine(0,0, this.getWidth(),0);
				}
			};
			// Leaves 10 pixel horizontal and vertical gaps around each card.
			cards.setLayout(new CardLayout(10,10));
			
			setBackground(background);
			setLayout(new BorderLayout());
			add(selector, StringDecryptor.decryptWithCallerKey(""));
			add(cards, StringDecryptor.decryptWithCallerKey(""));
			
		}
		
		/**
		 * Only records the color for getPanelBackground; it does not repaint or call
		 * setBackground.
		 */
		public void setPanelBackground(Color c) {
			background = c;
		}
		
		public TabStrip getSelector() { return selector; }
		public int getSelectedIndex() { return selector.getSelectedIndex(); }
		
		public void addPage(final SelectableTile tab, final JPanel panel) {
			selector.add(tab);
			cards.add(panel, tab.getLabel());
			pageMap.put(tab, panel);
			
			// -1 means nothing is selected yet, so only the first page added is auto-selected.
			if (getSelector().getSelectedIndex() == -1) {
				getSelector().selectIndex(0);
			}
		}
		
		public Color getPanelBackground() { return background; };
	}
