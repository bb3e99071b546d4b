/*
 * Contract for a Task that turns JDBC ResultSet rows into a NameMatcher, a MethodRef or a
 * Compound, each built under a given Format; each method may throw SQLException.
 */
package net.a.a.tree;

import java.sql.ResultSet;
import java.sql.SQLException;

import net.support.misc.command.Task;

public interface RowMapper extends Task
{
	public abstract NameMatcher mapFull(Format filter, long l, ResultSet resultset, ResultSet resultset1,
			ResultSet resultset2, ResultSet resultset3) throws SQLException;

	public abstract MethodRef mapNamed(Format filter, String s, ResultSet resultset) throws SQLException;

	public abstract Compound mapCompound(Format filter, String name, ResultSet resultset) throws SQLException;
}
