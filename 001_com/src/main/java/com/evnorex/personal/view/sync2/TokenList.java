package com.evnorex.personal.view.sync2;

import com.evnorex.common.node.Node2;

import java.util.Vector;

/**
 * a string token list
 */
public final class TokenList {

  private String source;

  // token list
  private Vector tokens;

  private Node2 owner;

  private static final int SEMICOLON = ';';

  private static final int COMMA = ',';

  private static final int SPACE = 32;

  /**
   * constructor
   * 
   */
  public TokenList(Node2 owner, String source) {
    this.owner = owner;
    this.source = source;
    tokens = new Vector();
    if (this.source != null) {
      if (this.source.indexOf(SEMICOLON) != -1) {
        this.tokens = split(source, SEMICOLON);
      } else if (this.source.indexOf(COMMA) != -1) {
        this.tokens = split(source, COMMA);
      } else {
        this.tokens = split(source, SPACE);
      }
    }
  }


  /**
   * splits string
   * 
   * @param source source string
   * @param sep separator
   * @return the non-empty trimmed tokens
   */
  public static Vector split(String source, int sep) {
    final Vector r = new Vector();
    if (source != null) {
      int start = 0;
      while (true) {
        final int end;
        int idx;
        // Get end of substring.

        // Use the separator as end, if more are available.
        idx = source.indexOf(sep, start);
        if (idx == -1) {
          end = source.length();
        } else {
          end = idx;
        }
        String temp = source.substring(start, end).trim();
        if (temp.length() > 0) {
          r.add(temp);
        }

        // Is there a possible next token?
        if (idx != -1) {
          start = end + 1;
        } else {
          break;
        }
      }
    }
    return r;
  }

  /**
   * number of tokens
   * 
   * @return the token count
   */
  public int size() {
    return tokens.size();
  }

  public String getToken(int index) {
    return (String) tokens.get(index);
  }

  /**
   * getter for owner
   * 
   * @return the owner.
   */
  public Node2 getOwner() {
    return owner;
  }

}
