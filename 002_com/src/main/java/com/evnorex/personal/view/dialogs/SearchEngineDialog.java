/*
 * Dialog that sends a typed query to one of several named search URLs. The static parallel lists
 * names and urls hold the entries: addEntry splits a combined string into both lists, buildEntries
 * joins them back, and registerEscapeKey refills them with built-in defaults when they are empty.
 * show stores the initial query, builds and shows the dialog, and returns the static result, which
 * Cancel sets to null. OK encodes the query, puts it into the chosen URL template and opens the
 * URL. Edit passes the same list objects to an EditableListDialog.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.cache3.StringUtils2;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import unnamed.StringDecryptor;

public final class SearchEngineDialog extends EscapeDialog implements ActionListener {
	JComboBox nameCombo;
	/**
	 * Static, so the chosen engine carries over from one dialog to the next and sets the combo's
	 * starting index.
	 */
	static int selectedIndex = 0;
	static String selectedName = null;
	JTextField queryField;
	private JButton okButton;
	JButton cancelButton;
	private static final String DECODED_TEXT = StringDecryptor.decryptForCaller("");
	private static String initialQuery;
	static String result = null;
	/**
	 * Parallel to urls: names index i pairs with urls index i, and every add, remove or reset in
	 * this class changes both lists together.
	 */
	static List names = new ArrayList();
	static List urls = new ArrayList();
	/**
	 * Paired by index with defaultUrls; registerEscapeKey loops over defaultNames.length and reads
	 * defaultUrls at the same index.
	 */
	static String[] defaultNames = {
			StringDecryptor.decryptForCaller("") //$NON-NLS-1$
			, StringDecryptor.decryptForCaller("") //$NON-NLS-1$
			, StringDecryptor.decryptForCaller("") //$NON-NLS-1$
			, StringDecryptor.decryptForCaller("") //$NON-NLS-1$
			, StringDecryptor.decryptForCaller("") //$NON-NLS-1$
	};
	static String[] defaultUrls = {
			StringDecryptor.decryptForCaller("") //$NON-NLS-1$
			, StringDecryptor.decryptForCaller("") //$NON-NLS-1$
			, StringDecryptor.decryptForCaller("") //$NON-NLS-1$
			, StringDecryptor.decryptForCaller("") //$NON-NLS-1$
			, StringDecryptor.decryptForCaller("") //$NON-NLS-1$
	};
	
	/**
	 * Cleared on each layout build and set after the entry editor opens.
	 */
	private static boolean editorOpened = false;
	private Container contentPane;
	JButton editButton;
	
	/**
	 * Leaves both lists empty, so the next selectMatchingEntry call refills them with the
	 * defaults.
	 */
	public static void resetLists() {
		names = new ArrayList();
		urls = new ArrayList();
	}
	
	/**
	 * selectMatchingEntry runs first so that the lists are non-empty and selectedIndex is set
	 * before the combo is built from them. On a rebuild, the old components are removed before new
	 * ones are added.
	 */
	protected void buildLayout() {
		editorOpened = false;
		selectMatchingEntry();
		if (contentPane != null) {
			contentPane.removeAll();
		}
		contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());
		setResizable(false);
		JPanel queryPanel = new JPanel();
		queryField = new JTextField(initialQuery, 35);
		queryPanel.add(queryField);
		contentPane.add(queryPanel, StringDecryptor.decryptForCaller("")); //$NON-NLS-1$
		
		okButton = new JButton(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))); //$NON-NLS-1$
		cancelButton = new JButton(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))); //$NON-NLS-1$ 
		JPanel comboPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		comboPanel.add(new JLabel(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")))); //$NON-NLS-1$
		// The combo holds a snapshot of names taken now, so later list changes appear only after
		// another layout build.
		nameCombo = new JComboBox(names.toArray());
		nameCombo.setSelectedIndex(selectedIndex);
		editButton = new JButton(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))); //$NON-NLS-1$
		editButton.addActionListener(this);
		comboPanel.add(nameCombo);
		comboPanel.add(editButton);
		contentPane.add(comboPanel, StringDecryptor.decryptForCaller("")); //$NON-NLS-1$
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		// The button order depends on the platform check: Cancel comes first when isSwingPlatform
		// is true, otherwise OK comes first.
		if (FileDialogs.isSwingPlatform()) {
			buttonPanel.add(cancelButton);
			buttonPanel.add(okButton);
		} else {
			buttonPanel.add(okButton);
			buttonPanel.add(cancelButton);
		}
		getRootPane().setDefaultButton(okButton);
		contentPane.add(buttonPanel, StringDecryptor.decryptForCaller("")); //$NON-NLS-1$
		pack();
		setLocationRelativeTo(getOwner());
	}
	
	/**
	 * The query is stored statically before construction because buildLayout, called from the
	 * constructor, reads initialQuery.
	 */
	public static String show(MainFrame owner, String qry) {
		initialQuery = qry;
		new SearchEngineDialog(owner.getFrame()).setVisible(true);
		return result;
	}
	
	
	/**
	 * Joins each name to its URL with the decoded separator: names [A, B] and urls [u1, u2] give
	 * two strings, A, separator, u1 and B, separator, u2, in the form addEntry reads.
	 */
	public static String[] buildEntries() {
		String[] ret = new String[names.size()];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = (String) names.get(i) + StringDecryptor.decryptForCaller("") + (String) urls.get(i); //$NON-NLS-1$
		}
		return ret;
	}
	
	/**
	 * The index comes from names and is removed from both lists to keep them parallel. An unknown
	 * name changes nothing, and with duplicate names only the first match is removed.
	 */
	private static void removeEntry(String name) {
		int index = names.indexOf(name);
		if (index < 0) {
			return;
		}
		names.remove(index);
		urls.remove(index);
	}
	
	
	public static void setSelectedName(String name) {
		selectedName = name;
	}
	
	
	public SearchEngineDialog(Frame owner) {
		super(owner, EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), true); //$NON-NLS-1$
		buildLayout();
	}
	
	/**
	 * Empty lists are first refilled with the defaults. A null selectedName, or one equal to the
	 * decoded constant after trimming, selects index 0 and takes its name. Otherwise names are
	 * compared ignoring case: "web" matching "WEB" at index 2 sets selectedIndex to 2. If nothing
	 * matches, the method returns false and selectedIndex keeps its previous value.
	 */
	private static boolean selectMatchingEntry() {
		if (names.size() == 0) {
			registerEscapeKey();
		}
		if ((selectedName == null) || selectedName.trim().equals(StringDecryptor.decryptForCaller(""))) { //$NON-NLS-1$
			selectedIndex = 0;
			selectedName = (String) names.get(0);
			return true;
		}
		for (int i = 0; i < names.size(); i++) {
			if (((String) names.get(i)).equalsIgnoreCase(selectedName)) {
				selectedIndex = i;
				return true;
			}
		}
		return false;
	}
	
	public static String getSelectedName() {
		return selectedName;
	}
	
	// Splits the entry at the separator into a name and a URL.
	public static void addEntry(String epair) {
		// Splits at the first occurrence of the separator. Without a separator, indexOf returns -1
		// and substring throws StringIndexOutOfBoundsException before either list changes.
		names.add(epair.substring(0, epair.indexOf(StringDecryptor.decryptForCaller("")))); //$NON-NLS-1$
		urls.add(epair.substring(epair.indexOf(StringDecryptor.decryptForCaller("")) + StringDecryptor.decryptForCaller("").length(), epair.length())); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	
	// Replaces the lists with the built-in default entries.
	private static void registerEscapeKey() {
		// Creates new list objects rather than clearing the old ones, so any reference taken
		// earlier still points at the previous contents.
		names = new ArrayList();
		urls = new ArrayList();
		for (int i = 0; i < defaultNames.length; i++) {
			names.add(defaultNames[i]);
			urls.add(defaultUrls[i]);
		}
	}

	/**
	 * Branches on the event source. Cancel clears result and closes the dialog. OK records the
	 * combo choice statically, builds and opens the URL, then closes the dialog. Edit opens the
	 * entry editor on the live lists.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource().equals(cancelButton)) {
			result = null;
			dispose();
		} else if (e.getSource().equals(okButton)) {
			selectedIndex = nameCombo.getSelectedIndex();
			selectedName = (String) names.get(selectedIndex);
			String url = (String) urls.get(selectedIndex);
			String query = queryField.getText();
			try {
				// Form encoding turns spaces into plus signs. If the decoded charset name is
				// unsupported, the raw text is used unchanged.
				query = URLEncoder.encode(query, StringDecryptor.decryptForCaller("")); //$NON-NLS-1$
			} catch (UnsupportedEncodingException e1) {
				// if it can't be encoded, it will just be passed to
				// target unencoded
			}
			// Passes the template, the decoded placeholder and the encoded query to
			// StringUtils2.replace; its result is the URL opened below.
			url = StringUtils2.replace(
					url, StringDecryptor.decryptForCaller(""), query); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			// A failure to open the URL is ignored, and the dialog still closes.
			try {
				FileDialogs.createHandler().openUrl(url);
			} catch (Exception err) {
				// ignore
			}
			dispose();
		} else if (e.getSource().equals(editButton)) {
			// The editor receives the same static list objects the dialog reads from.
			new EditableListDialog(this, names, urls);
			editorOpened = true;
		}
	}
	
}
