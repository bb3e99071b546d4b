/*
 * Imports a Word document by running an external helper on a copy of it, while a please-wait
 * message naming the file is shown. runImport copies the document to a temporary .doc file, writes
 * the helper from the class resources into the user's home folder, runs it with the copy's path
 * and treats exit code 0 as success. The helper and the copy are deleted in finally whether the
 * run succeeds or fails.
 */
package com.lorvoria.editlive.java2.editor.wordimport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.java2.editor.EPane;
import com.lorvoria.editlive.java2.editor.ui.PleaseWaitRunner;
import com.lorvoria.editlive.java2.http.HttpUtils;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.FileUtils;

import java.awt.Component;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WordImportRunner extends PleaseWaitRunner {
  private final static Log log = LogFactory.getLog(WordImportRunner.class);
  private final File document;

  public WordImportRunner(Component parent, File importDoc) {
    super(parent, pleaseWaitMessage(importDoc));
    document = importDoc;
  }

  private static String pleaseWaitMessage(File importDoc) {
    String filename = FileUtils.getFilenameForPleaseWait(importDoc);
    return Languages.getString(1607, filename);
  }

  @Override
  public Object doRun() throws Exception {
    boolean returnCode = false;
    returnCode = runImport(document);
    return new Boolean(returnCode);
  }

  /**
   * Returns false without running anything when no temporary copy could be created; the finally
   * block still deletes the helper file.
   */
  private boolean runImport(File importDoc) throws IOException, FileNotFoundException, InterruptedException {
    File tempFile = createTempDocument(importDoc);
    boolean returnCode = false;
    try {
      if (tempFile == null) {
        return returnCode;
      }

      log.debug("Copying file to " + tempFile + " for importing");
      FileUtils.copy(importDoc, tempFile);
      copyHelperFile();
      
      List args = new ArrayList();
      // The command's first element is the helper path in the home folder, joined with a backslash
      // and wrapped in quotes; the second is the copy's absolute path.
      args.add("\"" + System.getProperty("user.home") + "\\" + "wordimportfilter.elj" + "\"");
      args.add(tempFile.getAbsolutePath());
      String[] command = (String[]) args.toArray(new String[args.size()]);

      log.debug("Loading word to get document contents");
      Process wordProcess = Runtime.getRuntime().exec(command);
      // waitFor blocks this runner until the helper exits.
      returnCode = wordProcess.waitFor() == 0;
    } finally {
      log.debug("Deleting temporary files");
      deleteHelperFile();
      if (tempFile != null) {
        tempFile.delete();
      }
    }
    return returnCode;
  }

  private static void deleteHelperFile() {
    helperFile().delete();
  }

  private static File helperFile() {
    return userHomeFile("wordimportfilter.elj");
  }

  private static void copyHelperFile() throws IOException, FileNotFoundException {
    File file = helperFile();
    prepareHelperFile(file);

    // The resource is looked up relative to EPane's package.
    final BufferedInputStream inputStream = new BufferedInputStream(EPane.class.getResourceAsStream("wordimportfilter.elj"));
    HttpUtils.writeStreamToFile(inputStream, file);
    inputStream.close();
  }

  /**
   * Any existing helper file is deleted and an empty one created, so the resource is written into
   * a fresh file.
   */
  private static void prepareHelperFile(File file) throws IOException {
    if (file.exists()) {
      file.delete();
      file.createNewFile();
    } else {
      file.createNewFile();
    }
  }

  private static File userHomeFile(String filename) {
    return new File(System.getProperty("user.home"), filename);
  }

  private static File createTempDocument(File importDoc) {
    File tempFile;
    try {
      // Try creating the tempFile in the same Dir as the original doc.
      tempFile = File.createTempFile("eljImport", ".doc", new File(importDoc.getParent()));
      // A file that was created but cannot be written is deleted before falling back.
      if (FileUtils.canActuallyWrite(tempFile)) {
        return tempFile;
      }
      tempFile.delete();
    } catch (IOException e) {
      log.debug("Unable to create temporary file", e);
    }
    log.debug("No access to create a temporary file within the document folder, falling back to the temp folder.  file:// hyperlinks in the document will be corrupted");
    try {
      // if tempFile can't be written to within the doc directory, use the temp dir
      tempFile = File.createTempFile("eljImport", ".doc");
    }
    catch (IOException e) {
      log.error("Unable to create temporary file for Word Import", e);
      tempFile = null;
    }
    return tempFile;
  }
}
