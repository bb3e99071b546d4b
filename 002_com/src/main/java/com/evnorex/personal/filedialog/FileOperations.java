package com.evnorex.personal.filedialog;

import java.io.IOException;

public interface FileOperations
{

  void createFile(String path) throws IOException;

  void readFile(String path) throws IOException;

  void deleteFile(String path) throws IOException;

  void renameFile(String string, String string2) throws Exception;

  /** Opens a link or, when it is none, the file. */
  default void open(String path) throws IOException { createFile(path); }

  default void openUrl(String url) throws IOException { createFile(url); }

  /** Opens a file or folder with the program meant for it. */
  default void openFile(String path) throws IOException { readFile(path); }

  default void openDirectory(String path) throws IOException { readFile(path); }

  default void openDocument(String path) throws IOException { openFile(path); }

  default void openFolder(String path) throws IOException { openDirectory(path); }

}
