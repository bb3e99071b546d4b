/*
 * Loads a compressed thesaurus from a downloaded jar on demand and answers word lookups for the
 * editor. getThesaurusDownloader picks a URL from the config or the locale and attaches one shared
 * listener. When a download succeeds, that listener records the local jar as pending. The next
 * getInstance call reads the jar's "thesaurus.cth" entry into a ThesaurusSession and clears the
 * pending file. showDialog joins these steps: after the license check, it downloads if needed,
 * selects the word at the caret and opens a ThesaurusDialogModel whose OK callback inserts the
 * chosen synonym. The singleton, the pending file and the listener are static, so every caller
 * shares them.
 */
package com.lorvoria.editlive.java2.editor.thesaurus;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.java2.URLUtils;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.cache.CachingFileDownloader;
import com.lorvoria.editlive.java2.editor.editorActions.BeginWordAction;
import com.lorvoria.editlive.java2.editor.editorActions.EndWordAction;
import com.lorvoria.editlive.java2.editor.editorActions.SelectWordAction;
import com.lorvoria.editlive.java2.license.License;
import com.lorvoria.editlive.java2.license.LicenseUtils;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.LocaleUtils;
import com.wintertree.wthes.CompressedThesaurus;
import com.wintertree.wthes.FileFormatException;
import com.wintertree.wthes.LicenseKey;
import com.wintertree.wthes.Thesaurus;
import com.wintertree.wthes.ThesaurusSession;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.text.BadLocationException;

public class EThesaurus {
  private static final Log log = LogFactory.getLog(EThesaurus.class);

  /**
   * Stays null until a pending jar loads successfully; nothing in this class resets it afterwards.
   */
  private static EThesaurus instance;
  private ThesaurusSession session;

  private static ThesaurusDownloadListener downloadListener = new ThesaurusDownloadListener();
  /**
   * Set by a finished download or by preloading a cached jar; loadPendingThesaurus clears it
   * whether the load succeeds or fails.
   */
  private static File pendingZipFile;

  protected EThesaurus() {
  }

  /**
   * The zip that supplies this stream is closed as soon as this constructor returns (see
   * loadPendingThesaurus).
   */
  private EThesaurus(InputStream in) throws IOException, FileFormatException {
    // The library key is set before any thesaurus object is created.
    LicenseKey.setKey(-1080405415);

    CompressedThesaurus mainThes = new CompressedThesaurus(in);

    Thesaurus[] thesauri = new Thesaurus[1];
    thesauri[0] = mainThes;

    session = new ThesaurusSession();
    session.setThesauri(thesauri);
  }

  /**
   * The first call after a jar becomes pending does the load on the calling thread. The result is
   * null when nothing is pending or the load failed.
   */
  public static EThesaurus getInstance() {
    if (instance == null && pendingZipFile != null) {
      loadPendingThesaurus();
    }

    return instance;
  }

  /**
   * @return null if there is no downloadable thesaurus
   */
  public synchronized static CachingFileDownloader getThesaurusDownloader(EditorCommandHandler edCommand) {
    // A malformed URL from the config is logged and handled like having no thesaurus, so the
    // method returns null.
    URL url;
    try {
      url = thesaurusUrl(edCommand);
    }
    catch (MalformedURLException e) {
      log.error("Unable to initialise thesaurus downloader.", e);

      return null;
    }

    if (url != null) {
      // The same static listener is added on every call, including both calls made during
      // showDialog (one directly, one through startDownload).
      CachingFileDownloader thesDownloader = CachingFileDownloader.getDownloaderForURL(url);
      thesDownloader.addDownloadListener(downloadListener);
      return thesDownloader;
    }
    else {
      return null;
    }
  }

  /**
   * A non-empty "thesaurus.jar" config item takes priority and is resolved against the page URL.
   * Otherwise a locale-specific jar under "thesaurus/" is resolved against the download URL.
   * Otherwise the result is null.
   */
  private static URL thesaurusUrl(EditorCommandHandler edCommand) throws MalformedURLException {
    URL url = null;
    String configUrl = edCommand.getConfig().getItem("thesaurus.jar");

    if (configUrl != null && !configUrl.equals("")) {
      String absoluteUrl = URLUtils.combineURL(edCommand.getPageURL() + "", configUrl);

      // We need an absolute URL
      if (absoluteUrl.indexOf(':') >= 0) {
        // If the combined string contains no ':', url stays null and the caller reports that no
        // thesaurus is available.
        url = new URL(absoluteUrl);
      }
    }
    else if (edCommand.getDownloadURL() != null) {
      // For example, Canadian English gives thesaurus/thes_ca_6_0.jar and British English gives
      // thes_br_6_0.jar; every other locale falls back to thes_am_6_0.jar.
      if (LocaleUtils.isLocale("en_ca")) {
        url = new URL(edCommand.getDownloadURL(), "thesaurus/thes_ca_6_0.jar");
      }
      else if (LocaleUtils.isBritishEnglish()) {
        url = new URL(edCommand.getDownloadURL(), "thesaurus/thes_br_6_0.jar");
      }
      else {
        url = new URL(edCommand.getDownloadURL(), "thesaurus/thes_am_6_0.jar");
      }
    }
    return url;
  }

  public static void showDialog(final EditorCommandHandler edCommand, final HTMLPane pane) {
    License license = edCommand.getLicense();
    // If the license check fails, the method returns silently without logging.
    if (!LicenseUtils.isLicensedForEnterpriseEdition(license, true)) return;

    log.debug("Showing Thesaurus Dialog");

    CachingFileDownloader thesDownloader = getThesaurusDownloader(edCommand);

    if (thesDownloader == null) {
      log.error("No thesaurus available, has the download URL been specified in the config file incorrectly or are the thesaurus files missing?");
      return;
    }

    // With no loaded thesaurus, the download starts and the progress dialog is shown on the pane.
    if (getInstance() == null) {
      log.debug("Dialog has not been initialised, downloading jar");
      startDownload(edCommand);

      // When the progress dialog returns false, the listener keeps the pane, so a later successful
      // load tells the user once.
      if (!thesDownloader.showProgressDialog(pane)) {
        downloadListener.showFinishedMessageOn(pane, EditorCommandHandler.getProductName());
        return;
      }

      // getInstance tries the pending jar here, so null means either the download or the load
      // failed.
      if (getInstance() == null) {
        log.error("Unable to download jar");
        JOptionPane.showMessageDialog(pane,
            Languages.getString(1442),
            EditorCommandHandler.getProductName(),
            JOptionPane.ERROR_MESSAGE);
        return;
      }
      else {
        log.debug("Download successful, showing dialog");
      }

    }

    // The selected word becomes the dialog's initial search text.
    selectCurrentWord(pane);

    final ThesaurusDialogModel dialog = new ThesaurusDialogModel(pane.getSelectedText());
    dialog.setOkListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        insertSynonym(pane, dialog.getSelectedSynonym());
      }
    });
    // Gives focus back to the stored editor, if there is one, after the dialog closes.
    dialog.addWindowListener(new WindowAdapter() {
      public void windowClosed(WindowEvent e) {
        if (edCommand.getStoredEditor() != null) edCommand.getStoredEditor().requestFocus();
      }
    });

    dialog.setVisible(true);
  }

  public static boolean isThesaurusLicensed(EditorCommandHandler edCommand) {
    // A null license counts as licensed.
    return edCommand.getLicense() == null || edCommand.getLicense().includesEnterpriseEdition(false);
  }

  private static void startDownload(EditorCommandHandler edCommand) {
    CachingFileDownloader thesDownloader = getThesaurusDownloader(edCommand);
    if (thesDownloader != null) thesDownloader.startDownloading(edCommand.getThreadPool(), isNotModifiedEnabled(edCommand));
  }

  /**
   * Runs SelectWordAction with the pane as the event source, which selects the word around the
   * caret.
   */
  private static void selectCurrentWord(HTMLPane pane) {
    Action word = new SelectWordAction();

    ActionEvent evt = new ActionEvent(pane, ActionEvent.ACTION_PERFORMED, "selectwordaction");

    word.actionPerformed(evt);
  }

  public static void preloadThesaurus(EditorCommandHandler edCommand) {
    // Preloading happens unless "thesaurus.preload" equals "false" ignoring case. Without
    // preloading, an already cached jar is marked pending, so the first getInstance loads it
    // without downloading.
    boolean preload = !edCommand.getConfig().getItem("thesaurus.preload").toLowerCase().equals("false");

    if (preload) {
      log.debug("Preloading Thesaurus");
      startDownload(edCommand);
    }
    else {
      CachingFileDownloader thesDownloader = getThesaurusDownloader(edCommand);
      if (thesDownloader != null) {
        if (thesDownloader.isAvailable()) {
          log.debug("Found cached Thesaurus, initialising");
          setPendingZipFile(thesDownloader.getLocalFile());
        }
      }
    }
  }

  private static boolean isNotModifiedEnabled(EditorCommandHandler edCommand) {
    // Only the value "true", ignoring case, enables this.
    return edCommand.getConfig().getItem("thesaurus.useNotModified").toLowerCase().equals("true");
  }

  static void insertSynonym(HTMLPane pane, String synonym) {
    // An empty synonym does nothing. The current word is selected again so that the replacement
    // covers the whole word.
    if (synonym.length() > 0) {
      synonym = stripParenthetical(synonym);

      selectCurrentWord(pane);
      pane.replaceSelection(synonym);
    }
  }

  /**
   * For example, "glad (adj)" becomes "glad". A '(' at index 0 fails the > 0 test, so "(x)" is
   * returned unchanged.
   */
  private static String stripParenthetical(String synonym) {
    if (synonym.indexOf('(') > 0) {
      synonym = (synonym.substring(0, synonym.indexOf('('))).trim();
    }

    return synonym;
  }

  private static void setPendingZipFile(File zipFile) {
    pendingZipFile = zipFile;
  }

  /**
   * Any exception while opening the jar or reading "thesaurus.cth" is logged and leaves instance
   * null. Because the pending file is cleared in finally, a bad jar is not retried.
   */
  private static void loadPendingThesaurus() {
    try {
      log.debug("Initializing thesaurus.");
      ZipFile jar = new ZipFile(pendingZipFile);
      try {
        ZipEntry thesFile = jar.getEntry("thesaurus.cth");
        instance = new EThesaurus(jar.getInputStream(thesFile));
      }
      finally {
        jar.close();
      }
    }
    catch (Exception e) {
      log.error("Unable to intialise Thesaurus.", e);
    }
    finally {
      pendingZipFile = null;
    }
  }

  /**
   * A String counts as a plain word and returns its categories. A category ThesaurusWord returns
   * its synonyms. Results from a category lookup are marked as categories, so passing one back
   * fetches its synonyms. An empty result becomes one NOT_FOUND entry.
   */
  public List lookupWord(Object word) {
    ThesaurusWord word1;
    if (word instanceof ThesaurusWord)
      word1 = ((ThesaurusWord) word);
    else if (word instanceof String)
      word1 = new ThesaurusWord((String) word, false);
    else
      throw new IllegalArgumentException("Must pass a string");

    List lookupList = new LinkedList();

    Enumeration words;

    boolean getCategories = !word1.isCategory();
    //get categories
    if (getCategories)
      words = session.categoryNames(word.toString());
    else
    // get synonyms
      words = session.synonyms(word.toString());

    while (words.hasMoreElements()) {
      lookupList.add(new ThesaurusWord(words.nextElement().toString(), getCategories));
    }

    if (lookupList.size() == 0)
      lookupList.add(new ThesaurusWord(ThesaurusTreeUtils.NOT_FOUND, false));

    return lookupList;
  }

  /**
   * Looks up the word between the word start and word end around the caret. If the word has one
   * category, that category's synonyms are listed; if it has several, the stripped category names
   * are listed. The word itself is removed from the set. The result is null on a
   * BadLocationException.
   */
  public Iterator getSynonyms(HTMLPane pane) {
    try {
      // Find the current word where the caret is
      int wordStart = BeginWordAction.getWordStart(pane, pane.getCaretPosition());
      int wordEnd = EndWordAction.getWordEnd(pane, pane.getCaretPosition());

      String word = pane.getDocument().getText(wordStart, wordEnd - wordStart);

      log.debug("Looking up: " + word);

      // No need to continue searching for a null word
      if (word != null) {
        // Create a treeset so any words are all sorted by lexographical order.
        Set synonyms = new TreeSet();
        Enumeration categories;

        // Get all the categories the word resides in.
        categories = session.categoryNames(word);

        while (categories.hasMoreElements()) {
          String category = categories.nextElement().toString();

          // The set is empty here only on the first pass, so this branch runs only when the first
          // category is also the last one.
          if (synonyms.size() == 0 && !categories.hasMoreElements()) {
            // Only one category: add all of its synonyms instead of its name.
            Enumeration words;
            words = session.synonyms(category);

            // Add all synonyms
            while (words.hasMoreElements()) {
              synonyms.add(words.nextElement());
            }
          }
          else {
            // Several categories: add the category name, without any
            // parenthesised suffix.
            synonyms.add(stripParenthetical(category));
          }
        }

        // Remove the current word which will appear in the list of synonyms
        // If there are any.
        synonyms.remove(word);

        return synonyms.iterator();
      }
      else {
        log.debug("No word found to lookup.");
      }
    }
    catch (BadLocationException e) {
      // No valid words at the current caret position
      log.debug("No valid words at the current caret position.", e);
    }

    return null;
  }

  /**
   * Lookup text tagged with whether it is a category name, which decides which kind of lookup it
   * leads to next.
   */
  private class ThesaurusWord {
    private boolean category;
    private String text;

    public ThesaurusWord(String word, boolean isCategory) {
      this.category = isCategory;
      this.text = word;
    }

    public boolean isCategory() {
      return category;
    }

    public String toString() {
      return text;
    }
  }

  /**
   * One listener shared by all downloaders. parent is set only when the user left the progress
   * dialog before the download completed.
   */
  private static class ThesaurusDownloadListener implements CachingFileDownloader.DownloadListener {
    private Component parent;
    private String productName;

    public void showFinishedMessageOn(Component parent, String productName) {
      this.parent = parent;
      this.productName = productName;
    }

    /**
     * A successful download is marked pending and loaded at once through getInstance on the
     * callback's thread; failed downloads are ignored. parent is cleared after the message, so
     * later completions stay silent.
     */
    public void downloadComplete(CachingFileDownloader downloader, boolean successful) {
      if (successful) {
        File zipFile = downloader.getLocalFile();
        EThesaurus.setPendingZipFile(zipFile);

        if (EThesaurus.getInstance() != null) {
          if (parent != null) {
            JOptionPane.showMessageDialog(parent,
                Languages.getString(1443),
                productName,
                JOptionPane.INFORMATION_MESSAGE);

            parent = null;
          }
        }
      }
    }
  }
}
