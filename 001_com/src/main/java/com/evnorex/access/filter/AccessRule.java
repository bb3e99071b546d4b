package com.evnorex.access.filter;

import com.evnorex.core.links.Link;

import javax.servlet.http.HttpServletRequest;

import unnamed.StringDecryptor;

/**
 * Rule that decides whether access to a link is allowed.
 */
public interface AccessRule
{

    /**
     * Rule key.
     */
    public final static String key = StringDecryptor
            .decryptXorString("");


    /**
     * Is access allowed for this link?
     */
    public boolean isAllowed(Link link,
                             HttpServletRequest request);
}
