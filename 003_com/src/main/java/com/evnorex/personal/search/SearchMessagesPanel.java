package com.evnorex.personal.search;

import com.evnorex.personal.view.UiStringKeys;
import com.evnorex.query.result.Suggestion;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The messages of a search above its results: "Did you mean" with the suggested search, which
 * runs when clicked, and one line for each other message.
 */
public class SearchMessagesPanel extends JPanel
{
  protected static final Color BACKGROUND_COLOR = Color.WHITE;
  protected static final Color LINK_COLOR = new Color(0x00, 0x33, 0x99);

  protected SearchPanel searchPanel;

  public SearchMessagesPanel(SearchPanel searchPanel, Vector messages)
  {
    this(searchPanel, null, messages);
  }

  /**
   * @param suggestedSearch the suggested search, or null for none
   * @param messages the other messages (Suggestion), or null for none
   */
  public SearchMessagesPanel(SearchPanel searchPanel, String suggestedSearch, Vector messages)
  {
    this.searchPanel = searchPanel;
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    setBackground(BACKGROUND_COLOR);
    if (suggestedSearch != null) {
      add(suggestedSearchLine(suggestedSearch));
    }
    if (messages != null) {
      for (int i = 0; i < messages.size(); i++) {
        Object message = messages.get(i);
        if (message instanceof Suggestion && ((Suggestion)message).getType() == 0) {
          add(suggestedSearchLine(((Suggestion)message).getText()));
        }
        else {
          add(line(new JLabel(String.valueOf(message))));
        }
      }
    }
  }

  private JPanel suggestedSearchLine(final String query)
  {
    JLabel link = new JLabel(query);
    link.setForeground(LINK_COLOR);
    link.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    link.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        searchPanel.fireSuggestedSearch(query);
      }
    });
    JPanel line = line(new JLabel(UiStringKeys.getInstance().getTextWithoutMnemonic("TAB_SEARCH_DID_YOU_MEAN_TEXT")));
    line.add(link);
    return line;
  }

  private JPanel line(JLabel label)
  {
    JPanel line = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 2));
    line.setBackground(BACKGROUND_COLOR);
    line.add(label);
    return line;
  }
}
