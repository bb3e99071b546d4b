package net.a.a.c;

import net.app.core.data.RouteRepository;
import net.i18n.MessageException;

/**
 * An index entry of one mode: a name and the codes of the routes that have a segment of that name.
 */

public class Source implements Typed {
	static final long serialVersionUID = -4218346128475317937L;

	private Mode mode;
	private String name;
	private long[] codes;
	private transient Route[] routes;

	public Source(Mode mode, String name, long[] codes) {
		this.mode = mode;
		this.name = name;
		this.codes = codes;
	}

	public Mode getMode() {
		return mode;
	}

	public String getName() {
		return name;
	}

	/** Returns the number of routes of this entry. */
	public int getWeight() {
		return codes.length;
	}

	/**
	 * Returns the routes of this entry, read through the route repository.
	 */

	public Route[] getRoutes() throws MessageException {
		if (routes == null) {
			Route[] ret = new Route[codes.length];

			for (int i = 0; i < codes.length; i++)
				ret[i] = RouteRepository.getInstance().getRoute(mode, codes[i]);

			routes = ret;
		}
		return routes;
	}

	public Object getKey() {
		return getName();
	}

	public Kind getKind() {
		return Kind.ALPHA;
	}

	public boolean equals(Object other) {
		return other instanceof Source &&
			((Source) other).getMode().equals(getMode()) &&
			((Source) other).getName().equals(getName());
	}

	public int hashCode() {
		return getName().hashCode() ^ getMode().hashCode();
	}

	public String toString() {
		return getMode() + " " + getName();
	}
}
