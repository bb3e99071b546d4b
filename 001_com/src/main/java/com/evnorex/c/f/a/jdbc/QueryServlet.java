/*
 * Applies edits from a form to one database row. service reads a resource parameter to pick a
 * ConnectionSource through ServiceContext, takes the UpdateQuery stored in the session, and runs
 * its buildSql text to read column metadata from the first row returned. Each column whose label
 * has a non-blank request parameter adds a placeholder and a bound value. The collected list is
 * joined with the table name and the query's buildAssignments text into an update, which runs as a
 * PreparedStatement. Afterwards the request is forwarded to a fixed servlet path, while SQL errors
 * and other exceptions instead write page output with escaped messages and links back.
 */
package com.evnorex.c.f.a.jdbc;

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

import com.evnorex.db.pool.ConnectionSource;
import com.evnorex.app.context.ServiceContext;

import org.apache.commons.lang.StringEscapeUtils;

import unnamed.StringDecryptor;

/**
 * Builds an update from the request parameters for the query held in the session,
 * runs it and forwards to the next servlet.
 */
public final class QueryServlet extends HttpServlet
{

	private static final String DEFAULT_TEXT = StringDecryptor.decryptXorString("");
	/**
	 * This is the value String.indexOf returns when text is not found, so it is used to test
	 * whether a type name contains a fixed substring.
	 */
	private static final int NO_VALUE = -1;
	/**
	 * Set in init when an init parameter matches a fixed value, ignoring case; logDebug depends
	 * only on the logger level.
	 */
	private boolean verbose = false;
	private static org.apache.log4j.Logger log;

	public QueryServlet()
	{
	}

	public void init(ServletConfig servletconfig)
		throws ServletException
	{
		super.init(servletconfig);
		String debug = servletconfig.getInitParameter(StringDecryptor.decryptXorString(""));
		if(debug != null && debug.equalsIgnoreCase(StringDecryptor.decryptXorString("")))
			verbose = true;
		logDebug(StringDecryptor.decryptXorString(""));
	}

	public void destroy()
	{
		logDebug(StringDecryptor.decryptXorString(""));
		super.destroy();
	}

   /**
    * Copies s one character at a time and writes escaped in front of each single quote, so with
    * escaped "'" the text O'Hara becomes O''Hara. Returns null if reading fails.
    */
   private static String escapeQuotes(String s,String escaped)
   {
      StringWriter swriter = null;
      StringReader stringreader = null;
      try
      {
         swriter = new StringWriter();
         stringreader = new StringReader(s);
         boolean errored = false;
         // errored is set once read returns -1 at the end of the input, which ends the loop.
         while(!errored)
         {
            int val = stringreader.read();
            if (val == -1)
            {
               errored = true;
            }
            else if (val == 39) // a single quote
            {
               swriter.write(escaped);
               swriter.write(val);
            }
            else
            {
               swriter.write(val);
            }
        }
      }
      catch (IOException ioe)
      {
         return null;
      }

      return swriter.toString();
   }


	public void service(HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse)
		throws ServletException, IOException
	{

       String resource = httpservletrequest.getParameter(StringDecryptor.decryptXorString(""));
       // Thrown before the try, so neither the catch blocks nor the finally run: no output is
       // written and no connection has been taken.
       if (resource == null) throw new DataAccessException(StringDecryptor.decryptXorString(""));
       ServiceContext context = ServiceContext.getInstance(getServletConfig());
       ConnectionSource source = context.findNodeData(resource);

       httpservletresponse.setContentType(StringDecryptor.decryptXorString(""));
		PrintWriter out = httpservletresponse.getWriter();
		Connection connection = null;
        String contextPath = null;
        String statement = null;
        String admin = null;
		Cell metadataAccessor = new Cell();

		out.println(StringDecryptor.decryptXorString(""));
		out.println(StringDecryptor.decryptXorString(""));
		out.println(StringDecryptor.decryptXorString(""));
		out.println(StringDecryptor.decryptXorString(""));
        out.println(StringDecryptor.decryptXorString(""));
        out.println(StringDecryptor.decryptXorString(""));

		// getSession(true) creates a session when none exists, so a first visit reaches the null
		// check below instead of failing here.
		HttpSession session = httpservletrequest.getSession(true);
		UpdateQuery updateQuery1 = (UpdateQuery)session.getAttribute(StringDecryptor.decryptXorString(""));
		contextPath = httpservletrequest.getContextPath();
		admin = httpservletrequest.getParameter(StringDecryptor.decryptXorString(""));

        try
		{
			// A missing session query is reported through the general Exception handler below.
			if(updateQuery1 == null)
				throw new PoolException(StringDecryptor.decryptXorString(""));

			String table = updateQuery1.getTable();

			connection = (Connection)source.acquire();
            
			metadataAccessor.connect(connection);

			StringBuilder sqla = new StringBuilder(StringDecryptor.decryptXorString(""));
			sqla.append(table);
			sqla.append(StringDecryptor.decryptXorString(""));

			StringBuilder sqlb = new StringBuilder();
			List<String> paramValues = new ArrayList<String>();
			List<Integer> paramTypes = new ArrayList<Integer>();

			// Built before the select runs, and appended after the column list once the update
			// text is assembled.
			String suffix = updateQuery1.buildAssignments().toString();

			// Upper-cased for display only; the SQL uses table as given.
			String qTable = table.toUpperCase();
			out.println(new StringBuilder(StringDecryptor.decryptXorString("")).append(qTable).append(StringDecryptor.decryptXorString("")).toString());

			statement = updateQuery1.buildSql();
			metadataAccessor.executeQuery(statement);
			logDebug(statement);
			// Only the first row is read, and its metadata decides which columns can be set.
			boolean notEmpty = metadataAccessor.nextRow();

            // Without a selected row there is nothing to update
			if(notEmpty){
				int nColumns = metadataAccessor.getColumnCount();

				for(int a = 1; a <= nColumns; a++)
				{
					String colTypeName = metadataAccessor.getColumnTypeNameAt(a);
					int type = metadataAccessor.getColumnType(a);
					String column = metadataAccessor.getColumnName(a);
					logDebug(column);
					logDebug(new StringBuilder(StringDecryptor.decryptXorString("")).append(colTypeName).append(StringDecryptor.decryptXorString("")).append(type).toString());

					// the new value comes from the request parameter named after the column label
					String s = metadataAccessor.getColumnLabel(a);
					String value = httpservletrequest.getParameter(s);

					// A blank or whitespace-only value, or a fixed marker value, leaves the column
					// out. A missing parameter is left out too, because the next branch needs a
					// non-null value. With parameters NAME="Ann" and AGE="  ", only NAME gets a
					// placeholder.
					if(value != null && (value.trim().length() == 0 || value.equals(StringDecryptor.decryptXorString(""))))
					{
					}
					else if(value != null)
					{
						StringBuilder sbuffer = new StringBuilder();

						sbuffer.append(new StringBuilder(StringDecryptor.decryptXorString("")).append(s).toString());

						sbuffer.append(StringDecryptor.decryptXorString(""));

						// A column counts as textual if its type name contains any of four fixed
						// substrings.
						boolean textual = colTypeName.indexOf(StringDecryptor.decryptXorString("")) != QueryServlet.NO_VALUE ||
								colTypeName.indexOf(StringDecryptor.decryptXorString("")) != QueryServlet.NO_VALUE ||
								colTypeName.indexOf(StringDecryptor.decryptXorString("")) != QueryServlet.NO_VALUE ||
								colTypeName.indexOf(StringDecryptor.decryptXorString("")) != QueryServlet.NO_VALUE;
						if(textual)
						{
							logDebug(value);
						}
						// paramValues and paramTypes stay parallel, so entry p belongs to
						// placeholder p + 1. A null type means the value is bound with setString;
						// otherwise the metadata type code is kept. For example, a non-textual
						// column of java.sql.Types.INTEGER (4) with value "42" is bound with
						// setObject(p + 1, "42", 4), and the driver converts the text.
						paramValues.add(value);
						paramTypes.add(textual ? null : Integer.valueOf(type));

						sbuffer.append('?');
						sbuffer.append(StringDecryptor.decryptXorString(""));
						sqlb.append(sbuffer.toString());
					}
				}

				// with no column to set there is nothing to update
				if(!paramValues.isEmpty())
				{
					// Cuts sqlb just before the last occurrence of a fixed separator, dropping
					// what the final column fragment added after its placeholder so the suffix can
					// follow directly.
					int commaIndex = sqlb.lastIndexOf(StringDecryptor.decryptXorString(""));
					String finalSqlExpression = sqlb.substring(0, commaIndex);
					sqla.append(finalSqlExpression);
					sqla.append(suffix);
					statement = sqla.toString();

					// Request values reach the statement only as bound parameters; the column
					// names come from metadata labels.
					PreparedStatement update = connection.prepareStatement(statement);
					try
					{
						for(int p = 0; p < paramValues.size(); p++)
						{
							Integer paramType = paramTypes.get(p);
							if(paramType == null)
								update.setString(p + 1, paramValues.get(p));
							else
								update.setObject(p + 1, paramValues.get(p), paramType.intValue());
						}
						update.executeUpdate();
					}
					finally
					{
						// Closed even when executeUpdate throws; the SQLException then goes to the
						// handler below.
						update.close();
					}
				}
				// Reached both after an update and when no column had a value. The return skips
				// the empty-result message, but the finally block still writes its closing lines,
				// closes the writer and releases the connection.
				RequestDispatcher nextDispatcher =  getServletContext().getRequestDispatcher(StringDecryptor.decryptXorString(""));
				nextDispatcher.forward(httpservletrequest, httpservletresponse);
				return;

			}
			else
			{
				// The query returned no row, so nothing is updated and a message is printed
				// instead.
				out.println(StringDecryptor.decryptXorString(""));
			}
		}
		catch(SQLException sqlexception)
		{
			SQLException sqlexception1 = sqlexception;
			// Walks the chain through getNextException until null and gives each linked exception
			// its own block.
			do
			{
				if(sqlexception1 == null)
					break;
				out.println(StringDecryptor.decryptXorString(""));
				out.println(new StringBuilder(StringDecryptor.decryptXorString("")).append(contextPath).append(StringDecryptor.decryptXorString("")).toString());
				out.println(StringDecryptor.decryptXorString(""));
				// Error code 547 gets its own fixed wording, with the code and SQL state but not
				// the message. Other codes print the escaped message along with code and state.
				if(sqlexception1.getErrorCode() == 547)
				{
						out.println(StringDecryptor.decryptXorString(""));
						out.print(StringDecryptor.decryptXorString(""));
						out.print(StringDecryptor.decryptXorString(""));
						out.println(StringDecryptor.decryptXorString(""));
						out.println(StringDecryptor.decryptXorString(""));
						out.println(new StringBuilder(StringDecryptor.decryptXorString("")).append(sqlexception1.getErrorCode()).append(StringDecryptor.decryptXorString("")).append(sqlexception1.getSQLState()).toString());
						out.println(StringDecryptor.decryptXorString(""));
						out.println(StringDecryptor.decryptXorString(""));
					}
                    else
					{
						out.println(StringDecryptor.decryptXorString(""));
						out.println(new StringBuilder(StringDecryptor.decryptXorString("")).append(StringEscapeUtils.escapeHtml(sqlexception1.getMessage())).toString());
						out.println(new StringBuilder(StringDecryptor.decryptXorString("")).append(sqlexception1.getErrorCode()).append(StringDecryptor.decryptXorString("")).append(sqlexception1.getSQLState()).append(StringDecryptor.decryptXorString("")).toString());
						out.println(StringDecryptor.decryptXorString(""));
						out.println(StringDecryptor.decryptXorString(""));
					}
					sqlexception1 = sqlexception1.getNextException();
					continue;
				} while(true);
				out.println(StringDecryptor.decryptXorString(""));
                // String.valueOf turns a null context path into the text "null". The admin and
                // resource parameters are URL-encoded with a fixed character set name; admin comes
                // before resource here, while the general handler below appends them in the
                // opposite order.
                StringBuilder anchor = new StringBuilder(String.valueOf(contextPath));
                anchor.append(StringDecryptor.decryptXorString(""));
                anchor.append(StringDecryptor.decryptXorString(""));
                anchor.append(StringDecryptor.decryptXorString(""));
                anchor.append(URLEncoder.encode(admin, StringDecryptor.decryptXorString("")));
                anchor.append(StringDecryptor.decryptXorString(""));
                anchor.append(StringDecryptor.decryptXorString(""));
                anchor.append(StringDecryptor.decryptXorString(""));
                anchor.append(URLEncoder.encode(resource, StringDecryptor.decryptXorString("")));
                out.println(StringDecryptor.decryptXorString(""));
                out.println(new StringBuilder(StringDecryptor.decryptXorString("")).append(anchor).append(StringDecryptor.decryptXorString("")).append(contextPath).append(StringDecryptor.decryptXorString("")).toString());
                out.println(StringDecryptor.decryptXorString(""));
		}
		catch(Exception exception)
		{
			// Catches failures other than SQLException, such as the PoolException for a missing
			// session query or a failure while acquiring the connection. The message is logged and
			// also printed in escaped form.
			exception.printStackTrace();
			log.error(new StringBuilder(StringDecryptor.decryptXorString("")).append(exception.getMessage()).toString());
			out.println(new StringBuilder(StringDecryptor.decryptXorString("")).append(StringEscapeUtils.escapeHtml(exception.getMessage())).append(StringDecryptor.decryptXorString("")).toString());
			out.println(StringDecryptor.decryptXorString(""));
            StringBuilder anchor = new StringBuilder(String.valueOf(contextPath));
            anchor.append(StringDecryptor.decryptXorString(""));
            anchor.append(StringDecryptor.decryptXorString(""));
            anchor.append(StringDecryptor.decryptXorString(""));
            anchor.append(URLEncoder.encode(resource, StringDecryptor.decryptXorString("")));
            anchor.append(StringDecryptor.decryptXorString(""));
            anchor.append(StringDecryptor.decryptXorString(""));
            anchor.append(StringDecryptor.decryptXorString(""));
            anchor.append(URLEncoder.encode(admin, StringDecryptor.decryptXorString("")));

            out.println(new StringBuilder(StringDecryptor.decryptXorString("")).append(anchor).append(StringDecryptor.decryptXorString("")).toString());
		}
        finally
		{
            // Runs after either handler and after a forward, so the closing lines always follow
            // whatever was written before.
            out.println(StringDecryptor.decryptXorString(""));
            out.println(StringDecryptor.decryptXorString(""));
            out.println(StringDecryptor.decryptXorString(""));
            out.println(StringDecryptor.decryptXorString(""));
			out.println(StringDecryptor.decryptXorString(""));
			out.println(StringDecryptor.decryptXorString(""));
			out.println(StringDecryptor.decryptXorString(""));
			out.println(StringDecryptor.decryptXorString(""));
			out.println(StringDecryptor.decryptXorString(""));
			out.println(StringDecryptor.decryptXorString(""));
			out.println(StringDecryptor.decryptXorString(""));
			out.flush();
			out.close();
			// Returns the connection taken in the try to the same source it came from.
			source.release(connection);
		}     

	}

	/**
	 * Sets the class-wide logger once, when the class loads, before any instance can call
	 * logDebug.
	 */
	static
	{
		log = org.apache.log4j.Logger.getLogger(QueryServlet.class);
	}

	/**
	 * Writes obj at debug level only when debug logging is enabled; callers still build their
	 * strings beforehand.
	 */
	private void logDebug(Object obj)
	{
		if(log.isDebugEnabled())
			log.debug(obj);
	}
}
