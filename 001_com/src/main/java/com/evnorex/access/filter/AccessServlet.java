package com.evnorex.access.filter;

import com.evnorex.db.pool.ConnectionSource;
import com.evnorex.app.context.ServiceContext;
import com.evnorex.core.item.Item;
import com.evnorex.c.h.tree.EntityMapper;
import com.evnorex.core.links.Link;

import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

/**
 * Access rule that checks the configured user name against the entity list
 * and against the items of the session's token.
 */
public final class AccessServlet extends HttpServlet
        implements AccessRule
{

    private String userName = null;

    private static Logger logger = Logger
            .getLogger(AccessServlet.class);

    private EntityMapper sessionLister;

    private ConnectionSource config;

    private long lastCheck = 0L;

    private boolean allowed = false;

    // minimum time in ms between two reloads of the entity list
    private long interval = 10000L;


    @Override
    public boolean isAllowed(Link link, HttpServletRequest request)
    {

        logger.debug((Object) (StringDecryptor.decryptXorString("")
                + link));
        if (config == null)
        {
            return true;

        }


        if (request == null)
        {
            logger.error((Object) StringDecryptor
                    .decryptXorString(""));
            return true;
        }


        // Obtain session
        HttpSession session = request.getSession(true);

        // .. now get the token from the session
        Token2 token =
                (Token2) session
                        .getAttribute(StringDecryptor
                                .decryptXorString(""));


        try
        {

            // Next, check if this user is in the entity list
            if (!isUserInList())
            {

                logger
                        .debug((Object) (StringDecryptor
                                .decryptXorString("")
                                + userName
                                + StringDecryptor
                                .decryptXorString("")));

                return true;
            }

            // No token: allow.
            if (token == null)
            {
                return true;
            }

            // An idle token is let through.
            if (token.getLevel() == Token2.STATE_IDLE)
            {
                return true;
            }

            SessionItemList sessionList = new SessionItemList(token, config);

            List itemList = sessionList.getItems();

            Iterator it = itemList.iterator();
            //loop and check against session list

            for (Iterator iterator = it; iterator.hasNext();)
            {
                Item i = (Item) it.next();

                if (i.getName().equalsIgnoreCase(userName))
                {
                    logger.debug((Object) (StringDecryptor
                            .decryptXorString("")
                            + userName));
                    return true;
                }
            }


        } catch (Exception e)
        {
            logger.error((Object) e.getMessage());
            e.printStackTrace();
        }

        logger.debug((Object) (StringDecryptor
                .decryptXorString("")
                + userName));

        return false;
    }


    public AccessServlet(String user)
    {

        this.userName = user;

        ServiceContext context = ServiceContext
                .getInstance(getServletConfig());

        if (context != null)
        {
            config = context
                    .findNodeData(StringDecryptor
                            .decryptXorString(""));
            sessionLister = new EntityMapper(config);
        } else
        {
            config = null;
            sessionLister = null;
        }


    }


    private boolean isUserInList()
    {

        // check and see it interval is met

        if ((System.currentTimeMillis() - lastCheck) > interval)
        {

            // Update the time
            lastCheck = System.currentTimeMillis();

            // now get the list
            List tour = null;
            try
            {
                tour = sessionLister.list();
            } catch (Exception e)
            {
                logger.error((Object) e.getMessage());
                e.printStackTrace();
                // list unknown: check the user as a listed one
                allowed = true;
                return allowed;
            }

            Iterator it = tour.iterator();

            for (Iterator iterator = it; iterator.hasNext();)
            {
                Item item = (Item) it.next();

                if (item.getName().equalsIgnoreCase(userName))
                {
                    allowed = true;
                    return allowed;
                }
            }
            // if we get to here, set allowed to false
            allowed = false;
        }

        return allowed;

    }


}
