/*
 * Holds a key, value, category and timestamp and converts them to and from one text line. format
 * joins the four fields in that order, with strings from unnamed.x.d between them. It puts a
 * placeholder for each null field and a DateKey rendering for the timestamp. parse reverses this:
 * it cuts the line at three successive occurrences of its search string and turns empty or
 * placeholder parts back into null. RecordFile writes records through toString and reads them back
 * through parse.
 */
package com.evnorex.personal.history;

import com.evnorex.personal.dates.CompactDateParser;
import com.evnorex.personal.dates.DateKey;

import java.util.Date;

public final class HistoryRecord {
   protected String key;
   protected String value;
   protected Date timestamp;
   protected String category;

   public Date getTimestamp() {
      return timestamp;
   }

   @Override
   public String toString() {
      return format(this);
   }

   public String getValue() {
      return value;
   }

   /**
    * Returns null only for a null record; a null field still produces output, taking placeholder
    * text instead.
    */
   public static String format(HistoryRecord record) {
      String result = null;
      if (record != null) {
         if (record.key == null) {
            result = unnamed.x.d("");
         } else {
            result = record.key;
         }

         result = result + unnamed.x.d("");
         if (record.value == null) {
            result = result + unnamed.x.d("");
         } else {
            result = result + record.value;
         }

         result = result + unnamed.x.d("");
         if (record.category == null) {
            result = result + unnamed.x.d("");
         } else {
            result = result + record.category;
         }

         result = result + unnamed.x.d("");
         if (record.timestamp == null) {
            result = result + unnamed.x.d("");
         } else {
            result = result + new DateKey(record.timestamp);
         }
      }

      return result;
   }

   public HistoryRecord(String key, String value, String category, Date date) {
      this.key = key;
      this.value = value;
      this.category = category;
      timestamp = date;
   }

   public String getCategory() {
      return category;
   }

   /**
    * Each search after the first starts one character past the previous match, so the key, value
    * and category come out in order. A line with fewer than three matches returns null. A line
    * with all three always yields a record, even if every field ends up null. The timestamp is
    * everything after the third match, so it may itself contain the search string.
    */
   public static HistoryRecord parse(String value) {
      HistoryRecord model = null;
      if (value != null) {
         int startIndex = value.indexOf(unnamed.x.d(""));
         if (startIndex != -1) {
            int endIndex = 0;
            String category = null;
            String timeAsString = null;
            String key = value.substring(0, startIndex).trim();
            if (key.length() == 0 || key.equals(unnamed.x.d(""))) {
               key = null;
            }

            endIndex = value.indexOf(unnamed.x.d(""), startIndex + 1);
            if (endIndex != -1) {
               String recordValue = value.substring(startIndex + 1, endIndex).trim();
               if (recordValue.length() == 0 || recordValue.equals(unnamed.x.d(""))) {
                  recordValue = null;
               }

               startIndex = endIndex;
               endIndex = value.indexOf(unnamed.x.d(""), startIndex + 1);
               if (endIndex != -1) {
                  category = value.substring(startIndex + 1, endIndex).trim();
                  if (category.length() == 0 || category.equals(unnamed.x.d(""))) {
                     category = null;
                  }

                  startIndex = endIndex;
                  timeAsString = value.substring(startIndex + 1).trim();
                  Date timestamp = null;
                  if (timeAsString.length() > 0 && !timeAsString.equals(unnamed.x.d(""))) {
                     CompactDateParser dateParser = new CompactDateParser(timeAsString);
                     timestamp = dateParser.getDate();
                  }

                  model = new HistoryRecord(key, recordValue, category, timestamp);
               }
            }
         }
      }

      return model;
   }

   public String getKey() {
      return key;
   }
}
