package com.evnorex.personal.view.attachment;

import com.evnorex.common.util.NaturalOrderString;

import java.util.Comparator;
import java.util.Date;

/*
 * A Comparator for files and web attachment file names and URLs.
 * Can be set to any of the supported sort modes.
 */
public class FileComparator implements Comparator
{
    /* The sort column and reversed status shared between instances
     * that persist their settings.
     */
    private static int sortColumn = 0;
    private static boolean sortReversed = false;
    
    /**
     * Picks the branch in compare: 1 size, 2 link text, 3 creation time, 4 last modified. Any
     * other value sorts by name only.
     */
    private int sortMode;
    
    /* The most recently selected sort mode. */
    private int selectedMode;
    /* True when the sort mode is reversed. */
    private boolean reversed;
    /* When set the last sort column and reversed status is remembered. */
    boolean persistSettings;    
    
    /* Constructor.
     */
    public FileComparator(boolean persistSettings)
    {
        // A new comparator starts from the last saved column and direction, whichever instance
        // saved them.
        sortMode = sortColumn;
        selectedMode = sortMode;
        reversed = sortReversed;
        this.persistSettings = persistSettings;
    }
    
    // Reverses the current sort mode.
    private void toggleReversed()
    {
        if(!reversed)
            reversed = true;
        else
            reversed = false;
    }
        
    /* Changes the sort mode and, when settings are persisted, remembers
     * the new sort column and reversed status.
     */
    public void setSortMode(int newSort)
    {
        /* If the new sort mode is the same as the existing sort mode, then
         * we need to reverse the ascending/descending polarity; otherwise,
         * it is a brand new sort mode, select it and we'll start from
         * ascending order.
         */
        if(selectedMode == newSort)
            toggleReversed();
        else
            reversed = false;
        sortMode = newSort;
        selectedMode = sortMode;
        // Only persisting instances write the static values that every comparator reads at
        // construction.
        if(persistSettings)
        {
            setSavedSortColumn(sortMode);
            setSavedReversed(reversed);
        }
    }
    
    /* Returns the most recently selected sort mode.
     */
    public int getSelectedMode()
    {
        return selectedMode;
    }
        
    /* Compares two objects and returns their relationship to each other.
     * This is used to keep the two list items sorted.
     *
     * @params The objects to compare.
     *         Each object must be a String array that contains the file
     *         name in [0], the file size text (a number followed by a
     *         space) in [1], the link text in [2] (may be null), the last
     *         modified date text in [4], the type in [6] ("url" for
     *         URLs, compared ignoring case) and the creation time in
     *         milliseconds in [7].
     *
     * @returns Returns a negative value if object 1 is less than object 2,
     *          0 if object 1 equals object 2, or a positive value if
     *          object 1 is greater than object 2.
     */
    public int compare(Object o1, Object o2)
    {        
        // This is set once a mode's own key ties. The name fallback then ignores reversed and
        // always ascends.
        boolean fileURLSort = false;
        String[] file1 = (String[]) o1;
        String[] file2 = (String[]) o2;
                
        // Null link text is replaced in the caller's array, so later compares of the same row see
        // an empty string.
        if(file1[2] == null)
            file1[2] = "";
        if(file2[2] == null)
            file2[2] = "";
        
        String fileName1 = file1[0].toLowerCase();
        String fileName2 = file2[0].toLowerCase();
        boolean file1Url = file1[6].equalsIgnoreCase("url");
        boolean file2Url = file2[6].equalsIgnoreCase("url");
        
        if(sortMode == 1) // Size.
        {
            double fileSize1;
            // URLs are forced to one end of the list.
            if(file1[6].equalsIgnoreCase("url"))
            {
                // A URL gets -1 when reversed and Double.MAX_VALUE otherwise. With the reversed
                // compare below, URLs land after all files in both directions.
                if(reversed)
                    fileSize1 = -1;
                else
                    fileSize1 = Double.MAX_VALUE;
            }
            else
            {
                // Size text without a space, or with a non-numeric first part, counts as 0. For
                // example, "12 KB" gives 12.
                try
                {
                    // Parse the numeric part of the size text.
                    fileSize1 = Double.parseDouble(file1[1].substring(0, file1[1].indexOf(" ")));
                }
                catch(Exception ex)
                {
                    fileSize1 = 0;
                }
            }
            
            // Compare against second file.
            double fileSize2;
            // URLs are forced to one end of the list.
            if(file2[6].equalsIgnoreCase("url"))
            {
                if(reversed)
                    fileSize2 = -1;
                else
                    fileSize2 = Double.MAX_VALUE;
            }
            else
            {
                try
                {
                    fileSize2 = Double.parseDouble(file2[1].substring(0, file2[1].indexOf(" ")));
                }
                catch(Exception ex)
                {
                    fileSize2 = 0;
                }
            }
            
            /* If the file sizes do not match, we can return right here.
             * Otherwise if file sizes match we will continue and sort
             * by file name.
             */
            int returnValue;
            if(reversed)
                returnValue = Double.compare(fileSize2, fileSize1);
            else
                returnValue = Double.compare(fileSize1, fileSize2);
            if(returnValue != 0)
                return returnValue;
            else
                fileURLSort = true;
        }
        else
        if(sortMode == 2) // Link text.
        {
            if(!file1Url && !file2Url)
            {
                int compareValue;
                if(reversed)
                    compareValue = compareText(file2[2], file1[2]);
                else
                    compareValue = compareText(file1[2], file2[2]);
                if(compareValue != 0)
                    return compareValue;
            }
            else // At least one is a URL.
            {
                // compareUrlFlags already flips for reversed and this flips again, so when exactly
                // one row is a URL it sorts after the file either way.
                int returnValue = compareUrlFlags(file1Url, file2Url);
                if(reversed)
                {
                    if(returnValue == 1)
                        returnValue = -1;
                    else if(returnValue == -1)
                        returnValue = 1;
                }
                if(returnValue != 0)
                    return returnValue;
            }
            fileURLSort = true;
        }
        else
        if(sortMode == 3) // Creation time.
        {
            if(!file1Url && !file2Url)
            {
                // Each non-URL row needs a whole millisecond count in [7]. Long.parseLong throws
                // NumberFormatException otherwise, and it is not caught here.
                Date fileCreated1Date = new Date(Long.parseLong(file1[7]));
                Date fileCreated2Date = new Date(Long.parseLong(file2[7]));

                /* If the creation time fails to match, we can return right here.
                 * Otherwise if creation time is exactly the same, we will
                 * continue and sort by file name.
                 */
                int returnValue;
                // Unlike the other modes, the unreversed order here is newest first, and reversed
                // gives oldest first.
                if(reversed)
                    returnValue = fileCreated1Date.compareTo(fileCreated2Date);
                else
                    returnValue = fileCreated2Date.compareTo(fileCreated1Date);
                if(returnValue != 0)
                    return returnValue;
            }
            else // At least one is a URL.
            {
                // The double flip here also keeps a lone URL after the file in both directions.
                int returnValue = compareUrlFlags(file1Url, file2Url);
                if(reversed)
                {
                    if(returnValue == -1)
                        returnValue = 1;
                    else if(returnValue == 1)
                        returnValue = -1;
                }
                if(returnValue != 0)
                    return returnValue;
            }
            fileURLSort = true;
        }
        else
        if(sortMode == 4) // Last modified time.
        {
            // Note sorting from files and URLs work differently.
            if(!file1Url && !file2Url)
            {
                // Last-modified text is compared as text. A tie returns 0 directly, without the
                // name fallback.
                if(reversed)
                    return compareText(file2[4], file1[4]);
                else
                    return compareText(file1[4], file2[4]);
            }
            else // At least one is a URL.
            {
                // There is no extra flip here, so a lone URL sorts after files when ascending and
                // before them when reversed.
                int returnValue = compareUrlFlags(file1Url, file2Url);
                if(returnValue != 0)
                    return returnValue;
            }
            fileURLSort = true;
        }

        // Fall back to comparing file names.
        if(reversed && !fileURLSort)
            return compareText(fileName2, fileName1);
        return compareText(fileName1, fileName2);
    }

    /**
     * Compare the file1Url and file2Url flags to help sort Urls and downloaded attachments.
     * @param file1Url The url flag for attachment 1.
     * @param file2Url The url flag for attachment 2.
     * @return The int comparison value -1, 0, or 1.
     */
    private int compareUrlFlags(boolean file1Url, boolean file2Url)
    {
        // Stays 0 when both or neither are URLs, leaving the order to the caller.
        int returnValue = 0;

        /* When only one of them is a Url, the Url sorts after the file,
         * or before it when reversed.
        */
        if(file1Url && !file2Url)
        {
            if(reversed)
                returnValue = -1;
            else
                returnValue = 1;
        }
        else
        if(file2Url && !file1Url)
        {
            if(reversed)
                returnValue = 1;
            else
                returnValue = -1;
        }
        return returnValue;
    }    
    
    /** True when the rows are sorted in ascending order. */
    public boolean isAscending()
    {
        return !reversed;
    }

    /** The model index of the column the rows are sorted by. */
    public int getSortColumn()
    {
        return sortMode;
    }

    /** The column the rows are sorted by (its model index). */
    public int getSortedColumn()
    {
        return sortMode;
    }

    public int getSortMode()
    {
        return sortMode;
    }
    
    public boolean isReversed()
    {
        return reversed;
    }
    
    public static int getSavedSortColumn()
    {
        return sortColumn;
    }
    
    /**
     * Shared by all instances. setSortMode calls this only when persistSettings is set.
     */
    public static void setSavedSortColumn(int column)
    {
        sortColumn = column;
    }
    
    public static boolean isSavedReversed()
    {
        return sortReversed;
    }
    
    public static void setSavedReversed(boolean reversed)
    {
        sortReversed = reversed;
    }
    
    private static int compareText(String aString, String bString)
    {
        return NaturalOrderString.compareLower(aString, bString);
    }         
}
