/*
 * Builds server addresses. Each getter appends a decrypted path to one of two cached base
 * addresses from resolveBaseUrl, chosen by the boolean passed to buildUrl. Both bases come from
 * MainFrame.instance.columnCount: the plain one only gains a decrypted prefix when a marker is
 * missing, and the prefixed one first asks the server through SyncJob.runRequest. Bases are
 * computed on first use and kept until clearCache, so a new columnCount value takes effect only
 * after that call. The class also holds the session id that LoginClient and UserInfoClient send,
 * and none of this static state is synchronized.
 */
package com.evnorex.personal.sync;

import com.evnorex.personal.view.MainFrame;

import unnamed.StringDecryptor;

public final class ServerConfig
{
	static final String SEARCH_PATH = StringDecryptor.decryptXorString("");
	private static final String SECURE_SEARCH_PATH = StringDecryptor.decryptXorString("");
	private static final String AUTH_PATH = StringDecryptor.decryptXorString("");
	private static final String DOWNLOAD_PATH = StringDecryptor.decryptXorString("");
	private static final String SECURE_DOWNLOAD_PATH = StringDecryptor.decryptXorString("");
	private static final String UPLOAD_PATH = StringDecryptor.decryptXorString("");
	private static final String PING_PATH = StringDecryptor.decryptXorString("");
	static final String SECURE_UPLOAD_PATH = StringDecryptor.decryptXorString("");
	static final String SECURE_LOGIN_PATH = StringDecryptor.decryptXorString("");
	private static final String SECURE_AUTH_PATH = StringDecryptor.decryptXorString("");
	private static final String SECURE_BASE_PATH = StringDecryptor.decryptXorString("");
	private static final String SYNC_PATH = StringDecryptor.decryptXorString("");
	public static final String LOGIN_PATH = StringDecryptor.decryptXorString("");
	static final String REGISTER_PATH = StringDecryptor.decryptXorString("");
	private static final String HOST_PATH = StringDecryptor.decryptXorString("");
	private static final String PREFIX_PATH = StringDecryptor.decryptXorString("");
	static final String URL_PATH = StringDecryptor.decryptXorString("");
	private static final String SUFFIX_PATH = StringDecryptor.decryptXorString("");
	private static final String PLAIN_LOGIN_PATH = StringDecryptor.decryptXorString("");

	/**
	 * Chooses which of two decrypted prefixes resolveBaseUrl puts in front of an address.
	 */
	private static boolean legacyPrefix = true;
	/**
	 * Null means the base is not resolved yet. resolveBaseUrl fills it, and clearCache resets it.
	 */
	private static String baseUrlPlain = null;
	private static String baseUrlPrefixed = null;

	/**
	 * Stored by UserInfoClient from a response header and appended to request bodies by both
	 * clients.
	 */
	private static String sessionId = null;

	/**
	 * Call this after the server address changes. The session id is not cleared.
	 */
	public static void clearCache()
	{
		baseUrlPlain = null;
		baseUrlPrefixed = null;
	}

	public static String getSearchUrl()
	{
		// The getters differ only in path and flag. true selects the prefixed base, whose first
		// resolution costs a request to the server.
		return buildUrl(StringDecryptor.decryptXorString(""), false);
	}

	public static String getSecureSearchUrl()
	{
		return buildUrl(StringDecryptor.decryptXorString(""), true);
	}

	public static String getAuthUrl()
	{
		return buildUrl(StringDecryptor.decryptXorString(""), false);
	}

	public static String getDownloadUrl()
	{
		return buildUrl(StringDecryptor.decryptXorString(""), false);
	}

	public static String getSecureDownloadUrl()
	{
		return buildUrl(StringDecryptor.decryptXorString(""), true);
	}

	public static String getUploadUrl()
	{
		return buildUrl(StringDecryptor.decryptXorString(""), false);
	}

	public static String getPingUrl()
	{
		return buildUrl(StringDecryptor.decryptXorString(""), false);
	}

	public static String getSecureUploadUrl()
	{
		return buildUrl(StringDecryptor.decryptXorString(""), true);
	}

	public static String getSecureLoginUrl()
	{
		return buildUrl(StringDecryptor.decryptXorString(""), true);
	}

	public static String getSecureAuthUrl()
	{
		return buildUrl(StringDecryptor.decryptXorString(""), true);
	}

	public static String getSecureBaseUrl()
	{
		return buildUrl(StringDecryptor.decryptXorString(""), true);
	}

	public static String getSyncUrl()
	{
		return buildUrl(StringDecryptor.decryptXorString(""), true);
	}

	public static String getLoginUrl()
	{
		return buildUrl(StringDecryptor.decryptXorString(""), false);
	}

	public static String getRegisterUrl()
	{
		return buildUrl(StringDecryptor.decryptXorString(""), true);
	}

	public static String getHostUrl()
	{
		return buildUrl(StringDecryptor.decryptXorString(""), false);
	}

	public static String getPrefixUrl()
	{
		return buildUrl(StringDecryptor.decryptXorString(""), false);
	}

	public static String getUrl()
	{
		return buildUrl(StringDecryptor.decryptXorString(""), false);
	}

	public static String getSuffix()
	{
		return buildUrl(StringDecryptor.decryptXorString(""), false);
	}

	public static String getSecureUrl()
	{
		return buildUrl(StringDecryptor.decryptXorString(""), true);
	}

	public static String getSecureSyncUrl()
	{
		return buildUrl(StringDecryptor.decryptXorString(""), true);
	}

	public static String getSecureAccountUrl()
	{
		return buildUrl(StringDecryptor.decryptXorString(""), true);
	}

	public static String getLoginUrlPlain()
	{
		return buildUrl(StringDecryptor.decryptXorString(""), false);
	}

	/** The address of the server, without a path (see resolveBaseUrl). */
	public static String getBaseUrl()
	{
		return resolveBaseUrl(false);
	}

	/** The path of the list of the user's brains, relative to the base address. */
	public static String getListPath()
	{
		return StringDecryptor.decryptXorString("");
	}

	/**
	 * An equal id is skipped. null is accepted and clears the stored id.
	 */
	public static void setSessionId(String id)
	{
		if ((sessionId != null) && (sessionId.equals(id)))
			return;
		sessionId = id;
	}

	public static String getSessionId()
	{
		return sessionId;
	}

	/**
	 * Prefixed case: when columnCount contains the decrypted marker, the text before it plus a
	 * constant becomes the prefix, and the text from three characters past the match start becomes
	 * the rest. Otherwise the prefix comes from legacyPrefix and the rest is the whole value. If
	 * the server's answer starts with the expected marker, the text after it, with a prefix,
	 * becomes the base. Plain case: columnCount is used as it stands, with a prefix added only
	 * when the marker is missing.
	 */
	public static String resolveBaseUrl(boolean prefixed)
	{
		if (prefixed)
		{
			if (baseUrlPrefixed == null)
			{
				String prefix;
				String rest;
				// columnCount must be non-null here and at the plain path, or indexOf throws
				// NullPointerException.
				int index = MainFrame.instance.columnCount.indexOf(StringDecryptor.decryptXorString(""));
				if (index != -1)
				{
					prefix = MainFrame.instance.columnCount.substring(0, index) + StringDecryptor.decryptXorString("");
					rest = MainFrame.instance.columnCount.substring(index + 3);
				}
				else
				{
					if (legacyPrefix)
						prefix = StringDecryptor.decryptXorString("");
					else
						prefix = StringDecryptor.decryptXorString("");
					rest = MainFrame.instance.columnCount;
				}
				// A null answer is handled like an unexpected one and falls through to the else
				// branch.
				String resolved = SyncJob.runRequest(prefix + rest + StringDecryptor.decryptXorString(""), null, null);
				String marker = StringDecryptor.decryptXorString("");
				if ((resolved != null) && (resolved.startsWith(marker)))
				{
					resolved = resolved.substring(marker.length());
					if (legacyPrefix)
						baseUrlPrefixed = StringDecryptor.decryptXorString("") + resolved;
					else
						baseUrlPrefixed = StringDecryptor.decryptXorString("") + resolved;
				}
				else
				{
					// The fallback result is cached too, so a failed lookup is not retried until
					// clearCache.
					baseUrlPrefixed = MainFrame.instance.columnCount;
					if (baseUrlPrefixed.indexOf(StringDecryptor.decryptXorString("")) == -1)
					{
						if (legacyPrefix)
							baseUrlPrefixed = StringDecryptor.decryptXorString("") + baseUrlPrefixed;
						else
							baseUrlPrefixed = StringDecryptor.decryptXorString("") + baseUrlPrefixed;
					}
				}
			}
			return baseUrlPrefixed;
		}
		if (baseUrlPlain == null)
		{
			baseUrlPlain = MainFrame.instance.columnCount;
			if (baseUrlPlain.indexOf(StringDecryptor.decryptXorString("")) == -1)
			{
				if (legacyPrefix)
					baseUrlPlain = StringDecryptor.decryptXorString("") + baseUrlPlain;
				else
					baseUrlPlain = StringDecryptor.decryptXorString("") + baseUrlPlain;
			}
		}
		return baseUrlPlain;
	}

	private static String buildUrl(String path, boolean prefixed)
	{
		// Plain concatenation: no separator is added between the base and the path.
		return resolveBaseUrl(prefixed) + path;
	}
}
