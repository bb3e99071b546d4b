package net.fenvazo.jdbc;

import net.kit.core.CommandException;
import net.a.a.tree.Format;

public interface LineQuery {
    public QueryStatement openAtOffset (Format format, long offset) throws CommandException;
    public QueryStatement openFirst (Format format) throws CommandException;
    public QueryStatement openLast(Format format) throws CommandException;
    public QueryStatement openAtPosition(Format format, long position) throws CommandException;
    public QueryStatement openAtLine(Format format, long l) throws CommandException;
    public QueryStatement openRandom(Format format) throws CommandException;
    public QueryStatement openNearLine(Format format, long line) throws CommandException;
    public QueryStatement openRandomLine(Format format) throws CommandException;
    public QueryStatement openByKey(Format format, String s) throws CommandException;
    public QueryStatement openMatching(Format format, String definingLinePrefix) throws CommandException;
    public QueryStatement openContaining(Format format, String s) throws CommandException;
};
