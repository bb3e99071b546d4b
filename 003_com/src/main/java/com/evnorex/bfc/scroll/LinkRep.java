package com.evnorex.bfc.scroll;

/**
 * A link drawn between two thought reps of the scroll view.
 */
public class LinkRep {

	private final ThoughtRep firstRep;
	private final ThoughtRep secondRep;

	public LinkRep(ThoughtRep firstRep, ThoughtRep secondRep) {
		this.firstRep = firstRep;
		this.secondRep = secondRep;
	}

	public ThoughtRep getFirstRep() {
		return firstRep;
	}

	public ThoughtRep getSecondRep() {
		return secondRep;
	}
}
