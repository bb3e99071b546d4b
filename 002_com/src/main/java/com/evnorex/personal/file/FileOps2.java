/*
 * Provides static helpers that copy, move, delete, read and write files through java.io and
 * Commons IO. Moves first try File.renameTo and then fall back to a byte copy: moveFile copies and
 * then deletes the source, while renameOrCopy copies and leaves the source in place. copyFile and
 * copyRecursive create missing parent folders through ensureParentDirs, and deleteByPath and
 * deleteAndPruneParent remove a folder only when it is empty. The class holds no state besides its
 * logger.
 */
package com.evnorex.personal.file;

import com.evnorex.personal.filedialog.FileDialogs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Low-level file system helpers (copy / move / rename / safe-name / deletion
 * cascades).
 */
public final class FileOps2
{
	final static Logger LOG = LoggerFactory.getLogger(FileOps2.class);

	/**
	 * Moves a file by copying it and then deleting the source.
	 */
	private static boolean moveFileByCopy(String source, String dest)
	{
		// result stays false when the copy fails, so the source is deleted only after a complete
		// copy, and true means both steps succeeded.
		boolean result = false;

		boolean copyOK = copyFile(source, dest);
		if(copyOK)
		{
			File src = new File(source);
			result = src.delete();
		}
		return result;
	}

	public static boolean renameOrCopy(File src, File destFile)
	{
		// renameTo can fail, for example across file systems; the fallback copies the content but
		// never deletes src, so the caller then has two files.
		if(!src.renameTo(destFile))
		{
			File dir = destFile.getParentFile();
			dir.mkdirs();

			try
			{
				FileUtils.copyFile(src, destFile);
			}
			catch(Exception e)
			{
				LOG.error(StringDecryptor.decrypt(""), e);
				return false;
			}
		}
		return true;
	}


	public static boolean deleteEmptyDir(File file)
	{
		if (file == null || !file.isDirectory())
			return false;
		// A folder holding any entry, hidden ones included, is kept; only an empty folder is
		// removed.
		if(file.list().length > 0)
			return false;
		return file.delete();
	}

	public static boolean copyRecursive(String src, String dest)
	{
		try
		{
			File srcFile = new File(src);
			if (!srcFile.exists())
				return false;

			if (srcFile.isFile())
				return copyFile(src, dest);

			if (srcFile.isDirectory())
			{
				// Each child goes to the same name under dest, with folders recursing and files
				// going through copyFile, which creates the parents; an empty source folder
				// creates nothing at dest.
				File[] kids = srcFile.listFiles();
				for (int i = 0; i < kids.length; i++)
				{
					copyRecursive(kids[i].getAbsolutePath(), dest + File.separatorChar + kids[i].getName());
				}
				return true;
			}
		}
		catch (Exception e)
		{
			return false;
		}
		return true;
	}

	/**
	 * Generates a new filename that does not conflict with any existing local files
	 */
	public static String nextAvailablePath(String filename)
	{
		String desc;

		if(!(desc = sanitizeName(filename)).equals(filename))
			LOG.debug(StringDecryptor.decrypt("")+ filename + StringDecryptor.decrypt("") + desc);

		filename = desc;
		// Each candidate is built from the cleaned name desc plus the counter, not from the
		// previous candidate, so suffixes never pile up; if desc and the candidate for 1 both
		// exist, the loop tries 2.
		int x = 1;
		File file = new File(desc);

		while(file.exists())
		{
			filename = desc + StringDecryptor.decrypt("") + (x++) + StringDecryptor.decrypt("");
			file = new File(filename);
		}

		return filename;
	}

	/**
	 * @param src location of source file
	 * @param dest location of file to create
	 * @return TRUE if file created, FALSE otherwise.
	 */

	public static boolean copyFile(String src, String dest)
	{
		LOG.debug(StringDecryptor.decrypt("")+src + StringDecryptor.decrypt("") + dest);

		try
		{
			File srcFile = new File(src);

			File destFile = new File(dest);
			FileOps2.ensureParentDirs(destFile);

			InputStream in = new FileInputStream(srcFile);
			OutputStream out = new FileOutputStream(destFile);

			// The copy runs in 1 KB chunks and stops when read returns -1 at end of stream.
			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) > 0)
				out.write(buf, 0, len);

			in.close();
			out.close();
		}
		catch (IOException e)
		{
			LOG.error(StringDecryptor.decrypt(""), e);
			return false;
		}
		return true;
	}

	public static boolean deleteByPath(String absolutePath)
	{
		if(absolutePath == null || absolutePath.length() == 0)
			return false;

		// For a regular file or a missing path, deleteEmptyDir returns false and nothing is
		// deleted.
		return deleteEmptyDir(new File(absolutePath));
	}

	public static boolean moveFile(File sourceFile, File dest)
	{
		// When rename fails, moveFileByCopy copies the file and deletes the source, and reports
		// success only if both steps succeed.
		if(!sourceFile.renameTo(dest))
			return moveFileByCopy(sourceFile.getAbsolutePath(), dest.getAbsolutePath());

		return true;
	}

	public static void deleteAll(List<File> files)
	{
		for(File file : files)
			file.delete();
	}

	/**
	 * Runs sanitizeName on a fixed input and logs the result at debug level.
	 */
	public static void main(String[] args)
	{
		String input = StringDecryptor.decrypt("");
		input = sanitizeName(input);
		LOG.debug(input);
	}

	public static boolean ensureParentDirs(File file)
	{
		File parent = file.getParentFile();
		if(parent == null)   // file is in root folder, so no folders need to be created
			return true;

		// mkdirs creates every missing level of the path at once.
		if (!parent.exists())
			parent.mkdirs();

		return true;
	}

    public static void writeText(File file, String text) throws IOException
    {
        FileWriter fw = new FileWriter(file);
        fw.write(text);
        fw.close();
    }

    public static void writeStream(String dest, InputStream in)
	{
		OutputStream out = null;

		try
		{
			out = new FileOutputStream(dest);

			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) > 0)
			{
				out.write(buf, 0, len);
			}
		}
		catch (Exception e)
		{
			LOG.error(StringDecryptor.decrypt(""), e);
		}
		finally
		{
			try
			{
				// Closes both streams, so the caller's input stream is consumed and closed here.
				if (out != null)
					out.close();
				if (in != null)
					in.close();
			}
			catch (Exception e)
			{
				LOG.error(StringDecryptor.decrypt(""), e);
			}
		}
	}

    public static String readText(File file)
    {
        final int BUFF_SIZE = 1024;
        final char[] buffer = new char[BUFF_SIZE];
        final StringBuilder out = new StringBuilder();

        try
        {
            final BufferedReader in = new BufferedReader(new FileReader(file));
            int numRead;

            // On a read error the text read so far is still returned, because the catch only logs.
            while ((numRead = in.read(buffer)) != -1) {
                String readData = String.valueOf(buffer, 0, numRead);
                out.append(readData);
            }
            in.close();
        }
        catch(Exception e)
        {
            LOG.error(StringDecryptor.decrypt(""), e);
        }

        return out.toString();
    }

	public static String sanitizeName(String filename)
	{
		// on the alternate platform the first two characters are kept unchanged
		if(FileDialogs.isAlternatePlatform())
		{
			// Math.min keeps names shorter than two characters working: for "a" the index is 1,
			// the whole name is kept, and the remainder is empty.
			int alternateIntroducedIndex = Math.min(2, filename.length());
			return filename.substring(0, alternateIntroducedIndex) + filename.substring(alternateIntroducedIndex).replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
		}
		return filename.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
	}

	public static boolean deleteFile(File file)
	{
		return file.delete();
	}

	public static boolean deleteAndPruneParent(File file)
	{
		boolean deleted = deleteFile(file);
		// The parent is pruned whether or not the delete succeeded; the return value reports only
		// the file's own deletion.
		deleteEmptyDir(file.getParentFile());
		return deleted;
	}
}
