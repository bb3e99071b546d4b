package com.evnorex.personal.support;

import com.jniwrapper.win32.io.FileSystemEvent;
import com.jniwrapper.win32.io.FileSystemEventListener;
import com.jniwrapper.win32.io.FileSystemException;
import com.jniwrapper.win32.io.FileSystemWatcher;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.backup.BackupThread;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.backup.SendQueue;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.file.FileUtil;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.listener.system.WindowsShell;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.LocalizedStrings;
import unnamed.StringDecryptor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SyncWatcher extends FileSystemWatcher implements FileSystemEventListener {
	public static final String dataDirSuffix =StringDecryptor.decryptXorString("");
	public static final String unusedSuffix =StringDecryptor.decryptXorString("");
	public static final String fallbackName =StringDecryptor.decryptXorString("");
	static final Logger log = LoggerFactory.getLogger(SyncWatcher.class);

	private static MainFrame frame;
	private List watchedFiles = new ArrayList();
	private File watchDir;
	private static SyncWatcher instance;
	private static boolean active = false;
	private static boolean remoteMode = false;

	public static void setMode(String mode) {
		if (mode.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
			remoteMode = true;
		} else {
			remoteMode = false;
		}
	}

	private synchronized void processFile(File file) {
		if (!frame.hasSession()) {
			return;
		}
		for (int i = 0; i < watchedFiles.size(); i++) {
			if (file.equals((File) watchedFiles.get(i))) {
				return;
			}
		}
		if (!file.exists() || file.getName().equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
			return;
		}
		log.info(StringDecryptor.decryptXorString("") + file);
		DocumentFacade facade = new DocumentFacade(frame);
		Node2 node;
		if (remoteMode) {
			node = frame.getRootNode() == null ? null : frame.getRootNode().getNode();
		} else {
			node = frame.getCurrentSelection();
		}
		boolean ok = false;
		if (file.isFile()) {
			File dest = new File(facade.getFileLabel(node)).getAbsoluteFile();
			ok = FileUtil.relocate(file, new File(dest, file.getName()));
			if (!ok) {
				log.error(StringDecryptor.decryptXorString("") + file.getAbsolutePath());
				watchedFiles.add(file);
			}
		} else if (file.isDirectory()) {
			// wait until the directory's file count stops changing
			int count = countFiles(file);
			for (;;) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
				}
				int c2 = countFiles(file);
				if (c2 == count) {
					break;
				}
				count = c2;
				log.info(StringDecryptor.decryptXorString(""));
			}
			BackupThread thr = new BackupThread(frame, node, file.getAbsolutePath(), false);
			thr.run();
		}

		if (file.isDirectory()) {
			deleteRecursive(file);
			if (file.exists()) {
				watchedFiles.add(file);
			}
		}
		frame.onResult(node, true);
		String fileLabel = facade.getNodeText(node);
		String subj = file.getName() + StringDecryptor.decryptXorString("")
				+ LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))
				+ StringDecryptor.decryptXorString("") + fileLabel;
		frame.openLink(subj);
	}

	public void start() throws FileSystemException {
		scanExisting();
		startListening();
	}

	public static void init(MainFrame frame) {
		SyncWatcher.frame = frame;

		DocumentFacade facade = new DocumentFacade(frame);
		String key = facade.getLastKey();
		backupFile(key);

		String path = resolveDirectory();
		if (path == null) {
			return;
		}
		if (instance == null) {
			instance = new SyncWatcher(path);
			instance.start();
		}
	}

	private static String resolveDirectory() {
		String dir;
		if ((dir = getCachePath()) == null) {
			return null;
		}
		if (!(new File(dir)).exists()) {
			return null;
		}
		return dir;
	}
	private static int countFiles(File dir) {
		int cnt = 0;
		if (dir.isDirectory()) {
			File[] files = dir.listFiles();
			for (int i = 0; files != null && i < files.length; i++) {
				if (files[i].isDirectory()) {
					cnt += countFiles(files[i]);
				} else {
					cnt++;
				}
			}
		}
		return cnt++;
	}

	public void scanWatchDir() {
		File[] files = watchDir.listFiles();
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; i++) {
			processFile(files[i]);
		}
	}

	public static void cleanTempFiles() {
		File dir = new File(getTempPath());
		if (!dir.exists()) {
			return;
		}
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.getName().startsWith(StringDecryptor.decryptXorString(""))
					&& file.getName().endsWith(StringDecryptor.decryptXorString(""))) {
				file.delete();
			}
		}
	}

	private static String getTempPath() {
		String ret;
		if (FileDialogs.isNativeSpecial()) {
			ret = System.getProperty(StringDecryptor.decryptXorString(""));
			ret += StringDecryptor.decryptXorString("");
		} else {
			ret = FileDialogs.queryEnvironmentValue(StringDecryptor.decryptXorString(""));
			ret += StringDecryptor.decryptXorString("");
		}
		return ret;
	}

	public void handle(FileSystemEvent e) {
		if (e.getAction() == 0x1) { // added
			processFile(new File(e.getFileInfo().getFileName()));
		}
	}

	private SyncWatcher(String path) {
		super(path);
		watchDir = new File(path);
	}

	private static String getCachePath() {
		String cacheDir;
		if (FileDialogs.getPlatformType() == 1) {
			cacheDir = Launcher.getDataDir() + StringDecryptor.decryptXorString("") + StringDecryptor.decryptXorString("");
		} else if (FileDialogs.getPlatformType() == 2) {
			cacheDir = null;
		} else {
			cacheDir = null;
		}
		return cacheDir;
	}

	private void startListening() {
		if (active) {
			this.addFileSystemListener(this);
			File dir = new File(super.getPath());
			log.info(StringDecryptor.decryptXorString("") + super.getPath() + StringDecryptor.decryptXorString("") + this.isWatching()
					+ StringDecryptor.decryptXorString("") + dir.exists());
			if (!this.isWatching()) {
				log.error(StringDecryptor.decryptXorString(""));
				setEnabled(false);
			}
		} else {
			SendQueue sq = SendQueue.getInstance();
			sq.setListener(instance);
		}
	}

	private static boolean deleteRecursive(File dir) {
		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; children != null && i < children.length; i++) {
				boolean success = deleteRecursive(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		return dir.delete();
	}

	private static void setEnabled(boolean on) {
		if (active == on) { // no change
			return;
		}
		if (on) {
			active = true;
			SendQueue sq = SendQueue.getInstance();
			sq.setListener((SyncWatcher) null);
			instance.addFileSystemListener(instance);
		} else {
			active = false;
			instance.removeFileSystemListener(instance);
			SendQueue sq = SendQueue.getInstance();
			sq.setListener(instance);
		}
	}

	private void scanExisting() {
		File[] files = watchDir.listFiles();
		for (int i = 0; i < files.length; i++) {
			File file = files[i];
			if (file.isDirectory()) {
				deleteRecursive(file);
			} else {
				file.delete();
			}
			if (file.exists()) {
				watchedFiles.add(file);
			}
		}
	}

	private static void backupFile(String key) {
		File cacheDir;
		String cachePath;
		if ((cachePath = getCachePath()) == null) {
			return;
		}
		cacheDir = new File(cachePath);
		if (cacheDir != null && !cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		File dest = new File(getTempPath() + StringDecryptor.decryptXorString("") + FileUtil.sanitizeFileName(key)
				+ StringDecryptor.decryptXorString(""));
		log.info(StringDecryptor.decryptXorString("") + dest);
		if (dest.exists()) {
			dest.delete();
		}
		File source = new File(Launcher.getRootDir() + StringDecryptor.decryptXorString(""));
		WindowsShell.createShortcut(cacheDir, dest,
				Launcher.getAppTitle() + StringDecryptor.decryptXorString("") + key, source);
	}
}
