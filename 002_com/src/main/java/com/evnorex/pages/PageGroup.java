/*
 * Named collection of page candidates, whose pages PageRegistry.attachPages wraps and attaches to
 * an application.
 */
package com.evnorex.pages;

import java.util.Enumeration;

/**
 * Page groups interface
 *
 * @see com.evnorex.pages.PageRegistry
 */
public interface PageGroup {

    String getName();


    Enumeration getPages();


    Candidate createPage(String locationValue, String titleValue);

}
