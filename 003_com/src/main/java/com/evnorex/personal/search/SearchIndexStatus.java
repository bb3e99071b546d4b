package com.evnorex.personal.search;

/**
 * Whether the last check of the search index found it damaged. The rebuild action asks about a
 * rebuild in stronger words while this is set; it stays clear until a check reports a failure.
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

	/** Called by the index check with its result. */
	public static void setIntegrityFailed(boolean failed)
	{
		integrityFailed = failed;
	}
}
