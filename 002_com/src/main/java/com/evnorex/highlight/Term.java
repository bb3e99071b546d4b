/*
 * Holds one query term's text, kind code (the MUST, SHOULD, MUST_NOT or FILTER constants, 0 to 3),
 * position and boost, all set once in the constructor.
 */
package com.evnorex.highlight;

import java.io.Serializable;

final public class Term implements Serializable {
  private String text;
  private int kind;
  private int boost;
  private int position;
  public static final int MUST = 0;
  public static final int SHOULD = 1;
  public static final int MUST_NOT = 2;
  public static final int FILTER = 3;

  /**
   * @return the position
   */
  public int getPosition() {
    return this.position;
  }

  @Override
  public boolean equals(Object other) {
    // Equality looks at text alone, so TokenSet treats terms with the same text but a different
    // kind as one term.
    if (other instanceof Term && ((Term)other).text.equals(this.text))
      return true;
    return false;
  }

  public String getText() {
    return this.text;
  }

  public Term(String text, int kind, int position, int boost) {
    this.text = text;
    this.kind = kind;
    this.position = position;
    this.boost = boost;
  }

  public int getKind() {
    return this.kind;
  }

  public int getBoost() {
    return this.boost;
  }
}
