package net.a.a.c;

import net.a.a.bundle.service.ConfigurableService;

/**
 * A factory for creating routes from just names.
 */
public interface SimpleRouteFactory
    extends ConfigurableService
{/**
 * Create a route using the given mode and name.
 * @param owner The {@link Mode} the route is in.
 * @param name The name of the route.
 * @return A route with the given name.
 */
Route createRoute(final Mode owner, final String name);

    /**
     * Create a segment in the given mode.
     * @param owner The {@link Mode} which the segment is in.
     * @param name The name of the segment.
     * @return A segment with the given name.
     */
    AppController createSegment(final Mode owner,
        final String name);

    /**
     * Create a link.
     * @param owner The {@link Mode} which the link is formed in.
     * @param source The source of the link.
     * @return A link from the source, in the given mode.
     */
    Source createLink(final Mode owner,
        final String source);
}
