/*
 * Converts between path strings and Node2 values and offers file-name helpers. wrap normalizes a
 * path and stores it in a two-entry MapValue beside the shared SESSION_KEY; isWrapped and unwrap
 * recognize that shape by its marker entry, and toPath and fromPath simply delegate to them.
 * normalizePath rewrites the path with constant replacements, choosing between two of them by
 * File.separator. The remaining methods build on java.io.File, java.net and short string steps,
 * and most return null or their input for null arguments.
 */
package com.evnorex.ids;

import com.evnorex.common.node.Node2;

import com.evnorex.cache3.StringUtils2;

import java.io.File;

import unnamed.StringDecryptor;

public final class PathUtil
{
  public static final String PATH_TOKEN=StringDecryptor.decrypt("");
  public static final String NAME_TOKEN=StringDecryptor.decrypt("");
  /**
   * SESSION_KEY is not final and is shared by every wrapped map; isWrapped and unwrap compare the
   * marker entry against it with equals.
   */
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
    // The marker entry is fetched and equals is called on it, so a MapValue without that entry
    // throws NullPointerException rather than returning false.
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
      // A MapValue whose marker differs is rejected with UnsupportedOperationException; any other
      // node is read through its toString.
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
    // replaceAll treats its first constant as a regular expression, and this step runs on the
    // result of either branch.
    _value=_value.replaceAll(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
    return _value;
  }
	

  public static String normalizePath(String path)
  {
    if(path==null)
    {
      return null;
    }
    int length=path.length();
    // Strings shorter than three characters skip all rewriting: a drive such as "C:" gets
    // File.separator appended, while "" or "ab" come back unchanged.
    if(length<3)
    {
      if(length==2&&path.charAt(1)==':')
      {
        path=new StringBuilder(String.valueOf(path))
            .append(File.separator)
            .toString();
      }
      return path;
    }
    
    
    // The first character is set aside so the two replacements act only on the rest, and it is put
    // back in front afterwards.
    final String drive = path.substring(0,1);
    
    String result=path.substring(1);
    result=StringUtils2.replace(result,StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
    result=StringUtils2.replace(result,StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
    result=new StringBuilder(String.valueOf(drive))
        .append(result)
        .toString();
    
    // Which replacement runs depends on whether File.separator equals a constant, so the same
    // input can give different results on different platforms.
    if(File.separator.equals(StringDecryptor.decrypt("")))
    {
      result=StringUtils2.replace(result,StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
    }
    else
    {
      result=StringUtils2.replace(result,StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
    }
    
    
    if((path.charAt(1)==':'&&length==2)||( length==3&&path.endsWith(File.separator)))
    {
      path=new StringBuilder(String.valueOf(drive))
          .append(File.separator)
          .toString();
    }
    else
    {
      // When the original path ends with File.separator and is longer than one character, the last
      // character of result is dropped.
      if(path.endsWith(File.separator)&&length>1)
      {
        result=result.substring(0 , result.length()-1 );
      }
    }
    // One more trailing character is trimmed when result ends with one constant but not with the
    // other.
    if( result.endsWith(StringDecryptor.decrypt(""))&&!result.endsWith(StringDecryptor.decrypt("")))
    {
      result=result.substring( 0 , result.length()-1 );
    }
    return result;
  }

  /** Same as normalizePath. */
  public static String normalize(String path)
  {
    return normalizePath(path);
  }

  /** The path itself when absolute, else the path taken relative to base. */
  public static String resolve(String base, String path)
  {
    // A null base or path, or a path that File.isAbsolute accepts, is returned unchanged.
    // Otherwise File joins them, so base "docs" and path "a.txt" give "docs", the separator and
    // "a.txt".
    if(path==null||base==null||new File(path).isAbsolute())
    {
      return path;
    }
    return new File(base,path).getPath();
  }

  public static String join(String folder, String name)
  {
    return new File(folder,name).getPath();
  }

  /** The part of path below base, or path itself when it is not under base. */
  public static String relativize(String base, String path)
  {
    if(base==null||path==null)
    {
      return path;
    }
    String b=normalizePath(base);
    String p=normalizePath(path);
    // Appending the separator makes the prefix test stop at a folder boundary, so a base named "a"
    // does not match a sibling folder "ab". A path outside base is returned in its original,
    // unnormalized form.
    if(!b.endsWith(File.separator))
    {
      b=b+File.separator;
    }
    return p.startsWith(b)?p.substring(b.length()):path;
  }

  public static String canonical(String path)
  {
    if(path==null)
    {
      return null;
    }
    try
    {
      return new File(path).getCanonicalPath();
    }
    catch(java.io.IOException e)
    {
      // If getCanonicalPath throws IOException, the absolute path is returned instead; it does not
      // resolve links or "..".
      return new File(path).getAbsolutePath();
    }
  }

  /** Last name of a path (after the last / or \). */
  public static String getDisplayName(String path)
  {
    if(path==null)
    {
      return null;
    }
    // Takes the later of the last '/' and the last '\\'. With neither present, i is -1 and the
    // whole string is returned; "dir\\a/b.txt" gives "b.txt".
    int i=Math.max(path.lastIndexOf('/'),path.lastIndexOf('\\'));
    return path.substring(i+1);
  }

  public static String getFileName(String path)
  {
    return getDisplayName(path);
  }

  /** Extension of a file name with its dot, or "" when it has none. */
  public static String getExtension(String name)
  {
    if(name==null)
    {
      return "";
    }
    String last=getDisplayName(name);
    // Only the last name is searched, so dots in folder names are ignored: "v1.2/readme" gives ""
    // and "a.tar.gz" gives ".gz".
    int i=last.lastIndexOf('.');
    return i<0?"":last.substring(i);
  }

  public static String extensionOf(String name)
  {
    return getExtension(name);
  }

  public static String stripExtension(String name)
  {
    if(name==null)
    {
      return null;
    }
    // Cuts off as many trailing characters as the extension has, so "notes.txt" becomes "notes"
    // and "folder.d/file" stays unchanged.
    return name.substring(0,name.length()-getExtension(name).length());
  }

  /** File name without folders and extension. */
  public static String baseName(String path)
  {
    return stripExtension(getDisplayName(path));
  }

  public static String titleOf(String path)
  {
    return baseName(path);
  }

  /** Text made fit for a file name: characters that file systems refuse become '_'. */
  public static String sanitize(String name)
  {
    if(name==null)
    {
      return null;
    }
    StringBuilder b=new StringBuilder(name.length());
    for(int i=0;i<name.length();i++)
    {
      char c=name.charAt(i);
      // Control characters below 32 and each of \ / : * ? " < > | become '_', and then surrounding
      // spaces are trimmed, so " a:b " gives "a_b".
      b.append(c<32||"\\/:*?\"<>|".indexOf(c)>=0?'_':c);
    }
    return b.toString().trim();
  }

  public static String sanitizeName(String name)
  {
    return sanitize(name);
  }

  public static String sanitizeFileName(String name)
  {
    return sanitize(name);
  }

  public static String cleanFileName(String name)
  {
    return sanitize(name);
  }

  public static String makeLegalName(String name)
  {
    return sanitize(name);
  }

  public static String toFileName(String title)
  {
    return sanitize(title);
  }

  public static String toUrl(File file)
  {
    // File.toURI gives an absolute file: URI, so a relative file is resolved against the working
    // directory.
    return file==null?null:file.toURI().toString();
  }

  public static String getHost(String url)
  {
    try
    {
      // A malformed url yields null instead of throwing.
      return new java.net.URL(url).getHost();
    }
    catch(java.net.MalformedURLException e)
    {
      return null;
    }
  }

  public static File toFile(String path)
  {
    return path==null?null:new File(path);
  }

  public static String canonicalPath(File file)
  {
    return file==null?null:canonical(file.getPath());
  }

  /** True when the file of path stands directly in folder. */
  public static boolean isSameFolder(String folder, String path)
  {
    if(folder==null||path==null||new File(path).getParent()==null)
    {
      return false;
    }
    // Both sides are canonicalized before comparing, so "docs/../docs" and "docs" count as the
    // same folder; a path with no parent part, such as "a.txt", returns false.
    return canonical(folder).equals(canonical(new File(path).getParent()));
  }

  /** Content type guessed from the file name, or null. */
  public static String mimeTypeOf(String name)
  {
    // The guess comes only from the name's extension, through URLConnection's file-name map; an
    // unknown extension gives null.
    return name==null?null:java.net.URLConnection.guessContentTypeFromName(name);
  }

  public static String toPath( Node2 n )
  {
    return unwrap( n );
  }


  public static MapValue fromPath( String path_name )
  {
    return wrap( path_name );
  }
}
