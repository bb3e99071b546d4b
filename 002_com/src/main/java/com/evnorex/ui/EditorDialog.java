package com.evnorex.ui;

import com.evnorex.core.ViewSettings;
import com.evnorex.tooltip.FloatingPanel;
import com.evnorex.tooltip.ChoiceList;
import com.evnorex.event.ImageMessage;
import com.evnorex.model.DataRecord;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.NavigationController;
import com.evnorex.model.NodeMap;
import com.evnorex.model.TypedValue;
import com.evnorex.model.TypedValueImpl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import unnamed.StringDecryptor;

public final class EditorDialog extends FloatingPanel implements ActionListener, ItemListener, KeyListener {
	private final int baseWidth = 263, baseHeight = 80, expandedHeight = (baseHeight * 2);

	private ChoiceList listPanel;

	private JButton applyButton, closeButton2;
	private JCheckBox multiCheck;
	private JComboBox typeCombo;

	private JTextField inputField;

	private ViewSettings gameWindow;
	private NavigationController dataSource;
	private boolean multiLine, loaded;
	private Item target;

	private int mode3, maxLength;

	private String lastText;
	private int typeCodes[];

	public EditorDialog(String label) {
		super(label);

		listPanel = null;
		applyButton = closeButton2 = null;
		multiCheck = null;
		typeCombo = null;

		inputField = null;
		gameWindow = null;
		dataSource = null;

		multiLine = loaded = false;
		target = null;

		mode3 = 0;
		maxLength = 150;
		lastText = StringDecryptor.decrypt("");

		typeCodes = new int[5];

		super.setSize(baseWidth, baseHeight);

		inputField = new JTextField();
		inputField.setVisible(true);

		applyButton = new JButton(StringDecryptor.decrypt(""));
		applyButton.setVisible(true);

		closeButton2 = new JButton(StringDecryptor.decrypt(""));
		closeButton2.setVisible(true);

		multiCheck = new JCheckBox(StringDecryptor.decrypt(""));
		multiCheck.setVisible(true);

		listPanel = new ChoiceList(this);
		listPanel.setVisible(false);
		listPanel.setMultiSelect(true);

		typeCombo = new JComboBox();
		typeCombo.addItem(StringDecryptor.decrypt(""));
		typeCombo.addItem(StringDecryptor.decrypt(""));
		typeCombo.addItem(StringDecryptor.decrypt(""));
		typeCombo.addItem(StringDecryptor.decrypt(""));
		typeCombo.addItem(StringDecryptor.decrypt(""));
		typeCombo.setVisible(true);

		typeCodes[0] = 11;
		typeCodes[1] = 12;
		typeCodes[2] = 14;
		typeCodes[3] = 13;
		typeCodes[4] = 10;

		setContent(inputField);
		setContent(multiCheck);
		setContent(listPanel);
		setContent(applyButton);
		setContent(closeButton2);
		setContent(typeCombo);

		inputField.addKeyListener(this);
		multiCheck.addKeyListener(this);
		applyButton.addKeyListener(this);
		closeButton2.addKeyListener(this);

		applyButton.addActionListener(this);
		applyButton.setActionCommand(StringDecryptor.decrypt(""));
		closeButton2.addActionListener(this);
		closeButton2.setActionCommand(StringDecryptor.decrypt(""));
		multiCheck.addItemListener(this);

		setMode(10);

		inputField.setBounds(0, 2, 168, 22);
		applyButton.setBounds(173, 3, 25, 20);
		closeButton2.setBounds(203, 3, 48, 20);
		multiCheck.setBounds(0, 26, 120, 18);
		typeCombo.setBounds(150, 26, 102, 18);
	}

	@Override
	public void keyPressed(KeyEvent e) {
	}

	@Override
	public void keyReleased(KeyEvent e) {
		switch (e.getKeyCode()) {
		case KeyEvent.VK_ENTER:
			if (e.getSource().equals(closeButton2))
				setVisible(false);
			else if (e.getSource().equals(applyButton) || e.getSource().equals(inputField))
				display();
			break;
		case KeyEvent.VK_ESCAPE:
			if (e.getSource().equals(inputField))
				setVisible(false);
			break;
		}
	}

	@Override
	public void keyTyped(KeyEvent e) {
		if (inputField.getText().length() <= maxLength)
			lastText = inputField.getText().trim();
		else {
			int pos = inputField.getCaretPosition() - 1;

			inputField.setText(lastText);
			inputField.setCaretPosition(Math.max(0, Math.min(pos, lastText.length())));
		}
	}

	@Override
	public synchronized void handlePacket(ImageMessage b) {
		EdgeTable s;

		b.copyTo(packet);
		packet.setOwner(this);

		switch (packet.getFlags()) {
		case 100:
			dataSource = b.getNavigation();
			gameWindow = b.getBounds();
			break;

		case 352:
			if (isShown()) {
				if ((gameWindow != null) && (gameWindow.fontStyle == null))
					setVisible(false);
				else
					setLocation(posX, posY);
			}
			break;

		case 255:
			multiLine = false;

			listPanel.setVisible(false);
			setSize(baseWidth, baseHeight);
			multiCheck.setSelected(false);
			multiCheck.setEnabled(true);
			inputField.setEnabled(true);

			switch (packet.getSecondaryMode()) {
			case 154:
				inputField.setText(packet.getAnchor().getText());
				loaded = true;
				target = packet.getAnchor();
				setName(StringDecryptor.decrypt(""));

				multiCheck.setEnabled(false);
				break;

			case 156:
				inputField.setText(StringDecryptor.decrypt(""));
				loaded = false;

				target = packet.getAnchor();
				mode3 = packet.getIndex();

				switch (mode3) {
				case 1:
					setName(StringDecryptor.decrypt(""));
					break;
				case 2:
					setName(StringDecryptor.decrypt(""));
					break;
				case 3:
					setName(StringDecryptor.decrypt(""));
					break;
				default:
					return;
				}
				break;

			default:
				return;
			}

			showAt(packet.getOriginX(), packet.getOriginY());
			break;

		case 208:
			listPanel.removeAll();

			if ((s = (EdgeTable) packet.getPayload()) != null) {
				listPanel.addItems(s.entries(0));
				listPanel.addItems(s.entries(1));
				listPanel.addItems(s.entries(2));
				listPanel.addItems(s.entries(3));
			}

			listPanel.setEnabled(true);
			if (listPanel.getCount() <= 0) {
				listPanel.addLabel(StringDecryptor.decrypt(""));

				listPanel.addLabel(StringDecryptor.decrypt(""));
				listPanel.setEnabled(false);
			}
			break;

		case 1261:
			if (packet.getSecondaryMode() == 1263)
				notifyHidden();

			if (packet.getSecondaryMode() == 1265)
				display();
			break;

		case 363:
			setVisible(false);
			break;

		}
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		if (e.getItem() == multiCheck)
			toggleMultiSelect();
	}

	@Override
	public void setVisible(boolean b) {
		if (b)
			showAt(posX, posY);
		else {
			if (isShown()) {
				super.setVisible(false);

				listPanel.removeAll();
				sendOpcode((short) 362);
			}
		}
	}

	private NodeMap init(String value) {
		NodeMap data;
		TypedValue tempData = new TypedValueImpl(4, value);

		data = new DataRecord();
		data.put(StringDecryptor.decrypt(""), tempData);

		return (data);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();

		if (command.equals(StringDecryptor.decrypt("")))
			setVisible(false);

		if (command.equals(StringDecryptor.decrypt("")))
			display();
	}

	@Override
	public void setLocation(int x, int y) {
		super.setLocation(x, y);

		if (gameWindow != null) {
			gameWindow.posX = posX + (baseWidth >> 1);
			gameWindow.posY = posY;
		}
	}

	private void showAt(int x, int y) {
		setLocation(x - (baseWidth >> 1), y);
		super.setVisible(true);
		inputField.requestFocus();
	}

	public void setMaxLength(int len) {
		if (len >= 0)
			maxLength = len;
	}

	// Fills the input field with the text of the selected list entries.
	private void notifyHidden() {
		if (multiLine) {
			String selected = StringDecryptor.decrypt("");
			Item items[] = (Item[]) listPanel.getSelectedItems();

			for (int idx = 0; idx < items.length; idx++)
				selected += items[idx].getText() + StringDecryptor.decrypt("");

			inputField.setText(selected);
		}
	}

	private void sendToTargets(Item item, String data, int mode, int type) {
		Enumeration myEnum;
		NodeMap data2, nodeData;
		TypedValue dataField, tempData;

		Vector list = null;
		switch (mode3) {
		case 1:
			list = dataSource.searchChildren(item.getId(), data);
			break;
		case 2:
			list = dataSource.searchNodes(item.getId(), data);
			break;
		case 3:
			list = dataSource.searchAll(item.getId(), data);
			break;
		}

		if (list != null) {
			for (myEnum = list.elements(); myEnum.hasMoreElements();) {
				Item next = (Item) myEnum.nextElement();

				if ((next != null) && ((data2 = item.getProperties(StringDecryptor.decrypt(""))) != null)) {
					dataField = data2.get(StringDecryptor.decrypt(""));
					next.setName(StringDecryptor.decrypt(""));

					tempData = new TypedValueImpl(4, Integer.toString(type));
					nodeData = new DataRecord();

					nodeData.put(StringDecryptor.decrypt(""), new TypedValueImpl(4,
							Integer.toString(13)));
					nodeData.put(StringDecryptor.decrypt(""), dataField);
					nodeData.put(StringDecryptor.decrypt(""), tempData);
					next.setMap(StringDecryptor.decrypt(""), nodeData);
					next.setMap(StringDecryptor.decrypt(""), init(Integer.toString(11)));
					dataSource.sendRemoveNode(next);
				}
			}
		}
	}

	private String labelFor(int key) {
		switch (key) {
		case 10:
			return (StringDecryptor.decrypt(""));
		case 11:
			return (StringDecryptor.decrypt(""));
		case 12:
			return (StringDecryptor.decrypt(""));
		case 13:
			return (StringDecryptor.decrypt(""));
		case 14:
			return (StringDecryptor.decrypt(""));
		}

		return (StringDecryptor.decrypt(""));
	}

	private void display() {
		if (!isShown())
			return;

		if (multiLine) {
			Item items[] = (Item[]) listPanel.getSelectedItems();

			for (int idx = 0; idx < items.length; idx++) {
				packet.setFlags((short) 157);
				packet.setTertiary(target);
				packet.setPrimary(items[idx]);
				packet.setIndex(mode3);
				packet.setSecondaryMode((short) 353);
				packet.setDirty(true);
				packet.setLocked(true);
				packet.setOwner(this);

				if (idx == items.length - 1)
					packet.setSelected(true);

				handler.handlePacket(packet);
			}

			multiLine = false;
		} else {
			String data = inputField.getText().trim();

			if (data.length() != 0)
				sendToTargets(target, data, mode3, typeCodes[typeCombo.getSelectedIndex()]);
		}

		setVisible(false);
	}

	private void toggleMultiSelect() {
		if (inputField.getText().trim().length() <= 0)
			multiCheck.setSelected(false);
		else {
			if (!multiCheck.isSelected()) {
				multiLine = false;

				setSize(baseWidth, baseHeight);
				inputField.setEnabled(true);
				inputField.requestFocus();
			} else {
				multiLine = true;

				setSize(baseWidth, expandedHeight);
				inputField.setEnabled(false);
				listPanel.requestFocus();

				packet.setOwner(this);
				packet.setLabel(inputField.getText());
				packet.setFlags((short) 166); // notify
				handler.handlePacket(packet);
			}

			listPanel.setVisible(multiLine);
		}
	}

	private void sendOpcode(short opcode) {
		if (handler != null) {
			packet.setOwner(this);
			packet.setFlags(opcode);
			handler.handlePacket(packet);
		}
	}
}
