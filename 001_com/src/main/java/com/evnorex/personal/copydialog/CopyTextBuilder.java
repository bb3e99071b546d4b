package com.evnorex.personal.copydialog;

import com.evnorex.personal.dates.Splitter;

/** <p>Builds text strings based upon the state of the DatePickerState
  *    manager bound to it.  The string includes only the elements
  *    selected within the state manager.</p>
  */

final class CopyTextBuilder
{
    /** <p>State manager contains the options to include in the text.</p> */

    protected DatePickerState  options;


    /** <p>Creates a new instance of this class bound to the given
      *    state manager.</p>
      * @param options State manager containing options used as input.
      */

    public CopyTextBuilder (

        DatePickerState  options
        )
    {
        this.options = options;
    }

    /** <p>Builds a String containing formatted text for the items specified.
      *    Each section is built twice, once per output variant, and both
      *    variants are combined in the result.</p>
      * @return A String containing the contents of the items specified.
      *         When no options are given, null is returned.
      */

    public String buildFormattedText ()
    {
        String []  data = new String [ 4 ];
        String [] comments = new String [ 4 ];
        int lines = 0;

        int index;

  	    // Include description.
  	
        String descriptionText, descriptionComment;
        String [] broken = Splitter.split ( options.getHint(), ' ' );

        if ( (broken != null) && (broken.length > 0) ) {
            descriptionText = unnamed.x.d("") + broken [0] + unnamed.x.d("");
            descriptionComment = unnamed.x.d("") + broken [0] + unnamed.x.d("");

            for ( index = 1; index < broken.length; index++ ) {
                descriptionText += unnamed.x.d("") + broken [index] + unnamed.x.d("");
                descriptionComment += unnamed.x.d("") + broken [index] + unnamed.x.d("");
            }

            if ( broken.length > 1 ) {
                descriptionText = unnamed.x.d("") + descriptionText + unnamed.x.d("");
                descriptionComment = unnamed.x.d("") + descriptionComment + unnamed.x.d("");
            }

            data [ lines ] = descriptionText;
            comments [ lines ] = descriptionComment;
            lines++;
        }

        // Include filter text.

        String parsedLine = options.getFilterText();

        if ( (parsedLine != null) && ((parsedLine = parsedLine.trim ()).length() > 0) ) {
            data [ lines ] = unnamed.x.d("") + parsedLine + unnamed.x.d("");
            comments [ lines ] = unnamed.x.d("") + parsedLine + unnamed.x.d("");
            lines++;
        }
  	
  	    // Include title.
  	
        String notesText, notesComment;

        broken = Splitter.split ( options.getTitle(), ' ' );

        if ( (broken != null) && (broken.length > 0) ) {
            notesText = unnamed.x.d("") + broken [0] + unnamed.x.d("");
            notesComment = unnamed.x.d("") + broken [0] + unnamed.x.d("");

            for ( index = 1; index < broken.length; index++ ) {
                notesText += unnamed.x.d("") + broken [index] + unnamed.x.d("");
                notesComment += unnamed.x.d("") + broken [index] + unnamed.x.d("");
            }

            if ( broken.length > 1 ) {
                notesText = unnamed.x.d("") + notesText + unnamed.x.d("");
                notesComment = unnamed.x.d("") + notesComment + unnamed.x.d("");
            }

            data [ lines ] = notesText;
            comments [ lines ] = notesComment;
            lines++;
        }
  	
  	    // Include tags.
  	
        String tagsText, tagsComment;

        broken = Splitter.split ( options.getSearchText(), ' ' );

        if ( (broken != null) && (broken.length > 0) ) {
            tagsText = unnamed.x.d("") + broken [0] + unnamed.x.d("");
            tagsComment = unnamed.x.d("") + broken [0] + unnamed.x.d("");

            for ( index = 1; index < broken.length; index++ ) {
                tagsText += unnamed.x.d("") + broken [index] + unnamed.x.d("");
                tagsComment += unnamed.x.d("") + broken [index] + unnamed.x.d("");
            }

            if ( broken.length > 1 ) {
                tagsText = unnamed.x.d("") + tagsText + unnamed.x.d("");
                tagsComment = unnamed.x.d("") + tagsComment + unnamed.x.d("");
            }

            data [ lines ] = tagsText;
            comments [ lines ] = tagsComment;
            lines++;
        }

        // Build the single text string from each parsed section.

        int id;

        String dataCopy = unnamed.x.d("");
        String commentsCopy = unnamed.x.d("");

        for ( id = 0; id < lines; id++ ) {
            if ( id > 0 ) {
                dataCopy += unnamed.x.d("");
                commentsCopy += unnamed.x.d("");
            }

            dataCopy += data [id];
            commentsCopy += comments [id];
        }

        if ( lines > 1 ) {
            return ( unnamed.x.d("") + dataCopy + unnamed.x.d("") + commentsCopy + unnamed.x.d("") );
        }

        if ( lines > 0 ) {
            return ( dataCopy + unnamed.x.d("") + commentsCopy );
        }

        return ( null );
    }

    /** <p>Builds a String containing plain text for the items specified.</p>
      * @return A String containing the contents of the items specified.
      */

    public String buildPlainText ()
    {
  	    // Include description.
  	
        String descriptionText;
        String [] broken = Splitter.split ( options.getHint(), ' ' );

        descriptionText = unnamed.x.d("");

        if ( broken != null ) {
            for ( int index = 0; index < broken.length; index++ ) {
                if ( index > 0 ) {
                    descriptionText += unnamed.x.d("");
                }

                descriptionText += broken [index];
            }

            if ( broken.length > 1 ) {
                descriptionText = unnamed.x.d("") + descriptionText + unnamed.x.d("");
            }
        }

        String subjectText = options.getFilterText();

        if ( subjectText != null ) {
            subjectText = subjectText.trim();
        } else {
            subjectText = unnamed.x.d("");
        }

        if ( subjectText.length() > 0 ) {
            subjectText = unnamed.x.d("") + subjectText + unnamed.x.d("");
        }
  	
  	    // Include title.
  	
        String titleText;
        broken = Splitter.split ( options.getTitle(), ' ' );

        titleText = unnamed.x.d("");

        if ( broken != null ) {
            for ( int index = 0; index < broken.length; index++ ) {
                if ( index > 0 ) {
                    titleText += unnamed.x.d("");
                }

                titleText += broken [index];
            }

            if ( broken.length > 1 ) {
                titleText = unnamed.x.d("") + titleText + unnamed.x.d("");
            }
        }
  	
  	    // Include keywords.
  	
        String keywordsText;
        broken = Splitter.split ( options.getSearchText(), ' ' );

        keywordsText = unnamed.x.d("");

        if ( broken != null ) {
            for ( int index = 0; index < broken.length; index++ ) {
                if ( index > 0 ) {
                    keywordsText += unnamed.x.d("");
                }

                keywordsText += unnamed.x.d("") + broken [index];
            }
        }

        // Build the single text string from the parsed sections.

        String text = unnamed.x.d("");

        if ( descriptionText.length() > 0 ) {
            text = descriptionText;
        }

        if ( subjectText.length() > 0 ) {
            if ( text.length() > 0 ) {
                text += unnamed.x.d("");
            }

            text += subjectText;
        }

        if ( titleText.length() > 0 ) {
            if ( text.length() > 0 ) {
                text += unnamed.x.d("");
            }

            text += titleText;
        }

        if ( (text.length() > 0) && (keywordsText.length() > 0) ) {
            text += unnamed.x.d("") + keywordsText;
        }

        return ( text );
    }
}
