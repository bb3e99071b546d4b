package com.evnorex.personal.search.result;

/**
 * The location line of a file found on the computer (not an attachment): its path, or, for a
 * web address, the title given for it.
 */
class AddressLocation extends ResultLocation
{
	public AddressLocation(SearchResultPanel panel, String url, String path, int width, String title)
	{
		super(panel, url, title != null ? title + " - " + path : path, width);
	}
}
