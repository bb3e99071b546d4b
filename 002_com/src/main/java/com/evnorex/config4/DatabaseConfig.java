/*
 * Builds configuration entries from two single-row lookups against the default module's database.
 * queryValue and lookupValue each get a ContextAccessor, open a Session from its default
 * PooledResource, run one query with the given name and read one column of the first row. The
 * single-string and Item constructors call lookupValue and then queryValue, storing the results as
 * target and as the third property; the three-string constructor takes the same values from the
 * caller instead. Each constructor then sets key, target, user and password and puts three
 * TemplateValue entries into properties, throwing when any input or lookup result is null.
 */
package com.evnorex.config4;

import com.evnorex.cache.TemplateValue;
import com.evnorex.c.h.sql.DataAccessFactory;
import com.evnorex.c.h.tree.Session;
import com.evnorex.model.Item;
import com.evnorex.connection.PooledResource;
import com.evnorex.servlet.context.ContextAccessor;

import java.sql.ResultSet;

import javax.servlet.ServletConfig;

import unnamed.StringDecryptor;

public final class DatabaseConfig extends BaseConfig
{
	public static String queryValue(String name)
	{
		String value=null;
		// When the accessor or its default module is null, the method returns null without opening
		// a session.
		ContextAccessor contextAccessor=ContextAccessor.getInstance((ServletConfig)null);
		if(contextAccessor!=null)
		{
			PooledResource p=contextAccessor.getDefaultModuleInfo();
			if(p!=null)
			{
        Session sql=null;
        ResultSet rs=null;
				try
				{
					sql=DataAccessFactory.create(p);
					// The query text is a constant followed by a single "?", and name is handed to
					// sql.query next to it as the one argument.
					String s=new StringBuilder(StringDecryptor.decrypt(""))
                  .append( "?" )
                  .toString();
					rs=sql.query(s, name);
					// Only the first row is read; when there is no row, value stays null, and the
					// constructors treat that as a failed lookup.
					if(rs.next())
					{
						value=rs.getString(StringDecryptor.decrypt(""));
					}
				}
        catch(Exception e)
        {
          e.printStackTrace();
        }
        finally
        {
          try
          {
            if(rs!=null)
            {
              rs.close();
            }
          }
          catch(Exception e2)
          {
            e2.printStackTrace();
          }

          try
          {
            if(sql!=null)
            {
              sql.close();
            }
          }
          catch(Exception e3)
          {
            e3.printStackTrace();
          }
        }
			}
		}
		return value;
	}



	/**
	 * Follows the same steps as queryValue. The constructors call this first and store its result
	 * as target, so a null here stops construction before queryValue is reached.
	 */
	public static String lookupValue(String name)
	{
		String value=null;
		ContextAccessor contextAccessor=ContextAccessor.getInstance((ServletConfig)null);
		if(contextAccessor!=null)
		{
			PooledResource p=contextAccessor.getDefaultModuleInfo();
			if(p!=null)
			{
        Session sql=null;
        ResultSet rs=null;
				try
				{
					sql=DataAccessFactory.create(p);
					String s=new StringBuilder(StringDecryptor.decrypt(""))
                   .append( "?" )
                   .toString();
					rs=sql.query(s, name);
					if(rs.next())
					{
						value=rs.getString(StringDecryptor.decrypt(""));
					}
				}
      
        catch(Exception e)
        {
          e.printStackTrace();
        }
        finally
        {
          try
          {
            if(rs!=null)
            {
              rs.close();
            }
          }
          catch(Exception e2)
          {
            e2.printStackTrace();
          }

          try
          {
            if(sql!=null)
            {
              sql.close();
            }
          }
          catch(Exception e3)
          {
            e3.printStackTrace();
          }          
        }
			}
		}
		return value;
	}


  // Removes the fixed prefix when the string is longer than it
  public static String stripPrefix(String s)
  {
    // Null input returns null, and a string no longer than the prefix comes back unchanged.
    // Otherwise the first prefix-length characters are dropped without checking that they match
    // the prefix.
    if(s!=null)
    {
      if(s.length()>StringDecryptor.decrypt("").length())
      {
        return s.substring(StringDecryptor.decrypt("").length());
      }
      return s;
    }
    return null;
  }


  /**
   * Runs both lookups with the key exactly as given; user and password always get fixed constants
   * rather than database values.
   */
  public DatabaseConfig(String key) throws Exception
  {
		if(key==null)
		{
      throw new Exception(StringDecryptor.decrypt(""));
		}

		String value=lookupValue(key);
		if(value==null)
		{
			throw new Exception(StringDecryptor.decrypt(""));
		}

		
		String nameXNode=queryValue(key);
		if(nameXNode==null)
		{
      throw new Exception(StringDecryptor.decrypt(""));		
		}
    
    this.key=key;
		this.target=value;
		this.user=StringDecryptor.decrypt("");
		this.password=StringDecryptor.decrypt("");
		// The three properties pair constant names with key, target and the queryValue result, in
		// that order.
		properties.put(StringDecryptor.decrypt(""),new TemplateValue(StringDecryptor.decrypt(""),this.key));
		properties.put(StringDecryptor.decrypt(""),new TemplateValue(StringDecryptor.decrypt(""),target));
 		properties.put(StringDecryptor.decrypt(""),new TemplateValue(StringDecryptor.decrypt(""),nameXNode));
	}
  
	public DatabaseConfig( Item item ) throws Exception
  {
		if(item==null)
		{
      throw new Exception(StringDecryptor.decrypt(""));
		}

    // The lookup key is the item's id as text, with its leading prefix-length characters removed
    // by stripPrefix.
    String key=stripPrefix(item.getId().toString());
		if(key==null)
		{
			throw new Exception(StringDecryptor.decrypt(""));
		}

		String value=lookupValue(key);
		if(value==null)
		{
			throw new Exception(StringDecryptor.decrypt(""));
		}

   
		String nameXNode=queryValue(key);
		if(nameXNode==null)
		{
			throw new Exception(StringDecryptor.decrypt(""));		
		}

		
		this.key=key;
		this.target=value;
    this.user=StringDecryptor.decrypt("");
    this.password=StringDecryptor.decrypt("");
    properties.put(StringDecryptor.decrypt(""),new TemplateValue(StringDecryptor.decrypt(""),this.key));
    properties.put(StringDecryptor.decrypt(""),new TemplateValue(StringDecryptor.decrypt(""),target));
 		properties.put(StringDecryptor.decrypt(""),new TemplateValue(StringDecryptor.decrypt(""),nameXNode));
	}
  
  
	/**
	 * Takes key, target and the third value directly and makes no database call, while still
	 * rejecting any null argument.
	 */
	public DatabaseConfig( String item , String  value , String  nameXNode ) throws Exception
  {
		if(item==null)
		{
      throw new Exception(StringDecryptor.decrypt(""));
		}

		if(value==null)
		{
		  throw new Exception(StringDecryptor.decrypt(""));
		}

		if(nameXNode==null)
		{
		  throw new Exception(StringDecryptor.decrypt(""));		
		}


 		this.key=item;
		this.target=value;
    this.user=StringDecryptor.decrypt("");
		this.password=StringDecryptor.decrypt("");
 		properties.put(StringDecryptor.decrypt(""),new TemplateValue(StringDecryptor.decrypt(""),this.key));
    properties.put(StringDecryptor.decrypt(""),new TemplateValue(StringDecryptor.decrypt(""),target));
 		properties.put(StringDecryptor.decrypt(""),new TemplateValue(StringDecryptor.decrypt(""),nameXNode));
  }


}
