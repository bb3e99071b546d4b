/*
 * Opens paths with external programs chosen from a SettingsStore. findExecutable maps a settings
 * key to the first candidate program that is either a fixed special entry or passes a probe
 * process, and caches that result per key, even when it is empty. openPath derives a key from the
 * normalized path and, for a directory, uses or prompts for a program kept on MainFrame.instance.
 * It then starts the path itself, starts the program with the path, or falls back to
 * revealInFolder.
 */
package com.evnorex.personal.launch;

import com.evnorex.ids.PathUtil;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.filedialog.PathListener;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class ProgramOpener implements PathListener
{
	static final Logger log = LoggerFactory.getLogger(ProgramOpener.class);
	
	private SettingsStore settings;
	
	/**
	 * Static, so results are shared by all instances and kept until the process exits; keys are
	 * trimmed and lower-cased first.
	 */
	static Hashtable cache = new Hashtable();
	
	static String preferredApp = StringDecryptor.decryptXorString("");

	final String extraArg = StringDecryptor.decryptXorString("");
	/**
	 *	Get path to executable
	 *
	 *	extension
	 *		settings key, such as a file extension
	 *
	 *	Return app path, or an empty string when none is usable
	 */
	private String findExecutable(String extension)
	{
		extension = extension.trim().toLowerCase();

		String r = (String)cache.get(extension);

		// A cached empty string also returns here, so a key that found no program is never probed
		// again.
		if (r != null) { return r; }

		String[] list = settings.getValues(extension);

		for (int i = 0; i < list.length; i++) {
			if (list[i].equals(StringDecryptor.decryptXorString(""))) {
				r = list[i];
				break;
			}

			try {
				Process p = Runtime.getRuntime().exec(new String[] {
					StringDecryptor.decryptXorString(""), list[i]
				});

				// Each candidate is passed to a probe program, and exit code zero selects it. An
				// I/O error or interruption simply moves on to the next candidate.
				if (p.waitFor() == 0) {
					r = list[i];
					break;
				}
			} 
			catch (IOException e) {

			} 
			catch (InterruptedException e) {

			}
		}

		if (r == null) { r = StringDecryptor.decryptXorString(""); }

		cache.put(extension, r);

		return r;
	}
	
	@Override
	public void openPath(String path) throws IOException
	{
		String extension = PathUtil.normalizePath(path);
		
		// Drops the first character when the normalized path starts with a fixed prefix.
		if (extension.startsWith(StringDecryptor.decryptXorString(""))) {
			extension = extension.substring(1);
		}
		
		if (extension.length() == 0) { extension = StringDecryptor.decryptXorString(""); }
		else {
			// From here extension holds a program path or a special marker, not a key.
			extension = findExecutable(extension);
		}
		
		// A directory ignores the lookup above and uses the value stored on MainFrame.instance. A
		// cancelled prompt (null) ends the call without opening anything, and an answer is stored
		// for later directories.
		if (new File(path).isDirectory()) {
			Launcher.getMainFrame();
			extension = MainFrame.instance.licenseManager;
			
			if (extension == null || extension.length() == 0) {
				extension = Launcher.askStringInput((Object)LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), null);
				
				if (extension == null) { return; }
				
				Launcher.getMainFrame();
				MainFrame.instance.licenseManager = extension;
			}
		}
		
		if (extension.length() == 0) {
			revealInFolder(path);
			return;
		}
		if (extension.equals(StringDecryptor.decryptXorString(""))) {
			Process p = Runtime.getRuntime().exec(new String[] { path });
			
			log.info(StringDecryptor.decryptXorString("") + p);
		} else {
			Process p = Runtime.getRuntime().exec(new String[] { extension, path });
			
			log.info(StringDecryptor.decryptXorString("") + p);
		}
	}
	
	@Override
	public void runProcess(String exePath, String arg) throws Exception
	{
		throw new Exception(StringDecryptor.decryptXorString(""));
	}
	
	public ProgramOpener()
	{
		settings = new SettingsStore();
	}
	
	/**
	 *	Opens file
	 *
	 *	Throws IOException
	 */
	@Override
	public void openFile(String path)
			throws IOException
	{
		if (FileDialogs.openLinkIfPossible(path)) { return; }
		
		String s = findExecutable(StringDecryptor.decryptXorString(""));
		
		if (s.length() == 0) {
			Launcher.showAlert(LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		} 
		else {
			Runtime.getRuntime().exec(new String [] { s, path });
		}
	}
	
	@Override
	public void revealInFolder(String filePath) throws IOException
	{
		LocalizedStrings localization = LocalizedStrings.getInstance();
		String s;
		
		s = localization.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
		
		s = localization.replaceText(s, StringDecryptor.decryptXorString(""), filePath);
		
		String[] args = new String [] { preferredApp = Launcher.askInput(s, preferredApp), filePath};
		
		Process p;
		
		// A blank answer runs the file path itself as the program.
		if (args[0].trim().length() == 0) {
			p = Runtime.getRuntime().exec(new String[] { filePath });
		} else {
			p = Runtime.getRuntime().exec(args);
		}
		
		log.info(StringDecryptor.decryptXorString("") + p);
	}
}
