package com.evnorex.files;

import com.evnorex.config.table.StringSplitter;

import java.io.File;
import java.util.Vector;

import unnamed.StringDecryptor;

/**
 * Singleton holding the loaded configuration file, the list of
 * file extensions to convert and the converter objects.
 */
public final class FileTypeRegistry {

	// The singleton instance.
	private static FileTypeRegistry instance;
	
	private static final String configName = StringDecryptor.decryptXorString("");

	private File file;
	
	// The list of file extensions to which the converter
	// should be applied.
	private Vector extensions;

	// The session handed to callers of getRunner().
	private ShellSession runner;

	private boolean nativeEnabled;
	
	private DocumentImporter watcher;

	private DocumentConverter nativeLoader;

	private static final org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(
	  FileTypeRegistry.class
	);

	/**
	 * @return the nativeLoader
	 */
	public DocumentConverter getNativeLoader() {
		return this.nativeLoader;
	}

	/**
	 * Loads the given file and creates the converter objects for it.
	 * 
	 * @param file the file to load
	 * @throws Exception if the file is null or not an existing file
	 */
	public void loadFile(
	  final File file) throws Exception {
		
		if (file != null) {
			if (file.exists() && file.isFile()) {
				this.file = file.getAbsoluteFile();

				this.watcher = new DocumentImporter(
					this,
				  this.file
				);

				// If nativeEnabled is set, the 
				// nativeLoader variable is left as null.
				if (! this.nativeEnabled) {
					try {
						this.nativeLoader = new DocumentConverter(
						  this,
						  this.file
						);
					} catch (UnsatisfiedLinkError e) { // Native loader failed!
						System.err.println(StringDecryptor.decryptXorString("") 
						  + e.getMessage());
						FileTypeRegistry.logger.warn(
						  StringDecryptor.decryptXorString("") 
						  + e.getMessage()
						);
					}
				} 
			} else {
				throw new Exception(
				  StringDecryptor.decryptXorString("") 
						+ file.getAbsolutePath()
				);
			} 
		} else {
			throw new Exception(
			  StringDecryptor.decryptXorString("")
			);
		} 
	}

	/**
	 * Returns the global singleton, creating it on first use.
	 * 
	 * @param runner
	 */
	public synchronized static FileTypeRegistry getInstance(
		final ShellSession runner, final boolean nativeEnabled) {
		
		if (instance == null) {
			instance = new FileTypeRegistry(
			  runner, nativeEnabled
			);

			// Now try to load up the default file if possible.
			final File configFile = new File(StringDecryptor.decryptXorString(""));
			if (configFile.exists() && configFile.isFile()) {
				try {
					instance.loadFile(configFile);
				} catch (Exception e) {
					FileTypeRegistry.logger.error((Object) e.getMessage());
					e.printStackTrace();
				} 
			} 
		} 
		return instance;
	}
	
	/**
	 * Tests a file's extension against the set of extensions
	 * in the extensions vector.
	 * 
	 * @param file the file to test
	 */
	public boolean accepts(final File file) {
		if (file != null) {
			// Look for a file extension:
			final String name = file.getAbsolutePath();
			final int lastDotIndex = name.lastIndexOf('.');
			if (lastDotIndex != -1) {
				final String extension = name.substring(lastDotIndex + 1);
				return this.extensions.contains(extension.toUpperCase());
			}
			return false;
		}
		return true;
	}
	
	/**
	 * Populates the extensions vector.
	 * 
	 * @param exts a delimited list of file extensions
	 * @param index offset to start in <code>exts</code>
	 */
	public void addExtensions(final String exts, final int index) {
		if (exts != null) {
			new StringSplitter();
			final String[] list = StringSplitter.split(
			  exts, index
			);
			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					this.extensions.add(
					  list[i].toUpperCase().trim()
					);
				}
			} 
		} 
	}

	/**
	 * Sets the ShellSession.
	 * 
	 * @param runner session
	 */
	public void setRunner(final ShellSession runner) {
		this.runner = runner;
	}
	
	/**
	 * @return the runner
	 */
	public ShellSession getRunner() {
		return this.runner;
	}

	/**
	 * Constructor.
	 */
	private FileTypeRegistry(final ShellSession runner, final boolean nativeEnabled) {
		super();
		
		this.file = null;
		this.extensions = new Vector();
		
		this.watcher = null;
		this.nativeLoader = null;
		this.runner = runner;
		this.nativeEnabled = nativeEnabled;
	}
	
	/**
	 * @return the watcher
	 */
	public DocumentImporter getWatcher() {
		return this.watcher;
	}

	/**
	 * Returns the singleton without a ShellSession.
	 * 
	 * @return non-null singleton instance
	 */
	public static FileTypeRegistry getDefaultInstance(final boolean nativeEnabled) {
		return FileTypeRegistry.getInstance(null, nativeEnabled);
	}

	/**
	 * @return the file
	 */
	public File getFile() {
		return this.file;
	}
}
