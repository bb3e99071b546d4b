package com.evnorex.personal.filedialog;

import java.io.IOException;

/**
 * Opens paths, files and folders with the programs of the platform.
 */
public interface PathListener
{

  void openPath(String path) throws IOException;

  void openFile(String path) throws IOException;

  /** Shows the file in its folder. */
  void revealInFolder(String filePath) throws IOException;

  void runProcess(String exePath, String arg) throws Exception;

}
