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

import com.evnorex.personal.brainfile.PersonalFacade;

/**
 * The options of the item selection dialog's last mode: a check box row for each name; the filter's labels are checked.
 */
final class OptionsPanel extends JPanel implements ListCellRenderer, KeyListener {
	private static final int visibleRows = 5;
	private ItemSelectDialog host;
	private JList list;

	public OptionsPanel(ItemSelectDialog owner) {
		host = owner;
		list = new JList(createModel(host));
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setVisibleRowCount(visibleRows);
		list.setCellRenderer(this);
		list.addKeyListener(this);
		list.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent event) {
				if (event.getButton() != MouseEvent.BUTTON1 || !list.isEnabled()) return;
				Point at = event.getPoint();
				if (list.locationToIndex(at) == -1) return;
				CheckBoxPanel row = (CheckBoxPanel) list.getSelectedValue();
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

	/* a row for each name; the filter's labels are checked */
	private static DefaultListModel createModel(ItemSelectDialog owner) {
		DefaultListModel model = new DefaultListModel();
		Vector<String> included = owner.getResult().getLabels();
		ArrayList<String> names = PersonalFacade.of(owner.getMainWindow()).listNames();
		for (int i = 0; names != null && i < names.size(); i++) {
			String name = names.get(i);
			model.addElement(new CheckBoxPanel(name, included.contains(name)));
		}
		return model;
	}

	public boolean hasCheckedOptions() {
		for (int i = 0; i < getOptionCount(); i++) {
			if (getOption(i).isChecked()) return true;
		}
		return false;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		list.setEnabled(enabled);
		for (int i = 0; i < getOptionCount(); i++) {
			getOption(i).setEnabled(enabled);
		}
		repaint();
	}

	private void toggle(CheckBoxPanel row) {
		row.setChecked(!row.isChecked());
		host.updateButtons();
		repaint();
	}

	public int getOptionCount() {
		return list.getModel().getSize();
	}

	public CheckBoxPanel getOption(int index) {
		return (CheckBoxPanel) list.getModel().getElementAt(index);
	}

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		CheckBoxPanel row = (CheckBoxPanel) value;
		row.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
		row.setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
		return row;
	}

	public void keyTyped(KeyEvent event) {
		if (event.getKeyChar() == KeyEvent.VK_SPACE) {
			CheckBoxPanel row = (CheckBoxPanel) list.getSelectedValue();
			if (row != null && list.isEnabled()) toggle(row);
		}
	}

	public void keyPressed(KeyEvent event) {
		host.keyPressed(event);
	}

	public void keyReleased(KeyEvent event) {
	}
}
