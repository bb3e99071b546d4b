package com.evnorex.bfc.composite;

import java.sql.Types;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import com.evnorex.bfc.g.query.PropertyDefinition;

/**
 * The table and column names of the heterogeneous store's schema, read from its settings file,
 * and the properties its link properties table holds (LINKS_PROPERTIES: a comma separated list of
 * name:type, the type INTEGER or VARCHAR).
 */
public class SchemaConfig
{
  public static final String LINKS_PROPERTIES = "LINKS_PROPERTIES";

  private Properties settings;

  public SchemaConfig(Properties settings)
  {
    this.settings = settings;
  }

  /** The setting of that name, or null. */
  public String getProperty(String name)
  {
    return settings.getProperty(name);
  }

  /** The PropertyDefinitions of the link properties, in listed order. */
  public Vector getPropertyDefinitions()
  {
    Vector definitions = new Vector();
    String list = settings.getProperty(LINKS_PROPERTIES);
    if (list == null)
      return definitions;
    for (StringTokenizer tokens = new StringTokenizer(list, ","); tokens.hasMoreTokens(); )
    {
      String entry = tokens.nextToken().trim();
      if (entry.length() == 0)
        continue;
      int colon = entry.indexOf(':');
      String name = colon < 0 ? entry : entry.substring(0, colon).trim();
      String type = colon < 0 ? "VARCHAR" : entry.substring(colon + 1).trim();
      definitions.addElement(new PropertyDefinition(name,
          type.equalsIgnoreCase("INTEGER") ? Types.INTEGER : Types.VARCHAR));
    }
    return definitions;
  }
}
