package com.evnorex.personal.view.filter;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;

import com.evnorex.model.Item;
import com.evnorex.personal.brainfile.PersonalFacade;

/**
 * The list of thoughts (files) of the item selection dialog: a check box row for each thought, the first for none.
 */
final class FileListPanel extends JPanel implements ListCellRenderer, KeyListener {
	private static final int visibleRows = 5;
	private ItemSelectDialog host;
	private JList list;

	public FileListPanel(ItemSelectDialog owner) {
		host = owner;
		list = new JList(createModel(host));
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setVisibleRowCount(visibleRows);
		list.setCellRenderer(this);
		list.addKeyListener(this);
		list.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent event) {
				if (event.getButton() != MouseEvent.BUTTON1) return;
				Point at = event.getPoint();
				if (list.locationToIndex(at) == -1) return;
				ItemRowPanel row = (ItemRowPanel) list.getSelectedValue();
				if (row == null) return;
				Rectangle rect = row.getBounds();
				// one click toggles on the check box only, a double click anywhere on the row
				if (event.getClickCount() == 2 || (at.x >= rect.x && at.x <= rect.x + rect.width))
					toggle(row);
			}
		});
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(new JScrollPane(list));
	}

	/* a row for none, then one for each thought; the filter's thoughts are checked */
	private static DefaultListModel createModel(ItemSelectDialog owner) {
		DefaultListModel model = new DefaultListModel();
		Vector<Item> included = owner.getResult().getThoughts();
		model.addElement(new ItemRowPanel(null, included.contains(null)));
		ArrayList<Item> items = PersonalFacade.of(owner.getMainWindow()).listAllItems();
		for (int i = 0; items != null && i < items.size(); i++) {
			Item item = items.get(i);
			model.addElement(new ItemRowPanel(item, included.contains(item)));
		}
		return model;
	}

	private void toggle(ItemRowPanel row) {
		row.setChecked(!row.isChecked());
		host.updateButtons();
		repaint();
	}

	public int getRowCount() {
		return list.getModel().getSize();
	}

	public ItemRowPanel getRow(int index) {
		return (ItemRowPanel) list.getModel().getElementAt(index);
	}

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		ItemRowPanel row = (ItemRowPanel) value;
		row.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
		row.setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
		return row;
	}

	public void keyTyped(KeyEvent event) {
		if (event.getKeyChar() == KeyEvent.VK_SPACE) {
			ItemRowPanel row = (ItemRowPanel) list.getSelectedValue();
			if (row != null) toggle(row);
		}
	}

	public void keyPressed(KeyEvent event) {
		host.keyPressed(event);
	}

	public void keyReleased(KeyEvent event) {
	}
}
