/*
 * Saves, lists, renames, deletes and restores session backups kept as zip archives in the folder
 * given by Launcher.getDataRoot(). Saving writes the XML from snapshotWriter and an image made
 * from contentView's cached image, zips them, then deletes the loose XML. Restoring unpacks an
 * archive into the folder given by Launcher.getFirstItem(), loads the extracted XML back into
 * snapshotWriter and refreshes the board and the frame. listBackups returns names with a fixed
 * suffix removed, and the other backup methods append a suffix again to build archive paths. The
 * three collaborators are set by the constructor and shared by every instance method.
 */
package com.evnorex.personal.view;

import com.evnorex.cache3.PathUtils;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.c.ui.GameBoard;
import com.evnorex.personal.model.SettingsXml;
import com.evnorex.personal.clipboard.Launcher;

import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class BackupManager {
		/**
		 * Shared EncodedStrings instance; the static dialog texts below are looked up through it
		 * once, when the class is initialized.
		 */
		private static final EncodedStrings	stringDecoder	= EncodedStrings.getInstance();

		final static Logger					log				= LoggerFactory.getLogger(BackupManager.class);

		public final String					label			= StringDecryptor.decrypt("");

		GameBoard								contentView;

		SettingsXml							snapshotWriter;

		MainFrame							model;

		/**
		 * Titles and messages used by deleteBackup and renameBackup, resolved once at class
		 * initialization rather than on each call.
		 */
		private static final String	backupKey		= stringDecoder
															.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
				renameKey = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
				deleteConfirmKey = stringDecoder
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
				deleteKey = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
				fileLabelKey = stringDecoder.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
				renameFailedKey = stringDecoder
						.getStringWithoutMnemonic(StringDecryptor.decrypt(""));

		/**
		 * Names the image file after the PersonalFacade summary of the frame; on a failed write
		 * the user is told and null is returned, which makes saveBackup stop.
		 */
		private File exportImage() throws HeadlessException {
			Image image = contentView.getCachedImage();
			File target = new File(
					PersonalFacade.of(model).getSummary() + StringDecryptor.decrypt("") + StringDecryptor.decrypt(""));
			if (!writeImage(image, target)) {
				Launcher.showInfo(
						EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")));
				return null;
			}
			return target;
		}

		/**
		 * Asks for a name and saves the current session together with its
		 * image as a zip archive in the data folder.
		 */
		public void saveBackup() {
			EncodedStrings strings = EncodedStrings.getInstance();
			String fileTitle = (String) Launcher.askInput(
					strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
					strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")), JOptionPane.QUESTION_MESSAGE, null, StringDecryptor.decrypt(""));
			// A null answer ends the save before anything is written.
			if (fileTitle == null)
				return;
			String oldname = fileTitle;
			fileTitle = PathUtils.sanitizeFileName(fileTitle);
			// When sanitizing changed the typed name, the user must accept the altered name, which
			// is put into the message in place of the placeholder, before saving goes on.
			if (!fileTitle.equals(oldname)) {
				String title = strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")), message = strings
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), description = StringDecryptor.decrypt("");
				message = strings.replace(message, description, fileTitle);
				int result = Launcher.askConfirm(message, title, JOptionPane.YES_NO_OPTION);
				if (result != JOptionPane.YES_OPTION)
					return;
			}
			File datafolder = new File(Launcher.getDataRoot());
			// Creates the data folder when it is missing; an existing folder is left as it is.
			datafolder.mkdir();
			String current = snapshotWriter.toXml(false);
			File image = exportImage();
			if (image == null)
				return;
			File target = new File(Launcher.getFirstItem() + StringDecryptor.decrypt(""));
			try {
				FileWriter writer = new FileWriter(target);
				writer.write(current);
				writer.close();
			} catch (IOException e) {
				BackupManager.log.error(StringDecryptor.decrypt(""), e);
				Launcher.showInfo(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
				return;
			}
			// Pack the snapshot and its image into the archive
			File[] infiles = null;
			// writeImage reports success without writing when the cached image is null, so the
			// image file may not exist; then only the XML goes into the archive.
			if (image.exists())
				infiles = new File[] { target, image };
			else
				infiles = new File[] { target };
			// Copy buffer of 10240 bytes; a 25000-byte file is copied in reads of 10240, 10240 and
			// 4520 bytes.
			final int BUFFER = 10 * 1024;
			int count;
			byte data[] = new byte[BUFFER];
			try {
				String out = Launcher.getDataRoot() + StringDecryptor.decrypt("")
						+ fileTitle + StringDecryptor.decrypt("");
				ZipOutputStream zipfile = new ZipOutputStream(new FileOutputStream(out));
				for (int i = 0; i < infiles.length; i++) {
					if (infiles[i] == null)
						continue;
					FileInputStream fi = new FileInputStream(infiles[i]);

					// Entries carry only the bare file name, which is the form entryFileName
					// accepts when restoring.
					ZipEntry entry = new ZipEntry(infiles[i].getName());
					zipfile.putNextEntry(entry);
					while ((count = fi.read(data)) > 0) {
						zipfile.write(data, 0, count);
					}

					zipfile.closeEntry();
					fi.close();
				}
				zipfile.close();
			} catch (IOException e) {
				BackupManager.log.error(StringDecryptor.decrypt(""), e);
				Launcher.showInfo(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
				return;
			}
			// The loose XML is removed only after the archive has been closed; the returns above
			// leave it in place, and the image file is never removed here.
			target.delete();
		}

		/**
		 * Keeps the frame, board and settings writer that every other instance method works
		 * through.
		 */
		public BackupManager(MainFrame frame, GameBoard contentView2,
				SettingsXml m) {
			model = frame;
			contentView = contentView2;
			snapshotWriter = m;
		}

		/**
		 * Restores a backup and reloads the session from it. Failures are
		 * logged and reported to the user.
		 * 
		 * @param i
		 *            index of the file being restored
		 */
		public void restoreBackup(int i) {
			// The index refers to the order of this fresh listing, which comes from File.listFiles
			// and has no guaranteed order, so callers must take it from the same folder state.
			String[] files = listBackups();
			String res = Launcher.getDataRoot() + StringDecryptor.decrypt("") + files[i]
					+ StringDecryptor.decrypt("");
			File rawfile = new File(res);
			String targetres = Launcher.getFirstItem() + StringDecryptor.decrypt("")
					+ StringDecryptor.decrypt("");
			File target = new File(targetres);
			ZipInputStream zin = null;
			FileOutputStream fo = null;
			final int BUFFER = 10 * 1024;
			byte[] data = new byte[BUFFER];
			try {
				// deletes already existing info
				//针对目标文件
				if (target.exists())
					target.delete();
				// Any earlier copy of the target file was removed above, so a target that exists
				// afterwards can only have come from this archive.
				zin = new ZipInputStream(new FileInputStream(rawfile));
				ZipEntry en = zin.getNextEntry();
				while (en != null) {
					// Each entry is written under a name checked by entryFileName into the folder
					// from getFirstItem(), overwriting any file of that name.
					fo = new FileOutputStream(Launcher.getFirstItem()
							+ StringDecryptor.decrypt("") + entryFileName(en));
					int count;
					// read returns -1 at the end of the current entry, so this loop copies one
					// entry at a time.
					while((count=zin.read(data))>0){
						fo.write(data, 0, count);
					}
					
					fo.close();
					en = zin.getNextEntry();
				}		
				zin.close();
			} catch (IOException e) {
				BackupManager.log.error(StringDecryptor.decrypt(""), e);
				String msg = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
				msg += StringDecryptor.decrypt("") + e.getMessage();
				Launcher.showInfo(msg);
				return;
			}

			// readLine drops line terminators and the lines are appended without separators, so
			// "<a>" and "<b/>" on two lines become "<a><b/>".
			File extractedfile = new File(Launcher.getFirstItem()
					+ StringDecryptor.decrypt(""));
			StringBuilder buf = new StringBuilder();// contents of the
													// file
			BufferedReader in = null;
			String line = null;
			try {
				in = new BufferedReader(new FileReader(extractedfile));
				while ((line = in.readLine()) != null) {
					buf.append(line);
				}
				in.close();
			} catch (Exception z) {
				BackupManager.log.error(StringDecryptor.decrypt(""), z);
				String warning = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
				Launcher.showInfo(warning);
				return;
			}

			// The path of the extracted target file is passed only when the archive held that
			// file; otherwise a fixed fallback value is used.
			String folder = targetres;
			if (!target.exists())
				folder = StringDecryptor.decrypt("");

			// the settings document is replaced; the documents the window has open stay open
			snapshotWriter.loadXmlWithPath(buf.toString(), folder);
			// Only the XML is removed after loading; the other extracted files stay in the folder.
			extractedfile.delete();
			log.info(StringDecryptor.decrypt("") + folder);
			// Board first, then toolbar and views, and only after that is the layout marked as
			// saved.
			contentView.refresh();
			model.refreshToolbar();
			model.refreshViews();
			model.layoutSaved = true;
		}

		

		
		public void release(){
			
		}

		/**
		 * Rejects names with path parts: "dir/a.xml" gives File name "a.xml", which differs, so an
		 * IOException ends the restore through its catch block; empty names, "." and ".." are
		 * rejected too.
		 */
		private static String entryFileName(ZipEntry entry) throws IOException {
			String name = entry.getName();
			if (name.length() == 0 || name.equals(".") || name.equals("..")
					|| !new File(name).getName().equals(name))
				throw new IOException("Invalid entry name: " + name);
			return name;
		}
		
		/**
		 * Copies the files of a folder into another folder, skipping those
		 * whose copy is already up to date
		 * 
		 * @param source
		 *            folder to copy from
		 * @param target
		 *            folder to copy into
		 */
		public void copyFiles(String source, String target) {
			File t = new File(target);
			File fold = new File(source);
			if (!fold.exists())
				return; // TODO Show message to user?
			if (!t.exists())
				t.mkdir(); // TODO Show message in case of fail
			// Only files directly inside the source folder are considered; subfolders are skipped
			// below.
			File[] files = fold.listFiles();
			for (File file : files) {
				if (file.isDirectory())
					continue;
				File s = new File(t, file.getName());
				// Copies when the target is missing or older: target modified at 1000 ms and
				// source at 2000 ms is copied, equal times are skipped; a directory of that name
				// is never overwritten.
				boolean copy = !s.exists();
				if (s.exists()
						&& s.isFile()
						&& s.lastModified() < file.lastModified())
					copy = true;
				if (!copy)
					continue;
				try {
					FileUtils.copyFile(file, s);
				} catch (IOException e) {
					// A failed copy is reported and the loop goes on with the next file.
					Launcher.showInfo(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")));
					continue;
				}

			}
		}

		/**
		 * Deletes a backup file
		 * 
		 * @param backupname
		 *            name of the file to delete, sans the file extension and
		 *            path
		 */
		public boolean deleteBackup(String backupname) {
			File f = new File(Launcher.getDataRoot());
			File rawfile = new File(f.getAbsolutePath() + File.separator
					+ backupname + StringDecryptor.decrypt(""));
			// A missing archive, or a folder of that name, gives false without asking the user.
			if (!rawfile.exists() || !rawfile.isFile())
				return false;
			String title = deleteConfirmKey, message = deleteKey;
			message = stringDecoder.replace(message, StringDecryptor.decrypt(""), backupname);
			// Anything but OK, including closing the dialog, keeps the file and returns false.
			if (Launcher.askConfirm(message, title, JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION)
				return false;
			
			try {
				// forceDelete throws when the file cannot be removed; that case is logged and
				// reported as false.
				FileUtils.forceDelete(rawfile);
			} catch (Exception e) {
				BackupManager.log.error(StringDecryptor.decrypt(""), e);
				return false;
			}
			return true;
		}

		/**
		 * Writes an image to a file.
		 * 
		 * @param image
		 *            image to write, nothing is written if null
		 * @param target
		 *            file to write to
		 * @return true if successful, false otherwise
		 * @throws HeadlessException
		 */
		public static boolean writeImage(Image image, File target)
				throws HeadlessException {
			// A null image writes nothing yet counts as success.
			if (image != null) {
				// The buffer has no alpha channel and starts with all pixels zero, so transparent
				// areas of the source come out black.
				BufferedImage buffer = new BufferedImage(image.getWidth(null),
						image.getHeight(null), BufferedImage.TYPE_INT_BGR);
				buffer.getGraphics().drawImage(image, 0, 0, null);

				try {
					ImageIO.write(buffer, StringDecryptor.decrypt(""), target);
				} catch (Exception e) {
					BackupManager.log.error(StringDecryptor.decrypt(""), e);
					return false;
				}
			}
			return true;
		}

		public String[] listBackups() {
			Vector<String> backpus = new Vector<String>();
			File backupfolder = new File(Launcher.getDataRoot());
			// A missing data folder gives an empty list rather than null.
			if (!backupfolder.exists())
				return new String[0];
			File[] backings = backupfolder.listFiles();
			for (int i = 0; i < backings.length; i++) {
				String name = backings[i].getName();
				// Only names ending with the suffix are listed, and each is returned without it,
				// ready for the other backup methods to append it again.
				if (name.endsWith(StringDecryptor.decrypt("")))
					backpus.add(name.substring(0, name.length()
							- StringDecryptor.decrypt("").length()));
			}
			return backpus.toArray(new String[backpus.size()]);
		}

		/**
		 * Renames a backup file
		 * 
		 * @param backupName
		 *            current name of the backup
		 * @return new name, or null if nothing was renamed
		 */
		public String renameBackup(String backupName) {
			File f = new File(Launcher.getDataRoot());
			File rawfile = new File(f.getAbsolutePath() + File.separator
					+ backupName + StringDecryptor.decrypt(""));
			if ((!rawfile.exists()) || (!rawfile.isFile()))
				return null;
			String newbackupname = (String) Launcher
					.askInput(renameKey, backupKey,
							JOptionPane.PLAIN_MESSAGE, null, backupName);
			// A cancelled or blank answer ends without renaming; the name is then trimmed, so " a
			// " typed for backup "a" also returns null.
			if ((newbackupname == null) || (newbackupname.trim().length() == 0))
				return null;
			newbackupname = newbackupname.trim();
			if (newbackupname.equals(backupName))
				return null;
			File other = new File(f.getAbsolutePath() + File.separator
					+ newbackupname + StringDecryptor.decrypt(""));
			// An existing archive of the new name is never overwritten; the user sees an error
			// instead.
			if (other.exists()) {
				Launcher.showMessage(renameFailedKey, fileLabelKey, JOptionPane.ERROR_MESSAGE);
				return null;
			}
			try {
				// A failed move is logged and null is returned, leaving the old archive where it
				// was.
				FileUtils.moveFile(rawfile, other);
			} catch (Exception e) {
				BackupManager.log.error(StringDecryptor.decrypt(""), e);
				return null;
			}
			return newbackupname;
		}

	}
