package com.evnorex.personal.filedialog;

import java.io.IOException;

public interface FileOperations
{

  void createFile(String path) throws IOException;

  void readFile(String path) throws IOException;

  void deleteFile(String path) throws IOException;

  void renameFile(String string, String string2) throws Exception;

}
