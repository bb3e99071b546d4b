/*
 * Loads a spelling session in the background and wraps the resulting checker, forwarding editor
 * calls to it only once it exists. The constructor picks a source: a file: or jar: URL is loaded
 * directly, a readable local copy is reused, and otherwise the jar is downloaded asynchronously
 * with a callback that starts loading. Loading runs on a pooled worker thread, which sets the
 * volatile session and checker fields and then clears initThread. Callers that need the result
 * block in getWinterTreeComponent until that happens.
 */
package com.lorvoria.editlive.java2.editor.spelling;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.pool.WorkerThread;
import com.lorvoria.editlive.java2.URLUtils;
import com.lorvoria.editlive.java2.config.XMLConfig;
import com.lorvoria.editlive.java2.editor.EPane;
import com.lorvoria.editlive.java2.editor.operation.OperationManager;
import com.lorvoria.editlive.java2.editor.spelling.wintertree.BackgroundChecker;
import com.lorvoria.editlive.java2.http.HttpManager;
import com.lorvoria.editlive.java2.http.HttpManagerImpl;
import com.lorvoria.editlive.java2.http.SpellCheckerCallback;
import com.lorvoria.editlive.util.FileUtils;
import com.wintertree.ssce.PropSpellingSession;

import java.awt.Point;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

public class LorvoriaBackgroundChecker {

	private static final Log log = LogFactory.getLog(LorvoriaBackgroundChecker.class.getName());

	private volatile BackgroundChecker backgroundChecker;
	private volatile boolean enabled;
	private volatile PropSpellingSession session;
	/**
	 * Non-null only while a load is pending; it is read and written under this object's monitor.
	 */
	private WorkerThread initThread;

	public LorvoriaBackgroundChecker(
		String sJarLoc,
		boolean enabled,
		final EditorCommandHandler edCommand,
		final OperationManager operationManager)
	{
		if (sJarLoc == null) {
			log.debug("No spelling Jar has been specified and one could not be automatically detected.");
			return;
		}
		// Returning here leaves enabled false and no load started.
		if (edCommand.isSpellCheckerDownload()) {
			return;
		}

		this.enabled = enabled;

		log.debug("Initialising background spell checker.");

		try {
			if (sJarLoc.startsWith("file:") || sJarLoc.startsWith("jar:")) {
				// This is just a normal URL, so try using it.
				startInit(new URL(sJarLoc), edCommand, operationManager);
				return;
			}

			// Work out the jar's file name
			String sJarName = new String(sJarLoc.substring(sJarLoc.lastIndexOf("/") + 1, sJarLoc.length()));
			if (sJarName.equals(""))
				return;

			File fJar = FileUtils.getLocalFile(sJarName);
			// String.valueOf turns a missing config item into "null", so only an explicit "true"
			// forces a download over an existing readable copy.
			if (fJar.exists() && fJar.canRead() && !String.valueOf(edCommand.getConfig().getItem("spellCheck.useNotModified")).equalsIgnoreCase("true")) {
				// We already have the file
				startInit(fJar.toURL(), edCommand, operationManager);
				return;
			}

			downloadSpellingJar(sJarLoc, fJar, edCommand, operationManager);
		} catch (Exception e) {
			log.debug("Unable to initialise background spell checking.", e);
		}
	}

	public boolean isEnabled() {
		return enabled;
	}

	protected void startInit(
		final URL url,
		final EditorCommandHandler edCommand,
		final OperationManager operationManager)
	{
		Runnable runnable = new Runnable() {
			public void run() {
				try {
					// The checker is built with the enabled flag as it stands when the worker
					// runs, so a setEnabled call made during loading still applies.
					session = SpellingLoader.createSession(getClass(), url, edCommand, true);
					backgroundChecker = new BackgroundChecker(session, edCommand, operationManager, enabled);

					log.debug("Background spell checker init complete");

					if (edCommand != null) {
						EPane storedEditor = edCommand.getStoredEditor();
						if (storedEditor != null) {
							storedEditor.addSpellCheckItem();
						}

						XMLConfig config = edCommand.getConfig();
						if (config != null) {
							// Only an explicit "false" halts checking right after loading, which
							// also clears highlights; any other value leaves checking running.
							if ("false".equalsIgnoreCase(config.getItem("spellCheck.startBackgroundChecking"))) {
								LorvoriaBackgroundChecker.this.stop();
							}
						}
					}
				} catch (Exception e) {
					log.error("Unable to initialize background spell checking.", e);
				} finally {
					// This runs on success and failure alike, so waiters in getWinterTreeComponent
					// always wake, and after a failure they get a null checker.
					synchronized(LorvoriaBackgroundChecker.this) {
						initThread = null;
						LorvoriaBackgroundChecker.this.notifyAll();
					}
				}
			}
		};

		// Setting initThread under the lock pairs with the finally block and the wait, so a waiter
		// either sees the load pending or sees it done.
		synchronized (this) {
			initThread = edCommand.getThreadPool().borrowObject();
			initThread.setTask(runnable);
		}
	}

	public void setSpellCheckComponent(JTextComponent comp) {
		if (backgroundChecker != null && comp != null) {
			backgroundChecker.setSpellCheckComponent(comp);
		}
	}

	public void removeSpellCheckComponent(JTextComponent comp) {
		if (backgroundChecker != null && comp != null) {
			backgroundChecker.removeSpellCheckComponent(comp);
		}
	}

	// Waits for a pending initialisation before returning the checker.
	public BackgroundChecker getWinterTreeComponent() {
		synchronized(this) {
			if (initThread != null) {
				try {
					// This waits once; after a wake-up or an interrupt it returns whatever checker
					// exists, which may be null.
					wait();
				} catch (InterruptedException e) {
					log.debug("Interrupted while waiting for spelling to initialize.");
				}
			}
		}
		return backgroundChecker;
	}

	/** @return the spelling session, once a pending load is done; null when none was loaded */
	public PropSpellingSession getSession() {
		// The result is discarded: the call only blocks until any pending load ends, so the
		// session read next is settled.
		getWinterTreeComponent();
		return session;
	}

	public void stop() {
		if (backgroundChecker != null) {
			backgroundChecker.stop();
			// Stopping also removes existing highlights, so marks do not linger while checking is
			// halted.
			backgroundChecker.removeHighlights();
		}
	}

	public void removeHighlights() {
		if (backgroundChecker != null )
			backgroundChecker.removeHighlights();
	}

	public void resume() {
		// Both a checker and a true enabled flag are required, so after setEnabled(false) this and
		// recheckAll do nothing.
		if (backgroundChecker != null && enabled) {
			backgroundChecker.resume();
		}
	}

	public boolean isInMisspelledWord(JTextComponent comp, Point p) {
		if (backgroundChecker != null) {
			return backgroundChecker.isInMisspelledWord(comp, p);
		} else {
			return false;
		}
	}

	public void fillPopupMenu(
		JTextComponent comp,
		JPopupMenu menu,
		int x,
		int y,
		int maxSuggestions,
		String ignoreAllLabel,
		String addLabel,
		String noSuggestionsLabel)
	{
		if (backgroundChecker != null) {
			backgroundChecker.fillPopupMenu(
				comp,
				menu,
				x,
				y,
				maxSuggestions,
				ignoreAllLabel,
				addLabel,
				noSuggestionsLabel);
		}
	}

	public void recheckAll() {
		if (backgroundChecker != null && enabled) {
			backgroundChecker.recheckAll();
		}
	}

	public void setEnabled(boolean b) {
		// With a checker present, the display state and the flag change together.
		if (backgroundChecker != null) {
			backgroundChecker.setDisplayEnabled(b);
			enabled = b;
		} else {
			log.error("Unable to change enabled state of background checker - background checker not present");
			// A pending initialisation takes the requested state. Forcing false with no checker
			// keeps resume and recheckAll as no-ops.
			synchronized (this) {
				enabled = initThread != null && b;
			}
		}
	}

	public void addWord(final String word) {
		try {
			SpellingLoader.getTempLex(session).addWord(word);
		} catch (Exception ex) {
			log.error("Unable to add custom dictionary word: " + ex.toString(), ex);
		}
	}

	private void downloadSpellingJar(
		String sJarLoc,
		File fJar,
		final EditorCommandHandler edCommand,
		final OperationManager operationManager)
	{
		final EditorCommandHandler edComm = edCommand;
		SpellCheckerCallback callback = new SpellCheckerCallback() {
			// Both ready and not-modified notices start loading from the given file; a null file
			// leaves the checker unset.
			public void spellingJarReady(File file) {
				log.debug("Spelling jar ready: " + file);
				if (file != null) {
					try {
						startInit(file.toURL(), edComm, operationManager);
					} catch (Exception e) {
						log.error("Failed to initialize spell checker.", e);
					}
				}
			}
			public void spellingJarNotModified(File file) {
				spellingJarReady(file);
			}
			public void spellingJarModified() {
			}
		};

		// No colon (-1) or a leading colon (0) marks a relative location, which is resolved
		// against the page URL, e.g. "spell/en.jar".
		if (sJarLoc.indexOf(":") <= 0) {
			// Missing host name, combine it with the page name.
			String sPage = edCommand.getPageURL().toExternalForm();
			sJarLoc = URLUtils.combineURL(sPage, sJarLoc);
		}

		if (log.isDebugEnabled()) {
			log.debug("Downloading spelling jar from: " + sJarLoc);
		}

		// The download runs on the editor's thread pool, so this returns at once and loading
		// begins only when the callback fires.
		HttpManager loader = new HttpManagerImpl();
		try {
			loader.downloadSpellingJarAsync(edCommand.getThreadPool(),
					  new URL(sJarLoc),
					  fJar,
					  callback,
					  true);
		} catch (MalformedURLException e) {
			log.error("Invalid spelling jar URL: " + sJarLoc, e);
		}
	}
}
