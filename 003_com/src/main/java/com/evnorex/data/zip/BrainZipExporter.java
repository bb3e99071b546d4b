package com.evnorex.data.zip;

import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes a brain into one .brainzip file: its .brain file and its brain folder (the database and
 * the thoughts' folders), zipped with their own names. Without the file attachments (the export
 * dialog's box, which the HTML export reads as its includeFiles), the thoughts' folders in the
 * brain's files folder are left out.
 */
public class BrainZipExporter {

	private final BrainDatabase brain;

	public BrainZipExporter(BrainDatabase brain) {
		this.brain = brain;
	}

	/**
	 * Writes folderPath/name.brainzip, replacing a file of that name; true when it was written.
	 */
	public boolean export(String folderPath, String name, boolean includeFiles) {
		String brainFolderPath = brain == null ? null : brain.getDatabasePath();
		if (brainFolderPath == null) {
			return false;
		}
		File brainFolder = new File(brainFolderPath);
		File brainFile = new File(new PhoenixAPI(brain).getBrainFilePath());
		File zipFile = new File(folderPath, name + ".brainzip");

		// The database writes what it holds in memory to its files first.
		brain.compactDatabase();

		ZipOutputStream out = null;
		boolean written = false;
		try {
			zipFile.getAbsoluteFile().getParentFile().mkdirs();
			out = new ZipOutputStream(new FileOutputStream(zipFile));
			if (brainFile.isFile()) {
				addFile(out, brainFile, brainFile.getName());
			}
			addFolder(out, brainFolder, brainFolder.getName() + "/", zipFile, includeFiles);
			out.finish();
			written = true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
					written = false;
				}
			}
		}
		if (!written) {
			zipFile.delete();
		}
		return written;
	}

	private void addFolder(ZipOutputStream out, File folder, String entryName, File zipFile,
			boolean includeFiles) throws IOException {
		File[] files = folder.listFiles();
		if (files == null) {
			return;
		}
		out.putNextEntry(new ZipEntry(entryName));
		out.closeEntry();
		for (int i = 0; i < files.length; i++) {
			File file = files[i];
			if (file.getAbsoluteFile().equals(zipFile.getAbsoluteFile())) {
				continue;
			}
			if (file.isDirectory()) {
				// The folders of the thoughts sit in the brain's files folder, named by their GUIDs.
				if (!includeFiles && folder.getAbsoluteFile().equals(new File(brain.getRootPath()).getAbsoluteFile())) {
					continue;
				}
				addFolder(out, file, entryName + file.getName() + "/", zipFile, includeFiles);
			} else {
				addFile(out, file, entryName + file.getName());
			}
		}
	}

	private static void addFile(ZipOutputStream out, File file, String entryName) throws IOException {
		ZipEntry entry = new ZipEntry(entryName);
		entry.setTime(file.lastModified());
		out.putNextEntry(entry);
		InputStream in = new FileInputStream(file);
		try {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
		}
		out.closeEntry();
	}
}
