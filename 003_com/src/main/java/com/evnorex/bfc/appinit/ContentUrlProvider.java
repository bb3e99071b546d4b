package com.evnorex.bfc.appinit;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import com.evnorex.bfc.id.CompositeId;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.event.BrainEvent2;
import com.evnorex.bfc.g.query.QueryResult;
import com.evnorex.bfc.g.remote.ContentContainer;
import com.evnorex.bfc.g.remote.ContentProvider;

/**
 * Builds links for content, for content search and for the search page. Every public method is
 * synchronized on the instance.
 */
public class ContentUrlProvider implements ContentProvider {
	private String contentServletUrl;
	private QueryResult map;
	public static final String ACTIVE_THOUGHT_ID_ATTRIBUTE =
		"ACTIVE_THOUGHT_ID";
	private static final String DEFAULT_CONTENT_SERVLET_URL =
		"/servlet/com.evnorex.bfc.remote.servlet.content.ContentServlet";
	private static final String ENCODING = "UTF-8";

	/**
	 *
	 * @param contentServletUrl   if fully qualified url - use as is, otherwise prefixed with the request's scheme, server, port and context path
	 * @param map mapping used to build the content URL
	 */
	public ContentUrlProvider(String contentServletUrl, QueryResult map) {
		// May be relative. buildContentLink resolves it against the request only when it is given
		// an HttpServletRequest.
		this.contentServletUrl = contentServletUrl;
		this.map = map;
	}
	public ContentUrlProvider(QueryResult map){
		this(DEFAULT_CONTENT_SERVLET_URL, map);
	}

	/**
	 * Builds and returns a ContentContainer object
	 * containing a working URL to the target content.
	 * The URL is assembled from values of unique attributes
	 * and returned as a ContentContainer object.
	 *
	 * @return ContentContainer object with built attachment URL
	 */
	public synchronized ContentContainer buildContentLink(ThoughtId id,
		Object request)
		throws Exception {
		String contentServletUrl = this.contentServletUrl;
		// Any other request object, including null, leaves the configured URL as is, so a relative
		// default stays relative. getSession() creates a session when none exists.
		if (null != request && request instanceof HttpServletRequest) {
			HttpServletRequest httpServletRequest = (HttpServletRequest)request;
			storeActiveThought(id, httpServletRequest.getSession());
			contentServletUrl = toAbsoluteUrl(this.contentServletUrl, httpServletRequest);
		}

		// id must be a CompositeId, otherwise the cast throws ClassCastException.
		ContentUrlBuilder builder =
			new ContentUrlBuilder((CompositeId) id, map);
		StringBuffer select = new StringBuffer(contentServletUrl);
		select.append("?tablename=");
		select.append(URLEncoder.encode(builder.getTableName(), ENCODING));
		String[] uniqName = builder.getUniqueNames();
		String[] uniqValue = builder.getUniqueValues();
		// uniqValue is read in step with uniqName and must be at least as long. Example result:
		// ".../ContentServlet?tablename=T&uniqname=ID&uniqvalue=7&idhashcode=...&BRAINSTOREID=...",
		// with every value URL-encoded as UTF-8.
		for (int index = 0; index < uniqName.length; index++) {
			select.append("&uniqname=");
			select.append(URLEncoder.encode(uniqName[index], ENCODING));
			select.append("&uniqvalue=");
			select.append(URLEncoder.encode(uniqValue[index], ENCODING));
		}
		select.append("&");
		select.append("idhashcode");
		select.append("=");
		select.append(URLEncoder.encode(id.toString(), ENCODING));
		select.append("&");
		select.append("BRAINSTOREID");
		select.append("=");
		// The id needs a "Store" component. When that component is null, toString throws
		// NullPointerException.
		select.append(URLEncoder.encode(getStoreId((CompositeId) id).toString(), ENCODING));
		Vector events = new Vector();
		BrainEvent2 evt = createEvent(id);
		events.addElement(evt);
		ContentContainer container =
			new ContentContainer(events, select.toString());
		return container;

	}

	/**
	 * Builds and returns a ContentContainer object
	 * containing a working URL for searching
	 * content on the source attachment.
	 *
	 */
	public synchronized ContentContainer buildSearchContainer(ThoughtId id,
		String searchCriteria,
		Object userData)
		throws Exception {
		// userData must be a non-null HttpServletRequest; otherwise the cast or getSession()
		// throws.
		HttpServletRequest httpServletRequest = (HttpServletRequest)userData;
		storeActiveThought(id, httpServletRequest.getSession());
		ContentSearchRequest communic = new ContentSearchRequest(searchCriteria);
		communic.initialize();
		communic.prepare();
		communic.setThoughtId(id);
		communic.buildCriteria();
		communic.buildScope();
		communic.buildQuery();
		ContentContainer container =
			new ContentContainer(new Vector(), communic.getRequestUrl().toString());
		return container;

	}

	/**
	 * Builds and returns a ContentContainer object
	 * containing a link to the search page with a
	 * working preset search query.
	 *
	 */
	public synchronized ContentContainer openSearchPage(ThoughtId id,
		String searchCriteria,
		String typeOfSearch,
		Object userData)
		throws Exception {
		HttpServletRequest httpServletRequest = (HttpServletRequest)userData;
		storeActiveThought(id, httpServletRequest.getSession());
		HttpServletRequest req = (HttpServletRequest)userData;

		URL url = new URL(req.getScheme(), req.getServerName(),
				req.getServerPort(), req.getContextPath() + "/jsp/search_content.jsp");
		ContentContainer container = new ContentContainer(null, url.toString());

		return container;
	}

	public ContentContainer getContent(ThoughtId id, Object request) throws Exception {
		return buildContentLink(id, request);
	}

	public ContentContainer getContent(ThoughtId id, String searchCriteria, Object userData)
		throws Exception {
		return buildSearchContainer(id, searchCriteria, userData);
	}

	public ContentContainer getContent(ThoughtId id, String searchCriteria, String typeOfSearch,
		Object userData) throws Exception {
		return openSearchPage(id, searchCriteria, typeOfSearch, userData);
	}

	private BrainEvent2 createEvent(ThoughtId id) {
		BrainEvent2 evt = new BrainEvent2(null);
		evt.setEventType((short) 52);
		evt.setThoughtId(id);
		return evt;
	}

	private ThoughtId getStoreId(CompositeId id) {
		return id.getComponent("Store");
	}

	/**
	 * Convenience method storing active ThoughtId in session with
	 * known attribute name.
	 *
	 * @param id ThoughtId to be stored in session
	 * @param session HttpSession to store id
	 */
	private void storeActiveThought(ThoughtId id, HttpSession session) {
		if (null != id && null != session) {
			session.setAttribute(ACTIVE_THOUGHT_ID_ATTRIBUTE, id);
		}
	}

	/**
	 * Given relative/servlet URL, convert it into an absolute URL by
	 * adding server name, port and context path of the serlvet.
	 * If the URL is an absolute one already, do nothing with it.
	 *
	 * @param relativeURL relative URL to convert
	 * @param request HttpServletRequest
	 * @return String absolute URL e.g.
	 * http://localhost:8081/bfc/servlet/com.evnorex.bfc.remote.servlet.content.ContentServlet
	 */
	private String toAbsoluteUrl(String relativeURL, HttpServletRequest request)
		throws MalformedURLException {
		// Anything starting with "http", including "https", is returned unchanged. A relative URL
		// must begin with "/", because it is appended straight to the context path.
		if (null != relativeURL && null != request && !relativeURL.startsWith(
					"http")) {
			URL url = new URL(request.getScheme(), request.getServerName(),
							  request.getServerPort(),
							  request.getContextPath() + relativeURL);
			return url.toString();
		}
		return relativeURL;
	}
}
