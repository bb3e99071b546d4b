/*
 * Sends one account request to the auth address and turns the HTTP outcome into an int code. The
 * body is built from URL-encoded fields (name, password, email, locale, an encoded id), a boolean
 * and the shared session id, joined by decrypted separators. Implemented as a FileSource: after
 * sendRequest returns -3, getPath gives the server's text, and getName gives the plain base
 * address.
 */
package com.evnorex.personal.sync;

import com.evnorex.common.http.DefaultRequest;
import com.evnorex.common.net2.TimeoutHttpClient;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dialogs.FileSource;

import java.io.IOException;
import java.net.URLEncoder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class LoginClient implements FileSource {
	/**
	 * Timeout in milliseconds for each new TimeoutHttpClient; 10000 is ten seconds.
	 */
	int timeoutMs = 10000;

	/**
	 * Read once when the instance is created, so a later ServerConfig.clearCache does not change
	 * the address of an existing client.
	 */
	String baseUrl = ServerConfig.getAuthUrl();

	/**
	 * Set only on the -3 path; otherwise it keeps its value from an earlier call, or null.
	 */
	String responseBody;
	static final Logger log = LoggerFactory.getLogger(LoginClient.class);

	@Override
	public String getPath() {
		return responseBody;
	}

	@Override
	public String getName() {
		return ServerConfig.resolveBaseUrl(false);
	}

	@Override
	public int compare(String userName, String password) {
		// Ignores both arguments and always returns 0.
		return 0;
	}

	/**
	 * Codes: 0 for an empty name or empty reply, -1 for a non-200 status or an IOException, 1 when
	 * the trimmed reply equals the decrypted constant, and -3 otherwise. For example, a 500 status
	 * gives -1 before the body is read.
	 */
	public int sendRequest(String userName, String passWord, String curEmail,
			String localeCode, String uuid, boolean usingOldPass) {
		if (userName == null || userName.length() == 0)
			return 0;
		try {
			int ret = 0;
			DefaultRequest request = null;
			TimeoutHttpClient httpClient = new TimeoutHttpClient(timeoutMs);
			httpClient.getParams().setParameter(
					StringDecryptor.decryptXorString(""),
					StringDecryptor.decryptXorString("") + Launcher.formatCode(8));
			StringBuilder encBody = new StringBuilder();
			encBody.append(StringDecryptor.decryptXorString(""));

			request = new DefaultRequest(baseUrl);
			encBody.append(URLEncoder.encode(userName, StringDecryptor.decryptXorString("")));
			encBody.append(StringDecryptor.decryptXorString(""));
			// passWord, curEmail and localeCode must be non-null, because URLEncoder.encode throws
			// NullPointerException on null and only IOException is caught.
			encBody.append(URLEncoder.encode(passWord, StringDecryptor.decryptXorString("")));
			encBody.append(StringDecryptor.decryptXorString(""));
			encBody.append(URLEncoder.encode(curEmail, StringDecryptor.decryptXorString("")));
			encBody.append(StringDecryptor.decryptXorString(""));
			encBody.append(URLEncoder.encode(localeCode, StringDecryptor.decryptXorString("")));
			encBody.append(StringDecryptor.decryptXorString(""));
			encBody.append(URLEncoder.encode(Settings.encodePassword(uuid),
					StringDecryptor.decryptXorString("")));
			encBody.append(StringDecryptor.decryptXorString(""));
			encBody.append(usingOldPass);
			encBody.append(StringDecryptor.decryptXorString(""));
			// When no session id is known, StringBuilder appends the text "null".
			encBody.append(ServerConfig.getSessionId());

			request.setRequestBody(encBody.toString());
			if (MainFrame.instance.httpSettingsEnabled) {
				MainFrame.instance.applyHttpSettings(httpClient);
			}
			ret = httpClient.executeMethod(request);
			if (ret != 200) {
				return -1;
			}
			String response = request.getResponseBodyAsString();
			log.info(StringDecryptor.decryptXorString("") + response);
			if ((response == null) || response.length() <= 0) {
				return 0;
			}
			// Trimming first keeps surrounding whitespace from turning the success answer into -3.
			response = response.trim();
			if (response.equals(StringDecryptor.decryptXorString("")))
				return 1;
			responseBody = response;
			return -3;
		} catch (IOException e) {
			log.error(StringDecryptor.decryptXorString("") + e.getMessage());
		}
		return -1;
	}
}
