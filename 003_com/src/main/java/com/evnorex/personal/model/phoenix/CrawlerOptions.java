package com.evnorex.personal.model.phoenix;

/**
 * What a crawl of the brain from a thought follows: the directions of the links, how many links
 * away it goes, and whether the thoughts found are added to the selection or replace it.
 */
public class CrawlerOptions {

	/** Add the thoughts found to the selection (else they replace it). */
	public boolean addToSelection;

	public boolean childward;

	public boolean parentward;

	public boolean jumpward;

	/** Leave out a thought whose parents are not all among the thoughts found. */
	public boolean excludeOtherParents;

	/** How many links away from the start the crawl goes. */
	public int distance = 1;
}
