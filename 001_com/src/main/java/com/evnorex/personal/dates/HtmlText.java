package com.evnorex.personal.dates;

import unnamed.StringDecryptor;

/**
 * This class handles decoding HTML snips and attributes.
 */
public final class HtmlText
{
  /**
   * Extracts the value of an attribute from a tag within an HTML snip.
   * 
   * @param html
   *          HTML snip that contains the tag.
   * @return Value of the attribute, or an empty string if there's none.
   */
  protected static String extractAttribute(final String html)
  {
    String value = StringDecryptor.decryptXorString("");

    String tagText, tagName, attributeValue;
    int index;

    // Remove the brackets.
    tagText = html.substring(1, html.length() - 1).trim();

    if ((tagText.length() > 0) && (tagText.charAt(0) != '/'))
    {
      // Grab the first token.
      tagName = StringDecryptor.decryptXorString("");
      index = tagText.indexOf(' ');
      if (index == -1)
      {
        tagName = tagText;
        tagText = StringDecryptor.decryptXorString("");
      }
      else
      {
        tagName = tagText.substring(0, index);
        tagText = tagText.substring(index).trim();
      }

      // Make sure it's the expected tag.
      if (tagName.equalsIgnoreCase(StringDecryptor.decryptXorString("")))
      {
        // Find the attribute.
        index = tagText.toUpperCase().indexOf(StringDecryptor.decryptXorString(""));
        if (index != -1)
        {
          attributeValue = tagText.substring(index + StringDecryptor.decryptXorString("").length()).trim();

          // Strip off the "=" character if it's there.
          if ((attributeValue.length() > 0) && (attributeValue.charAt(0) == '='))
          {
            attributeValue = attributeValue.substring(1).trim();
          }
          // Strip off the quotes if present.
          char ch = '"';
          if ((attributeValue.length() > 0) && (attributeValue.charAt(0) == ch))
          {
            attributeValue = attributeValue.substring(1).trim();
          }
          else if ((attributeValue.length() > 0) && (attributeValue.charAt(0) == '\''))
          {
            attributeValue = attributeValue.substring(1).trim();
            ch = '\'';
          }

          // Strip off the rest of the text.
          index = attributeValue.indexOf(ch);
          if (index != -1)
          {
            attributeValue = attributeValue.substring(0, index).trim();
          }

          // Set the final text. 
          value = attributeValue;
        }
      }
    }

    // Wrap the value with its prefix and suffix.
    if (value.length() > 0)
    {
      value = StringDecryptor.decryptXorString("") + value + StringDecryptor.decryptXorString("");
    }

    return value;
  }

  /**
   * Strips out the &nbsp; and other entities within an HTML block but it
   * doesn't parse any HTML tags or attributes.
   * 
   * @param html
   *          HTML block to strip the entities from.
   * @return HTML block with all the entities stripped out.
   */
  protected static String stripEntities(final String html)
  {
    // Make sure there's an HTML block to strip.
    if (html != null)
    {
      final StringBuilder plainTextStringBuilder = new StringBuilder();

      int index, index2;

      // Iterate over all entities in the string and remove them.
      index = 0;
      do
      {
        // Find the next entity.
        index2 = html.indexOf('&', index);
        if (index2 != -1)
        {
          // Add the text before the entity.
          plainTextStringBuilder.append(StringDecryptor.decryptXorString(""));
          plainTextStringBuilder.append(html.substring(index, index2).trim());

          // Find the ending entity delimiter.
          index = index2;
          index2 = html.indexOf(';', index + 1);
          if (index2 != -1)
          {
            index = index2 + 1;
          }
        }
        else
        {
          // Add the final bit of text.
          plainTextStringBuilder.append(StringDecryptor.decryptXorString(""));
          plainTextStringBuilder.append(html.substring(index, html.length()).trim());
        }
      } while (index2 != -1);

      return plainTextStringBuilder.toString().trim();
    }

    return null;
  }

  /**
   * Strips out the tags, keeping the attribute values extracted from them.
   * 
   * @param html
   *          Text to strip all tags from.
   * @return Plain text along with the values extracted from the tags.
   */
  protected static String stripTags(final String html)
  {
    // Make sure there's an HTML block to strip.
    if (html != null)
    {
      final StringBuilder plainTextStringBuilder = new StringBuilder();

      String ref;

      int index, index2, index3;

      // Iterate over all tags in the string and remove them.
      index = 0;
      do
      {
        // Find the next tag.
        index2 = html.indexOf('<', index);
        if (index2 != -1)
        {
          // Add the text before the tag.
          plainTextStringBuilder.append(StringDecryptor.decryptXorString(""));
          plainTextStringBuilder.append(html.substring(index, index2).trim());

          // Find the end of the tag.
          index = index2;
          index2 = html.indexOf('>', index + 1);
          if (index2 != -1)
          {
            // Extract the attribute value.
            ref = HtmlText.extractAttribute(html.substring(index, index2 + 1));
            if (ref.length() > 0)
            {
              // Add the extracted value.
              plainTextStringBuilder.append(StringDecryptor.decryptXorString(""));
              plainTextStringBuilder.append(ref);
            }
            index = index2 + 1;
          }
        }
        else
        {
          // Add the final bit of text.
          plainTextStringBuilder.append(StringDecryptor.decryptXorString(""));
          plainTextStringBuilder.append(html.substring(index, html.length()).trim());
        }
      } while (index2 != -1);

      return plainTextStringBuilder.toString().trim();
    }

    return null;
  }

  /**
   * Converts the HTML text to plain text, removing and converting the tags and
   * entities into plain text.
   * 
   * @param html
   *          HTML text.
   * @return Plain text version of the HTML text.
   */
  public static String toPlainText(final String html)
  {
    return HtmlText.stripEntities(HtmlText.stripTags(html));
  }
}
