/*
 * Arranges the PageEntry rows in columns that fill from top to bottom inside a horizontally
 * scrolling panel. The number of rows per column comes from the panel height, so both resize
 * events and registry events rebuild everything through rebuildLayout, except in full screen. The
 * rows call back here to keep the highlight exclusive, and applySelection syncs their checkboxes
 * and index labels with a chosen node.
 */
package com.evnorex.personal.view.pagegrid;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.entries.TabEntry;
import com.evnorex.personal.view.entries.events.EntryChange;
import com.evnorex.personal.view.entries.events.EntryListener;
import com.evnorex.personal.view.entries.ui.EntryViewPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PageSelector extends JPanel implements EntryListener {
	/**
	 * PageEntry rows in model order; the indices returned by getSelectedIndices refer to positions
	 * in this list.
	 */
	private Vector items = new Vector();
	private JPanel innerPanel;
	JScrollPane scrollPane;
	static final Logger logger = LoggerFactory.getLogger(PageSelector.class);
	/**
	 * Only ever grows: populateItems raises it to the tallest row and never lowers it.
	 */
	private int itemHeight = 1;
	private int itemWidth = 10;
	public Color background;
	/**
	 * Containers whose background applyColor updates: the inner panel, the most recently built
	 * column panel and the scroll pane.
	 */
	private JComponent[] slots = new JComponent[3];
	public PageSelector(EntryViewPanel model){
		innerPanel = new JPanel();
		scrollPane = new JScrollPane(innerPanel,ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
		this.model = model;
		BoxLayout boxLayout1 = new BoxLayout(innerPanel, BoxLayout.X_AXIS);
		innerPanel.setLayout(boxLayout1);		
		// The layout depends on height and width, so any resize rebuilds it.
		addComponentListener(new ComponentAdapter(){
			public void componentResized(ComponentEvent ce){
				PageSelector.this.validate();
				rebuildLayout();
			}
		});
	}
	public TabEntry getPage(int index){
		return model.getRegistry().getEntryAt(index);
	}
	public void onReloaded() {
		if(getSession().isFullScreen()){
			return;
		}
		rebuildLayout();
	}
	public MainFrame getSession(){
		return model.getOwner();
	}
	public void onEntryRemoved(EntryChange change) {
	}
	public void onEntryInserted(EntryChange change) {
		if(getSession().isFullScreen()){
			return;
		}
		rebuildLayout();
	}
	/**
	 * Collects the highlighted rows' positions in ascending order.
	 */
	public int[] getSelectedIndices(){
		ArrayList found = new ArrayList();
		for(int i = 0;i < items.size();i++){
			if(((PageEntry)items.elementAt(i)).selected){
				found.add(Integer.valueOf(i));
			}
		}
		int[] indices = new int[found.size()];
		for(int i = 0; i < indices.length;i++){
			indices[i] = ((Integer)found.get(i)).intValue();
		}
		return indices;
	}
	public TabEntry getSelectedPage(){
		for(int i = 0;i < items.size();i++){
			if(((PageEntry)items.elementAt(i)).selected){
				return ((PageEntry)items.elementAt(i)).getPage();
			}
		}
		return null;
	}
	public void onEntryChanged(EntryChange change) {
		if(getSession().isFullScreen()){
			return;
		}
		rebuildLayout();
	}
	public void applyColor(Color background){
		this.background = background;
		for (int i = 0; i < slots.length; i++) {
			if(slots[i] != null){
				slots[i].setBackground(background);
			}
		}
		for (int i = 0; i < items.size(); i++) {
			((PageEntry)items.elementAt(i)).setBackground(this.background);
		}
	}
	/**
	 * Linked entries are looked up only for unrestricted, non-directory nodes. With a link list,
	 * every row is enabled and checked exactly when its page is in that list; without one, every
	 * row is unchecked and disabled. A null node only repaints.
	 */
	public void applySelection(Node2 node){
		if(node != null){
			PersonalFacade dat = PersonalFacade.of(model.getOwner());
			Vector linked = null;
			if(!PersonalFacade.isDirectory(node)){
				if(!dat.isRestricted(node)){
					linked = dat.getLinkedEntries(node);
				}
			}
			for (int i = 0; i < items.size(); i++) {
				PageEntry entry = ((PageEntry)items.elementAt(i)); 
				entry.setIndex(dat.getTabCount(entry.getPage().getId()));
				if(linked != null){
					TabEntry page = entry.getPage();
					if(linked.contains(page)){
						entry.setChecked(true);
					} else {
						entry.setChecked(false);
					}
					entry.setEnabled(true);
				} else {
					entry.setChecked(false);
					entry.setEnabled(false);
				}			
			}
		}
		this.repaint();
	}
	public void deselectOthers(PageEntry page){
		for (int i = 0; i < items.size(); i++) {
			if(items.elementAt(i) != page){
				PageEntry pageEntry = ((PageEntry)items.elementAt(i));
				pageEntry.deselect();
			}
		}
	}
	public EntryViewPanel model;
	/**
	 * Example: if the widest row is 178 px, 178 × 1.8 = 320.4, which the compound assignment
	 * truncates to 320; every row is then pinned to 320 px by the tallest height.
	 */
	private void populateItems() {
		items.clear();
		int maxWidth = 10;
		for (int i = 0; i < model.getCount(); i++) {
			PageEntry p = new PageEntry(model.getEntryAt(i), i, this);
			items.add(p);
			if(p.getPreferredSize().width > maxWidth){
				maxWidth = p.getPreferredSize().width;
			}
			if(p.getPreferredSize().height > itemHeight){
				itemHeight = p.getPreferredSize().height;
			}
		}
		maxWidth *= 1.8;
		itemWidth = maxWidth;
		for (int i = 0; i < model.getCount(); i++) {
			((PageEntry)items.elementAt(i)).setWidth(itemWidth);
			((PageEntry)items.elementAt(i)).setPreferredSize(new Dimension(itemWidth,itemHeight));
			((PageEntry)items.elementAt(i)).setMinimumSize(new Dimension(itemWidth,itemHeight));
			((PageEntry)items.elementAt(i)).setMaximumSize(new Dimension(itemWidth,itemHeight));
		}
	}
	public void rebuildLayout(){
		this.removeAll();
		background = Launcher.getMainWindow().getSessionState().getColor(0);
		// With no entries the panel stays empty and only the model is refreshed.
		if(model.getCount() <= 0){
			model.refresh();
			return;
		}
		populateItems();
		innerPanel.removeAll();
		innerPanel.setBackground(background);
		slots[0] = innerPanel;
		// Example: height 100 and itemHeight 20 give 5 rows, so 12 items need ceil(12/5) = 3
		// columns; if those are too wide, 4 rows still need 3.
		int maxRows = getHeight() / itemHeight;
		if(maxRows == 0){
			maxRows = 1;
		}
		int col = 0;
		// one row fewer if the columns would not fit the width
		int numCols = (items.size() + maxRows - 1) / maxRows;
		if(numCols * itemWidth > getWidth() && maxRows > 1){
			maxRows--;
			numCols = (items.size() + maxRows - 1) / maxRows;
		}
		
		int dex = 0;
		Dimension maxSize = new Dimension(itemWidth,itemHeight);
		// fill each column top to bottom
		for(col = 0;col < numCols;col++){
			JPanel panel = new JPanel();
			panel.setBackground(background);
			slots[1] = panel;
			BoxLayout boxLayout = new BoxLayout(panel, BoxLayout.Y_AXIS);
			panel.setLayout(boxLayout);
			for(int i = 0; i < maxRows;i++){
				// dex carries on across columns; the break after the last item leaves the final
				// column short.
				PageEntry p = (PageEntry)items.elementAt(dex++);
				p.setMaximumSize(maxSize);
				panel.add(p);
				if(dex >= items.size()){
					break;
				}
			}
			panel.add(Box.createVerticalGlue());
			innerPanel.add(panel);			
		}
		innerPanel.add(Box.createHorizontalGlue());
		scrollPane.setBackground(background);
		slots[2] = scrollPane;
		setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
		this.add(scrollPane);
		scrollPane.invalidate();
		model.refresh();
	}
}
