/*
 * Holds one configuration entry behind the PageEntry interface. Subclasses fill the protected
 * fields and add TemplateValue entries to properties, and the final getters return those fields
 * unchanged. The getter names do not match the fields they return: getPageName gives key, getName
 * gives target, getPrefix gives user, and getDescription gives password. The constructor sets
 * target, value, user and password to null and creates an empty properties map, so a subclass
 * fills them in after super() has run.
 */
package com.evnorex.config4;

import com.evnorex.cache.PageEntry;
import com.evnorex.cache.TemplateValue;
import com.evnorex.util.Attributes2;

import java.util.Enumeration;
import java.util.Vector;

import unnamed.StringDecryptor;

public abstract class BaseConfig implements PageEntry
{
  public static final String KEY_NAME = StringDecryptor.decrypt("");
  public static final String KEY_TYPE = StringDecryptor.decrypt("");
  public static final String KEY_PATH = StringDecryptor.decrypt("");
  public static final String KEY_URL = StringDecryptor.decrypt("");
  public static final String KEY_DRIVER = StringDecryptor.decrypt("");
  public static final String KEY_SCHEMA = StringDecryptor.decrypt("");
  public static final String KEY_TABLE = StringDecryptor.decrypt("");
  public static final String KEY_COLUMN = StringDecryptor.decrypt("");
  public static final String KEY_POOL = StringDecryptor.decrypt("");
  public static final String KEY_MODULE = StringDecryptor.decrypt("");
  public static final String KEY_NODE = StringDecryptor.decrypt("");
  public static final String KEY_LABEL = StringDecryptor.decrypt("");
  public static final String KEY_ROOT = StringDecryptor.decrypt("");
  
	protected  Object        value;
	protected  Attributes2  properties;
	protected String target=null;
	protected String key=null;
	protected String user=null;
	protected String password=null;

  @Override
  public final String getPageName()
  {
    return key;
  }

  
  @Override
  public final String[] getNames()
  {
    // Copies the keys of properties into an array in enumeration order, and returns null rather
    // than an empty array when there are no keys, so callers must check for null.
    Enumeration keys=properties.keys();
    if(keys!=null)
    {
      Vector<String> v=new Vector<String>();
      for(Enumeration e=keys;e.hasMoreElements();)
      {
        v.add((String)e.nextElement());
      }
      if(v.size()>0)
      {
        String[] s=new String[v.size()];
        for(int i=0;i<v.size();i++)
        {
          s[i]=v.get(i);
        }
        return s;
      }
      return null;
    }
    return null;
  }

  @Override
  public final String getDescription()
  {
    return password;
  }

	@Override
	public final String getName()
	{
		return target;
	}


  @Override
  public final String getPrefix()
  {
    return user;
  }


	@Override
	public final TemplateValue getChild( String  key )
	{
		// Whatever is stored under the key is cast to TemplateValue, so any other kind of object
		// put into properties makes this throw ClassCastException.
		return (TemplateValue)properties.get( key );
	}



  @Override
  public final Object getObject()
  {
	return value;
  }


	public BaseConfig()
	{
	  target=null;
	  value=null;
	  user=null;
	  password=null;
	  properties=new Attributes2();
	}

  
}
