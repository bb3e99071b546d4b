package com.evnorex.config.element;

/** Describes a component of a query */
public abstract class QueryPart {

	private static final int DEFAULT_OCCUR = 0;
	public static final int OCCUR_REQUIRED = 0;
	public static final int OCCUR_OPTIONAL = 1;
	public static final int OCCUR_EXCLUDED = 2;
	private int occur = DEFAULT_OCCUR;

	public abstract boolean hasContent();

	/**
	 * Sets the boolean behaviour modifier for this QueryPart - valid values are OCCUR_REQUIRED, OCCUR_OPTIONAL and
	 * OCCUR_EXCLUDED.
	 * 
	 * @param in_occur
	 *            The value to set
	 */
	public void setOccur(final int in_occur) {
		if (in_occur == OCCUR_REQUIRED || in_occur == OCCUR_OPTIONAL || in_occur == OCCUR_EXCLUDED) {
			this.occur = in_occur;
		}
	}

	public abstract org.apache.lucene.search.Query toQuery();

	/**
	 * Gets the effect this QueryPart has on the matching of a document, in the form of a boolean modifier. See the set
	 * function for details.
	 * 
	 * @return A value representing the boolean effect associated with this QueryPart instance
	 * @see QueryPart#setOccur
	 */
	public int getOccur() {
		return this.occur;
	}

	public QueryPart(final int in_occur) {
		this();
		this.setOccur(in_occur);
	}

	public QueryPart() {
	}
}
