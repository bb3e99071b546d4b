package com.evnorex.personal.view.dialogs;

import com.evnorex.cache.TextUtil;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Messages;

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

/**
 * Provides features to search with a search engine.
 * <p>
 * Users may edit search engines, specifying the name and
 * a calling convention to substitute the search phrase
 * as a URL parameter.
 */
public final class SearchEngineDialog
	extends BaseDialog
	implements ActionListener {

	private Container contentPane;

	// dialog results
	static String result = null;
	private static boolean editorOpen = false;
  // object state
  static int selectedIndex = 0;
  static String selectedName = null;
  static List names = new ArrayList();
  static List urls = new ArrayList();
	// strings
	static String[] defaultNames = {
		StringDecryptor.decryptWithCallerKey(""),
		StringDecryptor.decryptWithCallerKey(""),
		StringDecryptor.decryptWithCallerKey(""),
		StringDecryptor.decryptWithCallerKey(""),
		StringDecryptor.decryptWithCallerKey("")};
	static String[] defaultUrls = {
		StringDecryptor.decryptWithCallerKey(""),
		StringDecryptor.decryptWithCallerKey(""),
		StringDecryptor.decryptWithCallerKey(""),
		StringDecryptor.decryptWithCallerKey(""),
		StringDecryptor.decryptWithCallerKey("")};
	private static final String defaultKey = StringDecryptor.decryptWithCallerKey("");
	// gui components
	private JButton searchButton;
	JButton editButton;
	JButton cancelButton;
	JTextField queryField;
	JComboBox engineChoice;
	private static String initialText;

	/**
	 * Launches a modal dialog.
	 * <p>
	 * Returns <code>result</code>, which is null if the cancel button
	 * is pressed.
	 */
	public static String prompt(MainFrame parent, String text) {
		initialText = text;
		new SearchEngineDialog(parent.getActiveFrame()).setVisible(true);
		return(result);
	}

	/**
	 * Returns the name of the selected search engine.
	 */
	public static String bindEscapeKey() {
		return(selectedName);
	}

  /**
   * Resets the search engine definitions to the
   * default values.
   */
  private static void resetDefaults() {
    names = new ArrayList();
    urls = new ArrayList();
		for (int index=0 ; index < defaultNames.length ; index++) {
			names.add(defaultNames[index]);
			urls.add(defaultUrls[index]);
		}
	}

	/**
	 * Generates a list of view strings, one for each entry.
	 */
	public static String[] getEntryStrings() {
		String[] result = new String[names.size()];
		for (int index=0 ; index < result.length ; index++) {
			result[index] = (String) names.get(index) +
				StringDecryptor.decryptWithCallerKey("") + (String) urls.get(index);
		}
		return(result);
	}

  /**
   * Ensures that the selected engine still remains in the list.
   *
   * @return true if the selected item was found in list
   */
  private static boolean selectCurrentEntry() {
		if (names.size() == 0) resetDefaults();
		if (selectedName == null || selectedName.trim().equals(
			StringDecryptor.decryptWithCallerKey(""))) {
			selectedIndex = 0;
			selectedName = (String) names.get(0);
			return(true);
		} else {
			for (int index=0 ; index < names.size() ; index++) {
				if (((String) names.get(index)).equalsIgnoreCase(selectedName)) {
					selectedIndex = index;
					return(true);
				}
			}
		}
		return(false);
	}

	/**
	 * Sets the search engine that will be selected when the
	 * dialog opens by name.
	 */
	public static void setSelectedName(String name) {
		selectedName = name;
	}

  /**
   * Removes the named entry.
   * NOT IN USE
   */
  private static void removeEntry(String name) {
    int index = names.indexOf(name);
    if (index < 0) return;
    names.remove(index);
    urls.remove(index);
  }

  /**
   * Constructs the modal dialog.
   */
  public SearchEngineDialog(Frame parent) {
    super(parent, Messages.getInstance().getStringWithoutMnemonic(
			StringDecryptor.decryptWithCallerKey("")), true);
    buildUi();
  }

  protected void buildLayout() {
    buildUi();
  }

  protected void buildUi() {
		editorOpen = false;
    selectCurrentEntry();
		if (contentPane != null)
			contentPane.removeAll();
		contentPane = getContentPane();
    contentPane.setLayout(new BorderLayout());
    setResizable(false);

    JPanel newPanel = new JPanel();
    queryField = new JTextField(initialText, 35);
    newPanel.add(queryField);
    contentPane.add(newPanel, StringDecryptor.decryptWithCallerKey(""));

    searchButton = new JButton(Messages.getInstance().
			getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
    cancelButton = new JButton(Messages.getInstance().
			getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));

    JPanel newPanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    newPanel2.add(new JLabel(Messages.getInstance().
			getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""))));
    engineChoice = new JComboBox(names.toArray());
    engineChoice.setSelectedIndex(selectedIndex);
    editButton = new JButton(Messages.getInstance().
			getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
    editButton.addActionListener(this);
    newPanel2.add(engineChoice);
    newPanel2.add(editButton);

    contentPane.add(newPanel2, StringDecryptor.decryptWithCallerKey(""));

    JPanel newPanel3 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    searchButton.addActionListener(this);
    cancelButton.addActionListener(this);
		if (FileDialogs.isEmbeddedMode()) {
			// put [cancel][search]
			newPanel3.add(cancelButton);
			newPanel3.add(searchButton);
		} else {
			// put [search][cancel]
			newPanel3.add(searchButton);
			newPanel3.add(cancelButton);
		}
    getRootPane().setDefaultButton(searchButton);
    contentPane.add(newPanel3, StringDecryptor.decryptWithCallerKey(""));

    pack();
    setLocationRelativeTo(getOwner());
  }

  /**
   * Handles button presses.
   */
  @Override
  public void actionPerformed(ActionEvent ae) {
    if (ae.getSource().equals(cancelButton)) {
      result = null;
      dispose();
    } else if (ae.getSource().equals(searchButton)) {
      selectedIndex = engineChoice.getSelectedIndex();
      selectedName = (String) names.get(selectedIndex);
      String url = (String) urls.get(selectedIndex);
      String query = queryField.getText();
			try {
				query = URLEncoder.encode(query, StringDecryptor.decryptWithCallerKey(""));
			} catch (UnsupportedEncodingException exc) {}
			url = TextUtil.replaceAll(url,	StringDecryptor.decryptWithCallerKey(""), query);
			try {
				FileDialogs.createHandler().openUrl(url);
			} catch (Exception exc) {
			}
      dispose();
    } else if (ae.getSource().equals(editButton)) {
			new ListEditDialog(this, names, urls);
			editorOpen = true;
    }
  }

  /**
   * Clears the search engine list so that entries from an external source
   * can be loaded.
   */
  public static void clearEntries() {
    names = new ArrayList();
    urls = new ArrayList();
  }

	/**
	 * Add an entry to the search engine list derived from an external source.
	 */
	public static void addEntry(String item) {
		names.add(item.substring(0, item.indexOf(StringDecryptor.decryptWithCallerKey(""))));
		urls.add(item.substring(item.indexOf(StringDecryptor.decryptWithCallerKey("")) +
			StringDecryptor.decryptWithCallerKey("").length(), item.length()));
	}
}
