package com.evnorex.bfc.appinit;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.evnorex.bfc.id.ThoughtId;

/**
 * Builds, step by step, the request URL that searches the content of a thought's attachment for
 * the given text: initialize, prepare, setThoughtId, buildCriteria, buildScope, buildQuery, then
 * getRequestUrl.
 */
public class ContentSearchRequest {
	private static final String CONTENT_SERVLET_URL =
		"/servlet/com.evnorex.bfc.remote.servlet.content.ContentServlet";
	private static final String ENCODING = "UTF-8";

	private String searchCriteria;
	private ThoughtId thoughtId;
	private String criteria;
	private String scope;
	private StringBuffer requestUrl;

	public ContentSearchRequest(String searchCriteria) {
		this.searchCriteria = searchCriteria;
	}

	public void initialize() {
		criteria = null;
		scope = null;
		requestUrl = new StringBuffer(CONTENT_SERVLET_URL);
	}

	public void prepare() {
		searchCriteria = searchCriteria == null ? "" : searchCriteria.trim();
	}

	public void setThoughtId(ThoughtId id) {
		thoughtId = id;
	}

	public void buildCriteria() throws UnsupportedEncodingException {
		criteria = "searchcriteria=" + URLEncoder.encode(searchCriteria, ENCODING);
	}

	public void buildScope() throws UnsupportedEncodingException {
		scope = thoughtId == null ? null
			: "idhashcode=" + URLEncoder.encode(thoughtId.toString(), ENCODING);
	}

	public void buildQuery() {
		requestUrl.append("?").append(criteria);
		if (scope != null) {
			requestUrl.append("&").append(scope);
		}
	}

	public StringBuffer getRequestUrl() {
		return requestUrl;
	}
}
