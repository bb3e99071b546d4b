/*
 * Copies, moves and renames files and folders, builds unique or versioned path names, and records
 * paired path settings through FileDialogs. Most helpers are static and build on one another:
 * joinPath relies on uniqueName, versionedFile copies through copyFile, and copyRecursive walks a
 * directory by calling copyFile. The interactive copy in copyChecked keeps an instance flag,
 * overwriteAll, which lasts across calls on the same object, so one "overwrite all" answer stops
 * later prompts. The static skippedPaths list is shared by isParentReady and ensureParentReady and
 * only grows, so a missing folder recorded once keeps rejecting paths checked after it.
 */
package com.evnorex.personal.file;

import com.evnorex.cache3.PathUtils;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.EncodedStrings;

import java.awt.Component;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;
import org.apache.commons.io.FileUtils;

public final class FileOps {
  private static final String labelText = StringDecryptor.decrypt("");
  private boolean overwriteAll = false;
  // 상위 폴더가 없어 건너뛴 경로 목록
  private static List skippedPaths = new ArrayList();
  
  static final Logger log = LoggerFactory.getLogger(FileOps.class);
  
  
  /**
   * Adds a separator only when base lacks a trailing one, then appends suffix and hands the result
   * to uniqueName, so an existing path comes back with a numbered variant.
   */
  public static String joinPath(String base, String suffix) {
    boolean addSep = !base.endsWith(FileDialogs.separator);
    String basePath =
      addSep ? base + FileDialogs.separator : base;
    basePath += suffix;
    return uniqueName(basePath);
  }
  
  public boolean copyInteractive(String src, String dest,
    Component parent, Hashtable<String, Boolean> opts)
  {
    return this.copyChecked(src, dest, parent, true, opts);
  }
  
  
  /**
   * Returns false when the absolute path starts with any recorded entry, apart from entries whose
   * trimmed text equals the decrypted value. A path with no parent, or whose parent folder does
   * not exist, is recorded before false is returned, so later paths under it fail at the first
   * check.
   */
  public static boolean isParentReady(File file) {
    String path  = file.getAbsolutePath();
    String parDir = path;
    for (int i = 0; i < skippedPaths.size(); i++) {
      String skip = (String) skippedPaths.get(i);
      if (!skip.trim().equals(StringDecryptor.decrypt("")) && parDir.startsWith(skip)) return false;
    }
    if (file.getParentFile() == null) {
      skippedPaths.add(path);
      return false;
    }
    if (!file.getParentFile().exists()) {
      skippedPaths.add(file.getParentFile().getAbsolutePath());
      return false;
    }
    return true; // 상위에 일치하는 skip 없음
  }
  
  /**
   * Copies in 1024-byte chunks until read returns a count of zero or less. The destination's
   * parent folders are created first. Any IOException is logged and turns into false, and the
   * target's modified time is set to the current time only after a successful copy.
   */
  public static boolean copyFile(String src, String dest) {
    log.debug(new StringBuilder(StringDecryptor.decrypt("")).append(src)
      .append(StringDecryptor.decrypt("")).append(dest).toString());
    try {
      File sourceFile = new File(src);
      File destinationFile = new File(dest);
      FileOps.mkParentDirs(destinationFile);
      InputStream in  = new FileInputStream(sourceFile);
      OutputStream out = new FileOutputStream(destinationFile);
      byte[] buffer = new byte[1024];
      int readedSize;
      while ((readedSize = in.read(buffer)) > 0) {
        out.write(buffer, 0, readedSize);
      }
      in.close();
      out.close();
    } catch (IOException e) {
      FileOps.log.error(StringDecryptor.decrypt(""), e);
      return false;
    }
    File dest_file = new File(dest);
    dest_file.setLastModified(System.currentTimeMillis());
    return true;
  }
  
  /**
   * Normalizes both paths and returns false without calling FileOps2 when the source does not
   * exist.
   */
  public static boolean copyPath(String src, String dest) {
    src = PathUtils.normalize(src);
    dest = PathUtils.normalize(dest);
    File srcFile;
    if (!(srcFile = new File(src)).exists()) return false;
    return FileOps2.moveFile(srcFile, new File(dest));
  }
  
  /** Renames (moves) the folder at path to target; true when it was moved. */
  public static boolean renameFolder(String path, String target) {
    File folder = new File(path);
    if (!folder.exists()) return false;
    return FileOps2.moveFile(folder, new File(target));
  }

  /**
   * Creates every missing parent folder of dest and always returns true, whatever mkdirs reports.
   */
  public static boolean mkParentDirs(File dest) {
    File destParent;
    if ((destParent = dest.getParentFile()) != null && !destParent.exists()) {
      destParent.mkdirs();
    }
    return true;
  }
  
  /**
   * A plain file goes straight to copyFile. For a directory, each child is copied recursively to
   * destPath plus the child's name, and the children's results are ignored, so the call returns
   * true even if one of them fails. Any exception, including one raised when listFiles gives no
   * array, yields false.
   */
  public static boolean copyRecursive(String origPath, String destPath) {
    try {
      File srcFile;
      if (!(srcFile = new File(origPath)).exists()) return false;
      if (srcFile.isFile()) {
        return FileOps.copyFile(origPath,
          destPath);
      }
      if (srcFile.isDirectory()) {
        File[] files = srcFile.listFiles();
        for (int i = 0; i < files.length; i++)
          FileOps.copyRecursive(files[i].getAbsolutePath(),
            new StringBuilder(String.valueOf(destPath))
              .append(File.separatorChar).append(files[i].getName())
              .toString());
        return true;
      }
      return true;
    } catch (Exception e) { return false; }
  }
  
  /**
   * Keeps the last limit path segments. For example, with separator "/" and "/a/b/c" with limit 2,
   * endIdx goes 5, then 3, then 1, and substring(3) returns "b/c".
   */
  public static String trimPathLevels(String fullPath, int limit) {
    int endIdx = fullPath.length() - 1;
    for (int i = 0; i < limit; i++)
      endIdx =
        fullPath.lastIndexOf(FileDialogs.separator, endIdx) - 1;
    return fullPath.substring(endIdx + 2);
  }
  
  /**
   * Each retry is built from the original candidate plus a decrypted string, a counter starting at
   * 1, and another decrypted string. Suffixes therefore replace each other rather than pile up,
   * and the loop ends at the first name that does not exist.
   */
  public static String uniqueName(String candidate) {
    int attempt = 1;
    String uniqueCandidate = candidate;
    File file;
    for (file = new File(uniqueCandidate);
         file.exists();
         file = new File(uniqueCandidate))
      uniqueCandidate =
        new StringBuilder(String.valueOf(candidate))
          .append(StringDecryptor.decrypt("")).append(attempt++)
          .append(StringDecryptor.decrypt("")).toString(); return uniqueCandidate;
  }
  
  /**
   * For a single-level archive the parent is simply the archive's folder. For deeper nesting, the
   * loop steps back over FileDialogs.getMaxRecent() - index - 1 separators. The segment from there
   * up to the last separator is then appended to archiveList entry archiveNestCount - 2.
   */
  public static void copyArchiveEntry(String archivePath, String topLevelPath, String topName, String subName, int archiveNestCount, int index, ArrayList archiveList)
  {
    String parentPath;
    if (archiveNestCount != 1) {
      int startIdx = archivePath.length();
      for (int i = 0; i < FileDialogs.getMaxRecent() - index - 1; i++)
        startIdx =
          archivePath.lastIndexOf(FileDialogs.separator, startIdx) - 1;
      parentPath = archiveList.get(archiveNestCount - 2) + archivePath.substring(startIdx + 1, archivePath.lastIndexOf(FileDialogs.separator));
    } else {
      parentPath = new File(archivePath).getParent();
    }
    // Stores two settings that point at each other. The second is keyed by a localized label
    // joined to the parent's last path segment.
    FileDialogs.storeSetting(topLevelPath, subName, parentPath);
    FileDialogs.storeSetting(parentPath, 
      new StringBuilder(String.valueOf(EncodedStrings.getInstance()
        .getStringWithoutMnemonic(StringDecryptor.decrypt(""))))
        .append(StringDecryptor.decrypt("")).append(parentPath
          .substring(parentPath
            .lastIndexOf(FileDialogs.separator) + 1))
        .toString(),
      
      topLevelPath);
  }
  
  /**
   * Cuts entryName so that entryName plus sourcePath stays within 240 characters. For example, a
   * 200-character source path cuts a 60-character name to 40.
   */
  public static void copyNamed(String folderPath, String entryName, String sourcePath) {
    if (entryName.length() + sourcePath.length() > 240)
      entryName =
        entryName.substring(0,
          240 - sourcePath.length());
    FileDialogs.storeSetting(folderPath, entryName, sourcePath);
    String fileName = 
      new StringBuilder(String.valueOf(EncodedStrings.getInstance()
        .getStringWithoutMnemonic(StringDecryptor.decrypt(""))))
        .append(StringDecryptor.decrypt("")).append(sourcePath.substring(sourcePath.lastIndexOf(FileDialogs.separator) + 1)).toString();
    // Applies the same 240-character limit to the reverse entry, this time measured against
    // folderPath.
    if (fileName.length() + folderPath.length() > 240)
      fileName =
        fileName.substring(0, 240 -
          folderPath.length());
    FileDialogs.storeSetting(sourcePath, fileName, folderPath);
  }
  
  /**
   * A trailing separator is not counted. For example, with separator "/", "a/b/" counts 2 and then
   * drops to 1.
   */
  public static int countSeparators(String str) {
    int separatorCount = 0;
    for (int i = 0; i < str.length(); i++) {
      if (str.charAt(i) == FileDialogs.separatorChar) {
        separatorCount++;
      }
    }
    if (str.endsWith(FileDialogs.separator)) {
      separatorCount--;
    }
    return separatorCount;
  }
  
  /**
   * Refuses, with an info message, any destination that starts with the source path, because a
   * directory copied into itself would recurse without end. When isMove is false, destDir is
   * treated as the full target path rather than a parent folder.
   */
  private boolean copyChecked(String src, String destDir, Component parent, boolean isMove, Hashtable<String, Boolean> opts) {
    EncodedStrings en =
      EncodedStrings.getInstance(); // 다국어 처리 지원 객체 생성 및 획득
    if (destDir.startsWith(src)) {
      String msg = en.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
      Launcher.showInfo(msg);
      return false;
    }
    File source;
    if (!(source = new File(src)).exists()) return false;
    String destPathStr =
      new StringBuilder(String.valueOf(destDir))
        .append(File.separator).append(source.getName())
        .toString();
    if (!isMove) destPathStr = destDir;
    // Copying onto itself picks a localized prefixed name instead. Each further clash fills the
    // count, starting at 2, into the base text until a free name is found.
    if (src.equals(destPathStr)) {
      String prefix =
        en.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
      String base =
        en.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
      int count = 2;
      destPathStr =
        new StringBuilder(String.valueOf(destDir))
          .append(File.separator).append(prefix)
          .append(StringDecryptor.decrypt("")).append(source.getName())
          .toString();
      File dest;
      while ((dest = new File(destPathStr)).exists()) {
        prefix =
          en.replace(base,
            StringDecryptor.decrypt(""),
            Integer.toString(count++));
        destPathStr =
          new StringBuilder(String.valueOf(destDir))
            .append(File.separator).append(prefix)
            .append(StringDecryptor.decrypt("")).append(source.getName())
            .toString();
      }
    }
    File dest = new File(destPathStr);
    // Prompt options map to return codes 0 yes, 1 yes to all, 2 no and 3 cancel. Cancel aborts the
    // whole operation and no skips only this item while still reporting success. Any other value,
    // 0 included, falls through to the copy.
    if (dest.exists() && !overwriteAll) {
      String msg;
      String title;
      String yesOne =
        en.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
      String yesAll =
        en.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
      String no =
        en.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
      String cancel =
        en.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
      Object[] options = {yesOne, yesAll, no, cancel};
      Object initialValue = options[0];
      if (source.isDirectory()) {
        msg =
          en.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        title =
          en.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        title =
          en.replace(title, StringDecryptor.decrypt(""), source.getName());
      } else if (isMove) {
        msg =
          en.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        title =
          en.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        title =
          en.replace(title, StringDecryptor.decrypt(""), source.getName());
      } else {
        msg =
          en.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        title =
          en.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
      }
      // 이전에 모두 덮어쓰기를 선택했으면 다시 묻지 않음
      int rc;
      // A true flag in opts from an earlier "yes to all" acts as answer 1 without showing the
      // dialog. Answering 1 writes that flag back into opts for the caller.
      if (opts != null
        && opts.get(StringDecryptor.decrypt("")) != null
        && opts.get(StringDecryptor.decrypt("")).booleanValue())
        rc = 1;
      else
        rc =
          Launcher.askOption(title, msg, -1, 2, options,
            initialValue);
      if (rc == 3) return false;
      if (rc == 2) return true;
      if (rc == 1) {
        this.overwriteAll = true;
        if (opts != null)
          opts.put(StringDecryptor.decrypt(""), true);
      }
    }
    try {
      // Each child is copied into destDir plus the source folder's name through a fresh
      // copyChecked call, so every child gets its own clash and overwrite check. The first failing
      // or cancelled child stops the rest.
      if (source.isDirectory()) {
        if (!dest.exists()) dest.mkdirs();
        File[] children = source.listFiles();
        for (int i = 0; i < children.length; i++) {
          String destDirStr =
            new StringBuilder(String.valueOf(destDir))
              .append(File.separator)
              .append(source.getName()).toString();
          String srcStr =
            children[i].getAbsolutePath();
          if (!copyChecked(srcStr, destDirStr, parent, isMove, opts))
            return false;
        }
        return true;
      }
      // Single files use Commons IO's copy and then have their modified time stamped to now, as
      // copyFile does.
      FileUtils.copyFile(source, dest);
      dest.setLastModified(System.currentTimeMillis());
      return true;
    } catch (Exception e) {
      String msg;
      if (source.isDirectory())
        msg =
          en.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
      else
        msg =
          en.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
      log.error(msg + e.getMessage());
      log.error(new StringBuilder(StringDecryptor.decrypt("")).append(src).append(StringDecryptor.decrypt(""))
        .append(destDir).toString());
      Launcher.showInfo(msg + StringDecryptor.decrypt("") + e.getMessage());
      return false;
    }
  }
  
  /**
   * A null parent forces overwriteAll to true, so no overwrite dialog is shown. Otherwise the flag
   * is reset from newOverwrite before the copy starts.
   */
  public boolean copyWithOptions(String srcPath, String destDir, Component parent, boolean isMove, boolean newOverwrite, Hashtable<String, Boolean> opts)
  {
    if (parent == null)
      overwriteAll = true;
    else
      overwriteAll = newOverwrite;
    return copyChecked(srcPath, destDir, parent, isMove, opts);
  }
  
  /**
   * Checks the other way round from isParentReady: the call fails if any recorded entry starts
   * with this file's parent path. A missing parent is recorded and gives false. If anything
   * throws, such as a file with no parent, the error is logged and the result falls back to
   * whether the file itself exists.
   */
  public static boolean ensureParentReady(File file) {
    // 상위 경로 존재 여부 검사
    try {
      File pathFile = file.getParentFile();
      for (int i = 0; i < skippedPaths.size(); i++) {
        String skip = (String) skippedPaths.get(i);
        if (skip.startsWith(pathFile.getAbsolutePath())) return false;
      }
      if (!pathFile.exists()) {
        skippedPaths.add(pathFile.getAbsolutePath());
        return false;
      }
    } catch (Exception e) {
      log.error(StringDecryptor.decrypt(""), e);// 예외 발생 시 로그 남기고 기본 존재 여부로 반환
      return file.exists();
    }
    return file.exists();
  }
  
  /**
   * Drops trailing occurrences of a decrypted marker one character at a time. A positive version
   * is then inserted before the last occurrence of another marker, between two decrypted strings.
   */
  public static File versionedFile(File file, int version) {
    String path = file.getAbsolutePath();
    boolean changed = false;
    while (path.endsWith(StringDecryptor.decrypt(""))) {
      path =
        path.substring(0, path.length() - 1);
      changed = true;
    }
    if (version > 0) {
      int pos = path.lastIndexOf(StringDecryptor.decrypt(""));
      String base = path.substring(0, pos);
      String ext = path.substring(pos);
      path =
        new StringBuilder(String.valueOf(base))
          .append(StringDecryptor.decrypt("")).append(version)
          .append(StringDecryptor.decrypt("")).append(ext).toString();
      changed = true;
    }
    // Only a changed path causes a copy, and any existing file at that path is deleted first. The
    // returned File points at the computed path either way.
    if (changed) {
      File newFile = new File(path);
      if (newFile.exists()) newFile.delete();
      FileOps.copyFile(file.getAbsolutePath(), path);
    }
    return new File(path);
  }
}
