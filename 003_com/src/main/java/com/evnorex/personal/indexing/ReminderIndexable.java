package com.evnorex.personal.indexing;

import com.evnorex.personal.calendar.Reminder;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.util.dates.DateFormatter;
import com.evnorex.searchengine.index.Indexable;
import com.evnorex.searchengine.index.IndexField;

/**
 * Index entry for one reminder on a thought. It has no body text, only the reminder name and three
 * fields.
 */
public class ReminderIndexable implements Indexable {

    // ------------------------------------------ //
    // [SECTION] VARIABLES                        //
    // ------------------------------------------ //
    protected Thought thought;
    protected Reminder reminder;



    // ------------------------------------------ //
    // [SECTION] CONSTRUCTORS & INITIALIZATION    //
    // ------------------------------------------ //
    public ReminderIndexable(Thought thought, Reminder reminder) {
        this.thought = thought;
        this.reminder = reminder;
    }



    // ------------------------------------------ //
    // [SECTION] ACCESSOR METHODS                 //
    // ------------------------------------------ //
    public String getId() { return Integer.toString(reminder.id); }
    public String getName() { return reminder.name; }
    public Object getContent() { return null; }

    public String getType() { return "Reminder"; }
    public String getCategory() { return "PersonalThoughts"; }

    /**
     * These names must match the strings tested in getField, so adding a field means changing both
     * methods.
     */
    public String[] getFieldNames() {
        String[] fieldNames = new String[3];
        fieldNames[0] = "ThoughtID";
        fieldNames[1] = "Priority";
        fieldNames[2] = "Date";
        return fieldNames;
    }

    public IndexField getField(String fieldName) {
        if (fieldName != null) {
            try {

                if (fieldName.equals("ThoughtID")) {
                    return new IndexField("ThoughtID", thought.getId().toString());
                } else if (fieldName.equals("Priority")) {
                    // Priority -1 maps to Low and 1 maps to High. Every other value maps to
                    // Normal.
                    return new IndexField("Priority", (reminder.priority == -1 ? "Low" : (reminder.priority == 1 ? "High" : "Normal")));
                } else if (fieldName.equals("Date")) {
                    return new IndexField("Date", (new DateFormatter(reminder.getDate())).toString());
                }

            } catch (Exception ex) {
                System.out.println(ex.getMessage());
                ex.printStackTrace();
            }
        }
        // A null or unknown field name also yields null.
        return null;
    }

}
