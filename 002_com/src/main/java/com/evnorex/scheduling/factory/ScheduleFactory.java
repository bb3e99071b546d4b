package com.evnorex.scheduling.factory;

import com.evnorex.a.errors.SecurityError;
import com.evnorex.cache.CacheManager;
import com.evnorex.cache2.DatabaseSynonymSource;
import com.evnorex.config.Store;
import com.evnorex.source.SourceResolver;
import com.evnorex.query.result.Timetable;
import unnamed.StringDecryptor;

/** Class to create Spellsuggester objects
 * @see SpellSuggester
 * */
public final class ScheduleFactory
{
	private Store store;
	private CacheManager cacheManager;

	/**
	 * @param store The config store.
	 * @param cache The cache manager.
	 * @throws Exception
	 */
	public ScheduleFactory(Store store, CacheManager cache)
					throws Exception
	{
		super();
		if (store == null)
		{
			throw new SecurityError(StringDecryptor
							.decrypt(""));
		}
		if (cache == null)
		{
			throw new SecurityError(StringDecryptor
							.decrypt(""));
		}
		this.store = store;
		this.cacheManager = cache;
		// Initialise the configured synonym database, if any.
		String synonymPath = this.store.getResolver().getString(StringDecryptor
						.decrypt(""));
		if (synonymPath != null && !DatabaseSynonymSource.isAvailable())
		{
			DatabaseSynonymSource.load(synonymPath);
		}
	}

	/** Create a spell suggester. */
	public SpellSuggester create()
	{
		return new SpellSuggester(this.store, this.cacheManager);
	}

	/**
	 * Create a spell suggester.
	 * 
	 * @param resolver The source resolver to use.
	 * @return The configured spell suggester.
	 */
	public SpellSuggester create(SourceResolver resolver)
	{
		return new SpellSuggester(this.store, this.cacheManager, resolver);
	}

	/**
	 * @param timetable The timetable to use.
	 * @return The configured spell suggester.
	 */
	public SpellSuggester create(Timetable timetable)
	{
		return new SpellSuggester(this.store, this.cacheManager, timetable);
	}

	/**
	 * @param timetable The timetable to use.
	 * @param resolver  The source resolver to use.
	 * @return The configured spell suggester.
	 */
	public SpellSuggester create(Timetable timetable, SourceResolver resolver)
	{
		return new SpellSuggester(this.store, this.cacheManager, timetable, resolver);
	}
}
