/*
 * Supplies a text component from one shared editor bean. loadTextPane reads a configuration file
 * from the application data directory, puts the user's home directory into it, passes it to the
 * bean through setConfigurationText, then calls init and returns the bean's text pane. The bean is
 * a static field created when the class loads, so every call configures and initialises the same
 * instance again.
 */
package com.evnorex.personal.editor;

import com.lorvoria.editlive.ELJBean;
import com.evnorex.personal.clipboard.Launcher;

import java.io.File;
import java.io.FileReader;

import javax.swing.text.JTextComponent;

import unnamed.StringDecryptor;

public final class EditorSupport {

	static ELJBean editor = new ELJBean(false);
	
	public static JTextComponent loadTextPane() {
		
		String fileName = StringDecryptor.decrypt("");
		
		File f = new File(Launcher.getAppDataDir() + StringDecryptor.decrypt("") + fileName + StringDecryptor.decrypt(""));
		char[] str = new char[(int)f.length()];
		FileReader fr = null;
		
		try {
			fr = new FileReader(f);
			fr.read(str, 0, (int) f.length());
			fr.close();
			String st = new String(str);

			st = st.replaceAll(StringDecryptor.decrypt(""), Launcher.getUserHome().replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
			// The configuration is applied before init. If reading fails, the stack trace is
			// printed and init still runs.
			editor.setConfigurationText(st);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		editor.init();
		
		return editor.getTextPane();
	}
}
