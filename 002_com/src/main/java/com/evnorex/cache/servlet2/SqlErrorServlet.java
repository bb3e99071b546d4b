/*
 * Handles a request by using its action parameter to pick a pooled resource and reading an
 * insert-statement object from the session. It runs that object's query only to learn the column
 * metadata. It then builds a parameterized DML statement from the request parameters whose names
 * match those column labels, executes it and forwards the request. HTML page text is written
 * before, during and after the work. Each SQLException in a chain gets its own block, and any
 * other exception gets an escaped message with a link carrying the action and table parameters.
 * The finally block closes the page and returns the connection to the pool.
 */
package com.evnorex.cache.servlet2;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import com.evnorex.connection.PooledResource;
import com.evnorex.servlet.context.ContextAccessor;

import org.apache.commons.lang.StringEscapeUtils;

import unnamed.StringDecryptor;

/**
 * Builds an sql insert from the request parameters and the insert statement
 * held in the session, runs it and reports sql errors as HTML.
 *
 */
public final class SqlErrorServlet extends HttpServlet
{
    private final static String UNUSED_TEXT = StringDecryptor.decrypt("");    
    /**
     * Compared with indexOf results, where -1 means the substring was not found.
     */
    private final static int    UNSET     = -1;
    /**
     * Shared class logger; logDebug writes to it only at debug level.
     */
    private static  org.apache.log4j.Logger LOG = org.apache.log4j.Logger.getLogger(SqlErrorServlet.class);

	/**
	 * Set to true in init when the init parameter matches.
	 */
	private boolean debug = false;

    /**
     * Writes the replacement text before every single quote of the field.
     **/
    private static String escapeQuotes(String field, String replace)
    {
        int ch;
        StringWriter out = new StringWriter();
        StringReader in  = new StringReader(field);
        boolean done = false;
        
        try { 
            while (done == false) {
                ch = in.read();
                if (ch == -1) {
                    done = true;
                } else if (ch == '\'') {
                    out.write(replace);
                    out.write(ch);
                } else {
                    out.write(ch);
                }
            }
        } catch (IOException e) {
            return(null);
        }
        return(out.toString());                            
    }

    @Override
    public void init (ServletConfig passed) 
        throws ServletException
    {
        // super.init must run first, because service later reads getServletConfig(), which returns
        // the config stored here.
        super.init(passed);

		//enable debug mode when the init parameter asks for it.
		String mode;
		// The comparison ignores case, and a missing parameter leaves debug false.
		if ((mode = passed.getInitParameter(StringDecryptor.decrypt(""))) != null && 
			 mode.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
			debug = true;	
		}

		logDebug(StringDecryptor.decrypt(""));
    }
    
    public void service (HttpServletRequest  request,
                         HttpServletResponse response)
        throws ServletException,
               IOException
    {
        // The action parameter both selects the pooled module and is URL-encoded into the error
        // links. When it is missing, InvalidRequestException is thrown before any output is
        // written.
        String action       = request.getParameter(StringDecryptor.decrypt(""));
        ContextAccessor contextAccessor  = null;
        PooledResource pool               = null;
        ResultReader  reader                = null;
        PrintWriter out                     = null;
        String contextPath                  = null;
        
        if (action == null) {
            throw new InvalidRequestException(StringDecryptor.decrypt(""));    
        }
        
        contextAccessor = ContextAccessor.getInstance(getServletConfig());
        pool = contextAccessor.getModuleInfo(action);                

        InsertStatement insert = null;
        String tableName       = null;
        Connection con         = null;

        // The content type is set before getWriter so the writer can use any charset it names.
        response.setContentType(StringDecryptor.decrypt(""));
        out    = response.getWriter();        
        reader = new ResultReader();

        // The page head is written before the try block so that the success path and both error
        // paths add to the same document.
        out.println(StringDecryptor.decrypt(""));
        out.println(StringDecryptor.decrypt(""));
        out.println(StringDecryptor.decrypt(""));
        out.println(StringDecryptor.decrypt(""));                        
        out.println(StringDecryptor.decrypt(""));        
        out.println(StringDecryptor.decrypt(""));        

        // getSession(true) creates a session when none exists. A new session holds no insert
        // attribute, which leads to MissingSessionException inside the try block.
        HttpSession session = request.getSession(true);
        insert = (InsertStatement)session.getAttribute(StringDecryptor.decrypt(""));                                    
        contextPath = request.getContextPath();
        // table_ref is used only when building the error links.
        String table_ref       = request.getParameter(StringDecryptor.decrypt(""));    

        try {
            if (insert == null) {
                // Raised inside the try block so that the general Exception handler reports it as
                // HTML.
                throw new MissingSessionException(StringDecryptor.decrypt(""));    
            }

            tableName = insert.getTableName();
            // The connection is acquired only after the session check; the finally block hands it
            // back through pool.release.
            con       = (Connection)pool.acquire();            
            reader.connect(con);
            
            // The statement text is built as this prefix, then the table name, then this suffix,
            // followed by the field list and the insert body.
            String schema       = StringDecryptor.decrypt("");
            schema += tableName;
            schema += StringDecryptor.decrypt("");
            String fieldsString = new String();
            String insert_stmt  = insert.buildBody().toString();            
            out.println(StringDecryptor.decrypt("")+ tableName.toUpperCase() + StringDecryptor.decrypt(""));            
            // The query built by the insert object is run only for its result metadata, and only
            // the first row is checked through advance.
            String query        = insert.buildSql();
            reader.executeQuery(query);
			logDebug(query);
            StringBuilder jsField           = null;
            List<String> boundValues        = new ArrayList<String>();
            List<Integer> boundTypes        = new ArrayList<Integer>();
            // With no row, a message is printed, nothing is updated and no forward happens.
            if (reader.advance()) {
                int columns = reader.getColumnCount();
                // JDBC column indexes start at 1 and run up to getColumnCount inclusive.
                for (int i=1; i<=columns; i++) {
                    String typeName    = reader.getColumnTypeName(i);
                    int    type        = reader.getColumnType(i);                    
                    String errorFld = reader.getColumnLabel(i);
					logDebug(errorFld);
					logDebug(typeName + StringDecryptor.decrypt("") + type);
                    // The metadata label names both the request parameter to read and the column
                    // written into the field list.
                    String name = reader.getColumnLabelFromMeta(i);
                    
                    String value  = request.getParameter(name);
					//don't include tuples for missing or blank (all blankspace) values
                    if (value == null || value.trim().length() == 0 || value.equals(StringDecryptor.decrypt(""))) {
                        continue;
                    }

                    // Each kept column adds its name and a '?' placeholder, wrapped in fixed text,
                    // to fieldsString. Its value and type go into two parallel lists in the same
                    // order, so placeholder i+1 is bound to boundValues.get(i).
                    jsField = new StringBuilder();
                    jsField.append(StringDecryptor.decrypt(""));
                    jsField.append(name).toString();
                    jsField.append(StringDecryptor.decrypt(""));                    
                    // A column counts as textual when its database type name contains any one of
                    // four fixed substrings.
                    boolean textual =
						 typeName.indexOf(StringDecryptor.decrypt(""))     != UNSET ||
                        typeName.indexOf(StringDecryptor.decrypt(""))  != UNSET ||
						 typeName.indexOf(StringDecryptor.decrypt(""))     != UNSET ||
                        typeName.indexOf(StringDecryptor.decrypt("")) != UNSET;
                    if (textual) {
						logDebug(value);
                    }
                    jsField.append('?');
                    boundValues.add(value);
                    // null marks a textual entry, which is bound with setString. Every other entry
                    // keeps its JDBC type so setObject can convert the string value.
                    boundTypes.add(textual ? null : Integer.valueOf(type));
                    jsField.append(StringDecryptor.decrypt(""));                                        
                    fieldsString = fieldsString + jsField.toString();                    
                }
                
                // with no field to set there is nothing to update
                if (!boundValues.isEmpty()) {
                    fieldsString.lastIndexOf(StringDecryptor.decrypt(""));                
                    // Cutting at the last occurrence of the text each field ends with removes the
                    // trailing separator after the final field.
                    String fields = fieldsString.substring(0, fieldsString.lastIndexOf(StringDecryptor.decrypt("")));
                    String dml = schema+fields+insert_stmt;
                    PreparedStatement statement = con.prepareStatement(dml);
                    // The statement is closed even when binding or executeUpdate throws; a
                    // SQLException then reaches the handler below.
                    try {
                        for (int i = 0; i < boundValues.size(); i++) {
                            if (boundTypes.get(i) == null)
                                statement.setString(i + 1, boundValues.get(i));
                            else
                                statement.setObject(i + 1, boundValues.get(i), boundTypes.get(i).intValue());
                        }
                        statement.executeUpdate();
                    } finally {
                        statement.close();
                    }
                }
				// The forward happens both after a successful update and when there was nothing to
				// set.
				RequestDispatcher rd = 
					getServletContext().getRequestDispatcher(StringDecryptor.decrypt(""));
				rd.forward(request,response);
            } else {
                out.println(StringDecryptor.decrypt(""));
            }            
            
        } catch (SQLException e) {
			// The loop walks the whole chain through getNextException and writes one HTML block
			// per exception.
			SQLException current = e;
			while (current != null) {
				out.println(StringDecryptor.decrypt(""));
				out.println(StringDecryptor.decrypt("")+contextPath+StringDecryptor.decrypt(""));
				out.println(StringDecryptor.decrypt(""));
				// Error code 547 gets its own fixed block showing the code and SQL state. Every
				// other code also shows the driver message.
				if (current.getErrorCode() == 547) {
					out.println(StringDecryptor.decrypt(""));
					out.print(StringDecryptor.decrypt(""));            
					out.print(StringDecryptor.decrypt(""));
					out.println(StringDecryptor.decrypt(""));
					out.println(StringDecryptor.decrypt(""));
					out.println(StringDecryptor.decrypt("")+current.getErrorCode()+
                       StringDecryptor.decrypt("")+current.getSQLState());
					out.println(StringDecryptor.decrypt(""));
					out.println(StringDecryptor.decrypt(""));
				} else {
					out.println(StringDecryptor.decrypt(""));
					// escapeHtml makes the driver message appear as text rather than as markup.
					out.println(StringDecryptor.decrypt("")+StringEscapeUtils.escapeHtml(current.getMessage()));
					out.println(StringDecryptor.decrypt("")+current.getErrorCode()+StringDecryptor.decrypt("")+current.getSQLState()+
                                 StringDecryptor.decrypt(""));
					out.println(StringDecryptor.decrypt(""));
					out.println(StringDecryptor.decrypt(""));
				}
				current = current.getNextException();
			}

			out.println(StringDecryptor.decrypt(""));                        
			// The retry link is built from the context path, fixed text, and the URL-encoded
			// table_ref and action values.
			String url = contextPath+StringDecryptor.decrypt("");
			url += StringDecryptor.decrypt("");                        
			url += StringDecryptor.decrypt("");
			url += URLEncoder.encode(table_ref, StringDecryptor.decrypt(""));
			url += StringDecryptor.decrypt("");
			url += StringDecryptor.decrypt("");            
			url += StringDecryptor.decrypt("");            
			url += URLEncoder.encode(action, StringDecryptor.decrypt(""));                        
			out.println(StringDecryptor.decrypt(""));
			out.println(StringDecryptor.decrypt("")+url+StringDecryptor.decrypt("")+contextPath+StringDecryptor.decrypt(""));
			out.println(StringDecryptor.decrypt(""));
        } catch (Exception e) {
			e.printStackTrace();
            LOG.error((Object)(StringDecryptor.decrypt("")+e.getMessage()));                        
            out.println(StringDecryptor.decrypt("")+StringEscapeUtils.escapeHtml(e.getMessage())+StringDecryptor.decrypt(""));            
			out.println(StringDecryptor.decrypt(""));                        
			String url = contextPath+StringDecryptor.decrypt("");
			url += StringDecryptor.decrypt(""); 		
			url += StringDecryptor.decrypt("");            
			url += URLEncoder.encode(action, StringDecryptor.decrypt(""));    		
			url += StringDecryptor.decrypt("");
			url += StringDecryptor.decrypt("");
			url += StringDecryptor.decrypt("");
			url += URLEncoder.encode(table_ref, StringDecryptor.decrypt(""));            
			out.println(StringDecryptor.decrypt("")+url+StringDecryptor.decrypt(""));
        } finally {
			// These lines run on every path to close the page. The writer is then flushed and
			// closed, and the connection is released to the pool.
			out.println(StringDecryptor.decrypt(""));
            out.println(StringDecryptor.decrypt(""));
            out.println(StringDecryptor.decrypt(""));
            out.println(StringDecryptor.decrypt(""));
            out.println(StringDecryptor.decrypt(""));
            out.println(StringDecryptor.decrypt(""));
            out.println(StringDecryptor.decrypt(""));
            out.println(StringDecryptor.decrypt(""));
            out.println(StringDecryptor.decrypt(""));
            out.println(StringDecryptor.decrypt(""));                                               
            out.println(StringDecryptor.decrypt(""));                        
            
            out.flush();
            out.close();
            pool.release(con);
        }
    }

	/**
	 * Logs the message when debug logging is enabled.
	 **/
	private void logDebug(Object mess) 
	{
		// The level check skips the debug call entirely when debug logging is off.
		if (LOG.isDebugEnabled()) {
			LOG.debug(mess);
		}
	}

    @Override
    public void destroy()
    {
        // The message is logged before super.destroy runs.
        logDebug(StringDecryptor.decrypt(""));
        super.destroy();
    }
    
}
