/*
 * Item subclass of kind 0 that carries a value, a name used as caption, two extra objects (payload
 * and data), an optional label and a set of flags. Every boolean starts false and maxResults
 * starts at 0. The search options, matchCase through maxResults, have setters but no getters here;
 * code in the same package can read the protected fields directly.
 */
package com.evnorex.personal.items;

public final class ConfigEntry extends Item {
   protected boolean selected = false;
   protected boolean enabled = false;
   protected boolean expanded = false;
   protected boolean visible = false;
   protected boolean readonly = false;
   protected boolean hidden = false;
   protected Object data;
   protected Object payload;
   private String label;
   protected boolean matchCase = false;
   protected boolean wholeWords = false;
   protected boolean includeNotes = false;
   protected boolean includeAttachments = false;
   protected boolean includeLinks = false;
   protected int maxResults = 0;

   public void setMatchCase(boolean matchCase) {
      this.matchCase = matchCase;
   }

   public void setWholeWords(boolean wholeWords) {
      this.wholeWords = wholeWords;
   }

   public void setIncludeNotes(boolean includeNotes) {
      this.includeNotes = includeNotes;
   }

   public void setIncludeAttachments(boolean includeAttachments) {
      this.includeAttachments = includeAttachments;
   }

   public void setIncludeLinks(boolean includeLinks) {
      this.includeLinks = includeLinks;
   }

   public void setMaxResults(int maxResults) {
      this.maxResults = maxResults;
   }

   public boolean isEnabled() {
      return enabled;
   }

   public Object getData() {
      return data;
   }

   public void setHidden(boolean hidden) {
      this.hidden = hidden;
   }

   public void setReadonly(boolean readonly) {
      this.readonly = readonly;
   }

   /**
    * Returns the name passed to the constructor, which Item stores.
    */
   public String getCaption() {
      return name;
   }

   public String getLabel() {
      return label;
   }

   public boolean isSelected() {
      return selected;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public boolean isExpanded() {
      return expanded;
   }

   public boolean isVisible() {
      return visible;
   }

   public Object getPayload() {
      return payload;
   }

   public void setVisible(boolean visible) {
      this.visible = visible;
   }

   public void setExpanded(boolean expanded) {
      this.expanded = expanded;
   }

   public void setSelected(boolean selected) {
      this.selected = selected;
   }

   public boolean isReadonly() {
      return readonly;
   }

   public boolean isHidden() {
      return hidden;
   }

   /**
    * Private, so outside code must use the five-argument form; this one passes a null label.
    */
   private ConfigEntry(Object value, String name, Object payload, Object data) {
      this(value, name, payload, data, null);
   }

   /**
    * The call to Item fixes kind at 0. label is private with no setter, so it cannot change after
    * construction.
    */
   public ConfigEntry(Object value, String name, Object payload, Object data, String label) {
      super(value, 0, name);
      this.payload = payload;
      this.data = data;
      this.label = label;
   }
}
