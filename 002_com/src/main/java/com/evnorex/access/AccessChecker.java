/*
 * Declares the single check that decides whether an Item is permitted for a given HTTP request.
 */
package com.evnorex.access;

import com.evnorex.model.Item;

import javax.servlet.http.HttpServletRequest;

import unnamed.StringDecryptor;

public interface AccessChecker
{
    public static final String KEY = StringDecryptor.decrypt("");

    boolean isAllowed(Item item2, HttpServletRequest httprequest);
}
