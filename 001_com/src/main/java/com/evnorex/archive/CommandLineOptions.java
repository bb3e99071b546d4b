package com.evnorex.archive;

import java.io.File;

import com.evnorex.log.Log2;

import unnamed.StringDecryptor;

/**
 * The Class CommandLineOptions.
 */
public final class CommandLineOptions {

	/**
	 * Instantiates a new command line options.
	 *
	 * @param cla
	 *            the cla
	 */
	public CommandLineOptions(String[] cla) {
		args = cla; // store command line options in our string array
	}

	/** The placeholder. */
	public final String placeholder = StringDecryptor.decryptXorString("");
	
	/** The fast mode. */
	public boolean fastMode = false;
	
	/** The pause. */
	public boolean pause = false;
	/** The strict. */
	/* command line switch variables */
	public boolean strict = false;
	
	/** The fast. */
	public boolean fast = false;
	/** The dry run. */
	public boolean dryRun = false;
	/** The force. */
	public boolean force = false;
	
	/** The unbuffered. */
	public boolean unbuffered = false;
	String outputName = StringDecryptor.decryptXorString("");
	boolean checked = false;

	/**
	 * Parses the command line arguments.
	 *
	 * @return true, if successful
	 */
	public boolean parse() {
		boolean rc = true;
		if (args.length >= 1 && args.length <= 3) {
			if (args[0].charAt(0) == '-') {
				flags = args[0];
				if (args.length >= 2)
					inputPath = args[1];
				else
					rc = false;
				if (args.length == 3)
					outputPath = args[2];
			} else { // no flags: the first argument is the input file
				inputPath = args[0];
				if (args.length == 2)
					outputPath = args[1];
			}
		} else {
			rc = false;
		}
		if (rc == true) {
			int i;
			char c;
			/* parse mode string */
			if (flags.charAt(0) == '-')
				flags = flags.substring(1);
			for (i = 0; i < flags.length(); i++) {
				c = flags.charAt(i);
				if (StringDecryptor.decryptXorString("").indexOf(c) == -1) {
					System.err.println(StringDecryptor.decryptXorString("") + c + StringDecryptor.decryptXorString(""));
					Log2.log(StringDecryptor.decryptXorString("") + c + StringDecryptor.decryptXorString(""));
					continue;
				}
				switch (c) {
				case 'F':
					fastMode = true;
					break;
				case 'P':
					pause = true;
					break;
				case 's':
					strict = true;
					break;
				case 'S':
					fast = true;
					break;
				case 'n':
					dryRun = true;
					break;
				case 'f':
					force = true;
					break;
				case 'u':
					unbuffered = true;
					break;
				}
			}
			System.err.println(StringDecryptor.decryptXorString("") + flags);
			System.err.println(StringDecryptor.decryptXorString("") + inputPath);
			System.err.println(StringDecryptor.decryptXorString("") + outputPath);
			Log2.log(StringDecryptor.decryptXorString("") + flags);
			Log2.log(StringDecryptor.decryptXorString("") + inputPath);
			Log2.log(StringDecryptor.decryptXorString("") + outputPath);
			/* parse input and output file name options, ensure they have the expected extension */
			String ext = StringDecryptor.decryptXorString("");
			int pos = inputPath.lastIndexOf('.');
			if (pos > -1) {
				ext = inputPath.substring(pos);
				if (!ext.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
					System.err.println(StringDecryptor.decryptXorString("") + inputPath + StringDecryptor.decryptXorString(""));
					Log2.log(StringDecryptor.decryptXorString("") + inputPath + StringDecryptor.decryptXorString(""));

					return false;
				}

			} else {
				inputPath += StringDecryptor.decryptXorString("");
			}

			File in = new File(inputPath);
			try {
				if (!in.exists()) {
					System.err.println(StringDecryptor.decryptXorString("") + in.getCanonicalPath() + StringDecryptor.decryptXorString(""));
					Log2.log(StringDecryptor.decryptXorString("") + in.getCanonicalPath() + StringDecryptor.decryptXorString(""));

					return false;
				}
				inputPath = in.getCanonicalPath(); // convert to absolute path
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			baseName = in.getName();
			pos = baseName.lastIndexOf('.');
			if (pos > -1)
				baseName = baseName.substring(0, pos);

			File out = new File(outputPath);
			pos = outputPath.lastIndexOf('.');
			if (pos > -1) {
				ext = outputPath.substring(pos);
				if (!ext.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
					System.err.println(StringDecryptor.decryptXorString("") + outputPath + StringDecryptor.decryptXorString(""));
					Log2.log(StringDecryptor.decryptXorString("") + outputPath + StringDecryptor.decryptXorString(""));

					return false;
				}
			} else {
				outputPath += StringDecryptor.decryptXorString("");
			}
			outputName = baseName + StringDecryptor.decryptXorString("");
		}
		return rc;
	}

	/** The flags. */
	public String flags = StringDecryptor.decryptXorString(""); // string of command line options

	/** The mode. */
	public String mode;

	/** The input path. */
	public String inputPath = StringDecryptor.decryptXorString(""); // full path name of input file

	/** The base name. */
	public String baseName = StringDecryptor.decryptXorString(""); // just the file name without path and without possible
							// extension

	/** The output path. */
	public String outputPath = StringDecryptor.decryptXorString(""); // optional path name for output file

	/** The args. */
	public String[] args = null;

}
