package com.evnorex.personal.backup2;

import com.evnorex.common.node.Node2;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.config.format.DictionaryProvider;
import com.evnorex.config.format.DictionarySource;
import com.evnorex.personal.backup.DocumentFacade;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * External view of a route from one node to another.
 *
 * This is used for passing the identity of a route to the requestor.
 */
public final class RouteKey implements DictionaryProvider {

    /** Public string constant. */
    public static final String DEFAULT_VALUE = unnamed.x.d("");

    /**
     * slf4j Logger
     */
    static final Logger LOG = LoggerFactory.getLogger(RouteKey.class);

	/** combined key uniquely identifying the target of the route */
	private String mergedKey = null;

	/** revision of the target of the route from the perspective of the source */
	private int revision;

	/** display description of the target */
	private String description;

	/**
	 * Look up the value of a variable.
	 *
	 * @param dimension name of the variable
	 *
	 * @return variable key or null
	 */
	@Override
	public DictionarySource lookup(String dimension) {
		try {
			if (dimension != null) {
				if (dimension.equals(unnamed.x.d(""))) {
					return new DictionarySource(unnamed.x.d(""), Integer.toString(revision));
				}
			}
		} catch (Exception exception) {
			LOG.error(unnamed.x.d(""), exception);
		}
		return null;
	}

	/**
	 * Get the ISO 639 language code.
	 */
	@Override
	public String getLanguage() {
		return unnamed.x.d("");
	}

	/**
	 * Get the display name of the target.
	 */
	@Override
	public String getDisplayName() {
		return description;
	}

	/**
	 * Get the name of implementation engine.
	 *
	 * @return null
	 */
	@Override
	public Object getEngine() {
		return null;
	}

	/**
	 * Get the supported formats.
	 */
	@Override
	public String[] getSupportedFormats() {
		return new String[] { unnamed.x.d("") };
	}

	/**
	 * Get the merged key.
	 */
	@Override
	public String getCode() {
		return mergedKey;
	}

	/**
	 * Get the category of content produced by this source.
	 *
	 * @return path element
	 */
	@Override
	public String getDirectory() {
		return unnamed.x.d("");
	}

	/**
	 * Create a merged key describing route between two nodes.
	 *
	 * @param a    potential source node
	 * @param b    potential target node
	 *
	 * @return merged key or null if a key is null or a is the same as b
	 */
	public static String merge(Node2 a, Node2 b) {
		if ((a == null) || (b == null) || a.toString().equals(b.toString())) {
			return null; // invalid keys or same key
		} else {
			int aRevision = ValueUtil.intOrDefault(a);
			int bRevision = ValueUtil.intOrDefault(b);
			if (aRevision < bRevision) {
				return a.toString() + unnamed.x.d("") + b.toString();
			} else {
				return b.toString() + unnamed.x.d("") + a.toString();
			}
		}
	}

	/**
	 * Split merged key into two keys.
	 *
	 * @param mergedKey    merged key to split
	 *
	 * @return array of two keys separated by the first period.
	 */
	public static Node2[] split(String mergedKey) {
		if (mergedKey != null) {
			int pos = mergedKey.indexOf('.');
			if (pos != -1) {
				String aName = mergedKey.substring(0, pos);
				String bName = mergedKey.substring(pos + 1);
				return new Node2[] {
					DocumentFacade.getNodeByKey(aName),
					DocumentFacade.getNodeByKey(bName)
				};
			}
		}
		return null;
	}

	/**
	 * Create a route descriptor.
	 *
	 * @param a one end of the route
	 * @param b other end of the route
	 * @param revision revision of the route
	 * @param description description of target
	 */
	public RouteKey(Node2 a, Node2 b, int revision, String description) {
		this.mergedKey = merge(a, b);
		this.revision = revision;
		this.description = description;
	}

} // class
