/*
 * Requests a license from the registration server and stores the reply on disk. fetchLicense
 * builds a query through buildRequestUrl and buildQueryUrl from the key, local port, machine code,
 * platform and OS. It sends the query with a ten-second timeout and writes any body longer than
 * ten bytes to the license file. A shorter body counts as no license and deletes any existing
 * license file.
 */
package com.evnorex.personal.license;

import com.evnorex.common.net2.DefaultRequest;
import com.evnorex.common.net2.TimeoutHttpClient;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.sync.ServerConfig;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.MainFrame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class LicenseDownloader {
	
	static final Logger LOG = LoggerFactory.getLogger(LicenseDownloader.class);
	/**
	 * Read once, when the instance is constructed.
	 */
	String serverUrl = ServerConfig.getRegisterUrl();
	private static final int MIN_RESPONSE_LENGTH = 10;
	int timeoutMillis = 10000;

	/**
	 * Gathers the local values and leaves the formatting to buildQueryUrl.
	 */
	public static String buildRequestUrl(String key, boolean skipDetails) {
		String os = FileDialogs.getOsProperty();
		String machineId = LicenseManager.getMachineId();
		int port = Launcher.getPort();
		int platformType = FileDialogs.getPlatformType();
		String url = buildQueryUrl(key, skipDetails, port, machineId, platformType, os);
		return url;
	}

	/**
	 * Returns 1 when a body was saved, 0 when the body had ten bytes or fewer, and FAILED on a
	 * non-200 status or an I/O error.
	 */
	public int fetchLicense(String key) {
		try {
			int resultCode = 0;
			DefaultRequest req = null;
			TimeoutHttpClient httpClient = new TimeoutHttpClient(timeoutMillis);
			req = new DefaultRequest(serverUrl);
			String cmd = buildRequestUrl(key, false);
			req.setQueryString(cmd);
			// Network settings must be applied before executeMethod to take effect for this
			// request.
			if (MainFrame.appSettings.networkSettingsEnabled) MainFrame.appSettings.applyNetworkSettings(httpClient);
			resultCode = httpClient.executeMethod(req);
			if (resultCode != HttpURLConnection.HTTP_OK) {
				return ActivationStatus.FAILED;
			}
			byte[] responseBytes = req.getResponseBody();
			File licenseFile = LicenseManager.getLicenseFile(false);
			if (responseBytes.length > MIN_RESPONSE_LENGTH) {
				try {
					FileOutputStream fos = new FileOutputStream(licenseFile);
					fos.write(responseBytes);
					fos.close();
				} catch (Exception e) {
					LOG.error(StringDecryptor.decryptWithCallerKey("") + licenseFile + StringDecryptor.decryptWithCallerKey("") + e.getMessage());
					// Retries at the location chosen when forced; if this write also fails, the
					// IOException reaches the outer handler and the call returns FAILED.
					licenseFile = LicenseManager.getLicenseFile(true);
					FileOutputStream fos = new FileOutputStream(licenseFile);
					fos.write(responseBytes);
					fos.close();
				}
				LOG.info(StringDecryptor.decryptWithCallerKey("") + licenseFile);
				return 1;
			} else {
				// The forced location is checked only when the normal file is absent, so at most
				// one file is deleted.
				if (licenseFile.exists()) licenseFile.delete();
				else {
					licenseFile = LicenseManager.getLicenseFile(true);
					if (licenseFile.exists()) licenseFile.delete();
				}
			}
			return 0;
		}
		catch (IOException e) {
			LOG.error(StringDecryptor.decryptWithCallerKey("") + e.getMessage());
			return ActivationStatus.FAILED;
		}
	}
	
	/**
	 * Appends the parts in a fixed order with URL-encoded values: port, the session id when
	 * present, then key, timestamp and OS unless skipDetails is set, then machine code and
	 * platform type. Returns null if the encoding name is unsupported.
	 */
	public static String buildQueryUrl(String key, boolean skipDetails, int port, String machineId, int platformType, String os) {
		SimpleDateFormat fmt = null;
		fmt = new SimpleDateFormat(StringDecryptor.decryptWithCallerKey(""));
		// Formatted at call time, so two requests for the same key still differ.
		String timestamp = fmt.format(new Date());
		String ret = null;
		try {
			ret = StringDecryptor.decryptWithCallerKey("");
			ret += URLEncoder.encode(Integer.toString(port), StringDecryptor.decryptWithCallerKey(""));
			ret += (ServerConfig.getSessionId() == null) ? StringDecryptor.decryptWithCallerKey("") : (StringDecryptor.decryptWithCallerKey("") + ServerConfig.getSessionId());
			ret += skipDetails ? StringDecryptor.decryptWithCallerKey("") : (StringDecryptor.decryptWithCallerKey("") + URLEncoder.encode(key, StringDecryptor.decryptWithCallerKey("")));
			ret += skipDetails ? StringDecryptor.decryptWithCallerKey("") : (StringDecryptor.decryptWithCallerKey("") + URLEncoder.encode(timestamp, StringDecryptor.decryptWithCallerKey("")));
			ret += skipDetails ? StringDecryptor.decryptWithCallerKey("") : (StringDecryptor.decryptWithCallerKey("") + URLEncoder.encode(os, StringDecryptor.decryptWithCallerKey("")));
			ret += StringDecryptor.decryptWithCallerKey("");
			ret += URLEncoder.encode(machineId, StringDecryptor.decryptWithCallerKey(""));
			ret += StringDecryptor.decryptWithCallerKey("");			
			// Appended as a plain number without encoding.
			ret += platformType;
		} catch (UnsupportedEncodingException e) {
			LOG.error(StringDecryptor.decryptWithCallerKey(""), e);
			return null;
		}
		return ret;
	}
}
