package com.evnorex.settings.lookup;

import com.evnorex.app.context.ServiceContext;
import com.evnorex.db.pool.ConnectionSource;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.c.h.tree.Session;
import com.evnorex.c.h.tree.StatementFactory;
import com.evnorex.config.format.DictionarySource;

import java.sql.ResultSet;

import javax.servlet.ServletConfig;

import unnamed.StringDecryptor;

public final class DatabaseSettings extends SettingsBase
{
	public DatabaseSettings(String resourceName) throws Exception
	{
		/* A resource name is required.
		 */
		if (resourceName == null)
			throw new Exception(StringDecryptor.decryptXorString(""));

		/* Look up the value stored for the resource.
		 */
		String key;
		if ((key = queryValue(resourceName)) == null)
			throw new Exception(StringDecryptor.decryptXorString(""));

		/* Look up the name stored for the resource.
		 */
		String name;
		if ((name = queryName(resourceName)) == null)
			throw new Exception(StringDecryptor.decryptXorString(""));

		/* Save the result locally.
		 */
		this.source 	= resourceName;
		this.resolved 	= key;
		this.target 	= StringDecryptor.decryptXorString("");
		this.key 		= StringDecryptor.decryptXorString("");

		/* The implicit format here is a map. We place the key-value
		 * pairs in the dictionary.
		 */
		values.put(StringDecryptor.decryptXorString(""),	new DictionarySource(StringDecryptor.decryptXorString(""), this.source));
		values.put(StringDecryptor.decryptXorString(""),	new DictionarySource(StringDecryptor.decryptXorString(""), this.resolved));
		values.put(StringDecryptor.decryptXorString(""),	new DictionarySource(StringDecryptor.decryptXorString(""), name));

		return;
	}

	public DatabaseSettings(String className, String key, String path) throws Exception
	{
		/* All three values are required.
		 */
		if (className == null)
			throw new Exception(StringDecryptor.decryptXorString(""));

		if (key == null)
			throw new Exception(StringDecryptor.decryptXorString(""));

		if (path == null)
			throw new Exception(StringDecryptor.decryptXorString(""));

		/* Save the result locally.
		 */
		this.source 	= className;
		this.resolved 	= key;
		this.target 	= StringDecryptor.decryptXorString("");
		this.key	 	= StringDecryptor.decryptXorString("");

		/* The implicit format here is a map. We place the key-value
		 * pairs in the dictionary.
		 */
		values.put(StringDecryptor.decryptXorString(""),	new DictionarySource(StringDecryptor.decryptXorString(""), this.source));
		values.put(StringDecryptor.decryptXorString(""),	new DictionarySource(StringDecryptor.decryptXorString(""), this.resolved));
		values.put(StringDecryptor.decryptXorString(""),	new DictionarySource(StringDecryptor.decryptXorString(""), path));

		return;
	}

	public DatabaseSettings(Thought item) throws Exception
	{
		/* Any null pointer means the settings cannot be resolved.
		 */
		if (item == null)
			throw new Exception(StringDecryptor.decryptXorString(""));

		/* Derive the resource name from the item's location.
		 */
		String input;
		if ((input = stripPrefix(item.getLocation().toString())) == null)
			throw new Exception(StringDecryptor.decryptXorString(""));

		/* Look up the value stored for the resource.
		 */
		String key;
		if ((key = queryValue(input)) == null)
			throw new Exception(StringDecryptor.decryptXorString(""));

		/* Look up the name stored for the resource.
		 */
		String name;
		if ((name = queryName(input)) == null)
			throw new Exception(StringDecryptor.decryptXorString(""));

		/* Save the result locally.
		 */
		this.source 	= input;
		this.resolved 	= key;
		this.target 	= StringDecryptor.decryptXorString("");
		this.key 		= StringDecryptor.decryptXorString("");

		/* The implicit format here is a map. We place the key-value
		 * pairs in the dictionary.
		 */
		values.put(StringDecryptor.decryptXorString(""),	new DictionarySource(StringDecryptor.decryptXorString(""), this.source));
		values.put(StringDecryptor.decryptXorString(""),	new DictionarySource(StringDecryptor.decryptXorString(""), this.resolved));
		values.put(StringDecryptor.decryptXorString(""),	new DictionarySource(StringDecryptor.decryptXorString(""), name));

		return;
	}
	
	/* Q: Queries the value stored for a resource name.
	 */
	public static String queryValue(String variableName)
	{
		/* Get the service context.
		 */
		ServiceContext context;
		if ((context = ServiceContext.getInstance((ServletConfig)null)) == null)
			return null;

		/* Get a connection.
		 */
		ConnectionSource source;
		if ((source = context.getDefaultNode()) == null)
			return null;

		/* Execute a query.
		 */
		ResultSet result 	= null;
		String output 		= null;
		Session session 		= null;
		
		try
		{	
			/* Open the session.
			 */
			session = StatementFactory.open(source);
			String target = StringDecryptor.decryptXorString("") + "?";

			/* Execute the query.
			 */
			if ((result = session.query(target, variableName)).next())
				output = result.getString(StringDecryptor.decryptXorString(""));
		}
		catch (Exception ex)
		{
			/* Trap and report database failures.
			 */
			ex.printStackTrace();
		}
		finally
		{
			try
			{
				if (result != null)
					result.close();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}

			try
			{
				if (session != null)
					session.close();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}

		return output;
	}

	/* Q: Queries the name stored for a resource name.
	 */
	public static String queryName(String variableName)
	{
		/* Get the service context.
		 */
		ServiceContext context;
		if ((context = ServiceContext.getInstance((ServletConfig)null)) == null)
			return null;

		/* Get a connection.
		 */
		ConnectionSource source;
		if ((source = context.getDefaultNode()) == null)
			return null;

		/* Execute a query.
		 */
		ResultSet result 	= null;
		String output 		= null;
		Session session 		= null;

		try
		{
			/* Open the session.
			 */
			session = StatementFactory.open(source);
			String target = StringDecryptor.decryptXorString("") + "?";

			/* Execute the query.
			 */
			if ((result = session.query(target, variableName)).next())
				output = result.getString(StringDecryptor.decryptXorString(""));
		}
		catch (Exception ex)
		{
			/* Trap and report database failures.
			 */
			ex.printStackTrace();
		}
		finally
		{
			try
			{
				if (result != null)
					result.close();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}

			try
			{
				if (session != null)
					session.close();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}

		return output;
	}
	
	public static String stripPrefix(String result)
	{
		/* Strip the type specifier.
		 */
		if (result != null)
		{
			if (result.length() > StringDecryptor.decryptXorString("").length())
				return result.substring(StringDecryptor.decryptXorString("").length());
			else
				return result;
		}
		else
			return null;
	}
}
