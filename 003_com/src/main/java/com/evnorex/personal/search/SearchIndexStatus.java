package com.evnorex.personal.search;

/**
 * Whether the last check of the search index found it damaged. The rebuild action asks about a
 * rebuild in stronger words while this is set; no check in this version reports a failure, so it stays clear.
 */
public final class SearchIndexStatus
{
	private static volatile boolean integrityFailed;

	private SearchIndexStatus()
	{
	}

	public static boolean isIntegrityFailed()
	{
		return integrityFailed;
	}
}
