package com.lorvoria.editlive.osx;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Launches a callback from applescript to the parent browser, rendering
 * an application interaction as a browser interaction once more.
 * 
 */
public class ASCallback {
	
	private static final Log log = LogFactory.getLog(ASCallback.class);
	
	/**
	 * Hide default constructor, only static methods
	 */
	private ASCallback() {}
	
	/**
	 * Execute the given function in the DOM in the parent browser
	 * @param edCommand
	 * @param function
	 * @param jsObjectString
	 * @return true if the callback was sent
	 */
	public static boolean doCallback(EditorCommandHandler edCommand, String function, String jsObjectString) {
		// Wraps the single function as a one-element array.
		return doCallback(edCommand, new String[] { function }, jsObjectString);
	}
	
	/**
	 * Execute the given functions in the DOM in the parent browser
	 * @param edCommand
	 * @param functions
	 * @param jsObjectString
	 * @return true if the callback was sent
	 */
	public static boolean doCallback(EditorCommandHandler edCommand, String[] functions, String jsObjectString) {
		try {
			// The front browser is Safari when IS_SAFARI is set, otherwise Internet Explorer.
			Set files = doCallback(jsObjectString, edCommand.getCharset(), edCommand.getShellInput(), EditorCommandHandler.IS_SAFARI, functions);
			// hand the temporary files over for later deletion
			for (Iterator i = files.iterator(); i.hasNext();) {
				File f = (File) i.next();
				edCommand.addFileForDeletion(f);
			}
			return true;
		} catch (Exception exp) {
			log.fatal("Error while running AppleScript.", exp);
			return false;
		}
	}

	public static Set doCallback(String sJSWindowLoc, String charset, OutputStream shellInput, boolean isSafari, String[] functions) throws Exception {
		List funcList = new ArrayList();
		// The whole array is one element. functionList holds String[] entries that run parallel to
		// charsets.
		funcList.add(functions);
		List charsetList = new ArrayList();
		charsetList.add(charset);
		return doCallback(sJSWindowLoc, shellInput, isSafari, funcList, charsetList);
	}
	
	/**
	 * charsets must have at least as many entries as functionList, with each index pairing a
	 * String[] of calls with the charset of its script file.
	 */
	public static Set doCallback(String sJSWindowLoc, OutputStream shellInput, boolean isSafari, List functionList, List charsets) throws Exception {
		Set files = new HashSet();
		
		// Files go in /tmp, and the file URLs use /private/tmp, the directory /tmp resolves to on
		// macOS.
		File path = new File("/tmp");
		File htmlFile = File.createTempFile("eljtemp", ".html", path);
		files.add(htmlFile);
		File asFile = File.createTempFile("eljtemp", ".scr", path);
		files.add(asFile);
		
		// Each call runs in window.opener, so the generated page must be opened from the editor's
		// page.
		String openerRef = "window.opener.";
		String filePath;
		if (isSafari) {
			filePath = "file:///private/tmp/";
		} else {
			filePath = "file://localhost/private/tmp/";
		}
		StringBuffer html = new StringBuffer("<html><head></head><body>");
		for (int i=0; i<functionList.size(); i++) {
			String[] functions = (String[])functionList.get(i);
			String charset = (String)charsets.get(i);
			// We dynamically create the Java Script to execute and the HTML file to
			// load it in
			File fJSFile = File.createTempFile("eljtemp", ".js", path);
			files.add(fJSFile);

			StringBuffer buf = new StringBuffer();
			
			log.debug("JS File: " + fJSFile);

			for (int j=0; j<functions.length; j++) {
				// this is the JavaScript we want to execute in the opener window
				buf.append(openerRef);
				// Each function is appended verbatim, so "foo(1)" becomes "window.opener.foo(1);".
				buf.append(functions[j]);
				buf.append(";\n");
			}
			String javascript = buf.toString();
			
			OutputStreamWriter fJSStream;
			FileOutputStream fJSOut = null;
			try {
				fJSOut = new FileOutputStream(fJSFile);
				if (charset != null) {
					fJSStream = new OutputStreamWriter(fJSOut, charset);
				} else {
					fJSStream = new OutputStreamWriter(fJSOut);
				}
				fJSStream.write(javascript, 0, javascript.length());
				fJSStream.flush();
			} catch (Exception e) {
				for (Iterator it = files.iterator(); it.hasNext();) {
					((File) it.next()).delete();
				}
				throw e;
			} finally {
				if (fJSOut != null) {
					fJSOut.close();
				}
			}
			// The charset attribute tells the browser how to decode the file written above.
			html.append("<script charset=\"" + charset + "\" language=\"JavaScript\" src=\"").append(filePath).
				append(fJSFile.getName()).append("\" ></script>");
		}
		
		
		// The inline script runs after the external scripts above have executed, then closes the
		// helper window 10 ms later.
		html.append("<script language=\"JavaScript\">setTimeout('window.close();', 10);</script></body></html>");

		OutputStreamWriter htmlWriter = new OutputStreamWriter(new FileOutputStream(htmlFile));
		String htmlStr = html.toString();
		htmlWriter.write(htmlStr, 0, htmlStr.length());
		htmlWriter.flush();
		htmlWriter.close();

		String browserName;
		if (isSafari) {
			browserName = "Safari";
		} else {
			browserName = "Internet Explorer";
		}
		StringBuffer asBuf = new StringBuffer("tell application \"");
		asBuf.append(browserName);
		if (isSafari) {
			asBuf.append("\"\nset this_item to the front window\ndo JavaScript \"");	
			// The escaped quotes become \" inside the AppleScript string, so the HTML file URL
			// reaches EditLiveCommon_safariSubmit as a JavaScript string.
			asBuf.append(sJSWindowLoc).append("EditLiveCommon_safariSubmit(\\\"");
		} else {
			asBuf.append("\"\ndo script \"");	
			asBuf.append(sJSWindowLoc).append("EditLiveCommon_safariSubmit(\\\"");
		}
		asBuf.append(filePath);
		asBuf.append(htmlFile.getName());
		asBuf.append("\\\");\"");
		if (isSafari) {
			asBuf.append(" in the document of this_item\n");
		} else {
			asBuf.append("\n");
		}
		asBuf.append("end tell");
		
		String as = asBuf.toString();
		
		OutputStreamWriter asWriter = new OutputStreamWriter(new FileOutputStream(asFile));
		asWriter.write(as, 0, as.length());
		asWriter.flush();
		asWriter.close();
		// A send failure is only logged, so the caller still gets the files for cleanup.
		try {
			writeAppleScript(shellInput, isSafari, false, asFile);
		} catch (Exception e) {
			log.error("Failed to send callback to the browser.", e);
		}
		return files;
	}
	
	private static void writeAppleScript(OutputStream shell, boolean isSafari, boolean isIngeniux, File file) throws Exception {
		StringBuffer cmd = new StringBuffer("/usr/bin/osascript ");
		// The newline ends the command line for whatever reads the shell stream.
		cmd.append(file.toString()).append("\n");
		
		shell.write(cmd.toString().getBytes());
		shell.flush();
	}
}
