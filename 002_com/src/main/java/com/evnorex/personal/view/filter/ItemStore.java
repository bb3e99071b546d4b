/*
 * Stores search filters as one file per name, in a subfolder of the directory that
 * PersonalFacade.getSummary returns for a sync target, with SUFFIX appended to each name. findFile
 * turns a name into that path and underlies save, load, delete and rename, while listNames and
 * baseName go the other way by stripping SUFFIX. Launcher dialogs ask for names and confirmations,
 * and an answer of 0 counts as consent. TextFileWriter writes and ProfileXmlHandler reads; errors
 * are logged and reported as false or null rather than thrown.
 */
package com.evnorex.personal.view.filter;

import com.evnorex.common.text.SyncTarget;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.EncodedStrings;

import java.io.File;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Static methods for managing search filters saved as files.
 */
final class ItemStore {

	static final Logger logger = LoggerFactory.getLogger(ItemStore.class);

	private static final String PREFIX = StringDecryptor.decrypt(""); //$NON-NLS-1$

	/**
	 * Ending that marks a filter file; findFile appends it, and listNames and baseName strip it.
	 */
	private static final String SUFFIX = StringDecryptor.decrypt(""); //$NON-NLS-1$

	/**
	 * Dialog titles and messages are looked up once when the class loads and are shared by every
	 * prompt.
	 */
	private static final EncodedStrings strings = EncodedStrings.getInstance();
	private static final String promptTitle = strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")); //$NON-NLS-1$
	private static final String promptMessage = strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")); //$NON-NLS-1$
	private static final String newNameTitle = strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")); //$NON-NLS-1$
	private static final String newNameMessage = strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")); //$NON-NLS-1$
	private static final String renameTitle = strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")); //$NON-NLS-1$
	private static final String renameMessage = strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")); //$NON-NLS-1$
	private static final String deleteTitle = strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")); //$NON-NLS-1$
	private static final String deleteMessage = strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")); //$NON-NLS-1$
	private static final String overwriteTitle = strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")); //$NON-NLS-1$
	private static final String overwriteMessage = strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")); //$NON-NLS-1$
	private static final String existsTitle = strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")); //$NON-NLS-1$
	private static final String existsMessage = strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")); //$NON-NLS-1$

	/**
	 * Save a filter, prompting for a name if it has none and confirming overwrite of an existing file.
	 */
	public static boolean saveItem(SyncTarget iSyncTarget, SearchFilter iFilter) {
		// A filter that already has a title is written under it without any prompt; only an
		// untitled filter gets the name prompt and, for an existing file, the overwrite question.
		boolean result = false;
		if (iFilter != null) {
			String name = iFilter .getTitle();
			if (name == null) {
				name = (String) Launcher.askInput(promptMessage, promptTitle, JOptionPane.PLAIN_MESSAGE, null, StringDecryptor.decrypt("")); //$NON-NLS-1$ //$NON-NLS-2$
				if (name != null && name.trim().length() > 0) {
					name = name.trim();
					File file = findFile(iSyncTarget, name);
					if (file != null && file.exists()) {
						int res = Launcher.askConfirm(overwriteMessage, overwriteTitle, JOptionPane.YES_NO_OPTION);
						// Any answer other than 0 (yes) clears the name, so the check below skips
						// writing.
						if (res != 0) {
							name = null;
						}
					}
				}
			}
			// A blank title is rejected here too, so nothing is written and false is returned.
			if (name != null && name.trim().length() > 0) {
				TextFileWriter writer = new TextFileWriter();
				try {
					result = writer.write(iSyncTarget, iFilter, name);
					if (result) {
						// The filter records its file name only after the write succeeded.
						iFilter .setFileNamed(iSyncTarget, name);
					}
				} catch (Exception e) {
					// Writer errors are logged and the method returns false.
					logger .error(StringDecryptor.decrypt(""), e); //$NON-NLS-1$
				}
			}
		}
		return result;
	}

	/**
	 * Comparator helper.
	 */
	private static boolean comesBefore(String iName1, String iName2) {
		// Compares by char code, so uppercase sorts before lowercase ('Z' < 'a'). A strict prefix
		// comes first: for "ab" against "abc", at j=1 the chars match and j+1 equals 2, the length
		// of "ab", while 2 < 3, so it returns true; "abc" against "ab" ends the loop and returns
		// false.
		for (int  j=0, k =0 ;j < iName1 .length() && k < iName2 .length() ; j++, k =j) {
			char ch1 = iName1.charAt(j);
			char ch2 = iName2.charAt(j);
			if (ch1 < ch2) {
				return true;
			} else if (ch1 > ch2) {
				return false;
			} else {
				if (j+1 == iName1 .length() && j+1 < iName2.length()) {
					return true;
				}
			}
		}
		return false; //tie or name2 comes before name1
	}

	/**
	 * Build and return a list of names of all saved filters in alphabetical order.
	 */
	public static Vector listNames(SyncTarget iSyncTarget) {
		// Builds an ordered list by insertion: each base name goes before the first entry it comes
		// before, e.g. with [apple, pear], kiwi stops at pear and is inserted at index 1.
		Vector v = new Vector();
		PersonalFacade facade = PersonalFacade.forTarget(iSyncTarget);
		String brainsDir = facade.getSummary();
		// A missing directory, or one with no files, gives an empty list, never null.
		if (brainsDir == null) return v;
		File dir = new File(brainsDir + File.separator + StringDecryptor.decrypt("")); //$NON-NLS-1$
		if (!dir.exists() || !dir.isDirectory()) return v;
		File[] list = dir.listFiles();
		if (list == null || list.length == 0) return v;
		for (int i = 0; i < list.length; i++) {
			File file = list[i];
			if (file.isFile()) {
				String name = file.getName();
				// At least one character must precede SUFFIX, so a file named exactly SUFFIX is
				// skipped.
				if (name.length() > SUFFIX.length()) {
					String suffix = name.substring(name.length() - SUFFIX.length());
					if (suffix.equals(SUFFIX) == true) {
						name = name.substring(0, name.length() - SUFFIX.length());
						boolean added = false;
						for (int j = 0; j < v.size(); j++) {
							String current = (String) v.get(j);
							if (comesBefore(name, current)) {
								v.add(j, name);
								added = true;
								break;
							}
						}
						// A name that comes before no entry is appended, so an equal name lands
						// after its twin.
						if (!added) v.add(v.size(), name);
					}
				}
			}
		}
		return v;
	}

	/**
	 * Load and return a saved filter by name.
	 */
	public static SearchFilter loadItem(SyncTarget iSyncTarget, String iName) {
		// Returns null for a null name, a missing storage folder or a failed load; findFile does
		// not check that the file exists, so a missing file is left to ProfileXmlHandler.load.
		SearchFilter oFilter = null;
		if (iName != null) {
			File file = findFile(iSyncTarget, iName);
			if (file != null) {
				ProfileXmlHandler handler = new ProfileXmlHandler(iSyncTarget);
				try {
					oFilter = handler.load(file);
				} catch (Exception e) {
					logger .error(StringDecryptor.decrypt(""), e); //$NON-NLS-1$
				}
			}
		}
		return oFilter;
	}

	/**
	 * Return the file name without the suffix, or null if it does not end with the suffix.
	 */
	public static String baseName(File iFile) {
		// For a file named "work" followed by SUFFIX this returns "work"; a name not ending in
		// SUFFIX, or equal to it, gives null.
		String oBaseName = null;
		if (iFile != null) {
			String name = iFile .getName();
			if (name .length() > SUFFIX .length()) {
				String suffix = name .substring(name.length() - SUFFIX .length());
				if (suffix .equals(SUFFIX) == true) {
					oBaseName = name .substring(0, name.length() - SUFFIX .length());
				}
			}
		 }
		return oBaseName;
	}

	/**
	 * Delete a filter from storage after confirmation.
	 */
	public static boolean deleteItem(SyncTarget iSyncTarget, String iName) {
		// Only an existing regular file is offered for deletion; the message's placeholder is
		// replaced by the name, and only answer 0 (OK) deletes.
		File file = findFile(iSyncTarget, iName);
		if (file.exists() && file.isFile()) {
			int res = Launcher.askConfirm(strings .replace(deleteMessage, StringDecryptor.decrypt(""), iName), deleteTitle, JOptionPane.OK_CANCEL_OPTION); //$NON-NLS-1$
			if (res == 0) {
				try {
					FileUtils.forceDelete(file);
					return true;
				} catch (Exception e) {
					logger .error(StringDecryptor.decrypt(""), e); //$NON-NLS-1$
				}
			}
		}
		return false;
	}

	/**
	 * Find a search filter file by name.
	 */
	public static File findFile(SyncTarget iSyncTarget, String iName) {
		// Builds the path without checking that the file exists, so callers test exists()
		// themselves; null only when the summary directory or its subfolder is absent.
		File oFile = null;
		PersonalFacade facade = PersonalFacade .forTarget(iSyncTarget);
		String brainsDir = facade .getSummary();
		if (brainsDir != null) {
			File dir = new File(brainsDir + File.separator + StringDecryptor.decrypt("")); //$NON-NLS-1$
			if (dir.exists() && dir.isDirectory()) {
				oFile = new File(dir .getAbsolutePath() + File.separator + iName + SUFFIX);
			}
		}
		return oFile;
	}

	/**
	 * Prompt for a new name and rename the filter file to it.
	 */
	public static String renameItem(SyncTarget iSyncTarget, String iName) {
		File file = findFile(iSyncTarget, iName);
		if (file.exists() && file.isFile()) {
			// The current name is the prompt's default. Null comes back on cancel, blank input, an
			// unchanged name, an existing target or a move error; only a successful move returns
			// the trimmed new name.
			String newName = (String) Launcher .askInput(renameMessage, renameTitle, JOptionPane.PLAIN_MESSAGE, null, iName);
			if (newName == null || newName.trim().length() == 0) return null;
			newName = newName.trim();
			if (newName.equals(iName)) return null;
			File newFile = new File(file.getParentFile().getAbsolutePath() + File.separator + newName + SUFFIX);
			// A target that differs from the old name only in letter case is let through, so a
			// case-only rename can go ahead where the old file makes newFile appear to exist.
			if (newFile .exists() && !newName.equalsIgnoreCase(iName)) {
				// This dialog only informs; its answer is ignored and the rename is dropped.
				Launcher.askConfirm(existsMessage, existsTitle, JOptionPane.YES_NO_OPTION);
				return null;
			}
			try {
				FileUtils.moveFile(file, newFile);
			} catch (Exception e) {
				logger .error(StringDecryptor.decrypt(""), e); //$NON-NLS-1$
				return null;
			}
			return newName;
		}
		return null;
	}

	/**
	 * Save or rename a filter as indicated by user selection.
	 */
	public static boolean saveOrRename(SyncTarget iSyncTarget, SearchFilter iFilter) {
		// Untitled filters go straight to saveItem's prompt. Titled ones get a name dialog
		// prefilled with the title; setFileNamed then records the new name before saveItem writes,
		// and no file under the old name is removed.
		boolean oDidSave = false;
		if (iFilter != null) {
			String name = iFilter .getTitle();
			if (name == null) {
		        oDidSave = saveItem(iSyncTarget, iFilter);
			} else {
				String newName = (String) Launcher.askInput(newNameMessage, newNameTitle, JOptionPane.PLAIN_MESSAGE, null, name);
				if (newName != null && newName .trim() .length() > 0) {
					newName = newName .trim();
					if (newName  != name) {
						boolean go = true;
						File file = findFile(iSyncTarget, newName);
						if (file != null && file.exists()) {
							int res = Launcher.askConfirm(overwriteMessage, overwriteTitle, JOptionPane.YES_NO_OPTION);
							if (res != 0) {
								go = false;
							}
						}
						if (go) {
							iFilter .setFileNamed(iSyncTarget, newName);
							oDidSave = saveItem(iSyncTarget, iFilter);
							// If the save fails the old name is put back, so the filter does not
							// point at a file that was never written.
							if (!oDidSave) {
								iFilter .setFileNamed(iSyncTarget, name);
							}
						}
					}
				}
			}
		}
		return oDidSave;
	}

}
