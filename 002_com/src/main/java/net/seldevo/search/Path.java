package net.seldevo.search;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;

import net.a.a.tree.NameMatcher;
import net.a.a.tree.SearchContext;
import net.a.a.tree.TypeRef;
import net.a.a.tree.walk.x;
import net.a.a.tree.walk.NodeChain;

/**
 * Class Path holds a chain of links found between a From matcher and a To matcher
 * in a search context.
 */
public abstract class Path {
    /** */
    private NodeChain steps;
    /** */
    private NameMatcher from;
    /** */
    private NameMatcher to;
    /** */
    private SearchContext context;

	/**
	 * Two paths are equal if their contexts, From and To matchers equate.
	 *
	 * @return
	 * @see Object#equals(Object)
	 */
	public boolean equals(Object obj) {
		Path isp;

		if (obj instanceof Path) {
            isp = (Path)obj;

            return (
                (isp.getContext().equals(this.getContext())) &&
                (isp.getFrom().equals(this.getFrom())) &&
                (isp.getTo().equals(this.getTo()))
            );
        }

		return false;
	}

	/**
	 *@inheritDoc
	 *
	 * @return
	 */
	public String toString() {
		java.io.PrintStream ps;
		StringBufferOutputStream os;

		ps = new java.io.PrintStream(os = new StringBufferOutputStream());
        this.steps.print(ps);

		return os.getBuffer().toString();
	}

	/**
	 * Return the number of links in this path.
	 *
	 * @return
	 */
	public int size() {
        return this.getSteps().size();
    }

	/**
	 * @return
	 */
	public SearchContext getContext() {
		return this.context;
	}

	/**
	 *
	 * @return
	 */
	public NameMatcher getFrom() {
        return this.from;
    }

	/**
	 * Return the TypeRef which represents the
	 * first step in the accounted pathway.
	 *
	 * @return TypeRef
	 */
	public TypeRef getFirstStep() {
		return ((x)this.steps.get(0)).getNode();
	}

	/**
     * Create a Path from the given arguments.
     *
     * @param context
     * @param chain
     * @param from
     * @param to
     */
    protected Path(SearchContext context, NodeChain chain, final NameMatcher from,
        final NameMatcher to) {
        this.context = context;
        this.steps = chain;
        this.from = from;
        this.to = to;
    }

    /**
	 * Return the TypeRef which represents the
	 * last step in the accounted pathway.
	 *
	 * @return TypeRef
	 */
	public TypeRef getLastStep() {
		return ((x)this.steps.get(this.steps.size() - 1)).getNode();
	}

	/**
	 * Return the size of the NodeChain less one (1).
	 *
	 * @return int
	 */
	public int lastIndex() {
		return (this.size() - 1);
	}

	/**
     * Return a new search path in the reverse order of this search.
     *
     * @return Path
     */
    public abstract Path reverse();

    /**
     * Method getTo
     *
     * @return NameMatcher
     */
    public NameMatcher getTo() {
        return this.to;
    }

    /**
     * Method getSteps
     *
     * @return NodeChain
     */
    public NodeChain getSteps() {
        return this.steps;
    }

    /**
	 * StringBufferOutputStream collects writes to a StringBuffer.
	 */
	private static final class StringBufferOutputStream extends OutputStream {
		/**
		 * StringBufferOutputStream private constructor
		 */
		private StringBufferOutputStream(){
			super();
			this.writer = new StringWriter();
		}

		/** The {@link StringWriter} */
		private StringWriter writer;

		/**
		 *@inheritDoc
		 *
		 * @param arg0
		 * @throws java.io.IOException
		 */
		public void write(int arg0) throws IOException {
			this.writer.write(arg0);
		}

		/**
		 *
		 * @return
		 */
		public StringBuffer getBuffer() { return this.writer.getBuffer(); }
	}
}
