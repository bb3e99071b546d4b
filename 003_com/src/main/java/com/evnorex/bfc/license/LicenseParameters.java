/*
 * Holds license settings parsed from one "|"-delimited string. Each token is matched against a
 * fixed key list, the text after the key becomes the value, and setProperty sends it to the
 * matching setter. getProperty maps the same keys back to the getters, so PropertyHolder callers
 * can read and write by key. The expiration date is kept as a millisecond string moved 12 hours
 * later than the value given.
 */
package com.evnorex.bfc.license;

import com.evnorex.bfc.util.property.PropertyHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

import org.apache.log4j.Category;

public class LicenseParameters implements PropertyHolder
{
  private static Category LOG ;
  static java.lang.Class cachedClass;
  /**
   * Resolves the named class once into cachedClass and uses it as the log4j category. If that
   * class is missing, NoClassDefFoundError is thrown while this class initializes, so
   * LicenseParameters itself cannot load.
   */
  static
   {
     java.lang.Class cls;
     if ((cls = cachedClass) == null)
       {
         try
         {
           cls = Class.forName("com.evnorex.bfc.beans.EncryptionParameters");
         }
         catch (java.lang.ClassNotFoundException ex)
         {
           throw new NoClassDefFoundError(ex.getMessage());
         }
         cachedClass = cls;
       }
     LOG = Category.getInstance(cls);
   }

  public static final String URL_KEY = "ekpurl" ;

  public static final String ADMIN_CLASS_KEY  = "c_administrator" ;

  public static final String NORMAL_CLASS_KEY = "c_normal" ;

  public static final String READONLY_CLASS_KEY = "c_readonly";

  public static final String PARTICIPANTS_CLASS_KEY = "c_participants";

  public static final String ADMIN_NAME_KEY = "n_administrator";

  public static final String NORMAL_NAME_KEY = "n_normal";

  public static final String READONLY_NAME_KEY = "n_readonly";

  public static final String PARTICIPANTS_NAME_KEY = "n_participants";

  public static final String EXPIRATION_DATE_KEY = "expirationDate";


  public static final String DELIMITER = "|";

  /**
   * The order matters: indexOfKey returns the first key in this array that occurs in a token, and
   * the constructor maps that index back to a key name here.
   */
  private static final String[] KEYS = {      URL_KEY,
                            ADMIN_CLASS_KEY,
                            NORMAL_CLASS_KEY,
                            READONLY_CLASS_KEY,
                            PARTICIPANTS_CLASS_KEY,
                            ADMIN_NAME_KEY,
                            NORMAL_NAME_KEY,
                            READONLY_NAME_KEY,
                            PARTICIPANTS_NAME_KEY,
                            EXPIRATION_DATE_KEY

                           };

   /**
    * All fields stay null until they are set; expirationDate holds the adjusted millisecond value
    * as text.
    */
   private String url;
   private String classAdministrator;
   private String classNormal;
   private String classReadonly;
   private String classParticipants;
   private String nameAdministrator;
   private String nameNormal;
   private String nameReadonly;
   private String nameParticipants;
   private String expirationDate;

  /**
   * Constructor default
   */
   public LicenseParameters() {}

  /**
   * Constructor (string).
   */
   public LicenseParameters( String str )
   {
     // StringTokenizer skips empty tokens, so "c_normalX||n_normalY" yields two tokens. A null
     // string throws NullPointerException.
     StringTokenizer token = new StringTokenizer( str, DELIMITER  );

     while( token.hasMoreTokens() )
     {
       String temp = token.nextToken();
         int index = indexOfKey( temp );

       // Tokens that contain no known key are dropped silently.
       if( index != -1 )
       {
         String value = extractValue( temp,  index );
         setProperty( KEYS[index], value );
         if( LOG.isDebugEnabled() )
           LOG.debug("Setting value  " + KEYS[index] + "..." + value);
       }
     }
   }

   /**
    * The index of key
    */
    public int indexOfKey( String element)
    {
      // This is a substring search, not a prefix test, so the key may appear anywhere in the
      // token.
      for( int i = 0; i < KEYS.length; i++)
      {
        if( element.indexOf( KEYS[i] ) != -1)
        {
          if( LOG.isDebugEnabled() )
           LOG.debug("Looking for match " + KEYS[i] );
          return i;
        }
      }
      return -1;
    }

   /**
    * The value of key
    */
   public String extractValue( String element, int index)
   {

     // Everything after the first occurrence of the key becomes the value; for example
     // "n_normalabc" with index 6 gives location 0 + 8 = 8 and value "abc".
     int location = element.indexOf( KEYS[index] ) + KEYS[index].length();
     String res = element.substring(location);
     if( LOG.isDebugEnabled() )
       LOG.debug("Founded result " + res );
     return res;
   }

   public void setUrl( String url )
   {
     this.url = url;
   }

   public void setClassAdministrator( String admin )
   {
     this.classAdministrator = admin;
   }

   public void setClassNormal( String normal )
   {
     this.classNormal = normal;
   }

   public void setClassReadonly( String readonly )
   {
     this.classReadonly = readonly;

   }

   public void setClassParticipants( String participants )
   {
     this.classParticipants = participants;

   }

   public void setNameAdministrator( String admin )
   {
     this.nameAdministrator = admin;
   }

   public void setNameNormal( String normal )
   {
     this.nameNormal = normal;
   }

   public void setNameReadonly( String readonly )
   {
     this.nameReadonly = readonly;
   }

   public void setNameParticipants( String participants )
   {
     this.nameParticipants = participants;

   }

   public void setExpirationDate( String date )
   {
     // The text must be a decimal count of milliseconds; otherwise Long.parseLong throws
     // NumberFormatException.
     Date expDate = new Date( Long.parseLong( date ) );
     Calendar cal = new GregorianCalendar();

     cal.setTime( expDate );
     // Moves the instant 12 hours later: "1000" is stored as "43201000".
     cal.add( Calendar.HOUR, 12 );
      date = Long.toString( cal.getTimeInMillis() );

     this.expirationDate = date;
   }

   public String getUrl()
   {
     if( LOG.isDebugEnabled() )
     {
       LOG.debug( url);
     }
     return url;
   }

   public String getClassAdministrator()
   {
     return classAdministrator;
   }

   public String getClassNormal()
   {
     return classNormal;
   }

   public String getClassReadonly()
   {
     return classReadonly;
   }

   public String getClassParticipants()
   {
     return classParticipants;
   }

   public String getNameAdministrator()
   {
     return nameAdministrator;
   }

   public String getNameNormal()
   {
     return nameNormal;
   }

   public String getNameReadonly()
   {
     return nameReadonly;
   }

   public String getNameParticipants()
   {
     return nameParticipants;
   }

  public String getExpirationDate()
  {
    return expirationDate;
  }

  /**
   * The value is cast to String, so any other type throws ClassCastException. A null or unknown
   * key changes nothing. An expiration value passes through setExpirationDate, so a later
   * getProperty returns the shifted time.
   */
  public void setProperty( String key, Object value)
  {
    String rValue = (String)value;

    if( key != null)
    {
     if( key.equals( URL_KEY ) )
       setUrl( rValue );
     else if( key.equals( ADMIN_CLASS_KEY ) )
       setClassAdministrator( rValue );
     else if( key.equals( NORMAL_CLASS_KEY ) )
       setClassNormal( rValue );
     else if( key.equals( READONLY_CLASS_KEY ) )
       setClassReadonly( rValue );
     else if( key.equals( PARTICIPANTS_CLASS_KEY ) )
       setClassParticipants( rValue );
     else if( key.equals( ADMIN_NAME_KEY ) )
       setNameAdministrator( rValue );
     else if( key.equals( NORMAL_NAME_KEY ) )
       setNameNormal( rValue );
     else if( key.equals( READONLY_NAME_KEY ) )
       setNameReadonly( rValue );
     else if( key.equals( PARTICIPANTS_NAME_KEY ) )
       setNameParticipants( rValue ) ;
     else if( key.equals( EXPIRATION_DATE_KEY ) )
       setExpirationDate( rValue );
    }
   }

   /**
    * Returns null for a null or unrecognised key, the same as for a key whose field was never set.
    */
   public Object getProperty( String key)
   {
     if( key != null)
     {
     if( key.equals( URL_KEY ) )
       return getUrl();
     else if( key.equals( ADMIN_CLASS_KEY ) )
       return getClassAdministrator();
     else if( key.equals( NORMAL_CLASS_KEY ) )
       return getClassNormal();
     else if( key.equals( READONLY_CLASS_KEY ) )
       return getClassReadonly();
     else if( key.equals( PARTICIPANTS_CLASS_KEY ) )
       return getClassParticipants();
     else if( key.equals( ADMIN_NAME_KEY ) )
       return getNameAdministrator();
     else if( key.equals( NORMAL_NAME_KEY ) )
       return getNameNormal();
     else if( key.equals( READONLY_NAME_KEY ) )
       return getNameReadonly();
     else if( key.equals( PARTICIPANTS_NAME_KEY ) )
       return getNameParticipants();
      else if( key.equals( EXPIRATION_DATE_KEY ) )
       return getExpirationDate();

     }
     return null;
   }

}
