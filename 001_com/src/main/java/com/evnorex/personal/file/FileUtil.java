/*
 * Static helpers for copying, moving, writing, reading and deleting files and directories, and for
 * choosing a file name that does not exist yet. Moves first try a plain rename and fall back to a
 * copy: moveFile falls back to Commons IO, and relocate falls back to copyFile followed by
 * deleting the source. copyFile creates missing parent directories through mkdirParents, and
 * copyRecursive walks directory trees into copyFile. availableName and main run names through
 * sanitizeFileName, whose rule depends on FileDialogs.isNativeMode(). Most methods report failure
 * by logging and returning false or empty data instead of throwing; writeString is the exception.
 */
package com.evnorex.personal.file;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evnorex.personal.filedialog.FileDialogs;

/**
 * util for file operation
 * 
 *
 */
public final class FileUtil {

	static final Logger LOGGER = LoggerFactory.getLogger(FileUtil.class);

	/**
	 * 
	 * @param sourceFilePath
	 *            原始文件路径，如：D:/test.txt
	 * @param destFilePath
	 *            复制后路径，如：F:/test.txt
	 * @return boolean 成功复制
	 */
	public static boolean copyFile(final String sourceFilePath, final String destFilePath) {

		LOGGER.debug(
				new StringBuilder(unnamed.x.d(""))
						.append(sourceFilePath)
						.append(unnamed.x.d(""))
						.append(destFilePath).toString());
		try {
			File src = new File(sourceFilePath);
			File dest = new File(destFilePath);
			// Parent directories are made before the output stream opens, so a destination inside
			// a new folder can be created.
			mkdirParents(dest);
			InputStream in = new FileInputStream(src);
			OutputStream out = new FileOutputStream(dest);

			byte[] buffer = new byte[1024];
			int length;

			// Copies in chunks of up to 1024 bytes until read returns -1 at end of file; a
			// 2500-byte file is written as 1024, 1024 and 452 bytes.
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
			in.close();
			out.close();
		} catch (IOException e) {
			LOGGER.error(unnamed.x.d(""), e);
			return false;
		}

		return true;
	}

	/**
	 * Moves a file.
	 * 
	 * @param source the file to be moved
	 * @param destination the destination file
	 * @return true if the file is moved successfully; false, otherwise.
	 */
	public static boolean moveFile(File source, File destination) {
		// A rename can fail, for example across file systems, so the fallback below creates the
		// parent folders and lets FileUtils.moveFile copy and delete instead.
		if (source.renameTo(destination)) {
			return true;
		}

		destination.getParentFile().mkdirs();

		try {
			FileUtils.moveFile(source, destination);
			return true;
		} catch (Exception e) {
			LOGGER.error(unnamed.x.d(""), e);
			return false;
		}
	}

	public static void main(String[] args) {
		String f = unnamed.x.d("");
		f = sanitizeFileName(f);
		LOGGER.debug(f);
	}

	/**
	 * 
	 * @param file
	 * @return -true | false
	 */
	public static boolean deleteFile(final File file) {
		return file.delete();
	}

	/**
	 * writeString
	 * 
	 * @param ifile
	 * @param data
	 * @throws IOException
	 */
	public static void writeString(final File ifile, final String data) throws IOException {
		// FileWriter uses the platform default charset and replaces any existing content.
		FileWriter file = new FileWriter(ifile);
		file.write(data);
		file.close();
	}

	/**
	 * 写到一个fs文件
	 * @param path
	 * @param in
	 */
	public static void writeStream(final String path, final InputStream in) {
		OutputStream branch = null;
		try {
			// Errors are logged, not thrown, and the finally block closes the caller's input
			// stream as well as this output.
			branch = new FileOutputStream(path);
			byte[] buffer = new byte[1024];
			int length;
			while ((length = in.read(buffer)) > 0) {
				branch.write(buffer, 0, length);
			}
		} catch (Exception e) {
			LOGGER.error(unnamed.x.d(""), e);
		} finally {
			try {
				if (branch != null) {
					branch.close();
				}
				if (in != null) {
					in.close();
				}

			} catch (Exception e) {
				LOGGER.error(unnamed.x.d(""), e);
			}
		}
	}

	/**
	 * 
	 * @param fileName
	 * @return fileName
	 */
	public static String sanitizeFileName(final String fileName) {
		if (FileDialogs.isNativeMode()) {
			// In native mode the first min(2, length) characters stay unchanged and only the rest
			// is replaced; a one-character name is returned as is.
			int preservedPrefixLength = Math.min(2, fileName.length());
			return fileName.substring(0, preservedPrefixLength) + fileName.substring(preservedPrefixLength).replaceAll(unnamed.x.d(""), unnamed.x.d(""));
		} else {
			return fileName.replaceAll(unnamed.x.d(""), unnamed.x.d(""));
		}
	}

	/**
	 *
	 * @param file
	 * @return File -> String
	 */
	public static String readFile(final File file) {
		StringBuilder ret = new StringBuilder();
		try {
			// Uses the default charset; on an error the text read so far is returned, or an empty
			// string if the file never opened.
			BufferedReader in = new BufferedReader(new FileReader(file));
			char[] line = new char[1024];
			int read;
			while ((read = in.read(line)) != -1) {
				String temp = String.valueOf(line, 0, read);
				ret.append(temp);
				line = new char[1024];
			}
			in.close();
		} catch (Exception e) {
			LOGGER.error(unnamed.x.d(""), e);
		}
		return ret.toString();
	}

	/**
	 * mkdirs
	 * @param target
	 * @return 创建父目录
	 */
	public static boolean mkdirParents(final File target) {
		// getParentFile is null for a bare relative name, so nothing is created; the result is
		// true whatever mkdirs does.
		File parentFile = target.getParentFile();
		if (parentFile != null && !parentFile.exists()) {
			parentFile.mkdirs();
		}
		return true;
	}

	/**
	 * 
	 * @param path
	 * @return 删除空目录
	 */
	public static boolean deleteEmptyDir(final File path) {
		if (path != null && path.isDirectory()) {
			// Any entry, hidden ones included, keeps the directory; files and null give false.
			if (path.list().length > 0) {
				return false;
			}
			return path.delete();
		}
		return false;
	}

	/**
	 * 
	 * @param srcFile
	 * @param destFile
	 * @return boolean
	 */
	public static boolean relocate(final File srcFile, final File destFile) {
		boolean isSuccess = srcFile.renameTo(destFile);
		if (!isSuccess) {
			// Unlike moveFile, the fallback deletes the source only after copyFile succeeds; if
			// that delete fails, false is returned although the copy exists.
			isSuccess = moveFileByCopy(srcFile.getAbsolutePath(), destFile.getAbsolutePath());
		}
		return isSuccess;
	}

	/**
	 * 
	 * @param sourceFilePath
	 * @param destFilePath
	 * @return copy成功后，删除原文件
	 */
	private static boolean moveFileByCopy(final String sourceFilePath, final String destFilePath) {
		boolean res = false;
		if (copyFile(sourceFilePath, destFilePath)) {
			File file = new File(sourceFilePath);
			res = file.delete();
		}
		return res;
	}

	/**
	 * 
	 * @param path
	 *            path
	 * @return 删除空目录 - boolean
	 */
	public static boolean deletePath(final String path) {
		if (path == null || path.length() == 0) {
			return false;
		}
		File file = new File(path);
		return deleteEmptyDir(file);
	}

	/**
	 * 
	 * @param file
	 * @return 删除文件，并删除空的父目录
	 * 
	 */
	public static boolean deleteFileAndParent(final File file) {
		// The return value reflects only the file; the parent is removed just when it is left
		// empty, and that outcome is ignored.
		boolean res = file.delete();
		deleteEmptyDir(file.getParentFile());
		return res;
	}

	/**
	 * 删除list中的files
	 * 
	 * @param files
	 */
	public static void deleteFiles(final List<File> files) {
		for (File file : files) {
			// Each delete result is ignored, so failures pass silently.
			file.delete();
		}
	}

	/**
	 * 
	 * @param sourceFilePath
	 *            原始文件根目录，如：D:/test
	 * @param destFilePath
	 *            复制后根目录，如：F:/NewFolder/test
	 * @return boolean
	 * 
	 *         递归复制
	 */
	public static boolean copyRecursive(final String sourceFilePath, final String destFilePath) {
		try {

			File sourceFile = new File(sourceFilePath);

			if (!sourceFile.exists()) {
				return false;

			} else if (sourceFile.isFile()) {
				return copyFile(sourceFilePath, destFilePath);

			} else if (sourceFile.isDirectory()) {
				// Each child is copied to destination + separator + name; child results are
				// ignored, so a directory returns true even if some copies fail, and empty
				// directories are not recreated because folders only appear as parents of copied
				// files.
				File[] fileList = sourceFile.listFiles();
				for (int i = 0; i < fileList.length; i++) {
					copyRecursive(fileList[i].getAbsolutePath(), destFilePath + File.separatorChar + fileList[i].getName());
				}
			}

		} catch (Exception e) {
			// Any exception during the walk, such as listFiles returning null, becomes false.
			return false;
		}

		return true;
	}

	/**
	 * 返回一个尚不存在的文件名
	 * 
	 * 
	 * @param fileName
	 *            filename
	 */
	public static String availableName(final String fileName) {
		String n = fileName;
		String sn = sanitizeFileName(n);
		if (!sn.equals(n)) {
			LOGGER.debug(new StringBuilder(unnamed.x.d("")).append(n).append(unnamed.x.d("")).append(sn).toString());
		}
		n = sn;
		File file = new File(sn);

		int i = 1;
		// If the sanitized name exists, a counter starting at 1 is appended between two fixed
		// strings and raised until the path is free; when the base name and counters 1 and 2 are
		// taken, counter 3 is returned.
		while (file.exists()) {
			sn = n + unnamed.x.d("") + (i++) + unnamed.x.d("");
			file = new File(sn);
		}
		return sn;
	}

}
