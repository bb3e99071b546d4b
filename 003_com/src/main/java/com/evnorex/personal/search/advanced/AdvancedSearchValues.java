package com.evnorex.personal.search.advanced;

import com.evnorex.bfc.brain.Thought;

import java.util.Date;

//////////////////////////////////////////////////////////////////////////////
// This singleton class keeps track of the values the user has specified
// for the current Advanced Search.
//////////////////////////////////////////////////////////////////////////////

public class AdvancedSearchValues
{
    // If the client uses the getInstance method, there will only be one
    // instance of this class in the VM.
    protected static AdvancedSearchValues instance = null;

    // The user can choose to exclude one or more specified content types
    // from each search.
    protected boolean names = true;
    /**
     * Every content type starts enabled, so a fresh search covers all of them until the user
     * unchecks one.
     */
    protected boolean labels = true;
    protected boolean tags = true;
    protected boolean notes = true;
    protected boolean events = true;
    protected boolean attachments = true;

    // The user can choose to search only for file names within the
    // attachments section.
    protected boolean attachmentNames = true;
    // The user can choose to search only within the contents of the
    // files within the attachments section.
    protected boolean attachmentContents = true;

    // These are the specified search strings.
    protected String allOfTheWords = "";
    protected String exactPhrase = "";
    protected String atLeastOneOfTheWords = "";
    protected String withoutTheWords = "";

    // The thought type specifies which thought type the search is limited to.
    protected Thought thoughtType = null;

    // The modified-since date, or null if the date is ignored.
    protected Date modifiedSince = null;

    // Clients use getInstance rather than this constructor.
    protected AdvancedSearchValues()
    {
    }

    // Return the single local instance of this class.
    public static synchronized AdvancedSearchValues getInstance()
    {
        // Lazy creation inside a synchronized method, so two threads calling this at once cannot
        // each build an instance. The constructor is protected, so code that calls new directly
        // still gets a separate instance.
        if (instance == null)
        {
            instance = new AdvancedSearchValues();
        }

        return instance;
    }

    public void setNames(boolean selected)
    {
        names = selected;
    }

    public boolean isNames()
    {
        return names;
    }

    public void setLabels(boolean selected)
    {
        labels = selected;
    }

    public boolean isLabels()
    {
        return labels;
    }

    public void setTags(boolean selected)
    {
        tags = selected;
    }

    public boolean isTags()
    {
        return tags;
    }

    public void setNotes(boolean selected)
    {
        notes = selected;
    }

    public boolean isNotes()
    {
        return notes;
    }

    public void setEvents(boolean selected)
    {
        events = selected;
    }

    public boolean isEvents()
    {
        return events;
    }

    public void setAttachments(boolean selected)
    {
        attachments = selected;
    }

    public boolean isAttachments()
    {
        return attachments;
    }

    public void setAttachmentNames(boolean selected)
    {
        attachmentNames = selected;
    }

    public boolean isAttachmentNames()
    {
        return attachmentNames;
    }

    public void setAttachmentContents(boolean selected)
    {
        attachmentContents = selected;
    }

    public boolean isAttachmentContents()
    {
        return attachmentContents;
    }

    public void setAllOfTheWords(String words)
    {
        // Null becomes "" and surrounding whitespace is dropped, so the string getters never
        // return null and callers can test length() directly. The same rule applies to the other
        // three search strings.
        allOfTheWords = words != null ? words.trim() : "";
    }

    public String getAllOfTheWords()
    {
        return allOfTheWords;
    }

    public void setExactPhrase(String phrase)
    {
        exactPhrase = phrase != null ? phrase.trim() : "";
    }

    public String getExactPhrase()
    {
        return exactPhrase;
    }

    public void setAtLeastOneOfTheWords(String words)
    {
        atLeastOneOfTheWords = words != null ? words.trim() : "";
    }

    public String getAtLeastOneOfTheWords()
    {
        return atLeastOneOfTheWords;
    }

    public void setWithoutTheWords(String words)
    {
        withoutTheWords = words != null ? words.trim() : "";
    }

    public String getWithoutTheWords()
    {
        return withoutTheWords;
    }

    public void setThoughtType(Thought type)
    {
        // Stored as given, so null is allowed and clears the thought type limit.
        thoughtType = type;
    }

    public Thought getThoughtType()
    {
        return thoughtType;
    }

    public void setModifiedSince(Date date)
    {
        // The reference is stored, not a copy, so later changes to the caller's Date object show
        // up here.
        modifiedSince = date;
    }

    public Date getModifiedSince()
    {
        return modifiedSince;
    }
}
