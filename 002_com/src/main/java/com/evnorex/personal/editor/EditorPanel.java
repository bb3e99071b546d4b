/*
 * Hosts a rich-text HTML editor bean inside a Swing panel and ties it to the notes of the owning
 * MainFrame. Loading a note renders and prepares its HTML on a background thread, then swaps it
 * into the bean on the event thread, saving the caret and selection of the outgoing note and
 * restoring those of the incoming one. Edits are written by NoteSaveWorker threads that autoSave
 * starts; a repeating timer calls autoSave once the keyboard has been quiet long enough.
 * raiseEvent receives the bean's command events and dispatches them by numeric code. Static
 * helpers rewrite HTML text and build the bean's configuration from a template file.
 */
package com.evnorex.personal.editor;

import org.apache.commons.lang.StringUtils;
import com.bric.swing.ColorPicker;
import com.lorvoria.editlive.ELJBean;
import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.spelling.SpellChecker;
import com.lorvoria.editlive.spelling.SpellerLoader;
import com.lorvoria.editlive.spelling.SpellerLoaderException;
import com.lorvoria.editlive.util.LoggingUtils;
import com.lorvoria.editlive.view.LorvoriaEditorPane;
import com.evnorex.common.db.pagecache.PageRecord;
import com.evnorex.common.model.ModelStore;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.node.Node2;
import com.evnorex.cache3.HtmlSanitizer;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.personal.archive2.ThemeConfig;
import com.evnorex.personal.archive2.UnicodeEscaper;
import com.evnorex.personal.license.LicenseGuard;
import com.evnorex.personal.clipboard.ClipboardHandler;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.search.SearchEngine;
import com.evnorex.personal.settings.PresetFiles;
import com.evnorex.personal.file.FileOps2;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.shell.input.SystemIntegration;
import com.evnorex.personal.filedialog.shell.Entry;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dialogs.DateFormatDialog;
import com.evnorex.personal.view.dialogs.SettingsDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class EditorPanel extends JPanel implements EventListener, ActionListener {
   /**
    * Shared by every panel. While true, loadContent skips the save-before-switch step; each
    * completed loadContent sets it back to false.
    */
   private static volatile boolean suspended = false;
   ELJBean editor = null;
   public static final boolean ENABLED = true;
   static final Logger log = LoggerFactory.getLogger(EditorPanel.class);
   private Font menuFont;
   private boolean initialized;
   /**
    * NoteSaveWorker threads started by autoSave. autoSave prunes the finished ones before adding a
    * new one, and waitForWorkers cancels and joins them.
    */
   private List<NoteSaveWorker> workers;
   MainFrame owner;
   Node2 currentNote;
   /**
    * Caret and selection per note. saveCaret writes the entry for currentNote before a different
    * document replaces it, restoreCaret reads it after setDocument, and clearCarets empties the
    * map.
    */
   private HashMap<Node2, CaretInfo> caretInfos = new HashMap<>();
   /**
    * Holds the resolved note when loadNote runs before the constructor has finished building the
    * editor.
    */
   Node2 pendingNote;
   public static final String sampleText;
   /**
    * Counts loads that saved first and is reset to 0 by reloadEditor. updateMenuState and
    * loadConfiguration write their log lines only while it is 0, which is the case during the
    * first setup.
    */
   public int loadDepth = 0;
   /**
    * Milliseconds of keyboard silence that actionPerformed needs before it autosaves, so 5000
    * means five seconds after the last key event.
    */
   int idleTimeout = 5000;
   Timer pollTimer = null;
   /**
    * Period of pollTimer in milliseconds; every tick calls actionPerformed.
    */
   int pollInterval = 10000;
   private static String restored;
   /**
    * Passed to every NoteSaveWorker. The one-argument constructor sets it to true, and
    * showNoteWindow builds its panels with false.
    */
   boolean dialogMode = true;
   /**
    * Flipped by command 243 in raiseEvent. setSpellingEnabled compares against it so it does not
    * send a toggle that would change nothing.
    */
   boolean spellingEnabled;
   /**
    * Set when updateMenuState finishes and cleared when that method hits a NullPointerException.
    * loadContent calls updateMenuState again while it is false.
    */
   private boolean menusConfigured;
   private static String configText;
   boolean highlighting;
   /**
    * Cleared by command 30 and set again by command 29. While false, the idle timer never saves.
    */
   boolean saveOnIdle = true;
   public final String label;
   static final String defaultText;
   public static final String marker;
   /**
    * Time of the last key event in the editor pane, stamped by the key listener installed in
    * setupMenus and read by actionPerformed.
    */
   private long lastKeyTime = 0L;
   /**
    * Set when a request to turn spelling off fails. The next loadContent clears it and repeats the
    * request.
    */
   private boolean pendingHide = false;
   static final String htmlHead;
   public static final String defaultHtml;
   public static final String placeholder;
   private static final String styleHeader;
   public final boolean locked;
   private static final int NOT_FOUND = -1;

   /**
    * Resolves the note through the session store, renders it to HTML, puts the note's title into
    * the text and runs prepareDocument. Only the final swap into the editor is queued on the event
    * thread, because it changes Swing components. The method returns without loading when there is
    * no owner, no session, or when rendering throws. A null resolved node loads nothing.
    */
   private void loadNote(final Node2 note) {
      if (this.owner == null) {
         return;
      }
      final PersonalFacade call = new PersonalFacade(this.owner);
      if (this.owner.getSession() == null) {
         return;
      }
      final Node2 node = this.owner.getSession().getStore().resolve(note);
      // The editor is built during the constructor, before initialized is set, so a request that
      // arrives earlier is only remembered here.
      if (!this.initialized) {
         this.pendingNote = node;
         return;
      }
      String text = StringDecryptor.decrypt("");
      if (node != null) {
         try {
            text = call.renderNode(node);
         } catch (Exception ex) {
            log.error(StringDecryptor.decrypt(""), ex);
            return;
         }
         final String normalized = this.getNoteTitle(node);
         // Every occurrence of a fixed placeholder in the rendered text is replaced by the
         // path-based title from getNoteTitle.
         text = StringUtils2.replaceAllOccurrences(text, StringDecryptor.decrypt(""), normalized);
         final String doc = this.prepareDocument(text);
         // node, doc and call are final locals, so the queued Runnable can hand them to
         // loadContent later on the event thread.
         SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
               EditorPanel.this.loadContent(node, doc, call);
            }
         });
      }
   }

   public static synchronized void setSuspended(boolean b) {
      suspended = b;
   }

   /**
    * Formats the current time with the format chosen in DateFormatDialog and inserts the result as
    * HTML at the cursor.
    */
   public void insertDate() {
      Date date = new Date();
      String fmt = DateFormatDialog.getDefaultFormat().format(date);
      this.editor.insertHTMLAtCursor(fmt);
   }

   /**
    * Callback for each command event from the editor bean; the numeric action command picks the
    * branch. Branches that call setHandled(true) mark the event as dealt with here. Codes 31, 32
    * and 33 are acted on only when their extra conditions hold, and any other code is ignored.
    */
   public void raiseEvent(TextEvent event) {
      log.debug(event.toString());
      // For code 234 the extra string is a link target. When it starts with a fixed prefix, its
      // first seven characters are dropped before the checks below.
      if (event.getActionCommand() == 234) {
         String s = event.getExtraString();
         if (s.startsWith(StringDecryptor.decrypt(""))) {
            s = s.substring(7);
         }

         log.debug(StringDecryptor.decrypt("") + s);
         EncodedStrings res = EncodedStrings.getInstance();
         // Targets with a second fixed prefix go to the owner's link handler. All other targets
         // are opened externally, using the extra string as it arrived, before any prefix was
         // removed.
         if (s.startsWith(StringDecryptor.decrypt(""))) {
            boolean linked = this.owner.handleLink(s);
            // When the owner cannot follow the link, the user is asked to confirm. Answer 0 goes
            // on to strip the surrounding tag from the document; any other answer returns and
            // leaves the document as it is.
            if (!linked) {
               int answer = Launcher.askConfirm(res.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, 0);
               switch (answer) {
                  case 0: {
                     break;
                  }
                  default: {
                     return;
                  }
               }
               // Remove the tag containing the link.
               this.removeTagContaining(s);
            }
         } else {
            try {
               FileDialogs.createHandler().openUrl(event.getExtraString());
            } catch (IOException ex) {
               log.error(StringDecryptor.decrypt(""), ex);
            }
         }
      } else if (event.getActionCommand() == 80) {
         // Pending edits are saved with wait=false, so the note is written even if it is clean,
         // before the owner opens the link named by a localized string.
         this.autoSave(false);
         EncodedStrings res = EncodedStrings.getInstance();
         String desc = res.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
         this.owner.openLink(desc, true);
         event.setHandled(true);
      } else if (event.getActionCommand() == 243) {
         // The new spelling state is copied into the shared main frame, and showNoteWindow reads
         // it from there when it opens a new note window.
         this.spellingEnabled = !this.spellingEnabled;
         MainFrame.current.inBrowser = this.spellingEnabled;
      } else if (event.getActionCommand() == 30) {
         // Code 30 stops idle saving and forces the document dirty, so the edits are written when
         // code 29 arrives and calls autoSave.
         this.saveOnIdle = false;
         this.editor.setDirty(true);
      } else if (event.getActionCommand() == 29) {
         this.saveOnIdle = true;
         this.autoSave(false);
         // When LicenseGuard.checkLevel1 fails, two menu items at fixed positions are disabled. A
         // one-shot 100 ms Swing timer does this, so the change runs later on the event thread,
         // after this event has returned.
         if (!LicenseGuard.checkLevel1()) {
            Timer t = new Timer(100, new ActionListener() {
               @Override
               public void actionPerformed(ActionEvent e) {
                  EditorPanel.this.editor.getMenuBar().getMenu(3).getMenuComponent(0).setEnabled(false);
                  EditorPanel.this.editor.getMenuBar().getMenu(6).getMenuComponent(0).setEnabled(false);
               }
            });
            t.setRepeats(false);
            t.start();
         }

         this.requestFocus();
      } else if (event.getActionCommand() == 82) {
         // Code 82 carries a command name, and a null name becomes a fixed default. The first two
         // checks are independent ifs; the rest form an else-if chain, so at most one of those
         // actions runs.
         String in = event.getExtraString();
         if (in == null) {
            in = StringDecryptor.decrypt("");
         }

         if (in.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
            SettingsDialog.showDialog(this.owner);
         }

         if (in.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
            DateFormatDialog.show(this.owner);
         }

         if (in.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
            this.insertDate();
            event.setHandled(true);
         } else if (in.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
            this.insertNewLine();
            event.setHandled(true);
         } else if (in.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
            this.insertSelectionLink();
            event.setHandled(true);
         } else if (in.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
            // Sends code 46 back into the editor bean with no extra string.
            this.editor.raiseEvent(new TextEvent(this, 46, null, 0));
         } else if (in.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
            // Exports the document by platform. On the alternate platform the raw HTML is written
            // to a temp file and handed to SystemIntegration. On the Swing platform the text is
            // Unicode-escaped first and then handed to external commands. If the file cannot be
            // written, a localized message is shown, and the event is marked handled in every
            // case.
            if (FileDialogs.isAlternatePlatform()) {
               String fileName = writeTempFile(this.editor.getDocument());
               if (fileName != null) {
                  SystemIntegration.runWithRegistryOverrides(fileName);
               } else {
                  EncodedStrings res = EncodedStrings.getInstance();
                  Launcher.showInfo(res.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
               }
            } else if (FileDialogs.isSwingPlatform()) {
               String str = this.editor.getDocument();
               str = UnicodeEscaper.escapeUnicode(str, false);
               String fileName = writeTempFile(str);
               if (fileName != null && new File(fileName).exists()) {
                  fileName = fileName.replace('/', ':');
                  Entry.runCommand(StringDecryptor.decrypt("") + fileName + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt(""));
                  String cmd = StringDecryptor.decrypt("") + Launcher.getAppDataDir() + StringDecryptor.decrypt("");
                  String chmod = Launcher.ensureDirectory() + StringDecryptor.decrypt("");
                  log.debug(StringDecryptor.decrypt("") + chmod);

                  // A script that names the app-data directory is written to a file in the
                  // directory from Launcher.ensureDirectory, and then run through Runtime.exec. IO
                  // failures are only logged.
                  try {
                     File chmodFile = new File(chmod);
                     chmodFile.createNewFile();
                     FileOps2.writeText(chmodFile, cmd);
                     Runtime.getRuntime().exec(StringDecryptor.decrypt("") + chmod);
                  } catch (IOException ex) {
                     log.error(StringDecryptor.decrypt(""), ex);
                  }
               } else {
                  EncodedStrings res = EncodedStrings.getInstance();
                  Launcher.showInfo(res.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
               }
            }

            event.setHandled(true);
         } else if (in.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
            // Escapes non-ASCII characters in the document, writes it to a temp file and opens
            // that file with the platform file handler.
            String str = this.editor.getDocument();
            str = UnicodeEscaper.escapeUnicode(str, false);
            openFile(str);
            event.setHandled(true);
         } else if (in.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
            // A cancelled picker returns null and raises nothing. Otherwise the ARGB hex drops its
            // first two characters, so 0xFF336699 becomes ff336699 and then 336699, and that value
            // is sent as code 70.
            Color col = ColorPicker.showDialog(this.owner, Color.WHITE);
            if (col != null) {
               this.editor.raiseEvent(new TextEvent(this, 70, StringDecryptor.decrypt("") + Integer.toHexString(col.getRGB()).substring(2), -1));
            }

            event.setHandled(true);
         } else if (in.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
            Color col = ColorPicker.showDialog(this.owner, Color.WHITE);
            if (col != null) {
               // Same colour conversion as above, sent with code 110 instead of 70.
               this.editor.raiseEvent(new TextEvent(this, 110, StringDecryptor.decrypt("") + Integer.toHexString(col.getRGB()).substring(2), -1));
            }

            event.setHandled(true);
         }
      } else if (event.getActionCommand() == 98) {
         this.highlighting = !this.highlighting;
      } else if ((event.getActionCommand() == 32 || event.getActionCommand() == 31) && MainFrame.current.calendarVisible) {
         Thread thread = new Thread() {
            @Override
            public void run() {
               try {
                  sleep(50L);
               } catch (Exception ex) {
                  EditorPanel.log.error(StringDecryptor.decrypt(""), ex);
               }

               ClipboardHandler.normalizeClipboardText(false);
            }
         };
         thread.start();
      } else if (event.getActionCommand() == 33 && (MainFrame.current.calendarVisible || ClipboardHandler.isClipboardSupported())) {
         ClipboardHandler.normalizeClipboardText(true);
         Thread thread = new Thread() {
            @Override
            public void run() {
               try {
                  sleep(100L);
               } catch (Exception ex) {
                  EditorPanel.log.error(StringDecryptor.decrypt(""), ex);
               }

               ClipboardHandler.restoreNormalizedText();
            }
         };
         thread.start();
      }
   }

   /**
    * Disables bean menu items by fixed menu and item index, according to the two LicenseGuard
    * levels. With force, a missing level 2 also turns spelling off. A missing menu bar or first
    * menu returns early without setting menusConfigured. A NullPointerException clears
    * menusConfigured, so the next loadContent tries again.
    */
   public void updateMenuState(boolean force) {
      try {
         JMenuBar menu = this.editor.getMenuBar();
         if (menu == null) {
            return;
         }

         JMenu parent = menu.getMenu(0);
         if (parent == null) {
            return;
         }

         if (!LicenseGuard.checkLevel1()) {
            parent = menu.getMenu(0);
            parent.getMenuComponent(1).setEnabled(false);
            parent = menu.getMenu(3);
            parent.getMenuComponent(0).setEnabled(false);
            parent = menu.getMenu(6);
            parent.getMenuComponent(0).setEnabled(false);
         }

         if (!LicenseGuard.checkLevel2()) {
            if (force) {
               this.setSpellingEnabled(false);
            }

            parent = menu.getMenu(5);
            parent.getMenuComponent(0).setEnabled(false);
            parent.getMenuComponent(1).setEnabled(false);
         }

         this.menusConfigured = true;
         if (this.loadDepth == 0) {
            log.debug(StringDecryptor.decrypt(""));
         }
      } catch (NullPointerException ex) {
         log.error(StringDecryptor.decrypt(""));
         this.menusConfigured = false;
      }

   }

   /**
    * Applies the configuration text to the bean, then reapplies the menu restrictions and
    * registers this panel as the bean's event listener, so the bean's commands reach raiseEvent
    * from then on.
    */
   private void loadConfiguration(String configText) {
      if (this.loadDepth == 0) {
         log.info(StringDecryptor.decrypt(""));
      }

      this.editor.setConfigurationText(configText);
      this.updateMenuState(false);
      this.editor.addEditorEventListener(this);
      if (this.loadDepth == 0) {
         log.info(StringDecryptor.decrypt(""));
      }

   }

   /**
    * Opens a bare editor bean in a 600x500 frame at (100, 200), configured with the static
    * configText. Closing the window exits the JVM.
    */
   public static void main(String[] args) {
      ELJBean bean = new ELJBean(false);
      if (false) {
         File f = new File(System.getProperty(StringDecryptor.decrypt("")) + StringDecryptor.decrypt(""));
         char[] buf = new char[(int) f.length()];
         FileReader r = null;

         try {
            r = new FileReader(f);
            r.read(buf, 0, (int) f.length());
            r.close();
            String config = new String(buf);
            config = config.replaceAll(StringDecryptor.decrypt(""), System.getProperty(StringDecryptor.decrypt("")).replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
            bean.setConfigurationText(config);
         } catch (Exception ex) {
            log.error(StringDecryptor.decrypt("") + f.getAbsolutePath());
         }
      } else {
         log.debug(configText);
         bean.setConfigurationText(configText);
      }

      final JFrame frame = new JFrame(StringDecryptor.decrypt(""));
      frame.setBounds(100, 200, 600, 500);
      frame.setLayout(new BorderLayout());
      frame.add(bean, StringDecryptor.decrypt(""));
      frame.addWindowListener(new WindowAdapter() {
         @Override
         public void windowClosing(WindowEvent evt) {
            System.exit(0);
         }
      });
      bean.init();
      // The frame is shown from the event thread, after the bean's init has run on the calling
      // thread.
      SwingUtilities.invokeLater(new Runnable() {
         @Override
         public void run() {
            frame.setVisible(false);
            frame.setVisible(true);
         }
      });
   }

   /**
    * Puts back the caret and selection that saveCaret stored for currentNote. Without a stored
    * entry, a warning is logged and the caret stays where setDocument left it. Any failure while
    * setting the selection is logged, not thrown.
    */
   private void restoreCaret() {
      if (this.currentNote == null) {
         return;
      }

      CaretInfo info = this.caretInfos.get(this.currentNote);
      if (info == null) {
         log.warn(StringDecryptor.decrypt(""));
         return;
      }

      try {
         LorvoriaEditorPane edit = this.editor.getEditorPane();

         // When the stored offset is rejected, for example because the text has become shorter, up
         // to ten later offsets are tried and then up to ten earlier ones. A stored 105 tries 106
         // through 115, then 104 down to 95.
         try {
            edit.setCaretPosition(info.caretPos);
         } catch (Exception ex) {
            int textLength = edit.getText().length();
            int caretPos = info.caretPos;
            int tries = 0;
            String message = ex.getMessage();

            // Try the positions after the saved one first.
            while (tries < 10) {
               log.warn(StringDecryptor.decrypt("") + message + StringDecryptor.decrypt("") + textLength + StringDecryptor.decrypt("") + caretPos + StringDecryptor.decrypt(""));
               ++caretPos;
               ++tries;

               try {
                  edit.setCaretPosition(caretPos);
                  log.info(StringDecryptor.decrypt("") + caretPos + StringDecryptor.decrypt(""));
                  break;
               } catch (Exception retryEx) {
                  message = retryEx.getMessage();
               }
            }

            // Then the positions before it.
            if (tries == 10) {
               caretPos = info.caretPos;
               tries = 0;
               while (tries < 10) {
                  log.warn(StringDecryptor.decrypt("") + message + StringDecryptor.decrypt("") + textLength + StringDecryptor.decrypt("") + caretPos + StringDecryptor.decrypt(""));
                  --caretPos;
                  ++tries;

                  try {
                     edit.setCaretPosition(caretPos);
                     log.info(StringDecryptor.decrypt("") + caretPos + StringDecryptor.decrypt(""));
                     break;
                  } catch (Exception retryEx) {
                     message = retryEx.getMessage();
                  }
               }
            }
         }

         edit.setSelectionStart(info.selectionStart);
         edit.setSelectionEnd(info.selectionEnd);
      } catch (Exception ex) {
         log.error(StringDecryptor.decrypt(""), ex);
      }

   }

   /**
    * Returns the part of url between a second marker and a closing marker, both searched after a
    * first marker in a lowercased copy. The indices are applied to the original, so its case is
    * kept. If the second marker is at 10 and the closing one at 25, the result is
    * url.substring(11, 25). When any marker is missing, url is returned unchanged; null gives a
    * fixed string.
    */
   public static String extractSection(String url) {
      if (url == null) {
         return StringDecryptor.decrypt("");
      } else {
         String procUrl = url.toLowerCase();
         int opening = procUrl.indexOf(StringDecryptor.decrypt(""));
         if (opening == -1) {
            return url;
         } else {
            opening = procUrl.indexOf(StringDecryptor.decrypt(""), opening);
            if (opening == -1) {
               return url;
            } else {
               int closing = procUrl.indexOf(StringDecryptor.decrypt(""), opening);
               return closing == -1 ? url : url.substring(opening + 1, closing);
            }
         }
      }
   }

   static {
      // sampleText is a localized string. getUsableFamilies keeps only the fonts that can display
      // all of it.
      sampleText = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
      restored = StringDecryptor.decrypt("");
      configText = StringDecryptor.decrypt("");
      defaultText = StringDecryptor.decrypt("");
      marker = StringDecryptor.decrypt("");
      htmlHead = StringDecryptor.decrypt("");
      defaultHtml = StringDecryptor.decrypt("");
      placeholder = StringDecryptor.decrypt("");
      // styleHeader contains the port number as formatted by Launcher; prepareDocument puts it in
      // front of the theme CSS.
      styleHeader = StringDecryptor.decrypt("") + Launcher.formatNumber(Launcher.getPort()) + StringDecryptor.decrypt("");
   }

   /**
    * Replaces the editor bean with a new one. The old bean is removed, the global locale is set
    * from the localized resources, and loadTemplate configures the new bean and registers the
    * listener. The new bean is added to the panel and initialized; setupMenus and
    * updateMenuState(true) then work on the menu bar it reports. The speller loader returns the
    * main frame's licenseManager as the spell checker. The method is synchronized, so two rebuilds
    * cannot interleave.
    */
   private synchronized void reloadEditor() {
      if (this.editor != null) {
         this.remove(this.editor);
         this.editor = null;
      }

      this.editor = new ELJBean(false);
      SpellerLoader loader = new SpellerLoader() {
         @Override
         public SpellChecker load(Collection<String> words) throws SpellerLoaderException {
            return MainFrame.licenseManager;
         }
      };
      EncodedStrings supp = EncodedStrings.getInstance();
      String lang = supp.getLanguageCode();
      ELJBean.setGlobalLocale(lang);
      this.loadTemplate(this.owner);
      this.add(this.editor, StringDecryptor.decrypt(""));
      this.editor.init();
      this.setupMenus();
      this.updateMenuState(true);
      this.loadDepth = 0;
      this.editor.setSpellerLoader(loader);
   }

   /**
    * Builds a title from the facade's node path and returns null when there is no path. A fixed
    * substring is replaced throughout, one leading character is removed when a fixed prefix is
    * present, a fixed prefix is prepended, and a fixed suffix is appended unless the title already
    * ends with it.
    */
   protected String getNoteTitle(Node2 note) {
      String title = null;
      title = (new PersonalFacade(this.owner)).getNodePath(note);
      if (title == null) {
         return null;
      } else {
         title = StringUtils2.replaceAllOccurrences(title, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
         if (title.startsWith(StringDecryptor.decrypt(""))) {
            title = title.substring(1);
         }

         title = StringDecryptor.decrypt("") + title;
         if (!title.endsWith(StringDecryptor.decrypt(""))) {
            title = title + StringDecryptor.decrypt("");
         }

         return title;
      }
   }

   private static String normalizeText(String str) {
      return StringUtils2.replaceAllOccurrences(str, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
   }

   /**
    * Saves the current note on a new NoteSaveWorker. It needs a current note and an open session.
    * The text is read from the bean; a failed read or null becomes an empty string, and the text
    * is then passed through trimIndent and normalizeText. With wait=true a clean document is
    * skipped; with wait=false it is saved anyway. The dirty flag is cleared only after the worker
    * has started, so if creating or starting the worker throws, the document stays dirty.
    */
   public void autoSave(boolean wait) {
      if (this.currentNote != null && this.owner.hasSession()) {
         String text = StringDecryptor.decrypt("");

         try {
            text = this.editor.getDocument();
         } catch (Exception ex) {
            log.error(StringDecryptor.decrypt(""), ex);
            text = StringDecryptor.decrypt("");
         }

         text = StringUtils.defaultString(text);
         text = trimIndent(text);
         text = normalizeText(text);
         // The prune runs from the end, so remove(i) never shifts an index that has not been
         // checked yet.
         int i = this.workers.size() - 1;

         for (; i >= 0; --i) {
            if (!this.workers.get(i).isAlive()) {
               this.workers.remove(i);
            }
         }

         if (!this.editor.isDirty() && wait) {
            return;
         }

         try {
            NoteSaveWorker worker = new NoteSaveWorker(this, this.currentNote, text, wait, this.dialogMode);
            worker.start();
            this.workers.add(worker);
            this.editor.setDirty(false);
         } catch (Exception ex) {
            log.error(StringDecryptor.decrypt(""), ex);
         }
      }

   }

   /**
    * Cancels each worker and joins it in 2 s slices until it dies or more than 5 s have passed
    * since the cancel. The joins end at about 2, 4 and 6 s, so one stuck worker holds this method
    * for roughly 6 s before the next one is handled. Interrupts are logged and the waiting goes
    * on.
    */
   public void waitForWorkers() {
      List<NoteSaveWorker> list = this.getWorkers();
      int size = list.size();

      for (int i = 0; i < size; ++i) {
         log.debug(StringDecryptor.decrypt("") + (i + 1) + StringDecryptor.decrypt("") + size);
         NoteSaveWorker worker = list.get(i);
         worker.cancel();
         long start = System.currentTimeMillis();

         while (true) {
            try {
               worker.join(2000L);
            } catch (InterruptedException ex) {
               log.error(StringDecryptor.decrypt(""));
            }

            if (!worker.isAlive()) {
               break;
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 5000L) {
               log.info(StringDecryptor.decrypt("") + (i + 1) + StringDecryptor.decrypt("") + size + StringDecryptor.decrypt("") + elapsed + StringDecryptor.decrypt(""));
               break;
            }

            log.info(StringDecryptor.decrypt("") + (i + 1) + StringDecryptor.decrypt("") + size + StringDecryptor.decrypt("") + elapsed);
         }
      }

      log.info(StringDecryptor.decrypt(""));
   }

   /**
    * Applies two fixed literal replacements, so that isSameLink treats links that differ only in
    * those substrings as equal.
    */
   private static String normalizeUrl(String url) {
      url = StringUtils.replace(url, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
      url = StringUtils.replace(url, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
      return url;
   }

   /**
    * Uses the selection, with tags stripped and entities decoded, as a search query. Only the
    * first result counts, and only if its node name equals the query ignoring case. The link that
    * is then inserted wraps the original selected HTML and points at the node's label. With no
    * match, an information message is shown.
    */
   public void insertSelectionLink() {
      String sel = this.editor.getSelectedText();
      String title = HtmlSanitizer.stripTags(sel);
      title = HtmlSanitizer.decodeEntities(title);
      log.debug(StringDecryptor.decrypt("") + title);
      PersonalFacade call = new PersonalFacade(this.owner);
      List<PageRecord> search = SearchEngine.collectResults(title, this.owner.getSession(), null);
      Node2 node = null;
      if (search != null && !search.isEmpty()) {
         PageRecord rec = search.get(0);
         node = rec.source;
         if (!call.getNodeName(node).equalsIgnoreCase(title)) {
            node = null;
         }
      }

      if (node == null) {
         EncodedStrings res = EncodedStrings.getInstance();
         String errorTitle = res.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
         Launcher.showInfo(errorTitle);
         log.info(StringDecryptor.decrypt(""));
      } else {
         String url = call.getNodeLabel(node);
         this.editor.insertHTMLAtCursor(StringDecryptor.decrypt("") + url + StringDecryptor.decrypt("") + sel + StringDecryptor.decrypt(""));
      }

   }

   /**
    * Wraps bare text through prefixPath, then calls replaceTagContent twice: first with a fixed
    * tag, then with styleHeader plus the theme from the notes directory. A null result becomes an
    * empty string, and indentation is trimmed last.
    */
   public String prepareDocument(String text) {
      text = prefixPath(text);
      text = replaceTagContent(text, StringDecryptor.decrypt(""));
      String style = styleHeader + StringDecryptor.decrypt("") + new ThemeConfig(this.getNotesDirectory()).toString() + StringDecryptor.decrypt("");
      text = replaceTagContent(text, style);
      text = StringUtils.defaultString(text);
      text = trimIndent(text);
      return text;
   }

   /**
    * Replaces every literal occurrence in the document and marks it dirty, so the next autosave
    * writes the change.
    */
   public void replaceDocumentText(String replace, String withstr) {
      String text = this.editor.getDocument();
      String rtext = StringUtils2.replaceAllOccurrences(text, replace, withstr);
      this.editor.setDocument(rtext);
      this.editor.setDirty(true);
   }

   public void focusEditor() {
      JTextPane pane = this.editor.getEditorPane();
      pane.requestFocus();
   }

   /**
    * Splits on a fixed separator and rebuilds the text line by line, with the separator after each
    * kept line. Leading spaces are removed unless the first other character is '<', in which case
    * the line is kept whole. Lines that are empty or only spaces are dropped. So "   abc" becomes
    * "abc", "  <p>" stays "  <p>", and "    " disappears.
    */
   public static String trimIndent(String text) {
      String[] strs = text.split(StringDecryptor.decrypt(""));
      StringBuilder result = new StringBuilder();

      for (int i = 0; i < strs.length; ++i) {
         int textLen = strs[i].length();
         int len = 0;

         while (len < textLen) {
            char ch = strs[i].charAt(len);
            if (ch == ' ') {
               ++len;
               continue;
            }

            if (ch != '<') {
               result.append(strs[i].substring(len));
            } else {
               result.append(strs[i]);
            }

            result.append(StringDecryptor.decrypt(""));
            break;
         }
      }

      return result.toString();
   }

   /**
    * Shows the existing dialog for the page if there is one. Otherwise it builds a panel with
    * dialogMode false and starts loading the note, wraps the panel in a non-modal JDialog and
    * registers the dialog with the context. The focus and mouse listeners keep this copy and the
    * docked editor in step when both show the same note.
    */
   public static void showNoteWindow(final MainFrame context, Node2 id) {
      JDialog existing = context.findDialogForPage(id);
      if (existing != null) {
         existing.setVisible(true);
      } else {
         final EditorPanel panel = new EditorPanel(context, false);
         panel.loadNoteAsync(id);
         panel.getEditor().setMenuEmbedded(true);
         panel.setVisible(true);
         panel.setSpellingEnabled(MainFrame.current.inBrowser);
         final JDialog dialog = new JDialog(context.getFrame());
         JPanel panelContainer = new JPanel(new BorderLayout());
         panelContainer.add(panel, StringDecryptor.decrypt(""));
         dialog.setContentPane(panelContainer);
         dialog.pack();
         ModelStore store = new ModelStore(context.getCommonModel());
         String title;
         // Pages that are not integer references are titled by display name; all others by the
         // title stored under their integer id.
         if (ValueHelper.isNotIntegerRef(id)) {
            title = store.getDisplayName(id);
         } else {
            title = store.getTitle(ValueHelper.toIntChecked(id));
         }

         dialog.setTitle(title);
         dialog.setLocationRelativeTo(context);
         dialog.setVisible(true);
         dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
               context.hideDialog(dialog);
            }
         });
         dialog.addWindowFocusListener(new WindowAdapter() {
            @Override
            public void windowGainedFocus(WindowEvent evt) {
               Window opposite = evt.getOppositeWindow();
               // Focus coming back from a window whose class name has a fixed prefix marks the
               // document dirty. Otherwise, when the docked editor shows the same note, its
               // document and caret offset are copied in here.
               if (opposite != null && opposite.getClass().getName().startsWith(StringDecryptor.decrypt(""))) {
                  panel.getEditor().setDirty(true);
               } else if (panel.getCurrentNote().equals(context.getDockLayout().getCurrentNote())) {
                  int pos = Launcher.getMainWindow().getDockLayout().getEditor().getHTMLPane().getCaretPosition();
                  panel.getEditor().setDocument(context.getDockLayout().getEditor().getDocument());
                  panel.getEditor().getHTMLPane().setCaretPosition(pos);
               }
            }

            @Override
            public void windowLostFocus(WindowEvent evt) {
               panel.saveIfDirty();
            }
         });
         if (panel.editor.getEditorPane().getMouseListeners() == null) {
            panel.editor.getEditorPane().addMouseListener(new MouseListener() {
               @Override
               public void mouseReleased(MouseEvent arg0) {
               }

               @Override
               public void mousePressed(MouseEvent arg0) {
               }

               @Override
               public void mouseExited(MouseEvent arg0) {
                  // Leaving the pane while the dialog has focus saves this copy and, for the note
                  // shown in the docked editor, pushes this document into that editor.
                  if (dialog.hasFocus()) {
                     panel.autoSave(false);
                     if (panel.getCurrentNote().equals(context.getDockLayout().getCurrentNote())) {
                        context.getDockLayout().getEditor().setDocument(panel.getEditor().getDocument());
                        context.getDockLayout().getEditor().repaint();
                     }
                  }

               }

               @Override
               public void mouseEntered(MouseEvent arg0) {
               }

               @Override
               public void mouseClicked(MouseEvent arg0) {
                  EditorPanel.wrapSelection(panel.getEditor());
               }
            });
         }

         FileDialogs.setWindowModal(dialog, false);
         context.registerDialog(dialog);
      }
   }

   /**
    * Counts the workers that are still running; finished ones stay in the list until the next
    * autoSave prunes them.
    */
   public int countAliveWorkers() {
      int count = 0;

      for (int i = 0; i < this.workers.size(); ++i) {
         NoteSaveWorker worker = this.workers.get(i);
         if (worker.isAlive()) {
            ++count;
         }
      }

      return count;
   }

   /**
    * Sends code 98 to the bean only when the requested state differs. This method does not change
    * the field; raiseEvent flips it when a code 98 event reaches this panel.
    */
   public void setHighlighting(boolean highlighting) {
      if (this.highlighting != highlighting) {
         this.editor.raiseEvent(new TextEvent(this, 98, highlighting + "", -1));
      }

   }

   /**
    * Records the caret offset, selection bounds and time for currentNote, replacing any earlier
    * entry. Nothing is saved when no note is loaded.
    */
   private void saveCaret() {
      if (this.currentNote == null) {
         return;
      }

      CaretInfo info = new CaretInfo();
      LorvoriaEditorPane edit = this.editor.getEditorPane();
      info.timestamp = System.currentTimeMillis();
      info.caretPos = edit.getCaretPosition();
      info.selectionStart = edit.getSelectionStart();
      info.selectionEnd = edit.getSelectionEnd();
      this.caretInfos.put(this.currentNote, info);
   }

   /**
    * Text that does not contain a fixed marker (ignoring case) is wrapped in a fixed prefix that
    * includes the app-data directory and a fixed suffix. Null, and text that already has the
    * marker, pass through unchanged.
    */
   private static String prefixPath(String note) {
      if (note != null && note.toLowerCase().indexOf(StringDecryptor.decrypt("")) == -1) {
         note = StringDecryptor.decrypt("") + Launcher.getAppDataDir() + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + note + StringDecryptor.decrypt("");
      }

      return note;
   }

   /**
    * loadContent calls this on whole documents. Both sides go through extractSection and then
    * normalizeUrl, so equal extracted sections count as the same content.
    */
   private boolean isSameLink(String a, String b) {
      a = extractSection(a);
      b = extractSection(b);
      a = normalizeUrl(a);
      b = normalizeUrl(b);
      return a.equals(b);
   }

   /**
    * Adds each family once, in font order, from the first of its fonts that can display all of
    * sampleText (canDisplayUpTo returns -1). If the Bold face fails but the Regular face passes,
    * the family is still added.
    */
   public static List<String> getUsableFamilies(Font[] fonts) {
      List<String> result = new ArrayList<>();

      for (int i = 0; i < fonts.length; ++i) {
         if (!result.contains(fonts[i].getFamily()) && fonts[i].canDisplayUpTo(sampleText) == -1) {
            result.add(fonts[i].getFamily());
         }
      }

      return result;
   }

   /**
    * Only on the Swing platform: sets a 12-point version of the bar's font on the bar, on each top
    * menu and on each of their direct items.
    */
   public void applyFontToMenus() {
      if (FileDialogs.isSwingPlatform()) {
         JMenuBar menu = this.editor.getMenuBar();
         Font old = menu.getFont();
         this.menuFont = old.deriveFont(12.0F);
         menu.setFont(this.menuFont);
         int count = menu.getMenuCount();

         for (int i = 0; i < count; ++i) {
            JMenu current = menu.getMenu(i);
            current.setFont(this.menuFont);
            Component[] components = current.getMenuComponents();

            for (int c = 0; c < components.length; ++c) {
               if (components[c] instanceof JMenuItem) {
                  JMenuItem item = (JMenuItem) components[c];
                  item.setFont(this.menuFont);
               }
            }
         }

      }
   }

   public ELJBean getEditor() {
      return this.editor;
   }

   /**
    * Removes the tag around the first occurrence of tagKey and keeps the text inside it. The
    * search walks back from the key to the nearest '<'. When the key is missing, indexOf gives -1,
    * the walk does not run, and the method returns with an error log.
    */
   private void removeTagContaining(String tagKey) {
      String doc = this.editor.getDocument();
      StringBuilder tokens = new StringBuilder();
      String rest = doc;

      // walk back to the start of the tag containing the key
      int idx1 = rest.indexOf(tagKey);
      while (idx1 > 0 && rest.charAt(idx1) != '<') {
         idx1--;
      }

      if (idx1 < 0) {
         log.error(StringDecryptor.decrypt(""));
         return;
      }

      int opent = rest.toLowerCase().indexOf('>', idx1); // end of the opening tag
      if (opent < 0) {
         log.error(StringDecryptor.decrypt(""));
         return;
      }

      // The document is rebuilt from the text before the tag, the text up to the first closing
      // marker after the opening tag, and the text from four characters past the start of that
      // marker.
      tokens.append(rest.substring(0, idx1));

      rest = rest.substring(opent + 1);
      idx1 = rest.toLowerCase().indexOf(StringDecryptor.decrypt("")); // find the closing tag
      tokens.append(rest.substring(0, idx1));
      tokens.append(rest.substring(idx1 + 4));

      String newDoc = tokens.toString();
      this.editor.setDocument(newDoc);
      this.editor.setDirty(true);
   }

   /**
    * Runs on the event thread. It saves the outgoing note's caret and, unless suspended, its dirty
    * edits, while currentNote still names that note. The bean is then shown for root nodes,
    * ordinary nodes and file nodes that pass a probe. The same note with matching content only
    * clears the dirty flag. Otherwise the document is replaced with the bean hidden, currentNote
    * is set before restoreCaret so the new note's caret is used, and focus is given back if the
    * pane had it.
    */
   private void loadContent(Node2 node, String text, PersonalFacade call) {
      this.saveCaret();
      if (this.pendingHide) {
         this.pendingHide = false;
         this.setSpellingEnabled(false);
      }

      if (!this.menusConfigured) {
         this.updateMenuState(true);
      }

      if (!suspended) {
         ++this.loadDepth;
         this.saveIfDirty();
      }

      boolean displayed = false;
      if (PersonalFacade.isRootNode(node)) {
         displayed = true;
      } else if (PersonalFacade.isFileNode(node)) {
         try {
            String rootPath = call.getNodePath(node);
            // A file node is shown only if a probe file can be created in its directory. The probe
            // is deleted right away and also marked for deletion at exit.
            File file = new File(rootPath, StringDecryptor.decrypt(""));
            file.createNewFile();
            if (file.exists()) {
               displayed = true;
               file.delete();
               file.deleteOnExit();
            }
         } catch (Exception ignored) {
         }
      } else {
         displayed = true;
      }

      if (displayed) {
         this.editor.getMenuBar().setVisible(true);
         this.setEnabled(true);
         this.setVisible(true);
      } else {
         this.editor.getMenuBar().setVisible(false);
         this.setEnabled(false);
         this.setVisible(false);
      }

      if (this.currentNote != null && this.currentNote.equals(node)) {
         String existingDoc = this.editor.getDocument();
         if (this.isSameLink(existingDoc, text)) {
            log.debug(StringDecryptor.decrypt(""));
            this.editor.setDirty(false);
            setSuspended(false);
            return;
         }
      }

      // Undo history and the dirty flag are cleared before and after setDocument, so the loaded
      // text is neither undoable nor saved back as an edit.
      this.editor.clearUndos();
      this.editor.setDirty(false);
      boolean focus = this.editor.getEditorPane().hasFocus();
      this.editor.setVisible(false);
      long start = System.currentTimeMillis();
      this.currentNote = node;
      this.editor.setDocument(text);
      this.restoreCaret();
      long delay = System.currentTimeMillis() - start;
      // Loads that take longer than 200 ms are logged along with the node and the text length.
      if (delay > 200L && node != null) {
         log.warn(StringDecryptor.decrypt("") + node + StringDecryptor.decrypt("") + delay + StringDecryptor.decrypt("") + text.length());
      }

      this.editor.setVisible(true);
      this.editor.clearUndos();
      this.editor.setDirty(false);
      if (focus) {
         this.focusEditor();
      }

      setSuspended(false);
   }

   /**
    * Called on the event thread, it loads on a new thread so rendering does not block the UI; on
    * any other thread it loads right there. In both cases loadContent is queued on the event
    * thread.
    */
   public void loadNoteAsync(final Node2 note) {
      if (SwingUtilities.isEventDispatchThread()) {
         Thread loadThread = new Thread() {
            @Override
            public void run() {
               EditorPanel.this.loadNote(note);
            }
         };
         loadThread.start();
      } else {
         this.loadNote(note);
      }

   }

   /**
    * The facade's summary plus a fixed suffix is used when that path exists. Otherwise a
    * subdirectory of the app-data directory is used, with a suffix that depends on the platform.
    */
   public String getNotesDirectory() {
      PersonalFacade call = new PersonalFacade(this.owner);
      String root = call.getSummary() + StringDecryptor.decrypt("");
      File f = new File(root);
      if (!f.exists()) {
         if (FileDialogs.isSwingPlatform()) {
            root = Launcher.getAppDataDir() + StringDecryptor.decrypt("");
         } else {
            root = Launcher.getAppDataDir() + StringDecryptor.decrypt("");
         }
      }

      return root;
   }

   /**
    * Checks the selection for one fixed marker, then a second one, replaces all occurrences of the
    * first one found and reinserts the result at the cursor. A selection with neither marker is
    * left alone. Every mouse click in the pane calls this.
    */
   static void wrapSelection(ELJBean eljb) {
      String selText = eljb.getSelectedText();
      if (selText.indexOf(StringDecryptor.decrypt("")) != -1) {
         selText = StringUtils2.replaceAllOccurrences(selText, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
         eljb.insertHTMLAtCursor(selText);
      } else if (selText.indexOf(StringDecryptor.decrypt("")) != -1) {
         selText = StringUtils2.replaceAllOccurrences(selText, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
         eljb.insertHTMLAtCursor(selText);
      }

   }

   public Node2 getCurrentNote() {
      return this.currentNote;
   }

   public boolean isHighlighting() {
      return this.highlighting;
   }

   @Override
   public void paint(Graphics g) {
      // In history mode on the Swing platform, the panel is filled with Entry's background colour
      // before the normal painting. The focus listener in the constructor repaints the panel when
      // focus moves into it.
      if (FileDialogs.isSwingPlatform() && this.owner.isHistoryMode()) {
         g.setColor(Entry.backgroundColor);
         g.fillRect(0, 0, this.getWidth(), this.getHeight());
      }

      super.paint(g);
   }

   /**
    * Writes the text to a temp file and opens it with the platform handler. A write failure, a
    * missing file or an IO error from the handler shows a localized message instead.
    */
   public static void openFile(String text) {
      EncodedStrings res = EncodedStrings.getInstance();
      String fileName = writeTempFile(text);
      if (fileName != null) {
         try {
            File file = new File(fileName);
            if (file.exists()) {
               FileDialogs.createHandler().openFile(file.getAbsolutePath());
            } else {
               Launcher.showInfo(res.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
            }
         } catch (IOException ex) {
            log.error(StringDecryptor.decrypt(""), ex);
            Launcher.showInfo(res.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
         }
      } else {
         Launcher.showInfo(res.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
      }

   }

   /**
    * Starts with a prefix that depends on the platform, then adds the notes directory after one
    * regular-expression replacement; replaceAll treats its first argument as a pattern.
    */
   public String getWindowTitle() {
      StringBuilder sb = new StringBuilder();
      if (FileDialogs.isAlternatePlatform()) {
         sb.append(StringDecryptor.decrypt(""));
      } else {
         sb.append(StringDecryptor.decrypt(""));
      }

      String path = this.getNotesDirectory();
      sb.append(path.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
      return sb.toString();
   }

   /**
    * Tries numbered names 0, 1, 2 and so on in the directory from Launcher.ensureDirectory. An
    * existing file is deleted first; if it still exists afterwards, the next number is tried. The
    * text is written with a fixed charset and the path is returned, or null on an IO error. If
    * file 0 cannot be deleted, file 1 is used.
    */
   static String writeTempFile(String text) {
      File tempFile = null;
      String tempPath = null;
      int id = 0;

      while (true) {
         tempPath = Launcher.ensureDirectory() + StringDecryptor.decrypt("") + id + StringDecryptor.decrypt("");
         tempFile = new File(tempPath);
         if (tempFile.exists()) {
            tempFile.delete();
         }

         if (!tempFile.exists()) {
            try {
               OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(tempFile), StringDecryptor.decrypt(""));
               writer.write(text);
               writer.close();
            } catch (IOException ex) {
               log.error(StringDecryptor.decrypt(""), ex);
               return null;
            }

            return tempPath;
         }

         ++id;
      }
   }

   /**
    * Called by pollTimer every 10 s and by the one-shot retry timers. A key within idleTimeout
    * schedules another check one second later; otherwise a wait=true save runs. With the last key
    * 3.2 s ago, the retries come at 4.2 s and 5.2 s, and the second one saves.
    */
   @Override
   public void actionPerformed(ActionEvent e) {
      if (this.saveOnIdle) {
         long now = System.currentTimeMillis();
         if (now - this.lastKeyTime < (long) this.idleTimeout) {
            Timer t1 = new Timer(1000, this);
            t1.setRepeats(false);
            t1.start();
         } else {
            this.autoSave(true);
         }
      }

   }

   /**
    * Saves dirty edits and rebuilds the editor. The document is not put back, unlike in
    * reloadKeepingDocument.
    */
   public void reload() {
      this.saveIfDirty();
      this.reloadEditor();
   }

   public void insertNewLine() {
      this.editor.insertHTMLAtCursor(StringDecryptor.decrypt(""));
   }

   /**
    * Reads a template from the app-data directory and substitutes the user home, a preset path (or
    * a fixed value when LicenseGuard.checkLevel2 fails), 17 localized strings and, except on the
    * alternate platform, one more fixed value. A missing file has length 0 and FileReader throws,
    * which the catch below handles. If reading fails before config is set, nothing is loaded. A
    * later failure still passes the partly processed text to loadConfiguration.
    */
   public void loadTemplate(MainFrame window) {
      EncodedStrings supp = EncodedStrings.getInstance();
      File f = new File(Launcher.getAppDataDir() + StringDecryptor.decrypt(""));
      long len = f.length();
      char[] buf = new char[(int) len];
      FileReader r = null;
      String config = null;

      try {
         r = new FileReader(f);
         r.read(buf, 0, (int) len);
         r.close();
         config = new String(buf);
         config = config.replaceAll(StringDecryptor.decrypt(""), Launcher.getUserHome().replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
         if (LicenseGuard.checkLevel2()) {
            String path = PresetFiles.presetPath(MainFrame.current.source);
            path = path.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            config = config.replaceAll(StringDecryptor.decrypt(""), path);
         } else {
            config = config.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
         }

         config = config.replaceAll(StringDecryptor.decrypt(""), supp.getStringWithoutMnemonic(StringDecryptor.decrypt("")))
               .replaceAll(StringDecryptor.decrypt(""), supp.getStringWithoutMnemonic(StringDecryptor.decrypt("")))
               .replaceAll(StringDecryptor.decrypt(""), supp.getStringWithoutMnemonic(StringDecryptor.decrypt("")))
               .replaceAll(StringDecryptor.decrypt(""), supp.getStringWithoutMnemonic(StringDecryptor.decrypt("")))
               .replaceAll(StringDecryptor.decrypt(""), supp.getStringWithoutMnemonic(StringDecryptor.decrypt("")))
               .replaceAll(StringDecryptor.decrypt(""), supp.getStringWithoutMnemonic(StringDecryptor.decrypt("")))
               .replaceAll(StringDecryptor.decrypt(""), supp.getStringWithoutMnemonic(StringDecryptor.decrypt("")))
               .replaceAll(StringDecryptor.decrypt(""), supp.getStringWithoutMnemonic(StringDecryptor.decrypt("")))
               .replaceAll(StringDecryptor.decrypt(""), supp.getStringWithoutMnemonic(StringDecryptor.decrypt("")))
               .replaceAll(StringDecryptor.decrypt(""), supp.getStringWithoutMnemonic(StringDecryptor.decrypt("")))
               .replaceAll(StringDecryptor.decrypt(""), supp.getStringWithoutMnemonic(StringDecryptor.decrypt("")))
               .replaceAll(StringDecryptor.decrypt(""), supp.getStringWithoutMnemonic(StringDecryptor.decrypt("")))
               .replaceAll(StringDecryptor.decrypt(""), supp.getStringWithoutMnemonic(StringDecryptor.decrypt("")))
               .replaceAll(StringDecryptor.decrypt(""), supp.getStringWithoutMnemonic(StringDecryptor.decrypt("")))
               .replaceAll(StringDecryptor.decrypt(""), supp.getStringWithoutMnemonic(StringDecryptor.decrypt("")))
               .replaceAll(StringDecryptor.decrypt(""), supp.getStringWithoutMnemonic(StringDecryptor.decrypt("")))
               .replaceAll(StringDecryptor.decrypt(""), supp.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
         if (!FileDialogs.isAlternatePlatform()) {
            config = config.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
         }

         List<String> families = null;
         GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
         Font[] list = env.getAllFonts();
         String[] lines = config.split(StringDecryptor.decrypt(""));
         StringBuilder builder = new StringBuilder(StringDecryptor.decrypt(""));

         // A line with the font marker is repeated once for each usable family, with the marker
         // replaced by that family, so three families give three lines. A line with the second
         // marker is kept only on the alternate and Swing platforms. All other lines are kept.
         for (int i = 0; i < lines.length; ++i) {
            if (lines[i].indexOf(StringDecryptor.decrypt("")) != -1) {
               families = getUsableFamilies(list);

               for (int j = 0; j < families.size(); ++j) {
                  String line = lines[i];
                  line = StringUtils2.replaceAllOccurrences(line, StringDecryptor.decrypt(""), families.get(j));
                  builder.append(line + StringDecryptor.decrypt(""));
               }
            } else if (lines[i].indexOf(StringDecryptor.decrypt("")) != -1) {
               if (FileDialogs.isAlternatePlatform() || FileDialogs.isSwingPlatform()) {
                  builder.append(lines[i] + StringDecryptor.decrypt(""));
               }
            } else {
               builder.append(lines[i] + StringDecryptor.decrypt(""));
            }
         }

         config = builder.toString();
      } catch (Exception ex) {
         String errorOutOfRange = supp.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
         this.owner.applyStyle(errorOutOfRange);
         log.error(StringDecryptor.decrypt(""), ex);
      }

      if (config != null) {
         this.loadConfiguration(config);
      }

   }

   /**
    * Inserts tag, wrapped in fixed strings, at a marker found in the lowercased text. With the
    * first marker, the seven characters starting at it are replaced. With the second marker, the
    * positions are looked up again in the original-case text. With the third marker, the tag goes
    * just before it and nothing is removed. With none, the whole text is wrapped. Null is returned
    * unchanged.
    */
   public static String replaceTagContent(String text, String tag) {
      if (text != null) {
         String after;
         String before;
         int firstPos;
         String lowerText = text.toLowerCase();
         if ((firstPos = lowerText.indexOf(StringDecryptor.decrypt(""))) != -1) {
            before = text.substring(0, firstPos);
            after = text.substring(firstPos + 7);
         } else if (lowerText.indexOf(StringDecryptor.decrypt("")) != -1) {
            firstPos = text.indexOf(StringDecryptor.decrypt(""));
            before = text.substring(0, firstPos);
            firstPos = text.indexOf(StringDecryptor.decrypt(""));
            after = text.substring(firstPos + 7);
         } else if ((firstPos = lowerText.indexOf(StringDecryptor.decrypt(""))) != -1) {
            before = text.substring(0, firstPos);
            after = text.substring(firstPos);
         } else {
            before = StringDecryptor.decrypt("");
            after = StringDecryptor.decrypt("") + text + StringDecryptor.decrypt("");
         }

         String colon = StringDecryptor.decrypt("") + tag + StringDecryptor.decrypt("");
         text = before + colon + after;
      }

      return text;
   }

   /**
    * Scans the label for the first letter, lowercased and mapped a-z to 0-25, whose slot still
    * holds a space. That slot is claimed by storing the letter, and the letter is returned. With
    * 'e' taken, "Edit" gives 'd'. With a 26-slot array, letters outside a-z fall outside the range
    * and are skipped. The result is 0 when no letter is free.
    */
   private char findFreeMnemonic(String tabLabel, char[] usedLetters) {
      for (int i = 0; i < tabLabel.length(); ++i) {
         char c = tabLabel.charAt(i);
         if (Character.isLetter(c)) {
            c = Character.toLowerCase(c);
            int index = c - 97;
            if (index >= 0 && index <= usedLetters.length && usedLetters[index] == ' ') {
               usedLetters[index] = c;
               return c;
            }
         }
      }

      return 0;
   }

   /**
    * Starts a save with wait=false only when the bean reports unsaved changes.
    */
   public void saveIfDirty() {
      if (this.getEditor().isDirty()) {
         this.autoSave(false);
      }

   }

   /**
    * Turns on the bean's debug logging and logs two system properties.
    */
   public void enableDebug() {
      LoggingUtils.enableDebugging();
      log.debug(System.getProperty(StringDecryptor.decrypt("")));
      log.debug(System.getProperty(StringDecryptor.decrypt("")));
   }

   public static void dumpState(String[] args) {
      String decrypted = StringUtils.defaultString(restored);
      log.debug(decrypted);
   }

   /**
    * Builds a panel with dialogMode true.
    */
   public EditorPanel(MainFrame parent) {
      this(parent, true);
   }

   /**
    * workers is created before reloadEditor, and initialized is set only after it, so a loadNote
    * that arrives while the bean is being built stores pendingNote. A fixed marker file in the
    * user home turns on debug logging. The repeating pollTimer drives idle saves.
    */
   public EditorPanel(MainFrame parent, boolean bDialogMode) {
      this.workers = new ArrayList<>();
      this.locked = false;
      this.menuFont = null;
      this.pendingHide = false;
      this.spellingEnabled = true;
      this.label = StringDecryptor.decrypt("");
      this.highlighting = true;
      this.dialogMode = bDialogMode;
      File f = new File(Launcher.getUserHome(), StringDecryptor.decrypt(""));
      if (f.exists()) {
         this.enableDebug();
      }

      this.setLayout(new BorderLayout());
      this.owner = parent;
      this.reloadEditor();
      this.initialized = true;
      this.pollTimer = new Timer(this.pollInterval, this);
      this.pollTimer.start();
      if (FileDialogs.isSwingPlatform()) {
         final Component self = this;
         KeyboardFocusManager manager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
         // In history mode, a change of the property named by a fixed key repaints this panel when
         // the new component lies inside it. The walk starts at that component's parent and climbs
         // until it reaches this panel or a null parent.
         manager.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
               if (EditorPanel.this.owner.isHistoryMode()) {
                  String key = evt.getPropertyName();
                  if (StringDecryptor.decrypt("").equals(key)) {
                     Component parent = (Component) evt.getNewValue();
                     if (parent == null) {
                        return;
                     }

                     while (true) {
                        parent = parent.getParent();
                        if (parent == null) {
                           return;
                        }

                        if (parent.equals(self)) {
                           EditorPanel.log.debug(StringDecryptor.decrypt("") + evt);
                           self.repaint();
                           return;
                        }
                     }
                  }
               }
            }
         });
      }
   }

   /**
    * Keeps the current document across a rebuild of the editor; unlike reload, it saves nothing
    * first.
    */
   public void reloadKeepingDocument() {
      String doc = this.editor.getDocument();
      this.reloadEditor();
      this.editor.setDocument(doc);
   }

   public List<NoteSaveWorker> getWorkers() {
      return this.workers;
   }

   /**
    * Prepares the bean's menus, pane and toolbar. Mnemonics are cleared on every platform. The
    * Swing platform also gets 12-point fonts and a fixed accelerator map keyed by action command.
    * Other platforms assign mnemonics later on a background thread. Mouse clicks in the pane run
    * wrapSelection, and key events stamp lastKeyTime for the idle save.
    */
   private void setupMenus() {
      boolean flagMisc = false;
      boolean flagResetMnemonics = true;
      boolean flagMenuWait = true;
      boolean flagAccelerators = false;
      HashMap<String, KeyStroke> accelMap = new HashMap<>();
      if (FileDialogs.isSwingPlatform()) {
         flagMisc = true;
         flagMenuWait = false;
         flagAccelerators = true;
      }

      Toolkit toolKit = Toolkit.getDefaultToolkit();
      int menuCtrlKey = toolKit.getMenuShortcutKeyMask();
      if (flagAccelerators) {
         accelMap.put(StringDecryptor.decrypt(""), KeyStroke.getKeyStroke(KeyEvent.VK_S, menuCtrlKey));
         accelMap.put(StringDecryptor.decrypt(""), KeyStroke.getKeyStroke(KeyEvent.VK_Z, menuCtrlKey));
         accelMap.put(StringDecryptor.decrypt(""), KeyStroke.getKeyStroke(KeyEvent.VK_Y, menuCtrlKey));
         accelMap.put(StringDecryptor.decrypt(""), KeyStroke.getKeyStroke(KeyEvent.VK_X, menuCtrlKey));
         accelMap.put(StringDecryptor.decrypt(""), KeyStroke.getKeyStroke(KeyEvent.VK_C, menuCtrlKey));
         accelMap.put(StringDecryptor.decrypt(""), KeyStroke.getKeyStroke(KeyEvent.VK_V, menuCtrlKey));
         accelMap.put(StringDecryptor.decrypt(""), KeyStroke.getKeyStroke(KeyEvent.VK_D, menuCtrlKey));
         accelMap.put(StringDecryptor.decrypt(""), KeyStroke.getKeyStroke(KeyEvent.VK_A, menuCtrlKey));
         accelMap.put(StringDecryptor.decrypt(""), KeyStroke.getKeyStroke(KeyEvent.VK_F, menuCtrlKey));
         accelMap.put(StringDecryptor.decrypt(""), KeyStroke.getKeyStroke(KeyEvent.VK_K, menuCtrlKey));
         accelMap.put(StringDecryptor.decrypt(""), KeyStroke.getKeyStroke(KeyEvent.VK_B, menuCtrlKey));
         accelMap.put(StringDecryptor.decrypt(""), KeyStroke.getKeyStroke(KeyEvent.VK_I, menuCtrlKey));
         accelMap.put(StringDecryptor.decrypt(""), KeyStroke.getKeyStroke(KeyEvent.VK_U, menuCtrlKey));
         accelMap.put(StringDecryptor.decrypt(""), KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, menuCtrlKey));
         // The only entry that combines the menu shortcut key with Shift.
         accelMap.put(StringDecryptor.decrypt(""), KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.SHIFT_MASK | menuCtrlKey));
      }

      JMenuBar menu = this.editor.getMenuBar();
      Font old = menu.getFont();
      this.menuFont = old.deriveFont(12.0F);
      if (flagMisc) {
         menu.setFont(this.menuFont);
      }

      int count = menu.getMenuCount();

      int i;
      for (i = 0; i < count; ++i) {
         JMenu current = menu.getMenu(i);
         if (flagMisc) {
            current.setFont(this.menuFont);
         }

         if (flagResetMnemonics) {
            current.setMnemonic(0);
         }

         Component[] components = current.getMenuComponents();

         for (int c = 0; c < components.length; ++c) {
            if (components[c] instanceof JMenuItem) {
               JMenuItem item = (JMenuItem) components[c];
               if (flagMisc) {
                  item.setFont(this.menuFont);
               }

               if (flagResetMnemonics) {
                  item.setMnemonic(0);
               }

               // Submenus are skipped because Swing's JMenu does not support setAccelerator. Items
               // whose action command is not in the map lose any accelerator they had.
               if (flagAccelerators && !(item instanceof JMenu)) {
                  if (accelMap.get(item.getActionCommand()) != null) {
                     KeyStroke accel = accelMap.get(item.getActionCommand());
                     item.setAccelerator(accel);
                  } else {
                     item.setAccelerator(null);
                  }
               }
            }
         }
      }

      if (flagMenuWait) {
         // Checks every 200 ms until the owner's menu bar exists, is not busy and the bean has at
         // least one menu, then assigns mnemonics once and stops.
         new Thread() {
            @Override
            public void run() {
               while (true) {
                  if (EditorPanel.this.owner != null && EditorPanel.this.owner.menuBar != null && !EditorPanel.this.owner.menuBar.isBusy() && EditorPanel.this.editor.getMenuBar().getMenuCount() != 0) {
                     EditorPanel.this.applyMnemonics();
                     return;
                  }

                  try {
                     Thread.sleep(200L);
                  } catch (InterruptedException ignored) {
                  }
               }
            }
         }.start();
      }

      final JTextPane pane = this.editor.getEditorPane();
      MouseListener paneClick;
      // In standalone mode, a click on the pane or on the panel gives focus to the pane.
      if (FileDialogs.isStandalone()) {
         paneClick = new MouseListener() {
            @Override
            public void mouseReleased(MouseEvent arg0) {
            }

            @Override
            public void mousePressed(MouseEvent arg0) {
            }

            @Override
            public void mouseExited(MouseEvent arg0) {
            }

            @Override
            public void mouseEntered(MouseEvent arg0) {
            }

            @Override
            public void mouseClicked(MouseEvent arg0) {
               pane.requestFocus();
            }
         };
         pane.addMouseListener(paneClick);
         this.addMouseListener(paneClick);
      }

      MouseListener linkAction = new MouseListener() {
         @Override
         public void mouseReleased(MouseEvent arg0) {
         }

         @Override
         public void mousePressed(MouseEvent arg0) {
         }

         @Override
         public void mouseExited(MouseEvent arg0) {
         }

         @Override
         public void mouseEntered(MouseEvent arg0) {
         }

         @Override
         public void mouseClicked(MouseEvent arg0) {
            EditorPanel.wrapSelection(EditorPanel.this.editor);
         }
      };
      pane.addMouseListener(linkAction);
      KeyListener l = new KeyListener() {
         @Override
         public void keyTyped(KeyEvent evt) {
            EditorPanel.this.lastKeyTime = System.currentTimeMillis();
         }

         @Override
         public void keyReleased(KeyEvent evt) {
            EditorPanel.this.lastKeyTime = System.currentTimeMillis();
         }

         @Override
         public void keyPressed(KeyEvent evt) {
            EditorPanel.this.lastKeyTime = System.currentTimeMillis();
         }
      };
      pane.addKeyListener(l);

      this.editor.setMenuEmbedded(true);

      JComponent tbar = this.editor.getToolBar();
      for (i = 0; i < tbar.getComponentCount(); i++) {
         Component toolbarItem = tbar.getComponent(i);
         if (toolbarItem instanceof JToolBar) {
            final JToolBar jtb = (JToolBar) toolbarItem;
            // Each inner toolbar invalidates itself when it is resized, so its layout is redone at
            // the new size.
            jtb.addComponentListener(new ComponentAdapter() {

               @Override
               public void componentResized(ComponentEvent evt) {
                  jtb.invalidate();
               }

            });

            if (FileDialogs.isSwingPlatform()) {
               // Counts components whose class name equals a fixed name and widens the second
               // match by 10 pixels, then stops looking.
               int c = 0; // widen the second component of the matching class
               for (int j = 0; j < jtb.getComponentCount(); ++j) {
                  Component toolbarSubItem = jtb.getComponent(j);
                  if (toolbarSubItem.getClass().getName().equals(StringDecryptor.decrypt(""))) {
                     ++c;
                  }
                  if (c == 2) {
                     Dimension d = toolbarSubItem.getPreferredSize();
                     d.width += 10;
                     toolbarSubItem.setPreferredSize(d);
                     break;
                  }
               }
            }
         }
      }

   }

   /**
    * Sends a 243 toggle to the bean only when the requested state differs, on the event thread
    * either directly or through invokeLater. The field changes only when raiseEvent receives code
    * 243. If sending fails while turning spelling off, pendingHide makes the next loadContent try
    * again.
    */
   public void setSpellingEnabled(final boolean enabled) {
      log.debug(StringDecryptor.decrypt("") + enabled);
      if (enabled != this.spellingEnabled) {
         log.debug(StringDecryptor.decrypt(""));
         if (SwingUtilities.isEventDispatchThread()) {
            try {
               this.editor.raiseEvent(new TextEvent(this, 243, StringDecryptor.decrypt(""), 0));
            } catch (Exception ex) {
               if (!enabled) {
                  this.pendingHide = true;
               }

               log.error(StringDecryptor.decrypt("") + enabled);
            }
         } else {
            // Create executable to run in EDT
            SwingUtilities.invokeLater(new Runnable() {
               @Override
               public void run() {
                  try {
                     // Inside the Runnable, this refers to the Runnable, so it is the event source
                     // here.
                     EditorPanel.this.editor.raiseEvent(new TextEvent(this, 243, StringDecryptor.decrypt(""), 0));
                  } catch (Exception ex) {
                     if (!enabled) {
                        EditorPanel.this.pendingHide = true;
                     }

                     EditorPanel.log.error(StringDecryptor.decrypt("") + enabled);
                  }

               }
            });
         }
      }

   }

   /**
    * Not used on the Swing platform. Top menus take free letters from the owner's menu bar array,
    * which is modified in place and then stored in the history manager. The items of each menu
    * draw from a new set of 26 free slots. Toolbar buttons whose mnemonic letter is taken in the
    * shared array lose their mnemonic.
    */
   private void applyMnemonics() {
      if (FileDialogs.isSwingPlatform()) {
         return;
      }

      if (this.owner != null && this.owner.menuBar != null) {
         char[] usedLetters = this.owner.menuBar.getMnemonics();
         JMenuBar menu = this.editor.getMenuBar();
         int count;
         int i;
         int j;
         Component main;
         for (count = 0; count < menu.getMenuCount(); ++count) {
            JMenu menuItem = menu.getMenu(count);
            String menuText;
            if ((menuText = menuItem.getText()) != null && menuText.length() > 0) {
               menuItem.setMnemonic(this.findFreeMnemonic(menuText, usedLetters));
            }
         }

         this.owner.getHistoryManager().mnemonics = usedLetters;

         // each menu gets its own set of item mnemonics
         for (count = 0; count < menu.getMenuCount(); ++count) {
            JMenu menuItem = menu.getMenu(count);
            char[] subUsedLetters = new char[26];

            for (i = 0; i < 26; ++i) {
               subUsedLetters[i] = ' ';
            }

            for (j = 0; j < menuItem.getMenuComponentCount(); ++j) {
               main = menuItem.getMenuComponent(j);
               if (main instanceof JMenuItem) {
                  JMenuItem subItem = (JMenuItem) main;
                  subItem.setMnemonic(this.findFreeMnemonic(subItem.getText(), subUsedLetters));
               }
            }
         }

         // clear toolbar mnemonics already taken by the menu bar
         JComponent tbar = this.editor.getToolBar();
         for (count = 0; count < tbar.getComponentCount(); count++) {
            main = tbar.getComponent(count);
            if (main instanceof JToolBar) {
               for (i = 0; i < ((JToolBar) main).getComponentCount(); ++i) {
                  Component item = ((JToolBar) main).getComponentAtIndex(i);
                  if (item instanceof AbstractButton) {
                     char letter = (char) ((AbstractButton) item).getMnemonic();
                     if (Character.isLetter(letter)) {
                        letter = Character.toLowerCase(letter);
                        if (usedLetters[letter - 97] != ' ') {
                           ((AbstractButton) item).setMnemonic(0);
                        }
                     }
                  }
               }
            }
         }

      }
   }

   public void clearCarets() {
      this.caretInfos.clear();
   }

   /**
    * Caret offset, selection bounds and capture time, stored by saveCaret per note.
    */
   private final class CaretInfo {
      long timestamp;
      int caretPos;
      int selectionStart;
      int selectionEnd;
   }
}
