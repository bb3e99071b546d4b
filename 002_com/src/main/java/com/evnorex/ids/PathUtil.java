package com.evnorex.ids;

import com.evnorex.cache3.StringUtils2;

import java.io.File;

import unnamed.StringDecryptor;

public final class PathUtil
{
  public static final String PATH_TOKEN=StringDecryptor.decrypt("");
  public static final String NAME_TOKEN=StringDecryptor.decrypt("");
  public static StringValue SESSION_KEY = 
    new StringValue(
                    StringDecryptor.decrypt("")
                   ); 
  public static final String SESSION_MARKER = 
                                         StringDecryptor.decrypt("");


  public static MapValue wrap( final String path_name )
  {
    String _name=normalizePath( path_name );
    StringValue _value=new StringValue( _name );
    final MapValue _wrapper = new MapValue();
    _wrapper.put( StringDecryptor.decrypt(""), 
                  PathUtil.SESSION_KEY
                );
    _wrapper.put( StringDecryptor.decrypt(""), _value );  
    return _wrapper;
  }
	
	
  public static boolean isWrapped( Node2 n )
  {
    if(n instanceof MapValue&&((MapValue)n).get(StringDecryptor.decrypt("")).equals(SESSION_KEY))
    {
      return true;
    }
    return false;
  }
	
  
  public static String unwrap( Node2 n )
  {
    String _value=null;
    if( n instanceof MapValue )
    {
      final MapValue _n=(MapValue)n;
      if( _n.get( StringDecryptor.decrypt("") ).equals( PathUtil.SESSION_KEY) )
      {
        _value=_n.get(StringDecryptor.decrypt("")).toString();
      }
      else
      {
        throw new UnsupportedOperationException(StringDecryptor.decrypt(""));
      }
    }
    else
    {
      _value=n.toString();
    }
    _value=_value.replaceAll(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
    return _value;
  }
	

  public static String normalizePath(String s)
  {
    if(s==null)
    {
      return null;
    }
    int l=s.length();
    if(l<3)
    {
      if(l==2&&s.charAt(1)==':')
      {
        s=new StringBuilder(String.valueOf(s))
            .append(File.separator)
            .toString();
      }
      return s;
    }
    
    
    final String d = s.substring(0,1);
    
    String t=s.substring(1);
    t=StringUtils2.replace(t,StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
    t=StringUtils2.replace(t,StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
    t=new StringBuilder(String.valueOf(d))
        .append(t)
        .toString();
    
    if(File.separator.equals(StringDecryptor.decrypt("")))
    {
      t=StringUtils2.replace(t,StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
    }
    else
    {
      t=StringUtils2.replace(t,StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
    }
    
    
    if((s.charAt(1)==':'&&l==2)||( l==3&&s.endsWith(File.separator)))
    {
      s=new StringBuilder(String.valueOf(d))
          .append(File.separator)
          .toString();
    }
    else
    {
      if(s.endsWith(File.separator)&&l>1)
      {
        t=t.substring(0 , t.length()-1 );
      }
    }
    if( t.endsWith(StringDecryptor.decrypt(""))&&!t.endsWith(StringDecryptor.decrypt("")))
    {
      t=t.substring( 0 , t.length()-1 );
    }
    return t;
  }
}
