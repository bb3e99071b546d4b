/*
 * Converts a document to text or HTML from the command line, either once from -in/-out options or
 * repeatedly through an interactive command loop on standard input. main parses the options,
 * checks them, and hands off to convertFile or runInteractive. Each of those loads the
 * configuration Properties and sets "txt_output_path" to the output file's parent directory. It
 * then passes an open input stream to TextConversionLibrary or HtmlConversionLibrary. A conversion
 * counts as done only when the returned File exists and equals the requested output file.
 */
package com.evnorex.document;

import com.evnorex.document.conversion.HtmlConversionLibrary;
import com.evnorex.document.conversion.TextConversionLibrary;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

/**
 * The entry point into the Document Toolkit application. 
 */
public final class DocumentToolkit {
	/**
	 * Option names are matched exactly and are case-sensitive; every option except -interactive
	 * takes the next argument as its value.
	 */
	private static final String OPT_MODE = "-mode";
	private static final String OPT_IN = "-in";
	private static final String OPT_OUT = "-out";
	private static final String OPT_CFG = "-cfg";
	private static final String OPT_INTERACTIVE = "-interactive";
	
	/**
	 * Interactive commands: mode, in, out and cfg accept either the bare word, which prints the
	 * current value, or the word followed by one space and a new value.
	 */
	private static final String CMD_MODE = "mode";
	private static final String CMD_IN = "in";
	private static final String CMD_OUT = "out";
	private static final String CMD_CFG = "cfg";
	private static final String CMD_RUN = "run";
	private static final String CMD_EXIT = "exit";
	private static final String CMD_PROMPT = "cmd:";
	
	/**
	 * The only accepted modes. main lowercases the -mode value before comparing, but the
	 * interactive mode command does not, so "mode HTML" is rejected there.
	 */
	private static final String MODE_TXT = "txt";
	private static final String MODE_HTML = "html";
	
	private static final String ERR_INVALID_MODE = "Invalid mode";
	private static final String ERR_INVALID_INPUT = "Invalid input file";
	private static final String ERR_INVALID_OUTPUT = "Invalid output file";
	private static final String ERR_INVALID_CONFIG = "Invalid configuration file";
	private static final String ERR_INVALID_ARGUMENT = "Invalid argument";
	private static final String ERR_ARGUMENT_LIST = "Invalid argument list";
	private static final String ERR_INVALID_COMMAND = "Invalid command";
	private static final String ERR_CONVERSION_INCOMPLETE = "The conversion was not completed";
	
	/**
	 * The mandatory argument:<br>
	 * [-mode [txt | html]] [-in fname -out fname] | [-interactive] -cfg fname
	 * 
	 * @param args		-mode [txt | html]	When omitted, the default value is txt	
	 * 					-in fname			The file to convert
	 * 					-out fname			The file in which the converted file is stored
	 * 					-interactive		Interactive running
	 * 					-cfg fname			The configuration file
	 */
	public static void main(String[] args) {
		// The process exit code is 0 on success or when usage is printed, and -1 on any validation
		// or conversion failure.
		int status = 0;
		
		String mode = MODE_TXT;
		File inputFile = null;
		File outputFile = null;
		File configFile = null;
		boolean interactive = false;
		
		try
		{
			// With no arguments at all, only the usage text is printed and the exit status stays
			// 0.
			if( args.length != 0 ) {
				// Options may come in any order, and a repeated option overwrites the earlier
				// value; for example "-mode html -mode txt" leaves mode as txt.
				for( int ii = 0; (ii < args.length); ++ii ) {
					final String arg = args[ii];
					if( arg.equals(OPT_MODE) ) {
						// An option given as the last argument has no value; this is caught here
						// before ++ii would index past the array.
						if( ii + 1 == args.length ) {
							throw new Exception(ERR_INVALID_MODE + " - null");
						}
						mode = args[++ii].toLowerCase();
					}
					else if( arg.equals(OPT_IN) ) {
						if( ii + 1 == args.length ) {
							throw new Exception(ERR_INVALID_INPUT + " - null");
						}
						// Absolute paths make getParentFile non-null even for a bare name such as
						// "out.txt", which the output checks and the converters rely on.
						inputFile = (new File(args[++ii])).getAbsoluteFile();
					}
					else if( arg.equals(OPT_OUT) ) {
						if( ii + 1 == args.length ) {
							throw new Exception(ERR_INVALID_OUTPUT + " - null");
						}
						outputFile = (new File(args[++ii])).getAbsoluteFile();
					}
					else if( arg.equals(OPT_INTERACTIVE) ) {
						interactive = true;
					}
					else if( arg.equals(OPT_CFG) ) {
						if( ii + 1 == args.length ) {
							throw new Exception(ERR_INVALID_CONFIG + " - null");
						}
						configFile = (new File(args[++ii])).getAbsoluteFile();
					}
					else {
						throw new Exception(ERR_INVALID_ARGUMENT + " - " + arg);
					}
				}
			
		        // Validation runs only after the whole list is parsed, so it sees the final
		        // values: mode first, then config, then the interactive conflict, then the
		        // per-mode file checks.
		        if( !(mode.equals(MODE_TXT) || mode.equals(MODE_HTML)) ) {
						throw new Exception(ERR_INVALID_MODE + " - " + mode);
		        }
				if( (configFile == null) || !configFile.exists() || !configFile.isFile() ) {
					throw new Exception(ERR_INVALID_CONFIG + " - " + configFile);
				}
				// -interactive cannot be combined with -in or -out, but -mode is allowed and sets
				// the starting mode of the loop.
				if( ((inputFile != null) || (outputFile != null)) && interactive ) {
					throw new Exception(ERR_ARGUMENT_LIST);
				}
				
				if( interactive ) {
					status = runInteractive(mode, configFile);
				}
				else {
					if( (inputFile == null) || !inputFile.exists() || !inputFile.isFile() ) {
						throw new Exception(ERR_INVALID_INPUT + " - " + inputFile);
					}
					// The output file itself need not exist; only its parent directory must, since
					// the converter creates the file.
					if( (outputFile == null) || !outputFile.getParentFile().exists() ) {
						throw new Exception(ERR_INVALID_OUTPUT + " - " + outputFile);
					}
					status = convertFile(mode, inputFile, outputFile, configFile);
				}
			}
			else {
				printUsage();
			}
		}
		catch( Exception e ) {
			System.out.println(e.getMessage());
			status = -1;
		}
		
		// Finalization and garbage collection are requested just before System.exit, which does
		// not return.
		System.runFinalization();
		System.gc();
		System.exit(status);
	}
	
	/**
	 * Returns 0 when the loop ends by exit or end of input, and -1 only when the initial
	 * configuration cannot be read or another error escapes the command handling.
	 */
	private static int runInteractive(String mode, File configFile) {
		int status = 0;
		
		String currentMode = mode;
		File currentInputFile = null;
		File currentOutputFile = null;
		File currentConfigFile = configFile;
		Properties currentProperties = new Properties();
		
		try
		{
			// A failure to read the starting configuration jumps to the outer catch, so no prompt
			// is ever shown.
			final FileInputStream configStream = new FileInputStream(currentConfigFile);
			try {
				currentProperties.load(configStream);
			}
			finally {
				configStream.close();
			}
			
			TextConversionLibrary txtConverter = null;
			HtmlConversionLibrary htmlConverter = null;
			
			//	A converter that fails to initialize is reported, but interactive
			//	mode keeps running without it.
			try{
				txtConverter = new TextConversionLibrary(currentProperties);
			}catch(Throwable e){
				System.err.println(e.getMessage());
			}
			try{
				htmlConverter = new HtmlConversionLibrary(currentProperties);
			}catch(Throwable e){
				System.err.println(e.getMessage());
			}
			
			// Each pass prints the prompt, reads one line, and dispatches on it; state carries
			// over between passes in the current* variables and the two converters.
			while( true ) {
				System.out.println(CMD_PROMPT);
				String cmd = "";
				while( true ) {
					try {
						// Input is read one byte at a time and each byte is cast to a char.
						// Carriage returns are dropped, so CRLF line endings give the same command
						// as LF.
						final int ch = System.in.read();
						if( ch == -1 ) {
							// A last command without a line end still runs; the next read ends.
							cmd = cmd.trim().length() > 0 ? cmd.trim() : CMD_EXIT;
							break;
						}
						if( ch == '\n' ) {
							cmd = cmd.trim();
							break;
						}
						else if( ch != '\r' ) {
							cmd += ((char)ch);
						}
					}
					catch( Exception e ) {
						e.printStackTrace();
					}
				}
				
				// An unknown mode value is reported and leaves the current mode unchanged.
				if( cmd.equals(CMD_MODE) || cmd.startsWith(CMD_MODE + ' ') ) {
					String arg = "";
					if( cmd.startsWith(CMD_MODE + ' ') ) {
						arg = cmd.substring(CMD_MODE.length() + 1).trim();
					}
					if( arg.length() == 0 ) {
						System.out.println(' ' + currentMode);
					}
					else if( arg.equals(MODE_TXT) || arg.equals(MODE_HTML) ) {
						currentMode = arg;
					}
					else {
						System.out.println(' ' + ERR_INVALID_MODE + " - " + arg);
					}
				}
				else if( cmd.equals(CMD_IN) || cmd.startsWith(CMD_IN + ' ') ) {
					File arg = null;
					if( cmd.startsWith(CMD_IN + ' ') ) {
						String path = cmd.substring(CMD_IN.length() + 1).trim();
						arg = (new File(path)).getAbsoluteFile();
					}
					if( arg == null ) {
						System.out.println("  " + currentInputFile);
					}
					else if( !arg.exists() || !arg.isFile() ) {
						currentInputFile = null;
						System.out.println(' ' + ERR_INVALID_INPUT + " - " + arg);
					}
					else {
						currentInputFile = arg;
					}
				}
				else if( cmd.equals(CMD_OUT) || cmd.startsWith(CMD_OUT + ' ') ) {
					File arg = null;
					if( cmd.startsWith(CMD_OUT + ' ') ) {
						String path = cmd.substring(CMD_OUT.length() + 1).trim();
						arg = (new File(path)).getAbsoluteFile();
					}
					if( arg == null ) {
						System.out.println(" " + currentOutputFile);
					}
		        	else if( !arg.getParentFile().exists() ) {
						currentOutputFile = null;
		        		System.out.println(' ' + ERR_INVALID_OUTPUT + " - " + arg);
		        	}
					else {
						currentOutputFile = arg;
					}
				}
				else if( cmd.equals(CMD_CFG) || cmd.startsWith(CMD_CFG + ' ') ) {
					File arg = null;
					if( cmd.startsWith(CMD_CFG + ' ') ) {
						arg = (new File(cmd.substring(CMD_CFG.length() + 1).trim())).getAbsoluteFile();
					}
					if( arg == null ) {
						System.out.println(" " + currentConfigFile);
					}
		        	else if( !arg.exists() || !arg.isFile() ) {
		        		System.out.println(' ' + ERR_INVALID_CONFIG + " - " + arg);
		        	}
					else {
						// do/while(false) lets break skip the reload when the path equals the
						// current config file. A file that cannot be read leaves the current
						// configuration and converters unchanged.
						do {
							if( currentConfigFile.equals(arg) ) {
								break;
							}
							try
							{
								final Properties properties = new Properties();
								final FileInputStream propertiesStream = new FileInputStream(arg);
								try {
									properties.load(propertiesStream);
								}
								finally {
									propertiesStream.close();
								}
								
								if( txtConverter != null ) {
									txtConverter.setProperties(properties);
								}
								if( htmlConverter != null ) {
									htmlConverter.setProperties(properties);
								}
								
								currentConfigFile = arg;
								currentProperties = properties;
							}
							catch( Exception e ) {
								System.out.println(' ' + ERR_INVALID_CONFIG + " - " + arg);
								e.printStackTrace();
							}
						} while( false );
					}
				}
				else if( cmd.equals(CMD_RUN) ) {
					// Both input and output must be set; a missing input is reported first.
					if( currentInputFile == null ) {
						System.out.println(' ' + ERR_INVALID_INPUT + " - " + currentInputFile);
					}
					else if( currentOutputFile == null ) {
						System.out.println(' ' + ERR_INVALID_OUTPUT + " - " + currentOutputFile);
					}
					else {
						FileInputStream fileInputStream = null;
						try
						{
							// "txt_output_path" is kept equal to the output's parent directory,
							// and the converters get new properties only when it changes. For
							// example, a run to /tmp/a.txt sets "/tmp" and pushes it; a next run
							// to /tmp/b.txt pushes nothing.
							boolean updateTxtOutputPathProperty = true;
							if( currentProperties.containsKey("txt_output_path") ) {
								if( currentProperties.getProperty("txt_output_path").
										equals(currentOutputFile.getParentFile().getPath()) ) {
									updateTxtOutputPathProperty = false;
								}
								else {
									currentProperties.remove("txt_output_path");
								}
							}
							if( updateTxtOutputPathProperty ) {
								currentProperties.setProperty(
									"txt_output_path",
									currentOutputFile.getParentFile().getPath());
								if( txtConverter != null ) {
									txtConverter.setProperties(currentProperties);
								}
								if( htmlConverter != null ) {
									htmlConverter.setProperties(currentProperties);
								}
							}
							
							// A fresh stream is opened for every run and closed in the finally
							// block below.
							fileInputStream = new FileInputStream(currentInputFile);
		
							File convertedFile = null;
							
							// If the converter for the current mode failed to initialize, nothing
							// is converted and convertedFile stays null, so the run is reported as
							// incomplete.
							if( currentMode.equals(MODE_TXT) && (txtConverter != null) ) {
								convertedFile = txtConverter.convert(
										fileInputStream,
										currentOutputFile.getName(),
										currentOutputFile.getParentFile().getPath());
							}
							else if( currentMode.equals(MODE_HTML) && (htmlConverter != null) ) {
								convertedFile = htmlConverter.convert(
										fileInputStream,
										currentOutputFile.getName(),
										currentOutputFile.getParentFile().getPath());
							}
							
							// A converter that writes a file under another name, or returns a
							// different File, is still reported as incomplete.
							if( (convertedFile == null) || !convertedFile.exists() || !convertedFile.equals(currentOutputFile) ) {
								System.out.println(' ' + ERR_CONVERSION_INCOMPLETE);
							}
						}
						catch( Exception e ) {
							System.out.println(' ' + ERR_CONVERSION_INCOMPLETE);
							e.printStackTrace();
						}
						finally {
							if( fileInputStream != null ) {
								try
								{
									fileInputStream.close();
								}
								catch( Exception ex ) {
									ex.printStackTrace();
								}
							}
						}
					}
				}
				else if( cmd.equals(CMD_EXIT) ) {
					break;
				}
				else if( cmd.length() > 0 ) {
					System.out.println(' ' + ERR_INVALID_COMMAND + " - " + cmd);
				}
			}
		}
		catch( Exception e ) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			status = -1;
		}
		
		return status;
	}
	
	/**
	 * Loads the configuration and overrides "txt_output_path" with the output's parent directory.
	 * It then builds only the converter for the mode and converts once. Unlike interactive mode, a
	 * converter that fails to construct makes the whole call return -1.
	 */
	private static int convertFile(String mode, File inputFile, File outputFile, File configFile) {
		int status = 0;
		FileInputStream fileInputStream = null;
		
		try
		{
			final Properties properties = new Properties();
			final FileInputStream configStream = new FileInputStream(configFile);
			try {
				properties.load(configStream);
			}
			finally {
				configStream.close();
			}
			if( properties.containsKey("txt_output_path") ) {
				properties.remove("txt_output_path");
			}
			properties.setProperty(
				"txt_output_path",
				outputFile.getParentFile().getPath());

			fileInputStream = new FileInputStream(inputFile);

			File convertedFile = null;
			
			// main has already limited mode to txt or html before calling here.
			if( mode.equals(MODE_TXT) ) {
				final TextConversionLibrary converter = new TextConversionLibrary(properties);
				convertedFile = converter.convert(
						fileInputStream,
						outputFile.getName(),
						outputFile.getParentFile().getPath());
			}
			else if( mode.equals(MODE_HTML) ) {
				final HtmlConversionLibrary converter = new HtmlConversionLibrary(properties);
				convertedFile = converter.convert(
						fileInputStream,
						outputFile.getName(),
						outputFile.getParentFile().getPath());
			}
			
			// The same success test as in interactive mode, but here a failure becomes an
			// exception and a status of -1.
			if( (convertedFile == null) || !convertedFile.exists() || !convertedFile.equals(outputFile) ) {
				throw new Exception(ERR_CONVERSION_INCOMPLETE);
			}
		}
		catch( Exception e ) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			status = -1;
		}
		finally {
			// The input stream is closed on every path; a close failure is only printed and does
			// not change the status.
			if( fileInputStream != null ) {
				try
				{
					fileInputStream.close();
				}
				catch( Exception ex ) {
					ex.printStackTrace();
				}
			}
		}
		
		return status;
	}
	
	/**
	 * Prints the usage text to standard output; main calls it only when no arguments are given.
	 */
	private static void printUsage() {
		System.out.println("Usage:");
		System.out.println("  DocumentToolkit [-mode txt|html] [-in fname -out fname] | [-interactive] -cfg fname");
		System.out.println();
		System.out.println("  -mode          The conversion mode: txt or html.");
		System.out.println("                 When omitted, the default value is txt.");
		System.out.println("  -in  fname     The file to convert.");
		System.out.println("  -out fname     The file in which the conversion will be stored.");
		System.out.println("  -interactive   Interactive running.");
		System.out.println("  -cfg fname     The configuration file to use during the conversion process.");
		System.out.println();
	}
}
