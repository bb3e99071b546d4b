package com.evnorex.ids;

import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.node.Node2;

/**
 * Reads a node back from its text form (MapValue.toString: kind, separator, value).
 */
public final class NodeParser
{
  private NodeParser()
  {
  }

  public static Node2 parse( String text )
  {
    if( text == null )
    {
      return null;
    }
    String folderPrefix = PathUtil.SESSION_KEY.toString() + ',';
    if( text.startsWith( folderPrefix ) )
    {
      return PathUtil.wrap( text.substring( folderPrefix.length() ) );
    }
    return ValueHelper.parseValue( text );
  }
}
