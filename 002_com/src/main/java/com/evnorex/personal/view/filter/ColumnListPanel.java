package com.evnorex.personal.view.filter;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;

/**
 * The list of pages (columns) of the item selection dialog (PageListModel): a click turns a page from
 * neither to included to excluded; below, whether a thought must match all or any included pages.
 */
final class ColumnListPanel extends JPanel implements ListCellRenderer, KeyListener {
	private static final int visibleRows = 5;
	private ItemSelectDialog host;
	private JList list;
	private JComboBox logicBox;

	public ColumnListPanel(ItemSelectDialog owner) {
		host = owner;
		list = new JList(new PageListModel(host.getMainWindow(), host.getResult()));
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setVisibleRowCount(visibleRows);
		list.setCellRenderer(this);
		list.addKeyListener(this);
		list.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent event) {
				if (event.getButton() != MouseEvent.BUTTON1) return;
				Point at = event.getPoint();
				if (list.locationToIndex(at) == -1) return;
				StateLabelPanel row = (StateLabelPanel) list.getSelectedValue();
				if (row == null) return;
				toggle(row);
			}
		});
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(new JScrollPane(list));
		logicBox = new JComboBox(new String[] { SearchFilter.VALUE_ALL, SearchFilter.VALUE_ANY });
		logicBox.setSelectedIndex(host.getResult().getLogic() == SearchFilter.LOGIC_ANY ? 1 : 0);
		logicBox.addKeyListener(this);
		add(logicBox);
	}

	public int getLogic() {
		return logicBox.getSelectedIndex() == 1 ? SearchFilter.LOGIC_ANY : SearchFilter.LOGIC_ALL;
	}

	/* back to: all included pages must match */
	public void reset() {
		logicBox.setSelectedIndex(0);
	}

	private void toggle(StateLabelPanel row) {
		row.setState((row.getState() + 1) % 3);
		host.updateButtons();
		repaint();
	}

	public int getColumnCount() {
		return list.getModel().getSize();
	}

	public StateLabelPanel getColumn(int index) {
		return (StateLabelPanel) list.getModel().getElementAt(index);
	}

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		StateLabelPanel row = (StateLabelPanel) value;
		row.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
		row.setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
		return row;
	}

	public void keyTyped(KeyEvent event) {
		if (event.getKeyChar() == KeyEvent.VK_SPACE) {
			StateLabelPanel row = (StateLabelPanel) list.getSelectedValue();
			if (row != null) toggle(row);
		}
	}

	public void keyPressed(KeyEvent event) {
		host.keyPressed(event);
	}

	public void keyReleased(KeyEvent event) {
	}
}
