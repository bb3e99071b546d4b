/*
 * Fetches the user's licence file from the server and keeps the local copy in step with the reply.
 * download sends a GET through a TimedHttpClient with a query from buildUrl. It writes the body to
 * the default licence file when the body is longer than maxSize bytes, and otherwise deletes any
 * existing licence file. It returns 1 when the file was written, 0 when it was removed or absent,
 * and -1 on a non-200 status or an IOException. The two-argument buildUrl gathers the port, device
 * hash, platform and user home, then hands them to the six-argument overload.
 */
package com.evnorex.personal.license;

import com.evnorex.common.http.GetRequest;
import com.evnorex.common.http.TimedHttpClient;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.remote.ServerUrls;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.MainFrame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LicenseClient {

	/**
	 * Passed as the constructor argument of every GetRequest; it is read from
	 * ServerUrls.getPingUrl() when each instance is created.
	 */
	String userAgent = ServerUrls.getPingUrl();
	static final Logger logger = LoggerFactory.getLogger(LicenseClient.class);
	/**
	 * Passed to TimedHttpClient for each download; 10 * 1000 gives 10000.
	 */
	int timeout = 10 * 1000;
	/**
	 * A body of 10 bytes or fewer counts as no licence, so the local file is deleted rather than
	 * overwritten.
	 */
	private static final int maxSize = 10;

	public int download(String _licenseKey) {
		FileOutputStream output = null;
		try {
			int status = 0;
			GetRequest getr = null;
			TimedHttpClient client;
			client = new TimedHttpClient(timeout);
			getr = new GetRequest(userAgent);
			getr.setQueryString(buildUrl(_licenseKey, false));
			// In kiosk mode the main frame adjusts the client before the request runs, so
			// MainFrame.current must be set by then.
			if (MainFrame.current.kioskMode) {
				MainFrame.current
						.configureClient(client);
			}
			status = client.executeMethod(getr);
			// Any status other than 200 returns -1 and leaves both licence file locations
			// untouched.
			if (status != 200) {
				return -1;
			}
			byte[] responseBody = getr.getResponseBody();
			// The false variant is tried first; the true variant serves as the fallback location
			// for both writing and deleting.
			File licenseFile = LicenseManager.getDefaultLicenseFile(false);
	        if(responseBody.length > maxSize){
		        try {
					output = new FileOutputStream(licenseFile);
					output.write(responseBody);
					output.close();
				} catch (Exception e) {
					// A failed write is logged and retried once at the alternative location; an
					// IOException there propagates to the outer catch, and download returns -1.
					logger.error(unnamed.z.l("") + licenseFile + unnamed.z.l("") + e.getMessage());
					licenseFile = LicenseManager.getDefaultLicenseFile(true);
					output = new FileOutputStream(licenseFile);
					output.write(responseBody);
					output.close();
				}
		        logger.info(unnamed.z.l("")
						+ licenseFile);
				return 1;
	        }else{
	        	// Only one file is removed: the primary one if it exists, otherwise the
	        	// alternative one.
	        	if(licenseFile.exists()) {
					licenseFile.delete();
				}else{
					licenseFile = LicenseManager.getDefaultLicenseFile(true);
					if(licenseFile.exists()){
						licenseFile.delete();
					}
				}
	        	return 0;
	        }
		} catch (IOException e) {
			logger.error(unnamed.z.l("")
					+ e.getMessage());
		}

		// Reached only after an IOException has been logged.
		return -1;
	}

	/**
	 * Builds the query from the port, an optional token, the device hash and the platform. Unless
	 * clean is set, it also adds the key, the current time and the user home. Each value except
	 * the token and platform is URL-encoded. When clean is true the key expression is never
	 * evaluated, so key may then be null. The method returns null if encoding throws.
	 */
	public static String buildUrl(String key, boolean clean, int _port,
			String hash, int platform, String userHome) {

		String format = unnamed.z.l("");
		// The pattern comes from an encoded string, and the timestamp is formatted fresh on every
		// call.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date now = new Date();
		String d = sdf.format(now);
		String url = null;
		try {
			url = unnamed.z.l("")
					+ URLEncoder.encode(String.valueOf(_port),
							unnamed.z.l(""))
							+ (ServerUrls.getToken() == null ? unnamed.z.l("")
									: unnamed.z.l("") + ServerUrls.getToken())
							+ (clean ? unnamed.z.l("")
							: unnamed.z.l("") + URLEncoder.encode(key, unnamed.z.l("")))
							+ (clean ? unnamed.z.l("") : unnamed.z.l("")
									+ URLEncoder.encode(d, unnamed.z.l("")))
							+ (clean ? unnamed.z.l("") : unnamed.z.l("")
									+ URLEncoder.encode(userHome, unnamed.z.l("")))
							+ unnamed.z.l("") + URLEncoder
							.encode(hash, unnamed.z.l("")) + unnamed.z.l("")
							+ platform;
		} catch (UnsupportedEncodingException e) {
			logger.error(unnamed.z.l(""), e);
		}
		return url;
	}

	/**
	 * Collects the machine-specific values at call time, so each call reflects the current port
	 * and device hash.
	 */
	public static String buildUrl(String key, boolean clean) {

		String userHome = FileDialogs.getUserHome();
		String hash = LicenseManager.getDeviceHash();
		int platform = FileDialogs.getPlatform();
		
		int _port = Launcher.getPort();
		return buildUrl(key, clean, _port, hash, platform, userHome);
	}

}
