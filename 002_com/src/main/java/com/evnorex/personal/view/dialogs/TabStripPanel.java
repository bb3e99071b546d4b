/*
 * White panel that lays out SelectableLabel tabs centred in a row. It also keeps them in a list in
 * the order they were added, so list indexes are tab indexes. Selection moves by index with
 * wrap-around, and selectByName is a hook that does nothing here; selectIndex and selectTab call
 * it after updating the labels.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.Color;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JPanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TabStripPanel extends JPanel
{

		private ArrayList tabs;
		private final Color background = Color.WHITE;
		static final Logger LOG = LoggerFactory.getLogger(TabStripPanel.class);

		public TabStripPanel()
		{
				super();
				tabs = new ArrayList();

				setBackground(background);
				setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));

		}

		/**
		 * Wraps around: with 3 tabs, index 2 moves to 0, and with none selected (-1) the first tab
		 * is chosen. With no tabs, the modulo by zero throws ArithmeticException.
		 */
		public void selectNext()
		{
				selectIndex((getSelectedIndex() + 1) % tabCount());
		}

		/**
		 * Adding tabCount before subtracting keeps the result non-negative: index 0 of 3 moves to
		 * 2, and with none selected the result is 1.
		 */
		public void selectPrevious()
		{
				selectIndex((getSelectedIndex() + tabCount() - 1) % tabCount());
		}

		public void selectIndex(int n)
		{

				for (int c = 0; c < tabs.size(); c++)
				{

						if (c == n)
								((SelectableLabel) tabs.get(n)).select();
						else
								((SelectableLabel) tabs.get(c)).deselect();
				}
				selectByName(((SelectableLabel) tabs.get(n)).getCaption());
		}

		public int getSelectedIndex()
		{

				SelectableLabel sl;

				for (int c = 0; c < tabs.size(); c++)
				{

						sl = (SelectableLabel) tabs.get(c);

						if (sl.isSelected())
								return (c);

				}

				// Returns -1 when no tab is selected; selectNext and selectPrevious turn this into
				// indexes 0 and 1.
				return (-1);

		}

		public void selectByName(String name)
		{
		}

		public void addTab(SelectableLabel n)
		{

				this.add(n);
				tabs.add(n);
		}

		/**
		 * Only deselects the other tabs; n's own selected state is left unchanged.
		 */
		public void selectTab(final SelectableLabel n)
		{

				SelectableLabel sl;

				for (Iterator i = tabs.iterator(); i.hasNext();)
				{
						sl = (SelectableLabel) i.next();

						if (sl != n)
								sl.deselect();
				}
				selectByName(n.getCaption());

		}

		public int tabCount()
		{
				return (tabs.size());
		}
}
