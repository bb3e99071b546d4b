/*
 * Starts the application: builds a Guice injector from a module that binds Launcher, gets a
 * Launcher from it and passes the command-line arguments to its initialize method.
 */
package com.evnorex.personal;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.evnorex.personal.clipboard.Launcher;

public final class EvnoRexBootstrap {

	private static final class EvnoRexModule extends AbstractModule {
		@Override
		protected void configure() {
			bind(Launcher.class);
		}
	}

	public static void main(String[]args) throws Exception{
		Launcher launcher= Guice.createInjector
			(new EvnoRexModule()).getInstance(Launcher.class);
		launcher.initialize(args);
	}
}
