package com.evnorex.brainfile;

/**
 * A thought or link type of a brain file, as read by BrainParser.
 */
public class TypeInfo
{
   public int id;
   public String name;
   public String description;
   /** colour as a hex string */
   public String color;
}
