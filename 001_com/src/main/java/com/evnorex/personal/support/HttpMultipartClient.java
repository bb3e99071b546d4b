package com.evnorex.personal.support;

import com.evnorex.common.cache.ProgressTracker;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.LocalizedStrings;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//Builds a multipart request body with form and file parts and streams it over an HTTP connection.
public final class HttpMultipartClient {
	StringBuilder body = new StringBuilder(10240);
	HttpURLConnection connection;
	long totalLength;
	String boundary;
	ArrayList<UploadPoint> uploadPoints;
	private static long bytesWritten;
	private ProgressTracker progressListener;
	private static Random random = new Random();
	final int uploadLimit;
	private final NumberFormat numberFormat;
	Map formFields = new HashMap();
	static final Logger log = LoggerFactory.getLogger(HttpMultipartClient.class);
	
	final class UploadPoint {
		int offset;
		File file;
		UploadPoint(int offset, File file) {
			this.offset = offset;
			this.file = file;
		}
	}
		
	// Create an HTTP client by supplying the target URL
	public HttpMultipartClient(URL serverURL) throws IOException {
		this(serverURL.openConnection());
	}

	public HttpMultipartClient(String serverURL) throws IOException {
		this(new URL(serverURL));
	}

	// Create an HTTP client by supplying an Http URL Connection instance
	public HttpMultipartClient(URLConnection connection) throws IOException {
		boundary = unnamed.x.d("") + randomToken() + randomToken() + randomToken();
		uploadPoints = new ArrayList<UploadPoint>();
		totalLength = 0;
		uploadLimit = 0;
		this.connection =  (HttpURLConnection) connection;
		connection.setDoOutput(true);
		connection.setRequestProperty(unnamed.x.d(""), 
			unnamed.x.d("") + boundary);
		numberFormat = NumberFormat.getInstance();
		numberFormat.setParseIntegerOnly(false);
		numberFormat.setMaximumFractionDigits(2);
		numberFormat.setMinimumFractionDigits(2);
	}

	protected static String randomToken() {
		return Long.toString(random.nextLong(), 36);
	}

	// Stores a form field value
	public void addField(String key, String value) throws IOException {
		formFields.put(key, value);
	}

// --------------------- Utility methods -----------------------------------

// Appends a boundary marker to the body
private void writeBoundary() throws IOException {
	appendText(unnamed.x.d(""));
	appendText(boundary);
}

// Appends text to the request body
	protected void appendText(String text) throws IOException {
		body.append(text);
	}

	protected void appendChar(char c) throws IOException {
		body.append(c);
	}

	protected void appendNewline() throws IOException {
		body.append(unnamed.x.d(""));
	}

	public void addFields(Map parameterMap) throws IOException {
		if (parameterMap == null) return;
		for (Iterator iterator = parameterMap.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry entry = (Map.Entry) iterator.next();
			addPart(entry.getKey().toString(), entry.getValue());
		}
	}

	public void putFields(Map parameterMap) throws IOException {
		if (parameterMap == null) return;
		formFields.putAll(parameterMap);
	}

	public void addPairs(Object[] parameters) throws IOException {
		if (parameters == null) return;
		for (int i = 0; i < parameters.length - 1; i+=2) {
			addPart(parameters[i].toString(), parameters[i+1]);
		}
	}

	public void addFieldPairs(String[] parameters) throws IOException {
		if (parameters == null) return;
		for (int i = 0; i < parameters.length - 1; i+=2) {
			addField(parameters[i], parameters[i+1]);
		}
	}

	// Adds a regular or file part to the body
	public void addPart(String key, Object objectValue) throws IOException {
		if (objectValue instanceof File) 
			writeFilePart(key, (File) objectValue);
		else
			addTextPart(key, objectValue.toString());
	}

	public void addTextPart(String key, String value) throws IOException {
		writeBoundary();
		writeHeader(key);
		appendNewline();
		appendNewline();
		appendLine(value);
	}

	public InputStream sendRequest() throws IOException {
		return streamBody(0);
	}

	public InputStream streamBody(long chunkSize) throws IOException {
		writeBoundary();
		appendLine(unnamed.x.d(""));
		int bytesWritten = 0;
		connection.setChunkedStreamingMode(0);
		// We are in a loop, in which we read from streams chunk by chunk.
		OutputStream outputStream = connection.getOutputStream();
		int totalBytesWritten = 0, bufferSize;
		for(Iterator iterator = uploadPoints.iterator(); iterator.hasNext();) {
			UploadPoint uploadPoint = (UploadPoint) iterator.next();
			bufferSize = uploadPoint.offset - totalBytesWritten; 
			String tempBody = body.substring(totalBytesWritten, uploadPoint.offset);
			try {
				outputStream.write(tempBody.getBytes());
				totalBytesWritten += bufferSize;
				outputStream.flush();
				log.debug(unnamed.x.d(""));
				log.debug(tempBody);
				HttpMultipartClient.bytesWritten = 0;
				copyStream(new FileInputStream(uploadPoint.file), outputStream, uploadPoint.file.length(), chunkSize);
				bytesWritten += HttpMultipartClient.bytesWritten;
				if (chunkSize > 0) 
					chunkSize -= uploadPoint.file.length();
				log.debug(unnamed.x.d(""));
			}
			catch (Exception ex) {
				String message = LocalizedStrings.getInstance().getStringWithoutMnemonic(unnamed.x.d(""));
				double megabytesUploaded = ((double) (bytesWritten + HttpMultipartClient.bytesWritten)) / (double) (1024 * 1024);
				double totalMegabytesInBatch = ((double) totalLength) / (double) (1024 * 1024);
				message = message.replaceAll(unnamed.x.d(""), "" + numberFormat.format(megabytesUploaded));
		    	message = message.replaceAll(unnamed.x.d(""), "" + numberFormat.format(totalMegabytesInBatch));
				Launcher.showAlert(message);
				return null;
			}
		}
	    String tempBody = body.substring(totalBytesWritten, body.length());
	    outputStream.write(tempBody.getBytes());
	    outputStream.flush();
	    log.debug(unnamed.x.d(""));
	    log.debug(tempBody);
		outputStream.close();
		return connection.getInputStream();
	}

	public static InputStream post(URL url, String key1, Object value1) throws IOException {
		return new HttpMultipartClient(url).sendWithPart(key1, value1);
	}

	public static InputStream post(URL url, String key1, Object value1, String key2, Object value2) throws IOException {
		return new HttpMultipartClient(url).sendWithParts(key1, value1, key2, value2);
	}

	public static InputStream post(URL url, String key1, Object value1, String key2, Object value2,
		String key3, Object value3) throws IOException {
		return new HttpMultipartClient(url).sendWithParts(key1, value1, key2, value2, key3, value3);
	}
	
	public static InputStream post(URL url, String key1, Object value1, String key2, Object value2,
		String key3, Object value3, String key4, Object value4) throws IOException {
		return new HttpMultipartClient(url).sendWithParts(key1, value1, key2, value2, key3, value3, 
			key4, value4);
	}

	public static InputStream post(URL url, Object[] parameters) throws IOException {
		return new HttpMultipartClient(url).postPairs(parameters);
	}

	public static InputStream post(URL url, Map parameterMap) throws IOException {
		return new HttpMultipartClient(url).sendWithFields(parameterMap);
	}

	public static InputStream post(URL url, Map fieldMap, Map fileMap) throws IOException {
		return new HttpMultipartClient(url).postMaps(fieldMap, fileMap);
	}

	public static InputStream post(URL url, String[] fieldNames, Object[] strings) throws IOException {
		return new HttpMultipartClient(url).postArrays(fieldNames, strings);
	}

	public InputStream postPairs(Object[] parameters) throws IOException {
		addPairs(parameters);
		return sendRequest();
	}

	public InputStream sendWithFields(Map parameterMap) throws IOException {
		addFields(parameterMap);
		return sendRequest();
	}

	public InputStream postArrays(String[] fieldNames, Object[] strings) throws IOException {
		addFieldPairs(fieldNames);
		addPairs(strings);
		return sendRequest();
	}

	public InputStream postMaps(Map fieldMap, Map fileMap) throws IOException {
    putFields(fieldMap);
		addFields(fileMap);
		return sendRequest();
	}

	public InputStream sendWithPart(String key1, Object value1) throws IOException {
		addPart(key1, value1);
		return sendRequest();
	}

	public InputStream sendWithParts(String key1, Object value1,
		String key2, Object value2) throws IOException {
		addPart(key1, value1);
		return sendWithPart(key2, value2);
	}

	public InputStream sendWithParts(String key1, Object value1,
		String key2, Object value2, String key3, Object value3) throws IOException {
		addPart(key1, value1);
		return sendWithParts(key2, value2, key3, value3);
	}

	public InputStream sendWithParts(String key1, Object value1, String key2,
		Object value2, String key3, Object value3, String key4, Object value4) throws IOException {
		addPart(key1, value1);
		return sendWithParts(key2, value2, key3, value3, key4, value4);
	}

	protected void appendLine (String text) throws IOException {
		appendText(text);
		appendNewline();
	}

	// Writes the multipart header for a part into the request body
	private void writeHeader(String name) throws IOException {
		appendNewline();
		appendText(unnamed.x.d(""));
		appendText(name);
		appendChar('"');
	}

	// Writes a file part header to the request body and records where the file data goes
  private void writeFilePart(String fileID, File file) throws IOException {
	  writeBoundary();
  	writeHeader(fileID);
  	appendText(unnamed.x.d(""));
  	appendText(file.getPath());
  	appendChar('"');
  	appendNewline();

  	// Write the mime-type
  	appendText(unnamed.x.d(""));
  	String strMimeType = HttpURLConnection.guessContentTypeFromName( file.getPath() );
  	if ( strMimeType == null ) {
  		strMimeType = unnamed.x.d("");
  	}
  	appendLine(strMimeType);
  	appendNewline();
  	addUploadPoint(body.length(), file);
  	appendNewline();
  }

  private void addUploadPoint(int offset, File file) {
  	uploadPoints.add(new UploadPoint(offset, file));
  	totalLength += file.length();
  }
	// Copies a file stream to the output, skipping the first chunkSize bytes when positive
	private void copyStream(InputStream input, OutputStream output, long length, long chunkSize)
	throws Exception {
		int DEFAULT_CHUNK_SIZE = 50000;
		int numBytes;
  	int wantToRead = DEFAULT_CHUNK_SIZE;
  	synchronized(input) {
    	byte[] buffer = new byte[wantToRead];
    	long mark = 0;
    	int fileSizeInKB = (int) (length / 1024);
    	int progressInKB;
    	if (progressListener != null) 
    		progressListener.setTotal(fileSizeInKB);
    	int endOfFileOffset;
  	  while((numBytes = input.read(buffer, 0, buffer.length)) >= 0) {
  	  	endOfFileOffset = 0;
  	  	if (chunkSize > 0) {
    			chunkSize -= numBytes;
    			if (chunkSize >= 0) {
    				mark += numBytes;
    	    	if (progressListener != null) {
    	    		progressInKB = (int) (mark / 1024);
    		    	progressListener.setCompleted(progressInKB);
  	  				bytesWritten += buffer.length;
    	    	}
    				continue;
    			}
    			endOfFileOffset = numBytes + (int) chunkSize;
    		}
    		output.write(buffer, endOfFileOffset, numBytes - endOfFileOffset);
				bytesWritten += buffer.length;
    		chunkSize = 0;
    		mark += numBytes;
    		output.flush();
	    	if (progressListener != null) {
	    		progressInKB = (int) (mark / 1024);
		    	progressListener.setCompleted(progressInKB);
	    	}
  	  }
    } // synchronized
	  output.flush();
  	input.close();
  }

	public void setProgressListener(ProgressTracker progressListener) {
		this.progressListener = progressListener;
	}
	
	private void setRequestHeaders() {
		Map.Entry entry;
		StringBuilder headerText = new StringBuilder();
		for (Iterator iterator = formFields.entrySet().iterator(); iterator.hasNext();) {
			entry = (Map.Entry) iterator.next();
			headerText.append(entry.getKey().toString() + unnamed.x.d("") + entry.getValue());
			if (iterator.hasNext()) headerText.append(unnamed.x.d(""));
		}
		if (headerText.length() > 0) 
			connection.setRequestProperty(unnamed.x.d(""), headerText.toString());
	}
}
