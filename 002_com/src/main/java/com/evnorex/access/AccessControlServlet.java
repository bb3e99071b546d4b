/*
 * Answers access questions for the one username given at construction. isAllowed reads a
 * StatusCodes object from the HTTP session, asks isUserAllowed whether the username appears in the
 * user directory read through JdbcPageStore2, and then scans the ResultRows built from that status
 * and the shared PooledResource for a record whose label matches the username. The directory
 * answer is cached in allowed and refreshed according to lastRefresh and refreshIntervalMs, so
 * those three fields change together. When the constructor finds no ContextAccessor, connections
 * stays null and every check returns true.
 */
package com.evnorex.access;

import com.evnorex.model.Item;
import com.evnorex.model2.Record;
import com.evnorex.c.h.sql.JdbcPageStore2;
import com.evnorex.connection.PooledResource;

import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

public final class AccessControlServlet extends HttpServlet implements AccessChecker
{
    /**
     * Null when no ContextAccessor was found; isAllowed then returns true before any session or
     * directory work.
     */
    private PooledResource connections;
    private static Logger log = Logger.getLogger(AccessControlServlet.class);
    private String username;
    private JdbcPageStore2 userDirectory;
    private long lastRefresh;
    private boolean allowed;
    private long refreshIntervalMs;

    // Re-reads the user list at most once per refresh interval and caches the answer in between.
    private boolean isUserAllowed()
    {
        // With the 10000 ms interval, a refresh at t=0 means a call at t=9000 returns the cached
        // allowed value and a call at t=10001 queries the directory again.
        if (System.currentTimeMillis() - lastRefresh > refreshIntervalMs)
        {
            // The timestamp is taken before the query, so a failing query is not retried until the
            // interval passes, and false stays cached meanwhile.
            lastRefresh = System.currentTimeMillis();
            List queryResult = null;
            try
            {
                queryResult = userDirectory.findAll();
            }
            catch (Exception e)
            {
                log.error((Object) e.getMessage());
                e.printStackTrace();
                allowed = false;
                return allowed;
            }
            for (Iterator it = queryResult.iterator(); it.hasNext();)
            {
                // Labels match the username ignoring case, and the first match ends the scan.
                if (((Record) it.next()).getLabel().equalsIgnoreCase(username))
                {
                    allowed = true;
                    return allowed;
                }
            }
            allowed = false;
            return allowed;
        }
        return allowed;
    }

    @Override
    public boolean isAllowed(Item item, HttpServletRequest request)
    {
        log.debug((Object) new StringBuilder(StringDecryptor.decrypt("")).append(item).toString());
        if (connections == null)
        {
            return true;
        }
        if (request == null)
        {
            log.error((Object) StringDecryptor.decrypt(""));
            return true;
        }
        // getSession(true) creates a session when the request has none, so temp is null for a
        // fresh session.
        StatusCodes temp = (StatusCodes) request.getSession(true).getAttribute(StringDecryptor.decrypt(""));
        try
        {
            if (!isUserAllowed())
            {
                log.debug((Object) new StringBuilder(StringDecryptor.decrypt("")).append(username)
                        .append(StringDecryptor.decrypt("")).toString());
                return true;
            }
            // A missing status or a level of 20 returns true without building ResultRows.
            if (temp == null || temp.getLevel() == 20)
            {
                return true;
            }
            ResultRows records = new ResultRows(temp, connections);
            List rows = records.getRows();
            Iterator iterator;
            for (iterator = rows.iterator(); iterator.hasNext();)
            {
                Record current;
                // Same case-insensitive label match as in isUserAllowed, but over the rows
                // selected by the session status.
                if ((current = (Record) iterator.next()).getLabel()
                        .equalsIgnoreCase(username))
                {
                    log.debug((Object) new StringBuilder(StringDecryptor.decrypt("")).append(username)
                            .toString());
                    return true;
                }
            }
        }
        catch (Exception e)
        {
            // Exceptions from the directory or the row lookup are logged here and fall through to
            // the false result below.
            log.error((Object) e.getMessage());
            e.printStackTrace();
        }
        log.debug((Object) new StringBuilder(StringDecryptor.decrypt("")).append(username).toString());
        return false;
    }

    public AccessControlServlet(String username)
    {
        // Defaults are set first and then overwritten; the 10000 ms interval keeps each directory
        // answer for ten seconds.
        this.username = null;
        userDirectory = null;
        lastRefresh = 0L;
        allowed = false;
        refreshIntervalMs = 10000L;
        this.username = username;
        com.evnorex.servlet.context.ContextAccessor accessor;
        if ((accessor = com.evnorex.servlet.context.ContextAccessor.getInstance(getServletConfig())) != null)
        {
            connections = accessor.getModuleInfo(StringDecryptor.decrypt(""));
            userDirectory = new JdbcPageStore2(connections);
            return;
        }
        connections = null;
        userDirectory = null;
    }
}
