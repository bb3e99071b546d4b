package com.evnorex.bfc.g.query;

/**
 * A mapped property: its column name and its SQL type (a java.sql.Types value).
 */
public class PropertyDefinition
{
   private String name;
   private int type;

   public PropertyDefinition(String name, int type)
   {
      this.name = name;
      this.type = type;
   }

   public String getName()
   {
      return name;
   }

   public int getType()
   {
      return type;
   }
}
