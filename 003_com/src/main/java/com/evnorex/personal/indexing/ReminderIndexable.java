/*
 * Presents a calendar reminder on a thought as an Indexable of type Reminder in category
 * PersonalThoughts. The name is the reminder's title and the id is the event id passed to the
 * three-argument constructor. getField builds three fields on request: the owning thought's id, a
 * priority word and the formatted due date.
 */
package com.evnorex.personal.indexing;

import com.evnorex.personal.calendar.Reminder;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.search.format.TimestampFormatter;
import com.evnorex.searchengine.index.Indexable;
import com.evnorex.searchengine.index.IndexField;

public class ReminderIndexable implements Indexable {

    // ------------------------------------------ //
    // [SECTION] VARIABLES                        //
    // ------------------------------------------ //
    protected Thought thought;
    protected Reminder reminder;
    /**
     * Stays null with the two-argument constructor, and getId then returns null.
     */
    protected String eventId;



    // ------------------------------------------ //
    // [SECTION] CONSTRUCTORS & INITIALIZATION    //
    // ------------------------------------------ //
    public ReminderIndexable(Thought thought, Reminder reminder) {
        this.thought = thought;
        this.reminder = reminder;
    }

    /** The reminder keeps no id of its own: this one is the id it is read and removed by. */
    public ReminderIndexable(String eventId, Thought thought, Reminder reminder) {
        this(thought, reminder);
        this.eventId = eventId;
    }



    // ------------------------------------------ //
    // [SECTION] ACCESSOR METHODS                 //
    // ------------------------------------------ //
    public String getId() { return eventId; }
    public String getName() { return reminder.getTitle(); }
    public Object getContent() { return null; }

    public String getType() { return "Reminder"; }
    public String getCategory() { return "PersonalThoughts"; }

    /**
     * Lists the three names getField answers; each call makes a new array.
     */
    public String[] getFieldNames() {
        String[] fieldNames = new String[3];
        fieldNames[0] = "ThoughtID";
        fieldNames[1] = "Priority";
        fieldNames[2] = "Date";
        return fieldNames;
    }

    /**
     * Returns null for a null or unknown name. Unlike AttachmentIndexable it does not test values
     * for null first, so a null thought, thought id or due date raises an exception that is
     * printed and turned into a null result.
     */
    public IndexField getField(String fieldName) {
        if (fieldName != null) {
            try {

                if (fieldName.equals("ThoughtID")) {
                    return new IndexField("ThoughtID", thought.getId().toString());
                } else if (fieldName.equals("Priority")) {
                    // The status is the priority: gray (-1) is Low and red (1) is High. Every other
                    // value is Normal.
                    return new IndexField("Priority", (reminder.status == Reminder.STATUS_GRAY ? "Low" : (reminder.status == Reminder.STATUS_RED ? "High" : "Normal")));
                } else if (fieldName.equals("Date")) {
                    // The due date's milliseconds go through TimestampFormatter, so the field
                    // holds formatted text rather than the raw number.
                    return new IndexField("Date", (new TimestampFormatter(reminder.getDueDate().getTime())).format());
                }

            } catch (Exception ex) {
                System.out.println(ex.getMessage());
                ex.printStackTrace();
            }
        }
        return null;
    }

}
