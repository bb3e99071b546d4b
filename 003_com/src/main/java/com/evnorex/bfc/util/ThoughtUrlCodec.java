package com.evnorex.bfc.util;

import com.evnorex.bfc.id.CompositeId;
import com.evnorex.bfc.id.StringId;
import com.evnorex.bfc.id.ThoughtId;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/** This class provides a means to build a URL for a thought id
 *	based on a server URL, and conversely, a means to
 *	build a thought id from the "ID=" (hex encoded) or "tht=" parameter of a URL.
 * It builds the form: <serverURL>?ID=<hex id> or <serverURL>?tht=<id>,
 * where "&" is used instead of "?" if the server URL already has a query string.
 */
public class ThoughtUrlCodec {

  // non-static data members
  private String serverUrl = null;
  private String querySeparator = null;

  // static data members
  private static final String QUERY_START = "?";
  private static final String PARAM_SEPARATOR = "&";
  private static final String KEY_VALUE_SEPARATOR = "=";
  private static final String LIST_SEPARATOR = ",";
  private static final String LIST_OPEN = "[";
  private static final String LIST_CLOSE = "]";
  private static final String ID_KEY = "ID";
  private static final String PIPE = "|";
  private static final String THT_KEY = "tht";
  private static final String ONE = "1";
  private static final String THOUGHTS_TABLE = "Thoughts";


  /**
   * serverURL must not be null. If it already has a "?", parameters are appended with "&";
   * otherwise they are appended with "?".
   */
  public ThoughtUrlCodec( String serverURL ) {
    this.serverUrl = serverURL;

    // check if the URL contains query string parameters;
    // if true (index != -1), set the separator to be used to & else set it to ?
    if( this.serverUrl.indexOf( QUERY_START ) == -1 ) {
      this.querySeparator = QUERY_START; }
    else {
      this.querySeparator = PARAM_SEPARATOR;}
  }


  /**
   * Returns a URI based on the incoming ThoughtId
   * @return String - the URI.
   */
  public String buildUrl( CompositeId id  ) {

    String urlToThought = null;
    try {

      // Ids whose Store is "1" go out readable under tht=. All other ids are written as bracketed
      // text, then hex, under ID=.
      if( ! this.isNativeId( id ) )  {
        urlToThought = this.serverUrl + this.querySeparator + ID_KEY + KEY_VALUE_SEPARATOR;
        String stringID = this.toIdString( id );
        // Each char becomes unpadded hex, so "[a=1]" turns into "5b613d315d".
        stringID = this.toHex( stringID );
        urlToThought = urlToThought + URLEncoder.encode( stringID, "UTF-8" );
      }
      else {
        urlToThought = this.serverUrl + this.querySeparator + THT_KEY + KEY_VALUE_SEPARATOR;
        String stringID = this.toIdString( id );
        urlToThought = urlToThought + URLEncoder.encode( stringID, "UTF-8" );
      }
    }
    catch( UnsupportedEncodingException e ) {}

    // UTF-8 is a charset every JVM must support, so the catch is never entered.
    return urlToThought;
  }

  /*
    Like buildUrl, but a native id is passed as a DocumentQuery parameter,
    followed by the start date, end date and file types of the ResolverConfig.
  */


  public String buildQueryUrl( CompositeId id, ResolverConfig cf  ) {
    String urlToThought = null;
    try {

      if( ! this.isNativeId( id ) )  {
        urlToThought = this.serverUrl + this.querySeparator + ID_KEY + KEY_VALUE_SEPARATOR;
        String stringID = this.toIdString( id );
        stringID = this.toHex( stringID );
        urlToThought = urlToThought + URLEncoder.encode( stringID, "UTF-8" );
      }
      else {
        // Only native ids carry the ResolverConfig filters. For other ids, cf is ignored.
        urlToThought = this.serverUrl + this.querySeparator + "DocumentQuery" + KEY_VALUE_SEPARATOR;
        String stringID = this.toIdString( id );
        urlToThought = urlToThought + URLEncoder.encode( stringID, "UTF-8" );
        
        if (cf.getStartDate() != null)
        {
          // Days below 10 get a leading zero, so day 5 is sent as "05".
          if ((cf.getStartDate()).get((cf.getStartDate()).DAY_OF_MONTH) < 10)
            urlToThought = urlToThought + "&startDayString=0" + (cf.getStartDate()).get((cf.getStartDate()).DAY_OF_MONTH);
          else
            urlToThought = urlToThought + "&startDayString=" + (cf.getStartDate()).get((cf.getStartDate()).DAY_OF_MONTH);
          
          // Calendar.MONTH counts from 0, so March is sent as "02".
          if ((cf.getStartDate()).get((cf.getStartDate()).MONTH) < 10) 
            urlToThought = urlToThought + "&startMonthString=0" + (cf.getStartDate()).get((cf.getStartDate()).MONTH);
          else
            urlToThought = urlToThought + "&startMonthString=" + (cf.getStartDate()).get((cf.getStartDate()).MONTH);
  
          urlToThought = urlToThought + "&startYearString=" + (cf.getStartDate()).get((cf.getStartDate()).YEAR);
        }
        if (cf.getEndDate() != null)
        {
          if ((cf.getEndDate()).get((cf.getEndDate()).DAY_OF_MONTH) < 10)
            urlToThought = urlToThought + "&endDayString=0" + (cf.getEndDate()).get((cf.getEndDate()).DAY_OF_MONTH);
          else
            urlToThought = urlToThought + "&endDayString=" + (cf.getEndDate()).get((cf.getEndDate()).DAY_OF_MONTH);
          
          if ((cf.getEndDate()).get((cf.getEndDate()).MONTH) < 10) 
            urlToThought = urlToThought + "&endMonthString=0" + (cf.getEndDate()).get((cf.getEndDate()).MONTH);
          else
            urlToThought = urlToThought + "&endMonthString=" + (cf.getEndDate()).get((cf.getEndDate()).MONTH);
        
          urlToThought = urlToThought + "&endYearString=" + (cf.getEndDate()).get((cf.getEndDate()).YEAR);
        }
        
        // Types are lowercased and comma-joined, so PDF and Doc give "pdf,doc". An empty list
        // still adds an empty fileTypesString.
        if (cf.getFileTypes() != null)
        {
          Enumeration e = cf.getFileTypes().elements();
          String fileTypes =  "";
          while (e.hasMoreElements())
            fileTypes = fileTypes + e.nextElement().toString().toLowerCase() + "," ;
          // drop the trailing separator, if any
          if (fileTypes.length() > 0)
            fileTypes = fileTypes.substring(0,fileTypes.lastIndexOf(","));
          
         	// The file type list is appended without URL encoding.
         	return urlToThought + "&fileTypesString=" + fileTypes;
        }
      }
    }
    catch( UnsupportedEncodingException e ) {}

    return urlToThought;
  }



  /**
   * The whole URL is decoded first. The value is taken after the last "ID=", else after the last
   * "tht=", else from the "?", else from the start.
   */
  public static ThoughtId parseId( String urlToThought ) throws Exception {
    urlToThought = URLDecoder.decode( urlToThought, "UTF-8" );
    int index = urlToThought.lastIndexOf( ID_KEY + KEY_VALUE_SEPARATOR );

    if( index == -1 ) {
      index = urlToThought.lastIndexOf( THT_KEY + KEY_VALUE_SEPARATOR );

      if( index == -1 ) {
        index = urlToThought.indexOf( QUERY_START );

        if( index == -1 ) {
          index = 0; }
      }
      else {
        index += (THT_KEY + KEY_VALUE_SEPARATOR).length(); }
    }
    else {
      index += (ID_KEY + KEY_VALUE_SEPARATOR).length(); }
    
    // Recover the id portion of the passed-in string.
    int startIndex = index;
    String stringId = urlToThought.substring( startIndex );

    // If "tht=" appears anywhere, the value becomes a native Thoughts id and hex decoding is
    // skipped.
    if( urlToThought.lastIndexOf( THT_KEY + KEY_VALUE_SEPARATOR ) != -1 ) {
      return ThoughtUrlCodec.createThoughtId( stringId );
    }
    // initially, we're using the hex version of the id string.  If it doesn't
    // need to be un-hex'ed, don't fail.
    try {
      // If the value is not valid hex, it is kept as is.
      stringId = ThoughtUrlCodec.fromHex( stringId );
    }
    catch( NumberFormatException e ) {
    }
    urlToThought = stripBrackets( urlToThought );
    String decodedId = stringId;
    ThoughtId id = buildCompositeId( decodedId );

    return id;
  }


  // utility routines
  private String toIdString( ThoughtId id ) {
    int i = 0;
    String stringRepForId = new String( "" );

    if( id instanceof CompositeId ) {
      CompositeId idComposite = (CompositeId)id;

      if( isNativeId( idComposite ) ) {
        String pkValStr = getPkFieldString( idComposite );
        stringRepForId += pkValStr; }
      else {
        Vector idKeys = idComposite.getKeys();
        int len = idKeys.size();
        stringRepForId += LIST_OPEN;

        for( i = 0; i < len; i++ ) {
          String key = (String)idKeys.elementAt( i  );

          stringRepForId += key;
          stringRepForId += KEY_VALUE_SEPARATOR;

          ThoughtId tempId = idComposite.get( key );
          stringRepForId += toIdString( tempId );
          if( i < len - 1 ) {
            stringRepForId += LIST_SEPARATOR; }
        }
        stringRepForId += LIST_CLOSE; }

      return stringRepForId; }

    stringRepForId += ( id ).toString();

    return stringRepForId;

  }


  /**
   * This reverses toIdString. With several top-level tokens, a token holding exactly one key and
   * value is simple; any other token recurses on the text after "key=". A lone token is read as a
   * simple pair, or recursed on when it holds more than one "=". Otherwise, and for an empty
   * string, the result is an empty CompositeId.
   */
  private static ThoughtId buildCompositeId( String stringId ) throws Exception {
    CompositeId retId = new CompositeId();
    Vector tokenVector = tokenize( stringId );
    Enumeration enum1 = tokenVector.elements();

    if( tokenVector.size() > 1 ) {
      while( enum1.hasMoreElements() ) {
        String token = (String)enum1.nextElement();
        StringTokenizer st = new StringTokenizer( token, KEY_VALUE_SEPARATOR );

        // if the token contains only a key and a value, treat it as simple
        if( st.countTokens() == 2 ) {
          String key = st.nextToken();
          String val = st.nextToken();

          ThoughtId id = parseSimpleId( val );
          retId.put( key, id ); }
        else {
          // otherwise (if it is composite) recurse.
          String key = st.nextToken();
          // For example, "PKField=[PKField1=7]" recurses on "[PKField1=7]".
          ThoughtId id = buildCompositeId( token.substring( key.length() + KEY_VALUE_SEPARATOR.length() ) );
          retId.put( key, id ); }
      } return retId;
    }
    // we fast track those with one high-level pair, the first and last token are the same
    else if( enum1.hasMoreElements() ) {
      String token = (String)enum1.nextElement();
      StringTokenizer st = new StringTokenizer( token, KEY_VALUE_SEPARATOR );


      // a simple key and value, or a key with a nested list
      if( st.countTokens() == 2 ) {
        String key = st.nextToken();
        String val = st.nextToken();

        ThoughtId id = parseSimpleId( val );
        retId.put( key, id );
      }
      else if( st.countTokens() > 2 ) {
        String key = st.nextToken();
        ThoughtId id = buildCompositeId( token.substring( key.length() + KEY_VALUE_SEPARATOR.length() ) );
        retId.put( key, id );
      }
    }


    return retId;
  }


  /**
   * Keeps the last of at most two "="-separated parts, so "7" and "k=7" both give "7". An empty
   * token leaves lastToken null.
   */
  private static ThoughtId parseSimpleId( String idToken ) throws Exception {
    StringTokenizer st = new StringTokenizer( idToken, KEY_VALUE_SEPARATOR );

    if( st.countTokens() > 2 ) {
      throw new Exception( "Invalid number of elements in definition of a simple non-composite id <" + idToken + ">, element count = " + st.countTokens() ); }

    String lastToken = null;
    while( st.hasMoreTokens() ) {
      lastToken = st.nextToken(); }

    ThoughtId retVal = new StringId( lastToken );

    return retVal;
  }


  /**
   * Strips one outer bracket pair, then splits at top-level commas while keeping nested lists
   * whole. For example, "a=1,b=[c=2,d=3]" gives "a=1" and "b=[c=2,d=3]". The for loop's i++ steps
   * over the comma that ended each token.
   */
  private static Vector tokenize( String stringId ) {
    int i = 0;
    Vector tokenVector = new Vector();

    // strip off the first square bracket, if necessary
    if( stringId.startsWith( LIST_OPEN ) ) {
      stringId = stringId.substring( LIST_OPEN.length() );

      if( stringId.endsWith( LIST_CLOSE ) ) {
        stringId = stringId.substring( 0, stringId.length() - LIST_CLOSE.length() ); }
    }

    int len = stringId.length();
    for( i = 0; i < len; i++ ) {
      String token = "";

      while( i < len && !LIST_SEPARATOR.equalsIgnoreCase( new StringBuffer().append( stringId.charAt( i ) ).toString() ) &&
                        !LIST_OPEN.equalsIgnoreCase( new StringBuffer().append( stringId.charAt( i ) ).toString() ) ) {
        token += stringId.charAt( i++ ); }

      // a nested list starts here: add it whole to the token and skip past it.
      if( i < len && LIST_OPEN.equalsIgnoreCase( new StringBuffer().append( stringId.charAt( i ) ).toString() ) ) {
        String nested = extractBracketed( stringId.substring( i ) );
        token += nested;
        i += nested.length(); }

      tokenVector.addElement( token );
    }

    return tokenVector;
  }

  /**
   * stringId must start with "[". The text is returned through the matching "]" by depth count, so
   * "[c=[e=1]],x" gives "[c=[e=1]]". If the brackets never balance, the rest of the string is
   * returned.
   */
  private static String extractBracketed( String stringId ) {
    String token = "";
    int len = stringId.length();

    int i = 0;
    int unclosedBrackets = 0;
    do {

      if( LIST_CLOSE.equalsIgnoreCase( new StringBuffer().append( stringId.charAt( i ) ).toString() ) ) {
        unclosedBrackets--; }
      if( LIST_OPEN.equalsIgnoreCase( new StringBuffer().append( stringId.charAt( i ) ).toString() ) ) {
        unclosedBrackets++; }

      token += stringId.charAt( i++ );
    } while( unclosedBrackets > 0 && i < len );

    return token;
  }

  /**
   * The leading "[" and the trailing "]" are removed independently of each other.
   */
  private static String stripBrackets( String stringId ) {

    // strip off the first square bracket, if necessary
    if( stringId.startsWith( LIST_OPEN ) ) {
      stringId = stringId.substring( LIST_OPEN.length() ); }

    if( stringId.endsWith( LIST_CLOSE ) ) {
      stringId = stringId.substring( 0, stringId.length() - LIST_CLOSE.length() ); }

    return stringId;


  }

  /** utility routine to convert an input string into a hex-based representation. */
  private static String toHex( String stringID ) {

    String hexID = "";

    // it should always be after the ID_KEY
    int startIndex = stringID.lastIndexOf( ID_KEY + KEY_VALUE_SEPARATOR );

    // otherwise start after the "?" if the string includes one, else at the beginning
    if( startIndex == -1 ) {
      startIndex = stringID.lastIndexOf( QUERY_START ); 

      if( startIndex == -1 ) {
        startIndex = 0; }
      else {
        startIndex += 1; } }
    else {
      startIndex += ( ID_KEY + KEY_VALUE_SEPARATOR ).length(); }

    for ( int index = 0 ; index < stringID.length(); index++ ) {
      hexID += Integer.toHexString( stringID.charAt( index ) );
    }
    return hexID;
  }

  /**
   * Reads two hex digits per char. This matches toHex only when every char lies in 0x10–0xff; for
   * example, "5b61" gives "[a".
   */
  private static String fromHex( String hexID ) throws NumberFormatException {
    String url = "";
    Character charValue = null;
    int index = 0;
    int intValue = 0;

    for( index = 0; index < hexID.length(); index += 2 ) {
      intValue = Integer.parseInt( hexID.substring( index, index+2 ), 16 );
      charValue = new Character( (char)intValue );
      url += charValue.charValue();
    }

    return url;
  }

  /**
   * Native means the Store entry's text is exactly "1". A missing Store means not native.
   */
  private boolean isNativeId( CompositeId id ) {
    ThoughtId storeId = id.get( "Store" );

    boolean isNative = (storeId != null && storeId.toString().equals( ONE ));
    return isNative;
  }


  private String getPkFieldString( CompositeId id ) {
    ThoughtId nativeId = id.get( "PKField" );

    // A missing PKField appends as the text "null".
    return new StringBuffer().append( nativeId ).toString();
  }

  /**
   * Returns null unless the value starts with "tht". Whatever follows those three chars becomes
   * the key value.
   */
  private ThoughtId parseIdFromValue( String stringId ) throws Exception {
    ThoughtId outputId = null;

    if( stringId.startsWith( THT_KEY ) ) {
      String idValue = stringId.substring( THT_KEY.length() );
      outputId = createThoughtId( idValue );
    }
    return outputId;
  }

  /**
   * Builds Store=1, Table=Thoughts, PKField={PKField1=idValue}, the shape isNativeId recognizes.
   */
  private static ThoughtId createThoughtId( String idValue ) {
    CompositeId idComp = new CompositeId();
    StringId idInt = new StringId( idValue );
    StringId idStr = new StringId( THOUGHTS_TABLE );
    StringId storeId = new StringId( ONE );
    CompositeId idCompPK = new CompositeId();


    idComp.put( "Store", storeId );
    idComp.put( "Table", idStr );
    idCompPK.put( "PKField1", idInt );
    idComp.put( "PKField", idCompPK );
    return idComp;
  }

  /**
   * Returns the decoded URL cut before the ID parameter, dropping its "?" or "&" as well. For
   * example, "h/s?x=1&ID=5b" gives "h/s?x=1". Without "ID=", the URL is cut at "?"; with neither,
   * the whole URL is returned.
   */
  public String stripIdParam( String urlToThought ) throws Exception {
    urlToThought = URLDecoder.decode( urlToThought, "UTF-8" );
    int index;

    index = urlToThought.lastIndexOf( ID_KEY + KEY_VALUE_SEPARATOR );

    if( index == -1 ) {
      index = urlToThought.indexOf( QUERY_START );

      if( index == -1 ) {
        index = urlToThought.length(); }
    } else {
      index -= QUERY_START.length(); }

    return urlToThought.substring( 0, index );
  }


}
