/*
 * Serves an HTML page that shows a database row for a module named by a request parameter. service
 * sets response headers, finds the module's PooledResource through ContextAccessor, and writes the
 * page head. It then either builds an InsertStatement from request parameters and stores it in the
 * session, or reuses the one already there. Its SQL runs through a ResultReader, and the first
 * row's columns become label/value rows via renderRow. The finally block writes the page tail,
 * closes the writer and returns the connection. Request and stored values pass through escapeHtml
 * before entering the page.
 */
package com.evnorex.cache.servlet2;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Connection;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpUtils;

import com.evnorex.connection.PooledResource;
import com.evnorex.cache.servlet.CacheServlet;
import com.evnorex.servlet.context.ContextAccessor;

import unnamed.StringDecryptor;

public final class QueryServlet extends HttpServlet {
	private static final String privateText=StringDecryptor.decrypt("");
	public static final String blockText;
	public static final String constantText=StringDecryptor.decrypt("");
	private static org.apache.log4j.Logger log;
	/**
	 * Set to true by init only when a configured init parameter matches a fixed value, ignoring
	 * case.
	 */
	private boolean initialized;
	/**
	 * renderRow picks one of these two entries by index 0 or 1 in its non-skip branch.
	 */
	private String[] labels={StringDecryptor.decrypt(""), StringDecryptor.decrypt("")};
	static {
		blockText=StringDecryptor.decrypt("");
		log=org.apache.log4j.Logger.getLogger(QueryServlet.class);
	}
	public QueryServlet() {
		initialized=false;
	}
	public void destroy() {
		log.info((Object)StringDecryptor.decrypt(""));
		logDebug(StringDecryptor.decrypt(""));
		super.destroy();
	}
	/**
	 * With skip true, label and value are inserted as given and index is ignored. Otherwise
	 * labels[index] appears twice, label is inserted as given and value is HTML-escaped. Any index
	 * outside 0..1 throws ArrayIndexOutOfBoundsException.
	 */
	public String renderRow(String label, String value, boolean skip, int index) {
		String result=null; 	
		StringBuilder srb=new StringBuilder();

		if (skip) {
			srb.append(StringDecryptor.decrypt(""));
			srb.append(StringDecryptor.decrypt(""));
			srb.append(StringDecryptor.decrypt(""));
			srb.append(StringDecryptor.decrypt("")+label+StringDecryptor.decrypt(""));
			srb.append(StringDecryptor.decrypt(""));
			srb.append(StringDecryptor.decrypt(""));
			srb.append(StringDecryptor.decrypt(""));
			srb.append(StringDecryptor.decrypt(""));
			srb.append(StringDecryptor.decrypt("")+value+StringDecryptor.decrypt(""));			
			srb.append(StringDecryptor.decrypt(""));
			srb.append(StringDecryptor.decrypt(""));
			srb.append(StringDecryptor.decrypt(""));
		} else {
			srb.append(StringDecryptor.decrypt(""));
			srb.append(StringDecryptor.decrypt("")+labels[index]+StringDecryptor.decrypt(""));	
			srb.append(StringDecryptor.decrypt(""));
			srb.append(label);
			srb.append(StringDecryptor.decrypt(""));
			srb.append(StringDecryptor.decrypt(""));
			srb.append(StringDecryptor.decrypt("")+labels[index]+StringDecryptor.decrypt(""));
			srb.append(StringDecryptor.decrypt(""));
			srb.append(escapeHtml(value));
			srb.append(StringDecryptor.decrypt(""));
			srb.append(StringDecryptor.decrypt(""));
			srb.append(StringDecryptor.decrypt(""));
		}

		return srb.toString();
	}
	public void init(ServletConfig config) throws ServletException {
		super.init(config);
		String v=config.getInitParameter(StringDecryptor.decrypt(""));
		// A missing parameter leaves initialized false, and the debug line is logged either way.
		if (v != null) {
			if (v.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
				initialized=true;
			}
		}
		logDebug(StringDecryptor.decrypt(""));
	}
	public void service(HttpServletRequest request,HttpServletResponse response) throws ServletException,java.io.IOException {
		// Headers are set before getWriter and before any output, while the response can still
		// change them. The date header gets epoch 0.
		response.setHeader(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
		response.setHeader(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));		
		response.setDateHeader(StringDecryptor.decrypt(""),0L);

		String p1=request.getParameter(StringDecryptor.decrypt(""));
		// Without the module parameter, the request fails with InvalidRequestException before any
		// page is written.
		if (p1==null) {
			throw new InvalidRequestException(StringDecryptor.decrypt(""));
		} 
		ContextAccessor ca=ContextAccessor.getInstance(getServletConfig());
		// The PooledResource looked up for p1 is acquired inside the try block and released in
		// finally.
		PooledResource connectionFactory=ca.getModuleInfo(p1);

		response.setContentType(StringDecryptor.decrypt(""));

		java.io.PrintWriter writer=response.getWriter();
		ResultReader resultServer=new ResultReader();
		StringBuilder pageHead=new StringBuilder(300);
		pageHead.append(StringDecryptor.decrypt(""));
		pageHead.append(StringDecryptor.decrypt(""));
		pageHead.append(StringDecryptor.decrypt(""));
		// The base-path block is added only when CacheServlet.basePath is non-null and non-empty.
		if (!((CacheServlet.basePath == null) || (CacheServlet.basePath.length() == 0))) {
			pageHead.append(StringDecryptor.decrypt(""));
			pageHead.append(StringDecryptor.decrypt("")+CacheServlet.basePath+StringDecryptor.decrypt(""));
			pageHead.append(StringDecryptor.decrypt(""));
		}
		pageHead.append(StringDecryptor.decrypt(""));
		pageHead.append(StringDecryptor.decrypt(""));
		pageHead.append(StringDecryptor.decrypt(""));
		pageHead.append(StringDecryptor.decrypt(""));
		pageHead.append(StringDecryptor.decrypt(""));
		pageHead.append(StringDecryptor.decrypt(""));
		pageHead.append(StringDecryptor.decrypt(""));
		pageHead.append(StringDecryptor.decrypt(""));
		String requestParam=request.getParameter(StringDecryptor.decrypt(""));		
		// For an absent parameter, escapeHtml returns null and the concatenation inserts the text
		// "null".
		pageHead.append(StringDecryptor.decrypt("")+escapeHtml(requestParam)+StringDecryptor.decrypt(""));
		pageHead.append(StringDecryptor.decrypt(""));
		pageHead.append(StringDecryptor.decrypt(""));
		pageHead.append(StringDecryptor.decrypt(""));
		pageHead.append(StringDecryptor.decrypt(""));
		pageHead.append(StringDecryptor.decrypt(""));
		pageHead.append(StringDecryptor.decrypt(""));
		pageHead.append(StringDecryptor.decrypt(""));
		pageHead.append(StringDecryptor.decrypt(""));


		writer.println(pageHead);
		Connection c=null;
		try {
			// If acquire throws, c stays null, and finally passes that null to release.
			c=(Connection)connectionFactory.acquire();
			resultServer.connect(c);

			String reuseParam=request.getParameter(StringDecryptor.decrypt(""));

			String tableName=null;
			InsertStatement stmt=null;
			HttpSession session=request.getSession(true);

			// With no reuse parameter, a new statement is built from the request and saved in the
			// session. With it, the session copy is used; if none was saved, stmt is null and the
			// NullPointerException reaches the generic catch.
			if (reuseParam == null) {
				String paramNameTableName=request.getParameter(StringDecryptor.decrypt(""));
				String[] columnValues=request.getParameterValues(StringDecryptor.decrypt(""));
				String[] values=request.getParameterValues(StringDecryptor.decrypt(""));
				stmt=new InsertStatement();
				tableName=paramNameTableName;
				stmt.setTableName(paramNameTableName);
				stmt.setColumns(columnValues);
				stmt.setValues(values);
				session.setAttribute(StringDecryptor.decrypt(""), stmt);
			} else {
				stmt=(InsertStatement)session.getAttribute(StringDecryptor.decrypt(""));
				tableName=stmt.getTableName();
			}

			String query=stmt.buildSql();
			writer.println(StringDecryptor.decrypt(""));
			// If the table parameter was absent, toUpperCase throws NullPointerException, and the
			// generic catch writes it as an error line.
			writer.println(escapeHtml(tableName.toUpperCase()));
			writer.println(StringDecryptor.decrypt(""));

			resultServer.executeQuery(query);
			boolean next=false;
			String context= request.getContextPath();

			// advance moves to the first row. If there is none, one message is written and next is
			// set, so the loop below tries advance once more.
			if (resultServer.advance()) {
				StringBuilder htmlformSB=new StringBuilder(300);
				htmlformSB.append(StringDecryptor.decrypt(""));
				htmlformSB.append(context+StringDecryptor.decrypt(""));
				// requestParam and p1 are HTML-escaped before they enter the form markup.
				htmlformSB.append(StringDecryptor.decrypt("")+StringDecryptor.decrypt("")+StringDecryptor.decrypt("")+escapeHtml(requestParam)+StringDecryptor.decrypt(""));
				htmlformSB.append(StringDecryptor.decrypt("")+StringDecryptor.decrypt("")+StringDecryptor.decrypt("")+escapeHtml(p1)+StringDecryptor.decrypt(""));
				writer.println(htmlformSB);
				// This header row uses the skip branch, so the index argument 0 has no effect.
				String value=renderRow(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), true, 0);
				writer.println(value);

				int count=resultServer.getColumnCount();
				String typeName;
				for (int i=1;i<=count;i++) {		
					typeName=resultServer.getColumnTypeName(i);
					logDebug(resultServer.getColumnLabel(i));
					logDebug(StringDecryptor.decrypt("")+typeName);
					// trailingBits gives 1, 0, 1 for columns 1, 2, 3, so labels[1] goes with odd
					// columns and labels[0] with even ones.
					int trailingBits=i%2;
					// Columns whose type name matches either of two fixed names, ignoring case,
					// are left out of the page.
					if ((!typeName.equalsIgnoreCase(StringDecryptor.decrypt(""))) && (!typeName.equalsIgnoreCase(StringDecryptor.decrypt("")))) {
						writer.println(renderRow(resultServer.getColumnLabel(i), resultServer.getStringValue(i), false, trailingBits));
					}
				}

				StringBuilder rightTableCellSB=new StringBuilder(200);
				rightTableCellSB.append(StringDecryptor.decrypt(""));
				rightTableCellSB.append(StringDecryptor.decrypt(""));
				rightTableCellSB.append(StringDecryptor.decrypt("")+context+StringDecryptor.decrypt(""));
				rightTableCellSB.append(StringDecryptor.decrypt(""));
				rightTableCellSB.append(StringDecryptor.decrypt(""));
				rightTableCellSB.append(StringDecryptor.decrypt(""));
				writer.println(rightTableCellSB);
				next=false;
			} else {
				writer.println(StringDecryptor.decrypt(""));
				next=true;
			}

			// print a line for each further row of the result
			do {
				// Trace for three rows, starting with next false after row 1 was rendered: one
				// pass sets next, the next pass advances to row 2 and prints a line. The same two
				// passes reach row 3, then advance fails and break ends the loop.
				if (next) {
					if (resultServer.advance()) {
						writer.println(StringDecryptor.decrypt(""));
						next=false;
					} else {
						break;
					}
				} else {
					next=true;
				}

			} while (true); 

		} catch(java.lang.NumberFormatException nfe) {
			// NumberFormatException writes only a fixed message, without the exception text.
			writer.println(StringDecryptor.decrypt(""));
		} catch (Exception e) {
			// Other failures put the escaped message in the page, print the stack trace and log it
			// at error level. A null message shows as "null".
			writer.println(StringDecryptor.decrypt("")+escapeHtml(e.getMessage())+ StringDecryptor.decrypt(""));
			e.printStackTrace();			
			log.error((Object)(StringDecryptor.decrypt("")+e.getMessage()));
		} finally {
			// These lines close the page markup on every path through the try, including after
			// errors, before the writer is flushed and closed.
			writer.println(StringDecryptor.decrypt(""));
			writer.println(StringDecryptor.decrypt(""));
			writer.println(StringDecryptor.decrypt(""));
			writer.println(StringDecryptor.decrypt(""));
			writer.println(StringDecryptor.decrypt(""));
			writer.println(StringDecryptor.decrypt(""));
			writer.println(StringDecryptor.decrypt(""));
			writer.println(StringDecryptor.decrypt(""));
			writer.println(StringDecryptor.decrypt(""));
			writer.println(StringDecryptor.decrypt(""));
			writer.println(StringDecryptor.decrypt(""));
			writer.println(StringDecryptor.decrypt(""));
			writer.flush();
			writer.close();
			connectionFactory.release(c);
		}
	}
	private void logDebug(Object message) {
		// The level check only skips the debug call; callers have already built the message.
		if (log.isDebugEnabled()) {
			log.debug(message);
		}
	}	
	/**
	 * Copies v one character at a time and writes a fixed string before each single quote (code
	 * 39). For O'Neil, that string lands just before the quote. A read failure returns null, and a
	 * null v throws NullPointerException in the StringReader constructor.
	 */
	private static String escapeQuotes(String v) {
		StringWriter sw=new StringWriter();
		StringReader sr=new StringReader(v);
		boolean done=false;
		try {
			int c=-1;
			while (!done) {
				c=sr.read();
				if (c == (-1)) {
					done=true;
				} else {
					if (c == 39) {
						sw.write(StringDecryptor.decrypt(""));
						sw.write(c);
					} else {
						sw.write(c);
					}
				}
			}
		} catch (IOException ex) {
			return null;
		}

		return sw.toString();
	}	
	// replaces HTML special characters so request and stored values can be written into the page
	private static String escapeHtml(String text) {
		// Null is passed through unchanged, so absent request parameters can be given directly.
		if (text == null) {
			return null;
		}
		StringBuilder sb=new StringBuilder(text.length());
		for (int i=0;i<text.length();i++) {
			char ch=text.charAt(i);
			// Each special character becomes its entity and other characters are copied. For
			// example, a<b&"c" becomes a&lt;b&amp;&quot;c&quot;.
			switch (ch) {
				case '<':
					sb.append("&lt;");
					break;
				case '>':
					sb.append("&gt;");
					break;
				case '&':
					sb.append("&amp;");
					break;
				case '"':
					sb.append("&quot;");
					break;
				case '\'':
					sb.append("&#39;");
					break;
				default:
					sb.append(ch);
			}
		}
		return sb.toString();
	}
	/**
	 * Logs nine request properties at info level, one per line. getRequestURL rebuilds the URL
	 * from the scheme, server, port and URI.
	 */
	public static void logRequestInfo(HttpServletRequest request) {
		log.info((Object)(StringDecryptor.decrypt("")+request.getContextPath()));
		log.info((Object)(StringDecryptor.decrypt("")+request.getServerName()));
		log.info((Object)(StringDecryptor.decrypt("")+request.getServerPort()));
		log.info((Object)(StringDecryptor.decrypt("")+request.getProtocol()));
		log.info((Object)(StringDecryptor.decrypt("")+request.getHeader(StringDecryptor.decrypt(""))));
		log.info((Object)(StringDecryptor.decrypt("")+request.getRequestURI()));
		log.info((Object)(StringDecryptor.decrypt("")+request.getServletPath()));					
		log.info((Object)(StringDecryptor.decrypt("")+request.getScheme()));
		log.info((Object)(StringDecryptor.decrypt("")+HttpUtils.getRequestURL(request)));
	}
}
