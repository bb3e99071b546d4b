/*
 * Builds a Swing panel that shows an HTML home page assembled from a template and a paged set of
 * texts, and swaps it for a centered icon-and-text message panel when asked. The constructor loads
 * the page texts, reads the template, scans configured local directories, matches their entries
 * against a server list and then renders the page. Rendering chains buildPageLink, fillPlaceholder
 * and loadPageAsync, each replacing markers in the previous step's output, and a background thread
 * later rewrites the pane once an update query returns. The current page index is static, and
 * setCurrentIndex redraws through the last constructed instance. Hyperlink clicks open files, URLs
 * or a dialog, or step between pages.
 */
package com.evnorex.personal.view;

import com.evnorex.cache.TextUtil;
import org.apache.commons.httpclient.methods.GetMethod;
import com.evnorex.common.net2.TimeoutHttpClient;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.license.LicenseManager;
import com.evnorex.personal.license.TrialChecker;
import com.evnorex.personal.sync.ServerConfig;
import com.evnorex.personal.sync.UserInfoClient;
import com.evnorex.personal.model.XmlSettings;
import com.evnorex.personal.update.UpdateChecker;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.dialogs.ActionDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import unnamed.StringDecryptor;

/**
 * Home page by HTML report
 */
public final class HomePageView extends JPanel implements HyperlinkListener {
	static final Logger log = LoggerFactory.getLogger(HomePageView.class);

	/**
	 * Page texts.
	 */
	private String pageTexts[];
	private String pageNames[];

	/**
	 * Current page index.
	 */
	private static int currentIndex = 0;

  /**
   * Last constructed view, used by setCurrentIndex to redraw; it stays null until a constructor
   * finishes, so earlier calls only store the index.
   */
  private static HomePageView instance = null;

	/**
	 * Navigator panel.
	 */
	private BrainCellPanel navigator;

	/**
	 * Main panel.
	 */
	private JPanel mainPanel = new JPanel();

	/**
	 * HTML text panel.
	 */
	private JPanel sidePanel;

	/**
	 * HTML text pane.
	 */
	private JEditorPane htmlPane;

	/**
	 * Message panel.
	 */
	private JPanel messagePanel;

	/**
	 * Message viewer.
	 */
	private JLabel messageLabel;

	/**
	 * Icon shown by showMessage.
	 */
	private ImageIcon lightningIcon;

	/**
	 * Icon shown by showPrimaryMessage.
	 */
	private ImageIcon runingIcon;

	/**
	 * Known items.
	 */
	private HashSet<BrainCell> knownItems;

	/**
	 * New items.
	 */
	private HashSet<BrainCell> newItems;

	/**
	 * String set.
	 */
	private LocalizedStrings localizedStrings;

	/**
	 * Report template.
	 */
	private String template;

	/**
	 * Application frame.
	 */
	MainFrame frame;

	/**
	 * Constructs home page view.
	 * 
	 * @param frame
	 *          application frame
	 */
	public HomePageView(MainFrame frame) {
    // Components are created before loadPageList and buildLayout run, because buildLayout renders
    // into htmlPane and lays out sidePanel and navigator.
    navigator = new BrainCellPanel(this, true);
    sidePanel = new JPanel();
    htmlPane = new JEditorPane();
    messagePanel = new JPanel();
    messageLabel = new JLabel();
		// Each icon path is the root directory followed by a fixed relative name.
		lightningIcon = new ImageIcon(Launcher.getRootDir() + StringDecryptor.decryptXorString(""));
		runingIcon = new ImageIcon(Launcher.getRootDir() + StringDecryptor.decryptXorString(""));
    knownItems = new HashSet<BrainCell>();
    newItems = new HashSet<BrainCell>();
		localizedStrings = LocalizedStrings.getInstance();
		pageNames = null;
		this.frame = frame;

		// Order matters: loadPageList fills pageTexts, which buildLayout needs when it renders the
		// first page through fillPlaceholder.
		loadPageList();
		buildLayout();
		// The message panel is only prepared here; showIconMessage swaps it in place of mainPanel
		// when a message is shown.
		buildMessagePanel();
		setLayout(new BorderLayout());
		setBackground(Color.white);
		add(mainPanel);
    // Set last, so setCurrentIndex never reaches a view whose fields are still being built.
    instance = this;
	}

	/**
	 * Shows the main view on the event dispatch thread.
	 */
	public void refresh() {
		// Swing components must be changed on the event dispatch thread, so calls from other
		// threads queue showMainView instead of running it directly.
		if (SwingUtilities.isEventDispatchThread()) {
			showMainView();
		} else {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					showMainView();
				}
			});
		}
	}

	/**
	 * Builds UI layout.
	 */
	private void buildLayout() {
		// load template
		template = readTemplate(localizedStrings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));

		// setup html text pane
		setupHtmlPane(htmlPane, sidePanel);

		// initialize the report
		loadAndRefresh();

		// BoxLayout honours maximum sizes, so this caps the HTML column at 200 pixels wide.
		sidePanel.setMaximumSize(new Dimension(200, 800));

		// setup main panel
		mainPanel.setBackground(Color.white);
		// Left to right: glue that takes up any spare width, a 20-pixel gap, the navigator, then
		// the HTML column.
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.X_AXIS));
		mainPanel.add(Box.createGlue());
		mainPanel.add(Box.createHorizontalStrut(20));
		mainPanel.add(navigator);
		mainPanel.add(sidePanel);
	}

	/**
	 * Shows main view.
	 */
	private void showMainView() {
		// Container.remove does nothing when the panel is not a child, so this works whether or
		// not a message was showing.
		remove(messagePanel);
		add(mainPanel);
		repaint();
		validate();
		// Sets the frame's busy flag before the navigator list is rebuilt.
		frame.busyFlag = true;
		navigator.rebuildList();
	}

	/**
	 * Sets up content pane.
	 * 
	 * @param htmlPane
	 *          html pane
	 * @param sidePanel
	 *          side panel
	 */
	private void setupHtmlPane(JEditorPane htmlPane, JPanel sidePanel) {
		// supply a context class loader while the HTML pane is set up, if none is present
		ClassLoader contextLoader = Thread.currentThread().getContextClassLoader();
		// Records whether this method installed a loader, so that only in that case is the context
		// loader reset to null afterwards.
		boolean loaderSet = false;
		if (contextLoader == null) {
			// An empty ClassLoader subclass whose parent is the system class loader, installed
			// only while the pane is configured.
			contextLoader = new ClassLoader() {
			};

			loaderSet = true;
			Thread.currentThread().setContextClassLoader(contextLoader);
			log.info(StringDecryptor.decryptXorString(""));
		}

		// setup html pane
		htmlPane.setContentType(StringDecryptor.decryptXorString(""));
		htmlPane.setBackground(Color.white);
		htmlPane.addHyperlinkListener(this);
		// HTMLEditorKit fires hyperlink events only when the pane is not editable, so clicks reach
		// hyperlinkUpdate only after this call.
		htmlPane.setEditable(false);

		// setup side panel
		sidePanel.setLayout(new BorderLayout());
		sidePanel.setBackground(Color.white);
		sidePanel.add(htmlPane);
		
		// restore the missing context class loader
		if (loaderSet) {
			log.info(StringDecryptor.decryptXorString(""));
			// Puts the thread back to the null context loader it had on entry.
			Thread.currentThread().setContextClassLoader(null);
		}
	}

	/**
	 * Builds message panel.
	 */
	private void buildMessagePanel() {
		messagePanel.setLayout(new BorderLayout());
		messagePanel.setBackground(Color.white);

		messageLabel.setVerticalAlignment(SwingConstants.CENTER);
		messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
		// The text sits below the icon, and both are centered in the panel.
		messageLabel.setVerticalTextPosition(SwingConstants.BOTTOM);
		messageLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		// The label is added with a layout constraint taken from a fixed string.
		messagePanel.add(messageLabel, StringDecryptor.decryptXorString(""));
	}

	/**
	 * Shows warning message.
	 * 
	 * @param message
	 *          warning text, may be null
	 * @param stringId
	 *          string ID
	 * @param icon
	 *          message icon
	 */
	private void showIconMessage(String message, String stringId, ImageIcon icon) {
		// Swaps the main panel out; showMainView reverses this.
		remove(mainPanel);
		String text = null;
		// With a null message, a fixed text is shown and stringId is not used; otherwise the
		// localized string for stringId has a marker replaced by the message.
		if (message == null) {
			text = StringDecryptor.decryptXorString("");
		} else {
			text = localizedStrings.getStringWithoutMnemonic(stringId);

			text = localizedStrings.replaceText(text, StringDecryptor.decryptXorString(""), message);
		}

		// add a JLabel instance
		messageLabel.setIcon(icon);
		messageLabel.setText(text);
		add(messagePanel);
		// updateUI makes the swapped-in panel show up right away.
		updateUI();
	}

	/**
	 * Shows message by the first icon.
	 * 
	 * @param initializingMessageText
	 *          message text
	 */
	public void showMessage(String initializingMessageText) {
		// Uses a fixed string ID with the first icon.
		showIconMessage(initializingMessageText, StringDecryptor.decryptXorString(""), lightningIcon);
	}

  /**
   * Reloads entries.
   */
  public void reload() {
    // scan local items
    scanLocalFiles();

    // sync items
    syncItems();

    // Runs after scanLocalFiles and syncItems so the navigator reflects both sets; the scan must
    // come first, since the sync compares against knownItems.
    navigator.refreshLabels();
    navigator.rebuildList();
  }

  /**
	 * Reloads entries and refreshes the page.
	 */
	private void loadAndRefresh() {
		// reload fills the item sets before refreshPage renders the HTML.
		reload();
		refreshPage();
	}

	/**
	 * Returns a list of items.
	 * 
	 * @return itemList array list
	 */
	@SuppressWarnings("unchecked")
	private ArrayList<BrainEntry> fetchItems() {
		// Empty result returned if the request or parsing fails.
		ArrayList<BrainEntry> array = new ArrayList<BrainEntry>();

		UserInfoClient client = new UserInfoClient();
		client.compare(MainFrame.appSettings.getLoginName(), MainFrame.appSettings.getLoginToken());

		// Address is the server base URL, a fixed path segment, then the list path.
		String requestAddress = ServerConfig.getBaseUrl()
				+ StringDecryptor.decryptXorString("")
				+ ServerConfig.getListPath();

		try {
			// Connection timeout of 5000 milliseconds.
			int timeout = 5000;
			TimeoutHttpClient timeoutHttpClient = new TimeoutHttpClient(timeout);
			GetMethod request = new GetMethod(requestAddress);
			// Credentials are attached only when the settings ask for them.
			if (MainFrame.appSettings.useCredentials) {
				MainFrame.appSettings.applyCredentials(timeoutHttpClient);
			}

			// begin loading
			timeoutHttpClient.executeMethod(request);
			String text = request.getResponseBodyAsString();

			// Any exception, whether network or parse, is logged and yields the empty list, so
			// syncItems then finds no remote items.
			return BrainEntry.parseList(text);
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
			return array;
		}
	}

	/**
	 * Synchronizes items and updates known item set.
	 */
	@SuppressWarnings("unchecked")
	private void syncItems() {
		// Cleared on every call, so the set holds only this run's unmatched remote entries.
		newItems.clear();

		// Outside new UI mode no request is made and newItems stays empty.
		if (Launcher.newUiMode) {
			ArrayList<BrainEntry> items = fetchItems();

			// looking for correspondence
			boolean matchFlag = false;
			// Each remote entry is compared by key with every local entry. For example, with local
			// keys {a, b} and remote keys {b, c}, local b is marked BOTH, c goes into newItems,
			// and a stays LOCAL.
			for (BrainEntry item : items) {
				matchFlag = false;

				// compare with local names
				for (Object known : knownItems) {
					// knownItems holds BrainEntry objects, which scanLocalFiles creates, so this
					// cast matches what the set holds.
					BrainEntry brainCell = (BrainEntry) known;
					if (brainCell.getKey().equals(item.getKey())) {
						brainCell.setLocation(BrainEntry.BrainLocation.BOTH);
						matchFlag = true;
						break;
					}
				}

				// if no match is found
				if (!matchFlag) {
					((HashSet) newItems).add(item);
				}
			}
		}
	}

	/**
	 * Scan local files and fill in the items set without any URL info.
	 */
	@SuppressWarnings("unchecked")
	private void scanLocalFiles() {
		BrainEntry brainCell;
		// Rebuilt from scratch on each call, which also drops any BOTH marks from an earlier sync.
		knownItems.clear();
    // Start time for the elapsed milliseconds written in each log line.
    long startTime = System.currentTimeMillis();
		for (int i = 0; i < MainFrame.appSettings.getLocalDirCount(); i++) {
			// scan out local entries
			String dirName = MainFrame.appSettings.getLocalDir(i);

      // matching directories are only logged, not scanned
      if (FileDialogs.isNativeMode() && dirName.startsWith(StringDecryptor.decryptXorString(""))) {
        // In native mode, directories starting with a fixed prefix are logged and skipped without
        // being listed.
        log.info(new StringBuilder(StringDecryptor.decryptXorString(""))
          .append(dirName).append(StringDecryptor.decryptXorString("")).append(System.currentTimeMillis() - startTime).toString());
        continue;
      }

      log.info(new StringBuilder(StringDecryptor.decryptXorString("")).
              append(dirName).append(StringDecryptor.decryptXorString("")).
              append(System.currentTimeMillis() - startTime).toString());

      File dir = new File(dirName);
			File[] files;
			String baseName;
			// listFiles returns null when the path is missing, is not a directory or cannot be
			// read, so such directories add nothing. The filter keeps regular files whose
			// lower-cased name ends in a fixed suffix.
			if (dirName != null && (files = dir.listFiles(new FileFilter() {
				public boolean accept(File pathname) {
					if (pathname.isFile() && pathname.getName().toLowerCase().endsWith(StringDecryptor.decryptXorString(""))) {
						return true;
					}
					return false;
				}
			})) != null) {
        // collected entries
        log.info(new StringBuilder(StringDecryptor.decryptXorString("")).
                append(dirName).
                append(StringDecryptor.decryptXorString("")).
                append(files.length).
                append(StringDecryptor.decryptXorString("")).
                append(System.currentTimeMillis() - startTime).toString());

        for (File file : files) {
				// toBaseName drops the last six characters, and the next line keeps what follows
				// the last separator. For example, a path ending in "/work/alpha" plus a
				// six-character suffix gives "alpha".
				baseName = toBaseName(file.getAbsolutePath());

        baseName = baseName.substring(baseName.lastIndexOf(FileDialogs.separator) + 1);
				// Files whose header gives no title are skipped.
				String title = XmlSettings.readHeaderValue(file);
				if (title != null) {
					// New entries are marked LOCAL and remember their parent directory.
					brainCell = new BrainEntry(title, baseName, BrainEntry.BrainLocation.LOCAL, file.getParent());
					// Relies on BrainEntry equality, so an entry equal to one already seen in an
					// earlier directory is not added again.
					if (!knownItems.contains(brainCell)) {
						((HashSet) knownItems).add(brainCell);
					}
				}
        }
			}
		}
	}

	/**
	 * Loads page list.
	 */
	private void loadPageList() {
		// The page file path is the root directory, a fixed part and a localized file name.
		File file = new File(Launcher.getRootDir() + StringDecryptor.decryptXorString("") + localizedStrings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		if (!file.exists()) {
			// With no page file, one localized text is the only page, so paging wraps within a
			// single page.
			pageTexts = new String[] { localizedStrings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) };
		} else {
			try {
				// load the document
				InputStreamReader reader;
				// The charset is picked from a marker in the file name, and indexOf greater than 0
				// means the marker cannot count at the very start of the name. Files with neither
				// marker use the platform default charset.
				if (file.getName().indexOf(StringDecryptor.decryptXorString("")) > 0) {
					reader = new InputStreamReader(new FileInputStream(file), StringDecryptor.decryptXorString(""));
				} else if (file.getName().indexOf(StringDecryptor.decryptXorString("")) > 0) {
					reader = new InputStreamReader(new FileInputStream(file), StringDecryptor.decryptXorString(""));
				} else {
					reader = new InputStreamReader(new FileInputStream(file));
				}
				// The buffer is sized from the file length in bytes, and one read call fills it.
				char[] buffer = new char[(int) file.length()];
				reader.read(buffer, 0, buffer.length);
				reader.close();
				// The text is then split into pages on a fixed separator, which String.split
				// treats as a regular expression, dropping trailing empty pieces.
				String text = new String(buffer, 0, buffer.length);

				// split text
				pageTexts = text.split(StringDecryptor.decryptXorString(""));
			} catch (Exception e) {
				// On failure pageTexts keeps whatever it held before.
				log.error(StringDecryptor.decryptXorString("")+ file, e);
			}
		}
	}

	/**
	 * Gets the current page index.
	 * 
	 * @return 0-based page index
	 */
	public static int getCurrentIndex() {
		// The index is static, so every view and caller shares it.
		return currentIndex;
	}

	/**
	 * Reads page template.
	 * 
	 * @param fileName
	 *          template file name
	 */
  private String readTemplate(String fileName) {
    // Reads the template from under the root directory using a fixed charset, then substitutes the
    // root location via decodeText.
    File file = new File(Launcher.getRootDir() + StringDecryptor.decryptXorString("") + fileName);
    String template;
    try {
      // load the document
      InputStreamReader reader = new InputStreamReader(new FileInputStream(file), StringDecryptor.decryptXorString(""));
      char[] buffer = new char[(int) file.length()];
      reader.read(buffer, 0, buffer.length);
      reader.close();
      template = new String(buffer, 0, buffer.length);
      template = decodeText(template);
    } catch (Exception e) {
      log.error(StringDecryptor.decryptXorString("")+file, e);
      // Callers receive null when the template cannot be read.
      template = null;
    }
    return template;
  }

  /**
   * Replaces the root placeholder in the text by the root location.
   * 
   * @param text
   *          template text
   * @return modified text
   */
  private String decodeText(String text) {
    // Each occurrence of a fixed marker becomes a prefix, chosen by native mode, followed by the
    // root directory.
    return TextUtil.replaceAll(text, StringDecryptor.decryptXorString(""),
        (FileDialogs.isNativeMode() ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("")) + Launcher.getRootDir());
  }

  /**
   * Process hyper link.
   * 
   * @param event
   *          hyper link event
   */
  public void hyperlinkUpdate(HyperlinkEvent event) {

		// Only clicks count; hover enter and exit events are ignored.
		if (event.getEventType() != HyperlinkEvent.EventType.ACTIVATED) {
			return;
		}

		// The description is the link's href text as written, even when it is not a valid URL.
		String link = event.getDescription();

		// Tests run in order, with names compared case-insensitively. A prefix test comes before
		// the two page commands, and anything unmatched is treated as a file path.
		if (link.compareToIgnoreCase(StringDecryptor.decryptXorString("")) == 0) {
			frame.openFile(StringDecryptor.decryptXorString(""));
		} else if (link.compareToIgnoreCase(StringDecryptor.decryptXorString("")) == 0) {
			frame.promptOpenFile();
		} else if (link.compareToIgnoreCase(StringDecryptor.decryptXorString("")) == 0) {
			try {
        // Opens the address returned by Launcher.getBuildTag.
        FileDialogs.createHandler().openUrl(Launcher.getBuildTag());
			} catch (IOException e1) {
			}
		} else if (link.compareToIgnoreCase(StringDecryptor.decryptXorString("")) == 0) {
      // Shows the action dialog for the frame.
      ActionDialog.show(frame);
    } else if (link.startsWith(StringDecryptor.decryptXorString(""))) {
			try {
        // Links with the fixed prefix are handed to the platform handler, and failures are logged.
        FileDialogs.createHandler().openUrl(link);
			} catch (Exception e1) {
        log.error(StringDecryptor.decryptXorString(""), e1);
			}
		} else if (link.compareToIgnoreCase(StringDecryptor.decryptXorString("")) == 0) {
		  // previous page
			currentIndex = (currentIndex + pageTexts.length - 1) % pageTexts.length;
			// Wraps backwards: with 3 pages, index 0 becomes (0 + 3 - 1) % 3 = 2. Adding the
			// length keeps the left operand non-negative. The page is then re-rendered and the
			// main view brought back.
			refreshPage();
      refresh();
		} else if (link.compareToIgnoreCase(StringDecryptor.decryptXorString("")) == 0) {
		  // next page
			currentIndex = (currentIndex + 1) % pageTexts.length;
			// Wraps forwards: with 3 pages, index 2 becomes 0.
			refreshPage();
      refresh();
		} else { // file link
			// Any other link is opened as a file path.
			frame.openFile(link);
		}
	}

	/**
	 * Fills in the page navigation and the current page text.
	 * 
	 * @param text
	 *          text including the placeholders
	 * @return modified text
	 */
	private String fillPlaceholder(String text) {
		// Without the first marker the error is logged and the text is returned untouched, so the
		// page-text marker is not filled either.
		int idx = text.indexOf(StringDecryptor.decryptXorString(""));
		if (idx == -1) {
			log.error(StringDecryptor.decryptXorString(""));
			return text;
		}

		// Resets an index past the last page to 0, for example after setCurrentIndex stored 5
		// while only 3 pages exist.
		if (currentIndex >= pageTexts.length) {
			currentIndex = 0;
		}

		// Replaces the first marker with a localized label, the 1-based page number and the page
		// count. Index 1 of 4 pages shows 2 and 4 between fixed texts.
		text = text.substring(0, idx) + localizedStrings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("") + (currentIndex + 1)
				+ StringDecryptor.decryptXorString("") + pageTexts.length + text.substring(idx + StringDecryptor.decryptXorString("").length());

		// The second marker is looked up in the already-expanded text and replaced by the current
		// page's text.
		idx = text.indexOf(StringDecryptor.decryptXorString(""));
		return text.substring(0, idx) + pageTexts[currentIndex] + text.substring(idx + StringDecryptor.decryptXorString("").length());
	}

	/**
	 * Main method.
	 * 
	 * @param args
	 *          empty list
	 */
	public static void main(String[] args) {
		// Clearing the context loader first means the install branch below always runs. It repeats
		// setupHtmlPane's loader steps around constructing a JEditorPane with a content type and
		// text.
		Thread.currentThread().setContextClassLoader(null);

		// create the text pane
		ClassLoader contextLoader = Thread.currentThread().getContextClassLoader();
		boolean loaderSet = false;
		if (contextLoader == null) {
			contextLoader = new ClassLoader() {
			};
			loaderSet = true;
			Thread.currentThread().setContextClassLoader(contextLoader);
			log.info(StringDecryptor.decryptXorString(""));
		}
		new JEditorPane(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
		if (loaderSet) {
			log.info(StringDecryptor.decryptXorString(""));
			Thread.currentThread().setContextClassLoader(null);
		}
	}

	/**
	 * Converts an entry path to a base name with normalized separators and
	 * without its file suffix.
	 * 
	 * @param path
	 *          entry file path
	 * 
	 * @return base name, or null if the path is empty
	 */
	private String toBaseName(String path) {
    // Null or empty paths give null, which appendEntry uses to skip the entry.
    if (TextUtil.isEmpty(path)) {
      return null;
    }

		// normalize separators
		path = TextUtil.replaceAll(path, StringDecryptor.decryptXorString(""), FileDialogs.separator);
		// Both separator forms become FileDialogs.separator, and then the last six characters are
		// dropped, so a 20-character path becomes 14. Callers must pass paths of at least six
		// characters.
		path = TextUtil.replaceAll(path, StringDecryptor.decryptXorString(""), FileDialogs.separator);

		// remove suffix
		path = path.substring(0, path.length() - 6);

		return path;
	}

	/**
	 * Gets new items.
	 * 
	 * @return set of new items
	 */
	@SuppressWarnings("unchecked")
	public HashSet<BrainCell> getNewItems() {
		// Returns the field itself, which the next syncItems clears and refills.
		return newItems;
	}

	/**
	 * Builds recent file list in the HTML text panel.
	 * 
	 * @param text
	 *          text including the placeholder
	 * @return modified text
	 */
	private String insertPageContent(String text) {
		StringBuilder builder = new StringBuilder();
    // Recent files come from the settings when they are loaded; otherwise they are read from the
    // XML data file.
    if (MainFrame.appSettings != null) {
      for (int i = 0; i < MainFrame.appSettings.getRecentFileCount(); i++) {
        appendEntry(builder, MainFrame.appSettings.getRecentFile(i));
      }
    } else {
      appendXmlEntries(builder);
    }

		int idx = text.indexOf(StringDecryptor.decryptXorString(""));
		int length = StringDecryptor.decryptXorString("").length();
		// The built list replaces the first occurrence of a fixed marker.
		return text.substring(0, idx) + builder + text.substring(idx + length);
	}

	/**
	 * Builds recent file list by associated XML file.
	 * 
	 * @param builder
	 *          string builder
	 */
	private void appendXmlEntries(StringBuilder builder) {
		DocumentBuilderFactory factory;
		factory = DocumentBuilderFactory.newInstance();
		try {
			// These features stop the parser from fetching external entities or external DTDs
			// while reading the data file.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder builder2 = factory.newDocumentBuilder();
			// The file path is the data directory followed by two fixed parts.
			Element rootElement = builder2.parse(Launcher.getDataDir() + StringDecryptor.decryptXorString("")
					+ StringDecryptor.decryptXorString("")).getDocumentElement();

			Element element;
			String tag;
			NodeList list = rootElement.getElementsByTagName(StringDecryptor.decryptXorString(""));

			// read main setting items
			for (int i = 0; i < list.getLength(); i++) {
				element = (Element) list.item(i);
				tag = element.getTagName();
				if (tag.startsWith(StringDecryptor.decryptXorString(""))) {
					// Elements whose tag starts with a fixed prefix contribute their first child's
					// text as a recent file path.
					appendEntry(builder, element.getFirstChild().getNodeValue());
				} else if (tag.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
					// A matching element sets the shared page index from its text, so appendEntry
					// and the index can both come from this file.
					currentIndex = Integer.parseInt(element.getFirstChild().getNodeValue());
				}
			}
		} catch (Exception e) {
			// Any failure, including a non-numeric index, is logged, and entries appended before
			// it stay in the builder.
			log.error(StringDecryptor.decryptXorString(""), e);
		}
	}

	/**
	 * Sets current index and refreshes the view immediately if the page view has
	 * been already built.
	 * 
	 * @param index
	 *          new index
	 */
	public static void setCurrentIndex(int index) {
		// Stored even when no view exists, and used by the next render.
		currentIndex = index;

		if (instance != null) {
			// Redraws on the calling thread.
			instance.refreshPage();
		}
	}

	/**
	 * Fills the template with the page link depending on the license level.
	 * 
	 * @return page text
	 */
  private String buildPageLink() {
    // index is where the link marker starts and p is its length, so the template text around the
    // marker is kept.
    int index = template.indexOf(StringDecryptor.decryptXorString("")), p = StringDecryptor.decryptXorString("").length();
    int level = LicenseManager.getLicenseLevel();
    // Built from fixed parts, a native-mode choice and the root directory with backslashes turned
    // to forward slashes, so C:\app becomes C:/app.
    String pagesUrl = StringDecryptor.decryptXorString("") + (FileDialogs.isNativeMode() ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString(""))
            + Launcher.getRootDir().replace('\\', '/') + StringDecryptor.decryptXorString("");
    String linkPrefix = StringDecryptor.decryptXorString("");
    String linkSuffix = StringDecryptor.decryptXorString("");
    // Notice made of two localized strings between fixed pieces, added only for trial, level 0 and
    // level 1.
    String notice = StringDecryptor.decryptXorString("")
            + localizedStrings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))
            + StringDecryptor.decryptXorString("")
            + localizedStrings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))
            + StringDecryptor.decryptXorString("");

    // unlicensed, but the trial may run
    if (!LicenseManager.isLicensed() && TrialChecker.canRun(null)) {
      return template.substring(0, index) + pagesUrl + StringDecryptor.decryptXorString("")
              + linkPrefix + localizedStrings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("")
              + TrialChecker.describeTrial(null) + linkSuffix + notice +
              template.substring(index + p);
    }

    // Levels 0 and 1 add the notice, level 2 omits it, and any other level returns a fixed text
    // without the template.
    switch(level) {
      case 0:
        return template.substring(0, index) + pagesUrl + StringDecryptor.decryptXorString("")
                + linkPrefix + localizedStrings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + linkSuffix + notice +
                template.substring(index + p);

      case 1:
        return template.substring(0, index) + pagesUrl + StringDecryptor.decryptXorString("")
                + linkPrefix + localizedStrings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + linkSuffix + notice +
                template.substring(index + p);

      case 2:
        return template.substring(0, index) + pagesUrl + StringDecryptor.decryptXorString("")
                + linkPrefix + localizedStrings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + linkSuffix +
                template.substring(index + p);

      default:
        return StringDecryptor.decryptXorString("");
    }
  }

	/**
	 * Appends the links of one recent file.
	 */
	private void appendEntry(StringBuilder builder, String path) {
    String title, subtitle;

    // Null from toBaseName skips the entry. Otherwise, "/a/b/report" gives title "report" and
    // subtitle "/a/b".
    if ((path = toBaseName(path)) != null) {
      title = path.substring(path.lastIndexOf(FileDialogs.separator) + 1);
      subtitle = path.substring(0, path.lastIndexOf(FileDialogs.separator));
      // Two fragments, each pairing the path with a label: first the title, then the subtitle.
      builder.append(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).append(StringDecryptor.decryptXorString("")).
                append(title).append(StringDecryptor.decryptXorString("")).toString());
      builder.append(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).append(StringDecryptor.decryptXorString("")).
                  append(subtitle).append(StringDecryptor.decryptXorString("")).toString());
    }
  }

	/**
	 * Refreshes current page.
	 */
	public void refreshPage() {
    // The pane first gets the text with the status placeholder; loadPageAsync's thread may replace
    // it later, and each call starts a new thread.
    htmlPane.setText(loadPageAsync(fillPlaceholder(buildPageLink())));
  }

	/**
	 * Shows message by the second icon.
	 * 
	 * @param text
	 *          message text
	 */
	public void showPrimaryMessage(String text) {
		// Uses a fixed string ID with the second icon.
		showIconMessage(text, StringDecryptor.decryptXorString(""), runingIcon);
	}

	/**
	 * Fills the status placeholder and updates it from a background query.
	 */
	private String loadPageAsync(String text) {
		int idx;
		// Without the status marker no thread starts and the text is returned as is.
		if ((idx = text.indexOf(StringDecryptor.decryptXorString(""))) == -1) {
			return text;
		}

		// Final copies captured by the thread, which edits this snapshot rather than the pane's
		// current text.
		final int position = idx;
		final String html = text;
		final int end = position + StringDecryptor.decryptXorString("").length();
		// Queries update information with a 5000 ms timeout, waits 1000 ms, then rewrites the
		// pane.
		new Thread() {
			public void run() {
				String[] entries = null;
				try {
					entries = UpdateChecker.fetchUpdateInfo(false, 5000, true, false);
				} catch (Exception e) {
					log.error(StringDecryptor.decryptXorString("") + e.getMessage());
				}
				try {
					this.sleep(1000);
				} catch (InterruptedException e1) {
					log.error(StringDecryptor.decryptXorString(""), e1);
				}
				// A failed query leaves entries null, and the marker is simply removed.
				if (entries == null) {
					htmlPane.setText(html.substring(0, position) + html.substring(end));
				} else {
					// entries[0] is parsed as an integer and compared with Launcher.getPort(). If
					// it is not greater, the marker is removed; otherwise a block is inserted with
					// the formatted code, entries[2] and entries[1]. For example, 12 against 10
					// shows the block.
					int code = Integer.parseInt(entries[0]);

					if (code <= Launcher.getPort()) {
						htmlPane.setText(html.substring(0, position) + html.substring(end));
					} else {
						String errorCode = Launcher.formatCode(code);
						htmlPane.setText(html.substring(0, position) + StringDecryptor.decryptXorString("") + LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("")
								+ errorCode + StringDecryptor.decryptXorString("") + StringDecryptor.decryptXorString("") + entries[2] + StringDecryptor.decryptXorString("") + entries[1]
								+ StringDecryptor.decryptXorString("") + html.substring(end));
					}
				}
			}
		}.start();
		// Returned at once with a localized placeholder at the marker, which stays visible until
		// the thread finishes.
		return html.substring(0, position) + LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + html.substring(end);
	}

	/**
	 * Returns set of known items.
	 * 
	 * @return set of known items
	 */
	@SuppressWarnings("unchecked")
	public HashSet<BrainCell> getKnownItems() {
		// Returns the live set, which scanLocalFiles clears and refills and syncItems updates in
		// place.
		return knownItems;
	}
}
