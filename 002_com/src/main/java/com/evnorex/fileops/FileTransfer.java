/*
 * Implements the UploadListener callbacks by copying an upload's body file either to a place under
 * the upload's temp directory or next to a given file. Every target path goes through fileIn,
 * which resolves a name against a directory and refuses any result whose canonical path leaves
 * that directory. Some callbacks forward to others: writeFieldStart passes on to writeFormField,
 * and writeFieldEnd to writeFileStart, each adding the upload's field name. replaceChar is a
 * character-by-character rewriter, and stripQuotes applies it to the single quote.
 */
package com.evnorex.fileops;

import com.evnorex.multipart.UploadFile;
import com.evnorex.multipart.UploadListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import unnamed.StringDecryptor;

public final class FileTransfer implements UploadListener {
	@Override
	public void writeFileContent(UploadFile upload, File file, String filename)
			throws IOException {
		// The given file must already exist as a regular file. It only supplies the parent
		// directory where the body is copied under filename, and it is deleted at the end.
		if (file.exists()){
			if (!file.isFile()){
				throw new IOException(StringDecryptor.decrypt("")
						+ file +StringDecryptor.decrypt(""));
			}
		}else{
			throw new IOException(StringDecryptor.decrypt("")
					+ file +StringDecryptor.decrypt(""));
		}		
		File body=upload.getFile();
		requireNonEmpty(body);
		File dir=file.getParentFile();
		File target=fileIn(dir,filename);
		FileCopier.copyFile(body,target);
		// Both deletes run only after the copy succeeded, and their results are ignored.
		body.delete();
		file.delete();
	}

	private void requireNonEmpty(File file) throws FileNotFoundException {
		if (!file.exists()){
			throw new FileNotFoundException(StringDecryptor.decrypt("")+file+StringDecryptor.decrypt(""));
		}
		if (file == null || file.length()==0){
			throw new FileNotFoundException(StringDecryptor.decrypt("")+file+StringDecryptor.decrypt(""));
		}
	}

	@Override
	public void writeFieldStart(UploadFile upload, String filename)
			throws IOException {
		writeFormField(upload,filename,upload.getFieldName());
	}

	@Override
	public void writeFormField(UploadFile upload, String fieldname, String value)
			throws IOException {
		File dir=upload.getTempFile();
		// resolveFile creates a missing fieldname path as a directory under the temp directory;
		// value then names the file inside it.
		File target=resolveFile(dir, fieldname);
		File body=upload.getFile();
		requireNonEmpty(body);
		target=fileIn(target, value);
		FileCopier.copyFile(body, target);
		body.delete();
	}
	
	public static String stripQuotes(String file){
		// skip is false, so each single quote is kept and preceded by the addendum.
		return replaceChar(file, StringDecryptor.decrypt(""), '\'', false);
	}

	@Override
	public void writeFieldEnd(UploadFile upload, String filename)
			throws IOException {
		writeFileStart(upload,filename,upload.getFieldName());
	}

	@Override
	public void writeFileEnd(UploadFile upload, String fieldname)
			throws IOException {
		File dir=upload.getTempFile();
		// fieldname and the upload's field name form a nested path, which fileIn checks like every
		// other target.
		File target=fileIn(dir,fieldname+File.separator+upload.getFieldName());
		target.delete();
	}

	@Override
	public void writeFileStart(UploadFile upload, String name, String filename)
			throws IOException {
		File dir=upload.getTempFile();
		dir=resolveFile(dir, name);
		File file=upload.getFile();
		requireNonEmpty(file);
		// Unlike writeFormField, this leaves the body in place after copying.
		FileCopier.copyFile(file,fileIn(dir,filename));	
	}

	public static void main(String[] args) throws Exception {
		FileTransfer writer=new FileTransfer();
		File target=new File(StringDecryptor.decrypt(""));
		UploadFile upload=new UploadFile(target,StringDecryptor.decrypt(""),StringDecryptor.decrypt(""),new File(StringDecryptor.decrypt("")));
		File uploadFile=new File(StringDecryptor.decrypt(""));
		writer.writeFileContent(upload, uploadFile, StringDecryptor.decrypt(""));
		String result=StringDecryptor.decrypt("");
		File resultFile=new File(result);
		FileFactory.moveFile(resultFile, StringDecryptor.decrypt(""));
	}

	private File resolveFile(File dir, String filename) throws IOException {
		File file=fileIn(dir, filename);
		if(!file.exists()){
			// A missing path is created as a directory, and DirectoryCreateException is thrown if
			// mkdirs creates nothing.
			FileFactory.ensureDir(file);
		}
		return file;
	}

	private static File fileIn(File dir, String name) throws IOException {
		File file=new File(dir, name);
		// A null dir resolves against the current working directory. The added trailing separator
		// stops a sibling such as /data/up2 from passing as inside /data/up.
		String base=(dir == null ? new File("") : dir).getCanonicalPath();
		String prefix=base.endsWith(File.separator) ? base : base + File.separator;
		if (!file.getCanonicalPath().startsWith(prefix)){
			// Example: dir /tmp/u with name ../etc/x canonicalizes to /tmp/etc/x, which lacks the
			// prefix /tmp/u/ and is rejected.
			throw new IOException("File " + name + " is outside of " + base);
		}
		return file;
	}

	/**
	 * Writes the addendum in front of every occurrence of ch, dropping ch itself when skip is set.
	 */
	public static String replaceChar(String input, String addendum, int ch, boolean skip) {
		StringWriter w = new StringWriter();

		// A null input returns at once, before any reading.
		if (input == null)
			return StringDecryptor.decrypt("");
		
		StringReader r = new StringReader(input);

		boolean end = false;
		while (!end) {
			try {
				int test = r.read();
				if (test == -1) {
					end = true;
				} else if (test == ch) {
					w.write(addendum);
					// Example: input a'b with ch as the single quote and addendum X gives aX'b
					// when skip is false and aXb when skip is true.
					if (!skip) {
						w.write(test);
					}
				} else {
					w.write(test);
				}
			} catch (IOException e) {
				return null;
			}
		}

		return w.toString();
	}
}
