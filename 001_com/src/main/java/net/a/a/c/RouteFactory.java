package net.a.a.c;

import java.sql.ResultSet;
import java.sql.SQLException;

import net.a.a.bundle.service.ConfigurableService;

/**
 * A factory for routes and their contents, built from result sets.
 */
public interface RouteFactory
    extends ConfigurableService
{
    /**
     * Create a Route from the given information.
     * @param owner The {@link Mode} of the route.
     * @param code The code of the route.
     * @param components The components of the route.
     * @param nodes The nodes of the route.
     * @param links The references of the route.
     * @param marks The marks of the route.
     */
    Route createRoute(final Mode owner, final long code,
        final ResultSet components, final ResultSet nodes,
        final ResultSet links, final ResultSet marks)
        throws SQLException;

    /**
     * Create a segment.
     * @param owner The {@link Mode} of the segment.
     * @param name The name of the segment.
     * @param nodes The nodes of the segment.
     */
    Source createSegment(final Mode owner,
        final String name, final ResultSet nodes)
        throws SQLException;

    /**
     * Create a link.
     * @param owner The mode of the link.
     * @param sources The source of the link.
     * @param nodes The nodes of the link.
     */
    AppController createLink(final Mode owner,
        final String sources, final ResultSet nodes)
        throws SQLException;
}
