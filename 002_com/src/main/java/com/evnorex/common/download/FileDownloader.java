/*
 * Fetches a file prepared on the server for a token, then installs it and opens the result.
 * startDownload creates one ProgressTracker and starts two threads that share it: one runs
 * runDownload, the other shows a progress overlay. runDownload polls checkStatus every five
 * seconds until the job is ready or failed. downloadFile then fetches the file in 1 MB blocks by
 * byte offset into one local file. On success the user picks a file, AppUpdater.installFrom gets
 * that path and the downloaded file, and the main window opens the path it returns.
 */
package com.evnorex.common.download;

import com.evnorex.common.http.GetRequest;
import com.evnorex.common.http.TimedHttpClient;
import com.evnorex.common.util.ProgressTracker;
import com.evnorex.personal.archive2.ValueHolder;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.remote.LoginClient;
import com.evnorex.personal.remote.ServerUrls;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dialogs.ProgressOverlay;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;

import org.apache.commons.httpclient.Header;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class FileDownloader implements ProgressTracker.ProgressTrackerCallback {
	
	static final Logger log = LoggerFactory.getLogger(FileDownloader.class);
	
	/**
	 * Block size requested per round trip. It is also the divisor that turns the total byte count
	 * into the tracker's block total.
	 */
	private static final long BYTES_PER_MB = 1024L * 1024L;
	/**
	 * Result codes. checkStatus returns 1 ready, 0 not yet, -1 failed. ValueHolder.index uses 1
	 * success, 0 exception, -1 non-200 response.
	 */
	private static final int ZERO_VALUE = 0;
	private static final int ONE_VALUE = 1;
	private static final int NEG_ONE_VALUE = -1;

	/**
	 * Passed to every TimedHttpClient made here.
	 */
	private int timeoutMillis = 10000;

	private ProgressTracker tracker;

	public void startDownload(String token, String fileName) {
		// Must be assigned before either thread starts, because the overlay thread reads this
		// field as soon as it runs.
		tracker = new ProgressTracker(this);

		final EncodedStrings strings = EncodedStrings.getInstance();
		
		Thread downloader = new Thread() {
			@Override
			public void run() {
				runDownload(token, fileName);
			}};
		downloader.start();
		
		// the progress dialog runs on its own thread
		Thread progress = new Thread() {
			@Override
			public void run() {
				ProgressOverlay.runWithProgress(tracker, strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
			}};
		progress.start();
	}

	private void runDownload(String token, String fileName) {
		
		LoginClient lc = new LoginClient();
		// The same client later supplies the title put into the non-200 failure message.
		lc.compare(MainFrame.current.getUserName(), MainFrame.current.getPassword());
		
		final EncodedStrings strings = EncodedStrings.getInstance();
		String statusText = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
		tracker.setStatus(statusText);
		
		int status = checkStatus(token, true);
		
		// Status 0 means not ready, so the loop waits 5 s and asks again until it gets 1 or -1. An
		// interrupt only cuts one wait short. Only the first request sends first=true.
		while (status == ZERO_VALUE) {
			try {
				Thread.sleep(5000);
			} catch (InterruptedException ignore) {
			}
			status = checkStatus(token, false);
		}
		
		// -1 comes from a refusal or from an IOException in checkStatus. The tracker is marked
		// finished before the message is shown.
		if (status == NEG_ONE_VALUE) {
			String error = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
			
			tracker.setFinished(true);
			Launcher.showInfo(error);
			return;
		}
		
		statusText = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
		tracker.setStatus(statusText);
		tracker.reset();

		String dest = Launcher.ensureDirectory();
		
		ValueHolder holder = downloadFile(tracker, token, fileName, dest);
		
		// Index 0 means an exception, and the holder text carries its message. Index -1 means the
		// server answered with a status other than 200.
		if (holder.index == ZERO_VALUE) {
			tracker.setFinished(true);
			Launcher.showError(holder.getText(), StringDecryptor.decrypt(""));
			return;
		}
		if (holder.index == NEG_ONE_VALUE) {
			tracker.setFinished(true);
			EncodedStrings es = EncodedStrings.getInstance();
			String msg = es.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
			String title = lc.getTitle();
			msg = msg.replace(StringDecryptor.decrypt(""), title);
			Launcher.showError(msg, StringDecryptor.decrypt(""));
			return;
		}
		
		tracker.setFinished(true);
		
		String dialogTitle = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));

		String filePath = FileDialogs
				.chooseFileDialog(Launcher.getMainWindow().getFrame(),
						dialogTitle, Launcher.getMainWindow()
								.getWorkingDirectory());
		// Cancelling the chooser returns here and leaves the downloaded file on disk.
		if (filePath == null)
			return;

		File zipFile = new File(dest + StringDecryptor.decrypt("") + fileName + StringDecryptor.decrypt(""));
		AppUpdater au = new AppUpdater(null);
		String success = au.installFrom(filePath, zipFile, true);

		// The downloaded file is deleted only when installFrom returns a path, and that path is
		// then opened.
		if (success == null)
			return;

		zipFile.delete();
		MainFrame mw = Launcher.getMainWindow();
		mw.openFile(success, true);
	}


	/**
	 * Returns a ValueHolder whose index is 1 after every block arrives, -1 on the first non-200
	 * response, and 0 on any exception.
	 */
	private ValueHolder downloadFile(final ProgressTracker tracker, final String token, final String fileName, final String dest) {
		
		String url = ServerUrls.getUpdateUrl();
		
		ValueHolder holder = new ValueHolder();
		
		GetRequest method = null;
		
		long offset = 0;  
		
		boolean hasMore = true;
		int r = 0;
		InputStream is = null;
		
		FileOutputStream fos = null;
		File downloadedFile = new File(dest + StringDecryptor.decrypt("") + fileName + StringDecryptor.decrypt(""));
		try {
			// offset is still 0 at this point, so the file is created if it is absent. It is then
			// opened without append, which truncates earlier content.
			if (offset == ZERO_VALUE) {  // first time creating the file
				downloadedFile.createNewFile();
			}
			
			fos = new FileOutputStream(downloadedFile, offset != ZERO_VALUE);
		} catch (FileNotFoundException e) {
			log.error(StringDecryptor.decrypt(""), e);
		} catch (IOException e) {
			log.error(StringDecryptor.decrypt(""), e);
		}
		
		try {
			boolean first = true;
			
			while (hasMore) {
				method = null;
				
				// Each block uses a new client and a new request. In kiosk mode each client is
				// registered with the main window.
				TimedHttpClient client = new TimedHttpClient(timeoutMillis);

				method = new GetRequest(url);

				// Each query names the token, the current byte offset and the 1 MB block size.
				// offset grows by the bytes actually written, so after two full blocks it is
				// 2097152.
				String parms = StringDecryptor.decrypt("") + URLEncoder.encode(token, StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + offset + StringDecryptor.decrypt("") + BYTES_PER_MB + StringDecryptor.decrypt("") + ServerUrls.getToken();
				method.setQueryString(parms);
				
	            if (MainFrame.current.kioskMode) {
	                MainFrame.current.registerClient(client);
	            }

				r = client.executeMethod(method);
				// This return still runs the finally block, so any open streams are closed.
				if (r != 200) {
					holder.index = NEG_ONE_VALUE;
					return holder;
				}
				
				is = method.getResponseBodyAsStream();
				
				// total size header, used only on the first block
				Header fs = method.getResponseHeader(StringDecryptor.decrypt(""));
				
				// The size header is used only on the first response. The total is counted in
				// whole megabytes: 5500000 bytes gives 5 by integer division. A missing or
				// unparsable header leaves the total unset.
				if (first) {
					// get the file size, test for non-zero
					long fileSize = 0;
					try {
						if (fs != null) {
							fileSize = Long.parseLong(fs.getValue());
						}
					} catch (Exception e) {
						log.error(StringDecryptor.decrypt(""), e);
					}

					if (fileSize > ZERO_VALUE) {
						tracker.setTotal((int)(fileSize / BYTES_PER_MB));
					}
					first = false;
				}
				
				// The tracker advances by one for each block received.
				tracker.increment();
				
				byte[] buff = new byte[10240];					
				int bytesRead = 0;
				
				// Copies the whole response body in 10 KB chunks, whatever its length.
				while ((bytesRead = is.read(buff)) != -1) {
					
					fos.write(buff, 0, bytesRead);
					offset += bytesRead;
				}
				
				// Test flag if there is more to download
				hasMore = false;

				// The loop continues only when this header is present and equals a fixed value,
				// ignoring case. A missing header ends the download.
				Header iflag = method.getResponseHeader(StringDecryptor.decrypt(""));
				if (iflag != null) {
					String val = iflag.getValue();
					if (val.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
						hasMore = true;
					}
				}
			} // End loop
		} catch (Exception e) {
			log.error(StringDecryptor.decrypt("") + e.getMessage());
			holder.index = ZERO_VALUE;
			holder.setText(StringDecryptor.decrypt("") + e.getMessage());
			return holder;

		} finally {
			// Closes the last response stream and the output file on every exit, including the
			// early returns.
			try {
				if (is != null)
					is.close();
				if (fos != null)
					fos.close();
			} catch (Exception e) {
				log.error(StringDecryptor.decrypt(""), e);
			}
		}
		holder.index = ONE_VALUE;
		return holder;
	}
	
    /**
     * Sends one status request. The prefix of the response body picks 1 or 0, and any other body
     * gives -1. An IOException also yields -1, so a network error ends the polling in runDownload.
     */
    private int checkStatus(String token, boolean first) {
            try {
    			GetRequest method = null;
    	        int r = 0;
        		TimedHttpClient client = new TimedHttpClient(timeoutMillis);
        		method = new GetRequest(ServerUrls.getStatusUrl());
        		String parms = StringDecryptor.decrypt("") + URLEncoder.encode(token, StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + first + StringDecryptor.decrypt("") + ServerUrls.getToken();
        		method.setQueryString(parms);
        		
                if (MainFrame.current.kioskMode) {
        			MainFrame.current.registerClient(client);
        		}
                
                r = client.executeMethod(method);
        		String result = method.getResponseBodyAsString();
        		log.info(StringDecryptor.decrypt("") + r + StringDecryptor.decrypt("") + result);
        		
            	if (result.startsWith(StringDecryptor.decrypt(""))) {
                	return ONE_VALUE;  // true
                } else if (result.startsWith(StringDecryptor.decrypt(""))) {
                    return ZERO_VALUE;  // retry
                } 
                return -1;  // false
            } catch (IOException e) {
          		log.error(StringDecryptor.decrypt(""), e);
          		return -1;
          	}
    }

	/**
	 * Both callbacks are empty. Progress comes only from the tracker calls made in runDownload and
	 * downloadFile.
	 */
	@Override
	public void onProgressChanged(ProgressTracker tracker2) {
		
	}

	@Override
	public void onFinished() {
	}
}
