/*
 * Appends text to a file, opening an appending writer for each call and closing it afterwards.
 * Indentation is added only at the start of a line. atLineStart records whether the previous call
 * ended a line. If the file cannot be set up, file stays null, and every write, writeLine and
 * clear call then does nothing.
 */
package com.evnorex.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import unnamed.StringDecryptor;

public class FileLog{
	protected File file = null;
	protected static final org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(FileLog.class);
	protected int indent = 0;
	/**
	 * Set by writeLine and by a successful clear, cleared by write. This is how several write
	 * calls share one indented line.
	 */
	protected boolean atLineStart = true; // ready to take a new line 
	
	public FileLog(String path){
		// A null path gives a null file, so the log is created but writes nothing.
		this(path != null ? new File(path) : (File)null);
	}
	
	public FileLog(){
		
	}

	public FileLog(File file){
		this();
		
		if(file != null){
			try{
				System.out.println(StringDecryptor.decrypt("") + file.getPath() + StringDecryptor.decrypt("") + file.exists());
				// Creates missing parent directories and then an empty file. Failures are logged,
				// and file stays null.
				if(file.exists() == false){
					file.getParentFile().mkdirs();
					file.createNewFile();
				}
				
				// Only a regular file is kept, stored in canonical form. A directory path leaves
				// file null.
				if(file.isFile() == true)
					this.file = file.getCanonicalFile();
			}
			catch(Exception ex){
				logger.error(ex.getMessage());
				ex.printStackTrace();
			}
		}
	}

	public void setIndent(int indent){
		// Negative values are ignored, and the previous indent is kept.
		if(indent >= 0)
			this.indent = indent;
	}
	
	public int getIndent(){
		return indent;
	}
	
	public File getFile(){
		return file;
	}
	
	public synchronized void write(String arg){
		if(file != null && arg != null){
			OutputStreamWriter writer = null;
			try{
				writer = new OutputStreamWriter(new FileOutputStream(file, true), StringDecryptor.decrypt(""));
				String s = StringDecryptor.decrypt("");
				// With indent 2 and a fresh line, two indent units come before arg. A second write
				// on the same line gets none.
				if(atLineStart == true){ // add indent 
					for(int i = 0; i < indent; i++){
						s = s + StringDecryptor.decrypt("");
					}
				}
				s = s + arg;
				writer.write(s);
				
				atLineStart = false; // ready to write next part of line
			}
			catch(Exception ex){
				logger.error(ex.getMessage());
				ex.printStackTrace();
			}
			finally{
				try{
					if(writer != null)
						writer.close();
				}
				catch(Exception ex2){
					logger.error(ex2.getMessage());
					ex2.printStackTrace();
				}
			}
		}
	}
	
	public synchronized void writeLine(String arg){
		if(file != null && arg != null){
			OutputStreamWriter writer = null;
			try{
				writer = new OutputStreamWriter(new FileOutputStream(file, true), StringDecryptor.decrypt(""));
				String s = StringDecryptor.decrypt("");
				if(atLineStart == true){ // add indent 
					for(int i = 0; i < indent; i++){
						s = s + StringDecryptor.decrypt("");
					}
				}
				// Adds a line-ending string after arg and re-arms indentation for the next call.
				s = s + arg + StringDecryptor.decrypt("");
				writer.write(s);
				
				atLineStart = true; // ready to write first part of line
			}
			catch(Exception ex){
				logger.error(ex.getMessage());
				ex.printStackTrace();
			}
			finally{
				try{
					if(writer != null)
						writer.close();
				}
				catch(Exception ex2){
					logger.error(ex2.getMessage());
					ex2.printStackTrace();
				}
			}
		}
	}
	
	public synchronized void newLine(){
		// Writes an empty line; with a nonzero indent, that line still holds the indent units.
		writeLine(StringDecryptor.decrypt(""));
	}
	
	public synchronized void clear(){
		if(file != null){
			try{
				// The file is recreated only when deletion succeeds. If deletion fails, the
				// content and atLineStart are left unchanged.
				if(file.delete() == true){
					file.createNewFile();
					atLineStart = true;
				}
			}
			catch(Exception ex){
				logger.error(ex.getMessage());
				ex.printStackTrace();
			}
		}
	}
}
