/*
 * Logs in by posting the name, the encoded password, Launcher's port and, when known, the session
 * id to the ping address. Gson reads the JSON reply into WebBrainUserInfo. When the parsed user
 * has a non-empty username, a session id is cut from a response header and stored in ServerConfig,
 * so later requests from both clients carry it. compare returns codes in the same style as
 * LoginClient, and getUserInfo and getPath expose what the last call left.
 */
package com.evnorex.personal.sync;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.evnorex.common.model.WebBrainUserInfo;
import com.evnorex.common.http.DefaultRequest;
import com.evnorex.common.net2.TimeoutHttpClient;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dialogs.FileSource;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.commons.httpclient.Header;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class UserInfoClient implements FileSource
{
	private static final String RESPONSE_HEADER = StringDecryptor.decryptXorString("");
	private static final String SESSION_KEY = StringDecryptor.decryptXorString("");
	private static final String SESSION_DELIMITER = StringDecryptor.decryptXorString("");

	/**
	 * Timeout in milliseconds; 10000 is ten seconds.
	 */
	int timeoutMs = 10000;
	/**
	 * Read once at construction, so clearing the ServerConfig cache later does not move this
	 * client.
	 */
	String baseUrl = ServerConfig.getPingUrl();
	String responseBody;
	WebBrainUserInfo userInfo = null;
	static final Logger log = LoggerFactory.getLogger(UserInfoClient.class);

	/** Logs in with the name and password; the session id of the answer is kept (see compare). */
	public void setCredentials(String userName, String password)
	{
		// The result code of compare is discarded.
		compare(userName, password);
	}

	@Override
	public int compare(String userName, String password)
	{
		if (userName == null || userName.length() == 0)
			return 0;
		try
		{
			int ret = 0;
			DefaultRequest request = null;
			TimeoutHttpClient httpClient = new TimeoutHttpClient(
					this.timeoutMs);
			request = new DefaultRequest(this.baseUrl);
			String encBody = StringDecryptor.decryptXorString("")
					+ URLEncoder.encode(userName, StringDecryptor.decryptXorString(""))
					+ StringDecryptor.decryptXorString("")
					+ URLEncoder.encode(Settings.encodePassword(password),
							StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("")
					+ Launcher.getPort();
			// Unlike LoginClient, the session field is appended only when an id is known.
			if (ServerConfig.getSessionId() != null)
				encBody = encBody + StringDecryptor.decryptXorString("")
						+ ServerConfig.getSessionId();
			request.setRequestBody(encBody);
			if (MainFrame.instance.httpSettingsEnabled)
			{
				MainFrame.instance.applyHttpSettings(httpClient);
			}
			ret = httpClient.executeMethod(request);
			if (ret != 200)
			{
				return -1;
			}
			String response = request.getResponseBodyAsString();
			log.info(StringDecryptor.decryptXorString("") + response);
			try
			{
				Gson gson = new Gson();
				this.userInfo = gson.fromJson(response, WebBrainUserInfo.class);
			}
			catch (JsonParseException parseException)
			{
				// A JSON error is logged, not thrown, and the method goes on to the checks below.
				log.error(StringDecryptor.decryptXorString(""), parseException);
			}
			// The header step runs only on success, that is, a parsed user with a non-empty
			// username.
			if ((this.userInfo != null) && (this.userInfo.username.length() > 0))
			{
				// take the session id out of the response header, if present
				Header header = request
						.getResponseHeader(StringDecryptor.decryptXorString(""));
				if (header != null)
				{
					String headerValue = header.getValue();
					// lastIndexOf uses the last occurrence of the key, and the value runs from
					// just past the key up to the first delimiter after it, or to the end if there
					// is none. With key K and delimiter D, "xKaDyKbDz" yields "b". A header
					// without the key leaves the stored id unchanged.
					int start = headerValue.lastIndexOf(StringDecryptor.decryptXorString(""));
					if (start != -1)
					{
						start += StringDecryptor.decryptXorString("")
								.length();
						headerValue = headerValue.substring(start);
						int end = headerValue.indexOf(StringDecryptor.decryptXorString(""));
						if (end != -1)
							headerValue = headerValue.substring(0, end);
						ServerConfig.setSessionId(headerValue);
					}
				}
				return 1;
			}
			if ((response != null) && (response.trim().length() > 0))
			{
				// Unlike LoginClient, the reply is stored untrimmed.
				this.responseBody = response;
				return -3;
			}
			return 0;
		}
		catch (IOException e)
		{
			log.error(StringDecryptor.decryptXorString("") + e.getMessage());
		}
		return -1;
	}

	@Override
	public String getPath()
	{
		return this.responseBody;
	}

	@Override
	public String getName()
	{
		return ServerConfig.resolveBaseUrl(false);
	}

	public WebBrainUserInfo getUserInfo()
	{
		return this.userInfo;
	}
}
