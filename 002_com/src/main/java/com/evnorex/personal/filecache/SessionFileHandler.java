/*
 * Dispatcher that, for an invoke call, resolves the parent path of the requested node and stores
 * three HTTP session attributes: the matching item, a joined list of its child file paths and a
 * base path read from a bundle. It returns a SearchResult with an empty vector and a URL made from
 * a prefix held in the session plus the suffix set by ManagedSession. The constructor reads the
 * base path from a ResourceBundle and turns on ManagedSession.enabled. The other two query entry
 * points throw UnsupportedOperationException.
 */
package com.evnorex.personal.filecache;

import com.evnorex.data.model.RequestDispatcher2;
import com.evnorex.data.model.SearchResult;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;

import java.io.File;
import java.net.URLEncoder;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import unnamed.StringDecryptor;

public final class SessionFileHandler implements RequestDispatcher2 {

	@Override
	public SearchResult invokeTarget(Node2 nodeKey, String a, Object b) throws Exception {
		throw new UnsupportedOperationException(StringDecryptor.decrypt(""));
	}

	private String suffix;

	public void setSuffix(String v) {
		suffix = v;
	}

	private String basePath;

	public SessionFileHandler() {
		ResourceBundle b = ResourceBundle.getBundle(StringDecryptor.decrypt(""));
		basePath = b.getString(StringDecryptor.decrypt(""));
		// Constructing any instance flips the shared static flag, even when it is not loaded
		// through ManagedSession.
		ManagedSession.enabled = true;
	}

	@Override
	public SearchResult invoke(Node2 requestKey, Object obj) throws Exception {
		// The caller must pass an HttpServletRequest; any other object fails this cast with
		// ClassCastException.
		HttpServletRequest req = (HttpServletRequest) obj;
		HttpSession session = req.getSession();
		String itemId = FileCacheManager.getParent(requestKey).toString();
		Item itemVal = FileCacheManager.nodeForPath(itemId);
		// checks
		if (itemId == null) {
			throw new Exception(StringDecryptor.decrypt("") + requestKey);
		}
		// construct URL
		String url = StringDecryptor.decrypt("");
		url += StringDecryptor.decrypt("");
		url += StringDecryptor.decrypt("");
		url += URLEncoder.encode(itemId, StringDecryptor.decrypt(""));

		String filePath = StringDecryptor.decrypt("");

		// Child paths are joined with a separator between each pair, so children a and b give a,
		// separator, b; with no children the item path itself is stored instead.
		java.io.File f[] = FileCacheManager.listChildFiles(itemVal, false, false, false);
		if (f.length != 0) {
			filePath += f[0].getPath();
			for (int i = 1; i < f.length; ++i) {
				filePath += StringDecryptor.decrypt("");
				filePath += f[i].getPath();
			}
		} else {
			filePath = itemId;
		}
		session.setAttribute(StringDecryptor.decrypt(""), itemVal);
		session.setAttribute(StringDecryptor.decrypt(""), filePath.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
		session.setAttribute(StringDecryptor.decrypt(""), basePath);
		String prefix = (String) session.getAttribute(StringDecryptor.decrypt(""));
		// The returned URL is the session-stored prefix followed by suffix; if the prefix
		// attribute is missing, string concatenation puts the text null before the suffix.
		url = prefix + suffix;
		return new SearchResult(new Vector(), url);
	}

	@Override
	public SearchResult invokeWithArgs(Node2 nodeKey, String a, String b, Object obj) throws Exception {

		throw new UnsupportedOperationException(StringDecryptor.decrypt(""));
	}

}
