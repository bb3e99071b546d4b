package com.evnorex.personal.pager;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

import unnamed.StringDecryptor;

final class PageComboBox extends JComboBox implements ActionListener {

	protected StepperPanel listener;

	protected int page;

	public int getPage() {
		return page;
	}

	public void setPage(int newPage) {
		if (newPage != page) {
			page = newPage;
			setSelectedIndex(page - 1);
		} // if the selected page will be different
	} // setPage method

	public PageComboBox(StepperPanel stepperPanel, int pages) {
		super();

		int item;

		listener = stepperPanel;
		page = 1;
		for (item = 1; item <= pages; item++) {
			addItem(StringDecryptor.decryptXorString("").concat(Integer.toString(item)).concat(StringDecryptor.decryptXorString("")));
		} // for each page
		setSelectedIndex(page - 1);

		int width = getUI().getPreferredSize(this).width;
		int height = getUI().getPreferredSize(this).height;
		Dimension size = new Dimension(width + 1, height);
		setPreferredSize(size);
		setMinimumSize(size);

		addActionListener(this);
	} // <init> method

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == this) {
			// Get the index of the item selected and add one to
			// it to get the index of the associated page.
			int i = getSelectedIndex() + 1;

			if (i != page) {
				page = i;
				listener.setLevel(page);
			} // if a different page need be displayed
		} // if the source of the action is the PageComboBox
	} // actionPerformed method

} // PageComboBox class
