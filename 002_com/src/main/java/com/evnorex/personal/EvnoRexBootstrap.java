package com.evnorex.personal;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.evnorex.personal.clipboard.Launcher;

/**
 * Main entry point for the application
 * 
 * This classed is responsible to dispatch control to the launcher.
 * 
 * This launcher is using Guice for dependency injection, so all external
 * dependencies are configured using Guice modules
 */
public final class EvnoRexBootstrap {
    private static final class EvnoRexModule extends AbstractModule {
        @Override
        protected void configure() {
            // Application launcher
            bind(Launcher.class);
        }
    }

    public static void main(final String args[]) throws Exception {
        final Injector injector = Guice.createInjector(new EvnoRexModule());
        final com.evnorex.personal.clipboard.Launcher launcher = injector
                .getInstance(com.evnorex.personal.clipboard.Launcher.class);
        launcher.runMain(args);
    }
}
