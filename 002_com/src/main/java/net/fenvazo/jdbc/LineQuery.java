/*
 * Defines how line lookups are opened for a Format. Each method returns a prepared but unexecuted
 * QueryStatement that the caller executes, reads and closes. DatabaseLineSource implements it, and
 * failures are reported as MessageException.
 */
package net.fenvazo.jdbc;

import net.i18n.MessageException;
import net.a.a.tree.Format;

public interface LineQuery {
    public QueryStatement openAtOffset (Format format, long offset) throws MessageException;
    public QueryStatement openFirst (Format format) throws MessageException;
    public QueryStatement openLast(Format format) throws MessageException;
    public QueryStatement openAtPosition(Format format, long position) throws MessageException;
    public QueryStatement openAtLine(Format format, long l) throws MessageException;
    public QueryStatement openRandom(Format format) throws MessageException;
    public QueryStatement openNearLine(Format format, long line) throws MessageException;
    public QueryStatement openRandomLine(Format format) throws MessageException;
    public QueryStatement openByKey(Format format, String s) throws MessageException;
    public QueryStatement openMatching(Format format, String definingLinePrefix) throws MessageException;
    public QueryStatement openContaining(Format format, String s) throws MessageException;
};
