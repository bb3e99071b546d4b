package net.a.a.tree;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The kind of link along which a search goes from a tree node to its neighbours. A context that is its
 * own reverse context (the link seen from its other end) is filtered: a search along it can go both ways.
 */

public final class SearchContext implements Serializable {
	static final long serialVersionUID = -2760137451468931219L;

	private static final Map BY_STATE = new HashMap();

	public static final SearchContext OUTGOING = new SearchContext("outgoing");
	public static final SearchContext INCOMING = new SearchContext("incoming");
	public static final SearchContext PARENT = new SearchContext("parent");
	public static final SearchContext CHILD = new SearchContext("child");
	public static final SearchContext ANCESTOR = new SearchContext("ancestor");
	public static final SearchContext DESCENDANT = new SearchContext("descendant");
	public static final SearchContext PREVIOUS = new SearchContext("previous");
	public static final SearchContext NEXT = new SearchContext("next");
	public static final SearchContext LEFT_NEIGHBOR = new SearchContext("left neighbor");
	public static final SearchContext RIGHT_NEIGHBOR = new SearchContext("right neighbor");
	public static final SearchContext PEER = new SearchContext("peer");
	public static final SearchContext LINK = new SearchContext("link");
	public static final SearchContext SIBLING = new SearchContext("sibling");
	public static final SearchContext RELATED = new SearchContext("related");
	public static final SearchContext ROOT = new SearchContext("root");
	public static final SearchContext DEPENDENT = new SearchContext("dependent");
	public static final SearchContext CLOSURE = new SearchContext("closure");
	public static final SearchContext TRANSITIVE = new SearchContext("transitive");

	static {
		setReverse(OUTGOING, INCOMING);
		setReverse(PARENT, CHILD);
		setReverse(ANCESTOR, DESCENDANT);
		setReverse(PREVIOUS, NEXT);
		setReverse(LEFT_NEIGHBOR, RIGHT_NEIGHBOR);
		setReverse(PEER, PEER);
		setReverse(LINK, LINK);
		setReverse(SIBLING, SIBLING);
		setReverse(RELATED, RELATED);
	}

	private final String state;
	private transient SearchContext reverse;

	private SearchContext(String state) {
		this.state = state;
		BY_STATE.put(state, this);
	}

	private static void setReverse(SearchContext a, SearchContext b) {
		a.reverse = b;
		b.reverse = a;
	}

	/**
	 * Returns the context saved with the given state, or null.
	 */

	public static SearchContext restore(String state) {
		return (SearchContext) BY_STATE.get(state);
	}

	/**
	 * Returns the state by which this context is saved and restored.
	 */

	public String getState() {
		return state;
	}

	/**
	 * Checks whether this context is its own reverse context.
	 */

	public boolean isFiltered() {
		return reverse == this;
	}

	/**
	 * Returns the context of the same link seen from its other end (this context where it has none).
	 */

	public SearchContext copy() {
		return reverse == null ? this : reverse;
	}

	public int hashCode() {
		return state.hashCode();
	}

	public String toString() {
		return state;
	}
}
