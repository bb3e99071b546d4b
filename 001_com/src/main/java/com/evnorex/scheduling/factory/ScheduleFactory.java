package com.evnorex.scheduling.factory;

import com.evnorex.config.document.ConfigFile;
import com.evnorex.config.error.IoErrors;
import com.evnorex.config.format.DictionaryManager;
import com.evnorex.source.SourceProvider;
import com.evnorex.scheduling.rule.Rule;
import com.evnorex.thesaurus.LexiconThesaurus;

import unnamed.StringDecryptor;

/**
 * Creates scheduler
 */
public final class ScheduleFactory {
	private ConfigFile config;
	private DictionaryManager store;
	/**
	 * Constructor
	 * @param config Config file
	 * @throws IoErrors Thrown when failing
	 */
	public ScheduleFactory(ConfigFile config, DictionaryManager store) throws Exception {
		if (config == null) {
			throw new IoErrors(StringDecryptor.decryptXorString(""));
		}
		if (store == null) {
			throw new IoErrors(StringDecryptor.decryptXorString(""));
		}
		this.config = config;
		this.store = store;
		String lex = this.config.getHandler().getValue(StringDecryptor.decryptXorString(""));
		if (lex != null) {
			if (!LexiconThesaurus.isLoaded()) { 
				LexiconThesaurus.load(lex);
			}
		}
	}
	/**
	 * Creates scheduler with specified output window
	 * @param window Output window
	 * @return Returns scheduler
	 */
	public Scheduler create(SourceProvider window) {
		return new Scheduler(config, store, window);
	}
	/**
	 * Creates scheduler without output window
	 * @return Returns scheduler
	 */
	public Scheduler create() {
		return new Scheduler(config, store);
	}
	public Scheduler create(Rule ru) {
		return new Scheduler(config, store, ru);
	}
	public Scheduler create(Rule ru, SourceProvider window) {
		return new Scheduler(config, store, ru, window);
	}
}
