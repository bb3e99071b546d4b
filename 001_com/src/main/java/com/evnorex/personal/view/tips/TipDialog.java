/*
 * Shows one tip at a time from a list loaded from a file under the launcher root, with previous,
 * next and close buttons and a checkbox that sets the hide-tips setting. The current position
 * lives in the static index and is also saved through HomePageView, whose value picks the tip
 * shown on opening. showTip writes the label and title, step wraps the index around the list, and
 * actionPerformed routes clicks to them. openTip sizes, places and shows the dialog.
 */
package com.evnorex.personal.view.tips;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.HomePageView;
import com.evnorex.personal.view.Messages;
import com.evnorex.personal.view.dialogs.BaseDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

/**
 * İpuçlarının gösterildiği dialog.
 */

public final class TipDialog extends BaseDialog implements ActionListener {
	JButton nextButton;
	JButton prevButton;
	JButton closeButton;
	JCheckBox dontShowCheck;

	JLabel tipLabel;

	String[] tips;
	/**
	 * Shared by every instance; showTip and step reset it when it runs past either end.
	 */
	static int index = 0;

	public TipDialog(MainFrame parent) {
		super(parent.getActiveFrame());

		Messages messages = Messages.getInstance();

		setTitle(messages.getStringWithoutMnemonic(StringDecryptor
				.decryptXorString("")));
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());

		File file;
		// When the tips file is missing, one message text becomes the sole tip.
		if ((file = new File((new StringBuilder(
				String.valueOf(Launcher.getRootDir()))).append(
				StringDecryptor
						.decryptXorString(""))
				.append(
						messages.getStringWithoutMnemonic(StringDecryptor
								.decryptXorString("")))
				.toString())).exists()) {
			loadTips(file);
		} else {
			tips = (new String[] { messages.getStringWithoutMnemonic(StringDecryptor
					.decryptXorString("")) });
		}

		tipLabel = new JLabel();
		tipLabel.setIcon(new ImageIcon((new StringBuilder(String
				.valueOf(Launcher.getRootDir()))).append(
				StringDecryptor.decryptXorString("")).toString()));
		tipLabel.setIconTextGap(10);
		tipLabel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
		tipLabel.setBackground(Color.white);

		contentPane.add(tipLabel, StringDecryptor.decryptXorString(""));

		// Starts from the index saved in HomePageView; showTip resets a value at or past the end
		// to 0.
		showTip(HomePageView.getCurrentIndex());
		JPanel panel = new JPanel(new BorderLayout());
		JPanel buttonPanel = new JPanel(new FlowLayout());
		buttonPanel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
		JPanel dontPanel = new JPanel(new FlowLayout());
		dontPanel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));

		prevButton = new JButton(
				messages.getStringWithoutMnemonic(StringDecryptor
						.decryptXorString("")));
		nextButton = new JButton(
				messages.getStringWithoutMnemonic(StringDecryptor
						.decryptXorString("")));
		buttonPanel.add(prevButton);
		buttonPanel.add(nextButton);
		panel.add(buttonPanel, StringDecryptor.decryptXorString(""));
		String checkText = messages.getStringWithoutMnemonic(StringDecryptor
				.decryptXorString(""));
		Launcher.getMainFrame();
		// The initial check state mirrors the saved hide-tips setting.
		dontShowCheck = new JCheckBox(checkText, MainFrame.appSettings.hideTips);
		dontPanel.add(dontShowCheck);

		closeButton = new JButton(
				messages.getStringWithoutMnemonic(StringDecryptor
						.decryptXorString("")));
		dontPanel.add(closeButton);
		dontShowCheck.addActionListener(this);
		closeButton.addActionListener(this);
		nextButton.addActionListener(this);
		prevButton.addActionListener(this);
		dontShowCheck.addActionListener(this);

		panel.add(dontPanel, StringDecryptor.decryptXorString(""));
		contentPane.add(panel, StringDecryptor.decryptXorString(""));
	}

	/**
	 * Wraps at both ends: with 5 tips, step(1) from 4 gives 5 and resets to 0, and step(-1) from 0
	 * gives -1 and becomes 4. The result is saved through HomePageView.
	 */
	private void step(int n) {
		index += n;
		if (index >= tips.length)
			index = 0;
		if (index < 0)
			index = tips.length - 1;
		showTip(index);
		HomePageView.setCurrentIndex(index);
	}

	/**
	 * Only a value at or past the end is reset to 0. The fixed 300 by 120 label size keeps tips of
	 * different lengths from changing the packed layout. The title shows the 1-based position and
	 * the total, so n = 2 with 5 tips shows 3 and 5.
	 */
	private void showTip(int n) {
		Messages messages = Messages.getInstance();

		if (n >= tips.length) {
			n = 0;
		}

		tipLabel.setText((new StringBuilder(
				StringDecryptor.decryptXorString(""))).append(tips[n])
				.append(
						StringDecryptor.decryptXorString(""))
				.toString());
		tipLabel.setMinimumSize(new Dimension(300, 120));
		tipLabel.setPreferredSize(new Dimension(300, 120));
		tipLabel.setSize(new Dimension(300, 120));
		index = n;
		setTitle((new StringBuilder(
				String.valueOf(messages
						.getStringWithoutMnemonic(StringDecryptor
								.decryptXorString(""))))).append(
				StringDecryptor.decryptXorString("")).append(n + 1).append(
				StringDecryptor.decryptXorString("")).append(
				messages
						.getStringWithoutMnemonic(StringDecryptor
								.decryptXorString(""))).append(
				StringDecryptor.decryptXorString("")).append(tips.length)
				.toString());
	}

	/**
	 * Packs, places the dialog 50 pixels right of and 100 below the parent's corner, shows it and
	 * moves focus to the close button.
	 */
	public static TipDialog openTip(MainFrame parent) {

		TipDialog dialog = new TipDialog(parent);
		dialog.pack();
		int x = parent.getX() + 50;
		int y = parent.getY() + 100;
		dialog.setLocation(x, y);
		dialog.setVisible(true);
		dialog.closeButton.requestFocus();
		return dialog;
	}

	/**
	 * Picks a charset by looking for one of two markers in the file name after its first
	 * character, else uses the platform default. It sizes the char buffer from the file's byte
	 * length, reads once, and splits the text into tips. On any exception the stack trace is
	 * printed and tips keeps its previous value.
	 */
	private void loadTips(File file) {
		try {
			InputStreamReader reader = null;
			if (file.getName().indexOf(
					StringDecryptor.decryptXorString("")) > 0)
				reader = new InputStreamReader(new FileInputStream(file),
						StringDecryptor
								.decryptXorString(""));
			else if (file.getName()
					.indexOf(StringDecryptor.decryptXorString("")) > 0)
				reader = new InputStreamReader(new FileInputStream(file),
						StringDecryptor.decryptXorString(""));
			else
				reader = new InputStreamReader(new FileInputStream(file));
			int length = (int) file.length();
			char buffer[] = new char[length];
			reader.read(buffer, 0, length);
			reader.close();
			String strBuffer = new String(buffer, 0, length);
			tips = strBuffer
					.split(StringDecryptor.decryptXorString(""));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object o = e.getSource();
		// Close first advances one tip and saves that index, so the next opening starts on the
		// following tip, then disposes.
		if (o.equals(closeButton)) {
			this.step(1);
			dispose();
		} else if (o.equals(nextButton))
			this.step(1);
		else if (o.equals(prevButton))
			this.step(-1);
		else if (o.equals(dontShowCheck)) {
			Launcher.getMainFrame();
			// Updates MainFrame.appSettings.hideTips on every toggle of the checkbox.
			MainFrame.appSettings.hideTips = dontShowCheck.isSelected();
		}
	}

}
