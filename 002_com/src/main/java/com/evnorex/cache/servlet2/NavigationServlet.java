/*
 * Serves an HTML page that shows the first row of a query for one module, built from an
 * InsertStatement kept in the HTTP session. service takes the module name from a request
 * parameter, gets that module's PooledResource through ContextAccessor and writes fixed header
 * lines. It then borrows a Connection, runs the statement's SQL through a ResultReader and writes
 * entries through renderItem. Columns listed in the statement's getColumns get one form, the rest
 * another, and two kinds of column type are skipped. Errors inside the query block are logged and
 * written into the page, and the finally block writes the footer, closes the writer and hands the
 * connection back to the pool.
 */
package com.evnorex.cache.servlet2;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.sql.Connection;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import com.evnorex.connection.PooledResource;
import com.evnorex.servlet.context.ContextAccessor;
import org.apache.log4j.Logger;
import unnamed.StringDecryptor;

/*
 * Renders the first row returned by the statement stored in the session,
 * one entry per column.
 */
public final class NavigationServlet extends HttpServlet {
    private static final String logTag = StringDecryptor.decrypt("");
    private static Logger logger =
            Logger.getLogger(NavigationServlet.class);
    /**
     * Matches the -1 that String.indexOf returns when the text is absent; it is also passed as
     * displaySize for the header entry, where renderItem never reads it.
     */
    private final static int noIndex = -1;
    /**
     * Set only by init, when the matching init parameter is present and equal, ignoring case, to
     * the expected value; otherwise it stays false.
     */
    private boolean enabled = false;
    public static final String contextKey = StringDecryptor
            .decrypt(""); 
    /**
     * Two alternating prefixes chosen by renderItem through prefixId, so prefixId must be 0 or 1
     * for every non-header entry or the array access throws ArrayIndexOutOfBoundsException.
     */
    private String [] prefixes = {
            StringDecryptor.decrypt(""), 
            StringDecryptor.decrypt("") 
    };
    
    public NavigationServlet() {
        super();
    }
    
    private void logDebug(Object statement) {
        // Checking the level first skips the logger call when debug is off; the argument has
        // already been built by the caller either way.
        if (logger.isDebugEnabled()) {
            logger.debug(statement);
        }
    }
    
    /**
     * Replaces the five HTML-special characters with entities and copies every other char
     * unchanged, e.g. it's <b> becomes it&#39;s &lt;b&gt;. A null input returns null, which
     * StringBuilder.append then writes as the text null.
     */
    private static String escapeHtml(String value) {
        if (value == null) {
            return null;
        }
        // Sized to the input length as a starting capacity; it grows when entities make the output
        // longer.
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&#39;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }
    
    @Override
    /*
     * Release the resources held by this servlet.
     */
    public void destroy() {
        // Only logs at debug level before the container's own teardown; no fields are released
        // here.
        logDebug(StringDecryptor.decrypt(""));
        super.destroy();
    }
    
    @Override
    /*
     * Initialize this servlet from the passed ServletConfig.
     */
    public void init(ServletConfig config) throws ServletException {
        // Calling super.init first stores the config, which service later reads through
        // getServletConfig.
        super.init(config);
        String tmp;
        // The null check comes first so equalsIgnoreCase is never called on a missing parameter.
        if ((tmp = config
                .getInitParameter(StringDecryptor.decrypt(""))) != null
                && tmp.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
            enabled = true;
        }
        logDebug(StringDecryptor.decrypt(""));
    }
    
    /*
     * Writes the page for the requested module; the connection is returned
     * to the pool once the page is complete.
     */
    public void service(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException {
        String moduleName;
        // Without the module name no pool can be looked up, so the request is refused before
        // anything is written to the response.
        if ((moduleName = request
                .getParameter(StringDecryptor
                        .decrypt("")               
                        )) == null) {
            throw new InvalidRequestException(
                    StringDecryptor
                        .decrypt(""));
        }
        // Looked up on each request from the servlet config; this PooledResource is the one the
        // finally block releases the connection to.
        PooledResource pooled = ContextAccessor.getInstance(getServletConfig())
                .getModuleInfo(moduleName);
        // The content type is set before getWriter so the writer picks up its character encoding.
        response.setContentType(StringDecryptor.decrypt(""));
        PrintWriter writer = response.getWriter();
        ResultReader reader = new ResultReader();
        QueryServlet.logRequestInfo(request);
        writer.println(StringDecryptor.decrypt(""));
        writer.println(StringDecryptor.decrypt(""));
        writer.println(StringDecryptor.decrypt(""));
        String ctx = request.getContextPath();
        String reset = request.getParameter(
                StringDecryptor.decrypt(""));
        writer.println(StringDecryptor.decrypt(""));
        writer.println(StringDecryptor.decrypt(""));
        writer.println(StringDecryptor.decrypt(""));
        writer.println(StringDecryptor.decrypt(""));
        writer.println(
                StringDecryptor.decrypt(""));
        writer.println(StringDecryptor.decrypt(""));
        writer.println(StringDecryptor.decrypt(""));
        // Builds a line around the context path with moduleName and reset passed through
        // URLEncoder.encode, so spaces and reserved characters in them are percent-encoded. reset
        // is expected to be present here, since URLEncoder.encode throws NullPointerException on
        // null.
        writer.println(new StringBuilder(StringDecryptor.decrypt(""))
                .append(ctx)
                .append(StringDecryptor
                        .decrypt(""))
                .append(StringDecryptor
                        .decrypt(""))
                .append(StringDecryptor
                        .decrypt(""))
                .append(URLEncoder.encode(moduleName,
                        StringDecryptor.decrypt(""))
                )
                .append(StringDecryptor
                        .decrypt(""))
                .append(StringDecryptor
                        .decrypt(""))
                .append(StringDecryptor
                        .decrypt(""))
                .append(URLEncoder.encode(reset,
                        StringDecryptor.decrypt(""))
                )
                .append(StringDecryptor
                        .decrypt(""))
                .toString());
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
        // reset goes through escapeHtml here because it is written into the page text rather than
        // into a URL.
        writer.println(new StringBuilder(StringDecryptor.decrypt(""))
                .append(escapeHtml(reset)).append(StringDecryptor
                        .decrypt("")
                ).toString());
        writer.println(StringDecryptor.decrypt(""));
        writer.println(StringDecryptor.decrypt(""));
        writer.println(StringDecryptor.decrypt(""));
        writer.println(StringDecryptor.decrypt(""));
        writer.println(StringDecryptor.decrypt(""));
        writer.println(StringDecryptor.decrypt(""));
        writer.println(StringDecryptor.decrypt(""));
        writer.println(StringDecryptor.decrypt(""));
        // Declared outside the try so the finally block can pass it to pooled.release; it is still
        // null there if acquire throws.
        Connection connection = null;
        try {
            connection = (Connection) pooled.acquire();
            reader.connect(connection);
            // getSession(true) creates a session if none exists, in which case the statement
            // attribute is absent and the getTableName call below fails into the catch block.
            HttpSession session = request.getSession(true);
            InsertStatement insertStatement = (InsertStatement) session
                    .getAttribute(StringDecryptor
                            .decrypt(""));
            writer.println(StringDecryptor.decrypt(""));
            // The table name is upper-cased and then escaped, e.g. order_items prints as
            // ORDER_ITEMS.
            writer.println(escapeHtml(insertStatement.getTableName().toUpperCase()));
            writer.println(StringDecryptor.decrypt(""));
            // buildSql is called once to run the query and once more for the debug log, so the
            // logged text comes from a second call.
            reader.executeQuery(insertStatement
                    .buildSql());
            logDebug(insertStatement
                    .buildSql());
            // Only the first row is read; advance returning false means the query matched nothing,
            // and a single message line is written instead.
            if (reader.advance()) {
                writer.println(new StringBuilder(StringDecryptor
                                .decrypt(""))
                        .append(ctx)
                        .append(StringDecryptor
                                .decrypt("")
                        )
                        .toString());
                writer.println(new StringBuilder(StringDecryptor
                                .decrypt(""))
                        .append(escapeHtml(reset))
                        .append(StringDecryptor
                                .decrypt(""))
                        .toString());
                writer.println(new StringBuilder(StringDecryptor
                                .decrypt(""))
                        .append(escapeHtml(moduleName))
                        .append(StringDecryptor
                                .decrypt(""))
                        .toString());
                // The header entry uses isHeader true, so renderItem ignores tableName, typeName,
                // displaySize and the prefix; noIndex and 0 only fill the parameters.
                writer.println(renderItem(
                        StringDecryptor.decrypt(""), 
                        StringDecryptor.decrypt(""),
                        null, true, true, null, noIndex, 0));
                // JDBC column indexes start at 1, so the loop runs from 1 through getColumnCount
                // inclusive; displaySize is declared in the loop header and reassigned per column.
                for (int i = 1, columnCount = reader.getColumnCount(), displaySize; i <= columnCount; i++) {
                    String typeName = reader.getColumnTypeName(i);
                    logDebug(reader.getColumnLabel(i));
                    logDebug(new StringBuilder(StringDecryptor
                                    .decrypt(""))
                            .append(typeName).toString());
                    displaySize = reader.getColumnDisplaySize(i);
                    // Alternates by column position, not by rendered entries: column 1 gives 1,
                    // column 2 gives 0, column 3 gives 1. A skipped column still uses up its
                    // index, so two rendered entries in a row can share a prefix.
                    int prefixIndex = i % 2;
                    // Columns whose type name matches either of these two values, ignoring case,
                    // produce no entry at all.
                    if (typeName.equalsIgnoreCase(StringDecryptor
                            .decrypt(""))
                            || typeName
                                    .equalsIgnoreCase(StringDecryptor
                                            .decrypt("")
                                    )
                            ) {
                        continue;
                    }
                    else {
                        // getColumns is fetched again for each column; a label found here gets the
                        // authorized form, which renderItem writes with the tableName and value
                        // but without displaySize.
                        String[] columns = insertStatement.getColumns();
                        boolean notFound = true;
                        // The loop has no break, so a label that appears twice in getColumns is
                        // written twice; notFound only records whether any match occurred.
                        for (int j = 0; j < columns.length; j++) {
                            if (reader.getColumnLabel(i).equals(
                                    columns[j])) {
                                writer.println(renderItem(
                                        reader.getColumnLabel(i),
                                        reader.getStringValue(i),
                                        reader.getSchemaName(i), true, false,
                                        typeName, displaySize, prefixIndex));
                                notFound = false;
                            }
                        }
                        // Labels missing from getColumns fall to the unauthorized form, where
                        // renderItem may add displaySize depending on typeName.
                        if (notFound) {
                            writer.println(renderItem(
                                    reader.getColumnLabel(i),
                                    reader.getStringValue(i),
                                    reader.getSchemaName(i), false, false,
                                    typeName, displaySize, prefixIndex));
                        }
                    }
                }
                writer.println(StringDecryptor.decrypt(""));
                writer.println(StringDecryptor.decrypt(""));
                writer.println(StringDecryptor.decrypt(""));
                writer.println(StringDecryptor.decrypt(""));
                writer.println(new StringBuilder(StringDecryptor
                                .decrypt(""))
                        .append(ctx)
                        .append(StringDecryptor
                                .decrypt(""))
                        .toString());
                writer.println(StringDecryptor.decrypt(""));
                writer.println(new StringBuilder(StringDecryptor
                                .decrypt(""))
                        .append(ctx)
                        .append(StringDecryptor
                                .decrypt(""))
                        .toString());
                writer.println(StringDecryptor.decrypt(""));
                writer.println(StringDecryptor.decrypt(""));
                writer.println(StringDecryptor.decrypt(""));
                writer.println(StringDecryptor.decrypt(""));
            }
            else {
                writer.println(StringDecryptor
                        .decrypt(""));
            }
        }
        catch (Exception ex) {
            // The cast picks Logger.error(Object); the message is prefixed text plus
            // ex.getMessage(), which can be null for some exceptions, and the stack trace goes
            // separately to standard error.
            logger.error((Object) new StringBuilder(StringDecryptor
                            .decrypt(""))
                            .append(ex.getMessage())
                            .toString());
            ex.printStackTrace();
            // The same message is escaped before going into the page, so markup inside a database
            // error shows as text.
            writer.println(new StringBuilder(StringDecryptor
                            .decrypt(""))
                    .append(escapeHtml(ex.getMessage())).append(StringDecryptor
                            .decrypt("")
                            ).toString());
        }
        finally {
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
            writer.println(StringDecryptor
                    .decrypt(""));
            // Flushing and closing come before release, so the page is already complete if
            // returning the connection throws.
            writer.flush();
            writer.close();
            // Runs after a rendered row, an empty result and a caught error alike; connection is
            // null here when acquire failed.
            pooled.release(connection);
        }
    }
    
    /**
     * Returns one HTML fragment for a column. Non-header entries combine prefixes[prefixId], the
     * column name and a value cell whose form depends on authorized; header entries use only
     * columnName and columnValue with fixed markup. Of the parameters, only columnValue is passed
     * through escapeHtml, and only in the non-header branch.
     */
    public String renderItem(String columnName, String columnValue,
            String tableName, boolean authorized, boolean isHeader,
            String typeName, int displaySize, int prefixId) {
        String rv = null;
        StringBuilder buff = new StringBuilder();
        if (!isHeader) {
            buff.append(StringDecryptor
                    .decrypt(""));
            buff.append(new StringBuilder(StringDecryptor
                    .decrypt(""))
                    .append(prefixes[prefixId])
                    .append(StringDecryptor.decrypt(""))
                    .toString());
            buff.append(StringDecryptor
                    .decrypt(""));
            buff.append(columnName);
            buff.append(StringDecryptor
                    .decrypt(""));
            buff
                    .append(StringDecryptor
                            .decrypt(""));        
            // Authorized entries embed tableName and the escaped value with no size; service sets
            // this flag for labels listed in the statement's getColumns.
            if (authorized) {
                buff
                        .append(new StringBuilder(StringDecryptor
                                .decrypt(""))
                                .append(prefixes[prefixId])
                                .append(StringDecryptor
                                        .decrypt(""))
                                .toString()
                        );
                buff
                        .append(StringDecryptor
                                .decrypt(""));
                buff.append(new StringBuilder(StringDecryptor
                        .decrypt(""))
                        .append(tableName)
                        .append(StringDecryptor
                                .decrypt(""))
                        .append(escapeHtml(columnValue))
                        .append(StringDecryptor
                                .decrypt(""))
                        .toString()
                );
                buff
                        .append(StringDecryptor
                                .decrypt(""));
                buff
                        .append(StringDecryptor
                                .decrypt(""));
            }
            else {
                buff
                        .append(new StringBuilder(StringDecryptor
                                .decrypt(""))
                                .append(prefixes[prefixId])
                                .append(StringDecryptor
                                        .decrypt(""))
                                .toString()
                        );
                buff
                        .append(StringDecryptor
                                .decrypt(""));
                // typeName must be non-null here. The size is added only when typeName does not
                // contain the first value (indexOf returns noIndex) and is not equal to the
                // second; if it contains the first value, the else branch writes the cell without
                // displaySize.
                if (((typeName
                        .indexOf(StringDecryptor
                                .decrypt("")) == noIndex && !typeName
                        .equals(StringDecryptor
                                .decrypt("")))
                            )) {
                    buff.append(
                            new StringBuilder(StringDecryptor.decrypt(""))
                                    .append(tableName)
                                    .append(StringDecryptor
                                            .decrypt(""))
                                    .append(escapeHtml(columnValue))
                                    .append(StringDecryptor
                                            .decrypt(""))
                                    .append(displaySize)
                                    .append(StringDecryptor
                                            .decrypt(""))
                                    .toString()
                    );
                }
                else {
                    buff
                            .append(new StringBuilder(StringDecryptor
                                    .decrypt(""))
                                    .append(tableName)
                                    .append(StringDecryptor
                                            .decrypt(""))
                                    .append(escapeHtml(columnValue))
                                    .append(StringDecryptor
                                            .decrypt(""))
                                    .toString()
                            );
                }
                buff
                        .append(StringDecryptor
                                .decrypt(""));
                buff
                        .append(StringDecryptor
                                .decrypt(""));
            }
            buff.append(StringDecryptor.decrypt(""));
        }
        else {
            // Header branch: columnName and columnValue are inserted as given, and service passes
            // fixed strings for both.
            buff.append(StringDecryptor.decrypt(""));
            buff.append(StringDecryptor.decrypt(""));
            buff.append(StringDecryptor.decrypt(""));
            buff.append(new StringBuilder(StringDecryptor.decrypt(""))
                    .append(columnName)
                    .append(StringDecryptor.decrypt("")).toString());
            buff.append(StringDecryptor.decrypt(""));
            buff.append(StringDecryptor.decrypt(""));
            buff.append(StringDecryptor.decrypt(""));
            buff.append(StringDecryptor.decrypt(""));
            buff.append(new StringBuilder(StringDecryptor.decrypt(""))
                    .append(columnValue)
                    .append(StringDecryptor.decrypt("")).toString());
            buff.append(StringDecryptor.decrypt(""));
            buff.append(StringDecryptor.decrypt(""));
            buff.append(StringDecryptor.decrypt(""));
        }
        rv = buff.toString();
        return rv;
    }
}
