package com.evnorex.personal.backup2;

import com.evnorex.config.format.DictionaryProvider;
import com.evnorex.config.format.DictionarySource;
import com.evnorex.personal.dates.DateKey;
import com.evnorex.personal.reminder.Task;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Private class for local description of an instance.
 */
public final class InfoDescriptor
implements DictionaryProvider {

	/**
	 * slf4j Logger
	 */
	static final Logger LOG = LoggerFactory.getLogger(InfoDescriptor.class);

	/**
	 * Information the descriptor is representing.
	 */
	protected Task info;

	/**
	 * Create a descriptor for an instance.
	 *
	 * @param info instance to describe
	 */
	public InfoDescriptor(Task info) {
		this.info = info;
	}

	/**
	 * Get the supported formats.
	 *
	 * @return supported formats
	 */
	@Override
	public String[] getSupportedFormats() {
		return new String[] {
			 unnamed.x.d(""),
			 unnamed.x.d(""),
			 unnamed.x.d("")
		};
	}

	/**
	 * Get the directory code.
	 */
	@Override
	public String getDirectory() {
		return unnamed.x.d("");
	}

	/**
	 * Get the name of implementation engine.
	 *
	 * @return constant engine name
	 */
	@Override
	public Object getEngine() {
		return unnamed.x.d("");
	}

	/**
	 * Get the ISO 639 language code.
	 */
	@Override
	public String getLanguage() {
		return unnamed.x.d("");
	}

	/**
	 * Get the dictionary code.
	 */
	@Override
	public String getCode() {
		return info.getId().toString();
	}

	/**
	 * Get the display name of the instance.
	 *
	 * @return formatted detail string
	 */
	@Override
	public String getDisplayName() {
		String date = info.getDateText();
		return info.getKind() + unnamed.x.d("") + info.getName() + unnamed.x.d("") + date;
	}

	/**
	 * Look up a resource from the specified dictionary.
	 *
	 * @param id dictionary identifier
	 *
	 * @return resource descriptor or null if the dictionary is not recognized
	 */
	@Override
	public DictionarySource lookup(String id) {
		try {
			if (id != null) {
				if (id.equals(unnamed.x.d(""))) {
					if (info.getLink() != null) {
						return new DictionarySource(unnamed.x.d(""), info.getLink().toString());
					} else {
						return new DictionarySource(unnamed.x.d(""), unnamed.x.d(""));
					}
				} else if (id.equals(unnamed.x.d(""))) {
					return new DictionarySource(unnamed.x.d(""),
						(info.getStatus() == -1) ? unnamed.x.d("")
						: ((info.getStatus() == 1) ? unnamed.x.d("")
						: unnamed.x.d("")));
				} else if (id.equals(unnamed.x.d(""))) {
					return new DictionarySource(unnamed.x.d(""),
						new DateKey(info.getDate()).toString());
				}
			}
		} catch (Exception exception) {
			LOG.error(unnamed.x.d(""), exception);
		}
		return null;
	}

} // class
