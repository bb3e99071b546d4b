/*
 * Base for the item types: holds a value, an int kind and a name, plus a completed flag. The flag
 * starts false, is set by markCompleted and is reported by isConsumed. Several subclasses define
 * their own kind constants.
 */
package com.evnorex.personal.items;

public abstract class Item {
   protected String name;
   protected Object value;
   protected int kind;
   protected boolean completed;

   public Object getValue() {
      return value;
   }

   public int getKind() {
      return kind;
   }

   public Item(Object value, int kind, String name) {
      this.value = value;
      this.kind = kind;
      this.name = name;
      completed = false;
   }

   public void markCompleted() {
      completed = true;
   }

   public String getName() {
      return name;
   }

   public boolean isConsumed() {
      return completed;
   }
}
