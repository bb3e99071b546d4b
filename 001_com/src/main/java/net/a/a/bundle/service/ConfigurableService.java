package net.a.a.bundle.service;

import net.support.misc.command.Task;

/**
 * A service that the configuration names by its class and sets up from the named values given with it
 * (see net.lib.i18n.bundle.config.GroupNode).
 */

public interface ConfigurableService extends Task {
}
