/*
 * Writes the text form of a Layout to a file, replacing any existing file and creating missing
 * parent directories first; nothing is written when the content or the file is null.
 */
package com.evnorex.personal.view.data;

import java.io.File;
import java.io.FileWriter;

final class TextFileWriter {
	private Layout content;
	
	public TextFileWriter(Layout content) {
		this.content = content;
	}
	
	public void write(File file) throws Exception {
		if(content == null || file == null) {
			return;
		}
		
		if(!file.exists()) {
			File directory = file.getParentFile();
			if(directory != null && !directory.exists()) {
				directory.mkdirs();
			}
		}
		else {
			// The old file is removed and then recreated, so the write always starts from an empty
			// file.
			file.delete();
		}
		file.createNewFile();
		
		FileWriter writer = null;
		try {
			writer = new FileWriter(file, false);
			writer.write(content.toString());
		}
		finally {
			if(writer != null) {
				writer.close();
			}
		}
	}
}
