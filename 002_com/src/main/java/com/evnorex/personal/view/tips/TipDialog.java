/*
 * Shows tips one page at a time in a dialog, taken from a tips file in the application data folder
 * and split into pages; without that file a single built-in message is shown. The page index is
 * static and copied into TipPanel, so it carries over between dialogs, and each dialog opens at
 * TipPanel's stored index. Next and previous wrap around at both ends, and closing moves one page
 * on. The check box writes its state into MainFrame.current.treeView.
 */
package com.evnorex.personal.view.tips;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.TipPanel;
import com.evnorex.personal.view.dialogs.EscapeDialog;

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
 * Dialog to display tips one page at a time.
 */
public final class TipDialog extends EscapeDialog implements ActionListener {

	JLabel tipLabel;
	JButton closeButton;
	JButton nextButton;
	JButton previousButton;
	JCheckBox showAtStartBox;
	/**
	 * Pages of tip text; the constructor fills this before the first page is shown.
	 */
	String[] lines;
	/**
	 * Static, so every TipDialog instance shares the position.
	 */
	static int currentIndex = 0;

	/**
	 * Creates and shows this dialog.
	 */
	public static TipDialog show(MainFrame iMainWindow) {
		// pack runs before setLocation and setVisible so the dialog is sized to its content; it
		// opens 50 pixels right of and 100 below the main window's corner, and Close gets focus
		// only once the dialog is visible.
		TipDialog dlg = new TipDialog(iMainWindow);
		dlg.pack();
		int x0 = iMainWindow.getX() + 50;
		int y0 = iMainWindow.getY() + 100;
		dlg.setLocation(x0, y0);
		dlg.setVisible(true);
		dlg.closeButton.requestFocus();
		return dlg;
	}

	private void turnPage(int iMove) {
		// Wraps in both directions: with 5 pages, +1 from index 4 gives 0 and -1 from index 0
		// gives 4.
		currentIndex = currentIndex + iMove;
		if (currentIndex >= lines.length) {
			currentIndex = 0;
		}
		if (currentIndex < 0) {
			currentIndex = lines.length - 1;
		}
		showPage(currentIndex);
		// Saving the index in TipPanel lets the next dialog start from this page.
		TipPanel.setTipIndex(currentIndex);
	}

	private void showPage(int iIndex) {
		EncodedStrings strings = EncodedStrings.getInstance();
		// A stored index beyond a shorter tips file falls back to the first page.
		if (iIndex >= lines.length) {
			iIndex = 0;
		}
		tipLabel.setText(StringDecryptor.decrypt("") + lines[iIndex] + StringDecryptor.decrypt(""));
		// A fixed 300 by 120 label keeps the dialog the same size on every page, and pack later
		// uses this preferred size.
		tipLabel.setMinimumSize(new Dimension(300, 120));
		tipLabel.setPreferredSize(new Dimension(300, 120));
		tipLabel.setSize(new Dimension(300, 120));
		currentIndex = iIndex;
		// The title shows a one-based position, so index 2 of 7 pages shows 3 and 7 joined by
		// localized text.
		setTitle(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + (iIndex + 1) + StringDecryptor.decrypt("") + strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + lines.length);
	}

	private void loadLines(File iFile) {
		try {
			InputStreamReader in;
			// An explicit character set is used when the file name contains one of two markers
			// after its first character; otherwise the platform default applies.
			if (iFile.getName().indexOf(StringDecryptor.decrypt("")) > 0) {
				in = new InputStreamReader(new FileInputStream(iFile), StringDecryptor.decrypt("")); //$NON-NLS-1$-//$NON-NLS-2$
			} else if (iFile.getName().indexOf(StringDecryptor.decrypt("")) > 0) {
				in = new InputStreamReader(new FileInputStream(iFile), StringDecryptor.decrypt("")); //$NON-NLS-1$-//$NON-NLS-2$
			} else in = new InputStreamReader(new FileInputStream(iFile));
			// The whole file is read in one call into a buffer sized from its byte length, then
			// split into pages on delim.
			int n = (int) iFile.length();
			char[] buf = new char[n];
			in.read(buf, 0, n);
			in.close();
			String all = new String(buf, 0, n);
			String delim = StringDecryptor.decrypt(""); //$NON-NLS-1$
			lines = all.split(delim);
		} catch (Exception e) {
			// A read error is only printed and is not passed on.
			e.printStackTrace();
		}
	}

	/**
	 * Constructor.
	 */
	public TipDialog(MainFrame iMainWindow) {
		super(iMainWindow.getFrame());
		EncodedStrings strings = EncodedStrings.getInstance();

		setTitle(strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""))); //$NON-NLS-1$
		Container cp = getContentPane();
		cp.setLayout(new BorderLayout());

		//load lines for info
		String tipFileName = Launcher.getAppDataDir() + StringDecryptor.decrypt("") + strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")); //$NON-NLS-1$ //$NON-NLS-2$
		File tipFile = new File(tipFileName);
		if (tipFile.exists() == true) {
			loadLines(tipFile);
		} else {
			lines = new String[1];
			lines[0] = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
		}

		//tip text with icon
		tipLabel = new JLabel();
		tipLabel.setIcon(new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decrypt("")));
		tipLabel.setIconTextGap(10);
		tipLabel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
		tipLabel.setBackground(Color.white);
		cp.add(tipLabel, StringDecryptor.decrypt("")); //$NON-NLS-1$

		// Runs before the buttons exist; showPage touches only the label and the title.
		showPage(TipPanel.getTipIndex());

		JPanel bottomPanel = new JPanel(new BorderLayout());
		JPanel checkPanel = new JPanel(new FlowLayout());
		checkPanel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
		JPanel buttonPanel = new JPanel(new FlowLayout());
		buttonPanel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
		previousButton = new JButton(strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""))); //$NON-NLS-1$
		nextButton = new JButton(strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""))); //$NON-NLS-1$
		checkPanel.add(previousButton);
		checkPanel.add(nextButton);
		bottomPanel.add(checkPanel, StringDecryptor.decrypt(""));
		String showAtStartText = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
		Launcher.getMainWindow();
		// The check box starts from MainFrame.current.treeView and writes back to it in
		// actionPerformed.
		showAtStartBox = new JCheckBox(showAtStartText, MainFrame.current.treeView);
		buttonPanel.add(showAtStartBox);
		closeButton = new JButton(strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""))); //$NON-NLS-1$
		buttonPanel.add(closeButton);

		showAtStartBox.addActionListener(this);
		closeButton.addActionListener(this);
		nextButton.addActionListener(this);
		previousButton.addActionListener(this);
		showAtStartBox.addActionListener(this);

		bottomPanel.add(buttonPanel, StringDecryptor.decrypt(""));
		cp.add(bottomPanel, StringDecryptor.decrypt("")); //$NON-NLS-1$
	}

	/**
	 * ActionListener implementation for the dialog's buttons and check box.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		Object src = e.getSource();
		if (src.equals(closeButton)) {
			// Closing also moves the stored index forward, so the next dialog opens on the
			// following tip.
			turnPage(1);
			dispose();
		} else if (src.equals(nextButton)) {
			turnPage(1);
		} else if (src.equals(previousButton)) {
			turnPage(-1);
		} else if (src.equals(showAtStartBox)) {
			Launcher.getMainWindow();
			// The choice is stored on the main frame at once, not when the dialog closes.
			MainFrame.current.treeView = showAtStartBox.isSelected();
		}
	}

}
