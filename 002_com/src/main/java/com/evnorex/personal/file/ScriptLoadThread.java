/*
 * Runs on its own thread to read a text file line by line and turn it into a tree of child nodes
 * under a starting node. Lines are ignored until one starting with the group-start marker appears.
 * After that, entry lines create nodes, text lines add text to the latest node, and group markers
 * move the current parent up and down a stack. Entry lines may also attach a URL or import a file.
 * Once reading ends, whether normally or on an error, run clears the status bar, refreshes the
 * toolbar, resets FileImporter's busy and pending flags and re-enables the session's task manager.
 */
package com.evnorex.personal.file;

import com.evnorex.common.text.SyncTarget;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.sync.task.TaskManager;
import com.evnorex.personal.brainfile.FileImporter;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.EncodedStrings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.LinkedList;

import org.apache.commons.lang.StringEscapeUtils;

import unnamed.StringDecryptor;

public final class ScriptLoadThread extends Thread {
  private static String copyMarker = StringDecryptor.decrypt("");
  private static String plainMarker = StringDecryptor.decrypt("");
  private static String groupStartMarker = StringDecryptor.decrypt("");
  private static String groupEndMarker = StringDecryptor.decrypt("");
  private static String textMarker = StringDecryptor.decrypt("");
  /**
   * The constructor seeds parentNode with the starting node and also pushes that node onto
   * nodeStack. currentNode always holds the node created by the latest entry line, which is the
   * one that text lines and nested groups attach to.
   */
  SyncTarget session;
  File sourceFile;
  private boolean headerSeen = false;
  private Node2 currentNode;
  private Node2 parentNode;
  private LinkedList nodeStack = new LinkedList();
  
  @Override
  public synchronized void run() {
    try {
      EncodedStrings en =
        EncodedStrings.getInstance();
      String content =
        en.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
      Launcher.getMainWindow().setStatus(content, false);
      processFile();
    } catch (Exception e) {
      e.printStackTrace();
    }
    Launcher.getMainWindow().setStatus((String) null, false);
    Launcher.getMainWindow().refreshToolbar();
    FileImporter.setBusy(false);
    FileImporter.setPending(false);
    TaskManager.forTarget(session).enable();
  }
  
  /**
   * A null value becomes a decrypted default. Anything else has its HTML entities unescaped.
   */
  private static String normalizeText(String text) {
    if (text == null)
      return StringDecryptor.decrypt("");
    return StringEscapeUtils.unescapeHtml(text);
  }
  
  private void processFile() {
    try {
      BufferedReader r =
        new BufferedReader(new FileReader(sourceFile));
      for (String line = r.readLine(); line != null; line = r.readLine()) {
        processLine(line);
        // Reading stops after any line once FileImporter.isBusy() reports true.
        if (FileImporter.isBusy()) break;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  private void processLine(String line) {
    line = line.trim();
    // The first group-start line only marks the header as seen and pushes nothing onto the stack.
    if (!headerSeen) {
      if (line.startsWith(groupStartMarker)) headerSeen = true;
      return;
    }
    if (line.toString().startsWith(copyMarker))
      processEntry(line, true);
    else if (line.startsWith(plainMarker))
      processEntry(line, false);
    else if (line.startsWith(textMarker))
      applyTextMarker(line);
    else if (line.startsWith(groupStartMarker)) {
      // Entering a group saves the current parent and makes the latest created node the parent of
      // the lines that follow. A group-end line restores the saved parent.
      nodeStack.add(parentNode);
      parentNode = currentNode;
    } else if (line.startsWith(groupEndMarker)) {
      parentNode = (Node2) nodeStack.removeLast();
    }
  }
  
  /**
   * A value is taken only when the split gives exactly two parts. The second part is trimmed and
   * cut at the first occurrence of a decrypted delimiter. The result then goes through a regex
   * replaceAll.
   */
  private static String extractValue(String line) {
    String value;
    String[] parts;
    if ((parts = line.split(StringDecryptor.decrypt(""))).length == 2) {
      value = parts[1];
      value = value.trim();
      value =
        value.substring(0, value.indexOf(StringDecryptor.decrypt("")));
    } else
      value =
        StringDecryptor.decrypt("");
    value =
      value.replaceAll(StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""));
    return value;
  }
  
  private void applyTextMarker(String line) {
    line = line.replaceAll(textMarker, StringDecryptor.decrypt(""));
    PersonalFacade pc = new PersonalFacade(session);
    pc.addText(currentNode, line, true, true);
  }
  
  private void processEntry(String line, boolean doCopy) {
    String name = extractName(line);
    name = normalizeText(name);
    PersonalFacade pc = new PersonalFacade(session);
    // Every entry becomes a child of the current parent with type byte 1 and becomes the new
    // currentNode. A copy entry then attaches a URL or imports a local file depending on
    // CacheFileUtils.isUrl.
    currentNode = pc.createChild(parentNode, name, (byte) 1, true).getNode();
    if (doCopy) {
      String path = extractValue(line);
      if (CacheFileUtils.isUrl(path))
        pc.attachUrl(
          currentNode, path, CacheFileUtils.extractName(path, false), false);
      else
        pc.importFile(currentNode, new File(path), false, false);
    }
    pc.save(currentNode);
  }
  
  /**
   * Scans from the end for the last one-character delimiter not preceded by a matching
   * two-character sequence, then the one before it. The text between the two is the name. If
   * either is missing, a localized default name is returned.
   */
  private static String extractName(String line) {
    int start = -1;
    int end = -1;
    for (int i = line.length() - 1; i != 0; i--) {
      if (line.substring(i, i + 1).equals(StringDecryptor.decrypt("")) &&
        !line.substring(i - 1, i + 1)
          .equals(StringDecryptor.decrypt(""))) {
        end = i;
        break;
      }
    }
    for (int i = end - 1; i > 0; i--) {
      if (line.substring(i, i + 1).equals(StringDecryptor.decrypt("")) &&
        !line.substring(i - 1, i + 1)
          .equals(StringDecryptor.decrypt(""))) {
        start = i + 1;
        break;
      }
    }
    return start != -1 && end != -1
      ? line.substring(start, end)
      :
      EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
  }
  
  public ScriptLoadThread(SyncTarget session, Node2 node, File source) {
    this.session = session;
    sourceFile = source;
    this.parentNode = node;
    nodeStack.add(node);
  }
}
