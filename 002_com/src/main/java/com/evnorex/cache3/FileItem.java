/*
 * A Struts plug-in that keeps per-user sessions in a static Hashtable keyed by Integer user id.
 * Each session maps an attribute name to an inner Hashtable holding the value under that same name
 * plus a timestamp under a constant key. init sets timeoutMillis from the plug-in configuration
 * and publishes the instance, and isExpired compares timestamps against that timeout. A session
 * must be created with addSession or createSession before putAttribute or describeSession is
 * called for that user. destroy drops the whole table.
 */
package com.evnorex.cache3;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import javax.servlet.ServletException;

import org.apache.struts.config.ModuleConfig;

import unnamed.StringDecryptor;

public final class FileItem implements org.apache.struts.action.PlugIn
{
    private static org.apache.log4j.Logger log = org.apache.log4j.Logger
            .getLogger(FileItem.class);
    /**
     * Set only at the end of init; getInstance returns null before that.
     */
    private static FileItem instance = null;

    /**
     * Static and replaced by each constructor call, so every instance uses the latest table. After
     * destroy sets it to null, any session method throws NullPointerException.
     */
    private static Hashtable sessions = null;
    /**
     * Null until init runs; isExpired unboxes it, so calling it before init throws
     * NullPointerException.
     */
    private Long timeoutMillis = null;
    private final String sessionKey = StringDecryptor.decrypt("");
    private final String attributeKey = StringDecryptor.decrypt("");
    public final String userKey = StringDecryptor.decrypt("");
    public final String contextName = StringDecryptor.decrypt("");
    public final String tokenName = StringDecryptor.decrypt("");
    public final String cookieName = StringDecryptor.decrypt("");

    /*
     * Release the collection of all sessions
     */
    @Override
    public void destroy()
    {
        log.info((Object) StringDecryptor.decrypt(""));
        sessions = null;
        log.info((Object) StringDecryptor.decrypt(""));
    }

    /*
     * Return true if the user attribute is missing or has exceeded its
     * timeout.
     */
    public boolean isExpired(int userId, String attribute)
    {
        Hashtable attributes = null;
        Long lastTime = null;
        if ((attributes = getAttributes(userId, attribute)) != null)
        {
            // Expired only when now is strictly later than stamp plus timeout. Example: with the
            // 300000 ms default, a stamp at t is still valid at t+300000 and expired at t+300001.
            lastTime = (Long) attributes.get(StringDecryptor.decrypt(""));
            long now = (new Date()).getTime();
            if (now > lastTime + timeoutMillis)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            // A missing session or a missing attribute counts as expired.
            return true;
        }
    }

    /*
     * Return the hash map associated with active sessions
     */
    private Hashtable getSessions()
    {
        return sessions;
    }

    /*
     * Constructor
     */
    public FileItem()
    {
        sessions = new Hashtable();
    }

    /*
     * Push an empty hashtable onto the collection
     */
    public void addSession(int user)
    {
        Hashtable session = new Hashtable();
        // Replaces any existing session for this user, dropping its attributes.
        getSessions().put(new Integer(user), session);
        if (log.isDebugEnabled())
        {
            log.debug((Object) new StringBuilder(StringDecryptor.decrypt("")).append(user).toString());
        }
    }

    /*
     * Return a boolean value if the session object exists for the given user id
     */
    public boolean hasSession(int user)
    {
        if (getSessions().containsKey(new Integer(user)))
        {
            return true;
        }
        return false;
    }

    /*
     * Return the attributes associated with the user id and attribute name
     */
    public Hashtable getAttributes(int user, String attribute)
    {
        Hashtable session = getSession(user);
        Hashtable attributes = null;
        // An attribute is found only when the session has it and its inner table also holds a
        // value under the attribute name; otherwise null is returned.
        if (session != null && session.containsKey(attribute))
        {
            if ((attributes = (Hashtable) session.get(attribute)) != null && attributes.containsKey(attribute))
            {
                return attributes;
            }
            else
            {
                return null;
            }
        }
        else
        {
            return null;
        }
    }

    /*
     * Return the initialized instance
     */
    public static FileItem getInstance()
    {
        return instance;
    }

    /*
     * Read the timeout property in minutes from the configuration, if any
     */
    @Override
    public void init(org.apache.struts.action.ActionServlet fc, ModuleConfig fcConfig) throws ServletException
    {
        boolean isDefault = false;
        log.info((Object) StringDecryptor.decrypt(""));
        log.info((Object) StringDecryptor.decrypt(""));
        if (fcConfig != null)
        {
            org.apache.struts.config.PlugInConfig[] params = fcConfig.findPlugInConfigs();
            org.apache.struts.config.PlugInConfig temp = null;
            String value = null;
            // Takes the first plug-in config whose constant property equals a constant value,
            // ignoring case.
            for (int k = 0, i = 0; i < params.length; i = ++k)
            {
                value = (String) params[k].getProperties().get(StringDecryptor.decrypt(""));
                if (value != null)
                {
                    if (value.equalsIgnoreCase(StringDecryptor.decrypt("")))
                    {
                        temp = params[k];
                        break;
                    }
                }
            }
            if (temp != null)
            {
                String minValue = (String) temp.getProperties().get(StringDecryptor.decrypt(""));
                try
                {
                    // The product is computed in int before it is boxed, so 5 minutes gives 300000
                    // ms, but values above 35791 minutes overflow. A null or non-numeric property
                    // throws NumberFormatException, which falls back to 5 minutes and sets
                    // isDefault.
                    int minutes = Integer.parseInt(minValue);
                    timeoutMillis = new Long(minutes * 60 * 1000);
                    log.info((Object) new StringBuilder(StringDecryptor.decrypt("")).append(minutes).toString());
                }
                catch (NumberFormatException e)
                {
                    log.error((Object) new StringBuilder(StringDecryptor.decrypt("")).append(e.getMessage()).toString());
                    timeoutMillis = new Long(5 * 60 * 1000);
                    isDefault = true;
                }
            }
            else
            {
                /*
                 * No timeout property: fall back to the default timeout
                 */
                timeoutMillis = new Long(5 * 60 * 1000);
            }
        }
        else
        {
            // With no module config the timeout is 5 minutes, logged without the isDefault flag.
            int minutes = 5;
            timeoutMillis = new Long(minutes * 60 * 1000);
            log.info((Object) new StringBuilder(StringDecryptor.decrypt("")).append(minutes).append(StringDecryptor.decrypt("")).toString());
        }
        // Published only after timeoutMillis is set, so a non-null getInstance always has a
        // timeout.
        instance = this;
        if (isDefault)
        {
            log.info((Object) StringDecryptor.decrypt(""));
        }
        else
        {
            log.info((Object) StringDecryptor.decrypt(""));
        }
        log.info((Object) StringDecryptor.decrypt(""));
    }

    /*
     * Push an empty hashtable onto the collection
     */
    public void createSession(int user)
    {
        // Same effect as addSession without the debug log, so it also replaces an existing
        // session.
        Hashtable session = new Hashtable();
        getSessions().put(new Integer(user), session);
    }

    /*
     * Return a hashtable corresponding to a user session from the collection of
     * all active sessions
     */
    private Hashtable getSession(int user)
    {
        return (Hashtable) getSessions().get(new Integer(user));
    }

    /*
     * Push or replace a session attribute, including its time stamp
     */
    public void putAttribute(int user, String attribute, Object value)
    {
        Hashtable attributes = null;
        // A user with no session yields null here, and the final put then throws
        // NullPointerException, so the session must exist first.
        Hashtable session = getSession(user);
        // The stamp is the time of this write; isExpired measures the timeout from it.
        Long expireAt = new Long((new Date()).getTime());
        // The existing inner table is reused when found, so its other keys are kept.
        if ((attributes = getAttributes(user, attribute)) == null)
        {
            attributes = new Hashtable();
        }
        // Only two constant attribute names get a value and a stamp, cast to Set and List
        // respectively, and a value of another type throws ClassCastException. Any other name
        // stores a table without its own key, which getAttributes then treats as missing.
        if (attribute.equals(StringDecryptor.decrypt("")))
        {
            attributes.put(StringDecryptor.decrypt(""), expireAt);
            attributes.put(attribute, (Set) value);
        }
        else if (attribute.equals(StringDecryptor.decrypt("")))
        {
            attributes.put(StringDecryptor.decrypt(""), expireAt);
            attributes.put(attribute, (List) value);
        }

        /*
         * Store the attributes in the user session
         */
        session.put(attribute, attributes);
    }

    /*
     * Return a text description of a single user session
     */
    public String describeSession(int user)
    {
        // Needs an existing session; for an unknown user the enumeration below throws
        // NullPointerException.
        Hashtable session = getSession(user);
        Enumeration e1 = null;
        Enumeration e2 = null;
        String attribute = null;
        String key = null;
        String buffer = new StringBuilder(StringDecryptor.decrypt("")).append(user).append(StringDecryptor.decrypt("")).toString();
        Hashtable values = null;
        Hashtable hashtable2 = null;
        Object value = null;

        // Output order follows Hashtable enumeration order, not insertion order.
        for (e1 = session.keys(); e1.hasMoreElements();)
        {
            attribute = (String) e1.nextElement();
            values = (Hashtable) session.get(attribute);
            e2 = values.keys();
            buffer = new StringBuilder(String.valueOf(buffer)).append(attribute).append(StringDecryptor.decrypt("")).toString();
            while (e2.hasMoreElements())
            {
                key = (String) e2.nextElement();
                value = values.get(key);
                buffer = new StringBuilder(String.valueOf(buffer)).append(StringDecryptor.decrypt("")).append(key).append(StringDecryptor.decrypt("")).append(value).append(StringDecryptor.decrypt("")).toString();
            }
        }
        return buffer;
    }

}
