package com.evnorex.settings.lookup;

import com.evnorex.config.format.DictionaryProvider;
import com.evnorex.config.format.DictionarySource;
import com.evnorex.config.table.ObjectMap;

import java.util.Enumeration;
import java.util.Vector;

import unnamed.StringDecryptor;

public abstract class SettingsBase implements DictionaryProvider
{
	/* F: The resource name.
	 */
	protected String source = null;

	/* F: The value resolved for the resource.
	 */
	protected String resolved = null;

	/* F: The processor object.
	 */
	protected Object engine = null;

	/* F: The target value.
	 */
	protected String target = null;

	/* F: The key value.
	 */
	protected String key = null;

	/* F: The format declaration management object.
	 */
	protected ObjectMap values;

	public SettingsBase()
	{
		this.resolved 	= null;
		this.engine 	= null;
		this.target 	= null;
		this.key 		= null;
		this.values 	= new ObjectMap();
		return;
	}

	/* M: Gets the resource name.
	 */
	@Override
	public final String getCode()
	{
		return this.source;
	}

	/* M: Gets the data format instance.
	 */
	@Override
	public final DictionarySource lookup(String type)
	{
		return (DictionarySource)this.values.get(type);
	}

	/* M: Returns the resolved value.
	 */
	@Override
	public final String getDisplayName()
	{
		return this.resolved;
	}

	/* M: Gets the key value.
	 */
	@Override
	public final String getDirectory()
	{
		return this.key;
	}

	/* M: Gets the target value.
	 */
	@Override
	public final String getLanguage()
	{
		return this.target;
	}

	/* M: Returns the processor object.
	 */
	@Override
	public final Object getEngine()
	{
		return this.engine;
	}

	/* M: Gets the supported code formats as strings.
	 */
	@Override
	public final String[] getSupportedFormats()
	{
		/* Get the key enumeration.
		 */
		Enumeration keys;
		if ((keys = this.values.keys()) != null)
		{
			/* Build a container of the data.
			 */
			Vector list = new Vector();
			for (Enumeration types = keys; types.hasMoreElements();)
				list.add(keys.nextElement());

			/* Short-circuit.
			 */
			if (list.size() > 0)
			{	
				/* Extract the data.
				 */
				String[] output = new String[list.size()];
				for (int i = 0; i < list.size(); i++)
					output[i] = (String)list.get(i);

				return output;
			}
		}

		return null;
	}

	public static final String DATABASE_SOURCE = StringDecryptor.decryptXorString("");

	public static final String QUERY_SOURCE = StringDecryptor.decryptXorString("");

	public static final String ENGINE_FORMAT = StringDecryptor.decryptXorString("");

	public static final String OUTPUT_FORMAT = StringDecryptor.decryptXorString("");

	public static final String FILE_TYPE = StringDecryptor.decryptXorString("");

	public static final String TYPE_NAME = StringDecryptor.decryptXorString("");

	public static final String SOURCE_LANGUAGE = StringDecryptor.decryptXorString("");

	public static final String REMOTE_FORMAT = StringDecryptor.decryptXorString("");

	public static final String SCRIPT_FORMAT = StringDecryptor.decryptXorString("");

	public static final String QUERY_BASE = StringDecryptor.decryptXorString("");

	public static final String DEFAULT_FORMAT = StringDecryptor.decryptXorString("");

	public static final String DATABASE_MARKER = StringDecryptor.decryptXorString("");

	public static final String SERVICE_KEY_ARGUMENT = StringDecryptor.decryptXorString("");

}
