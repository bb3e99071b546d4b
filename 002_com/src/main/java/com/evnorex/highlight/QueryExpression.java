/*
 * Turns a TokenSet into four clause strings, one for each term kind (must 0, should 1, must-not 2,
 * filter 3). Each public getter builds its clause on the first call through a private builder and
 * caches it in a field, and nothing in this class clears a cached clause. Every builder counts the
 * terms of its kind and returns fixed fallback text when there are none. Otherwise it joins the
 * term texts with text from StringDecryptor.decrypt, chosen by whether a term comes first, in the
 * middle or last, and wraps the result in an outer pair chosen by whether there is one term or
 * several. The should clause also depends on the must count.
 */
package com.evnorex.highlight;

import java.io.Serializable;
import java.util.Enumeration;

import unnamed.StringDecryptor;

public class QueryExpression implements Serializable {
  protected String name;
  /**
   * Held by reference as passed in, so a TokenSet change made before a clause's first getter call
   * shows in that clause, and one made after does not.
   */
  protected TokenSet tokens;
  /**
   * Each clause field stays null until its getter builds it, so null means not yet built; the
   * constructor sets all four to null.
   */
  protected String mustClause;
  protected String shouldClause;
  protected String filterClause;
  protected String mustNotClause;

  private String buildMustClause() {
    Enumeration<Term> terms;
    int count;
    // Counts Term.MUST terms only; when the count is zero, the fallback text is returned without
    // walking the list.
    if ((count = this.tokens.sizeOfKind(0)) <= 0) {
      return StringDecryptor.decrypt("");
    }
    StringBuffer buf = new StringBuffer();
    Enumeration<Term> cursor = terms = this.tokens.elementsOfKind(0);
    while (cursor.hasMoreElements()) {
      Term term;
      String text = (term = terms.nextElement()).getText();
      // The first term is the one appended while the buffer is still empty, and after nextElement
      // a false hasMoreElements marks the last; for terms a, b, c, a takes this branch, b the next
      // one and c the final one.
      if (buf.length() == 0) {
        buf.append(StringDecryptor.decrypt(""));
        buf.append(text);
        buf.append(StringDecryptor.decrypt(""));
      } else if (terms.hasMoreElements()) {
        buf.append(StringDecryptor.decrypt(""));
        buf.append(text);
        buf.append(StringDecryptor.decrypt(""));
      } else {
        buf.append(StringDecryptor.decrypt(""));
        buf.append(text);
        buf.append(StringDecryptor.decrypt(""));
      }
      cursor = terms;
    }
    // One term gets this outer wrapper and two or more get the one below; count is the size read
    // before the loop.
    if (count == 1) {
      StringBuffer result;
      (result = new StringBuffer(StringDecryptor.decrypt(""))).append(buf);
      result.append(StringDecryptor.decrypt(""));
      return result.toString();
    }
    StringBuffer result;
    (result = new StringBuffer(StringDecryptor.decrypt(""))).append(buf);
    result.append(StringDecryptor.decrypt(""));
    return result.toString();
  }

  public String getMustClause() {
    // A built clause is reused on every later call, even if tokens has changed since.
    return (this.mustClause == null) ? (this.mustClause = buildMustClause()) : this.mustClause;
  }

  public TokenSet getTokens() {
    return this.tokens;
  }

  private String buildMustNotClause() {
    Enumeration<Term> terms;
    int count;
    // Same layout as the must clause, but over Term.MUST_NOT terms.
    if ((count = this.tokens.sizeOfKind(2)) <= 0) {
      return StringDecryptor.decrypt("");
    }
    StringBuffer buf = new StringBuffer();
    Enumeration<Term> cursor = terms = this.tokens.elementsOfKind(2);
    while (cursor.hasMoreElements()) {
      Term term;
      String text = (term = terms.nextElement()).getText();
      if (buf.length() == 0) {
        buf.append(StringDecryptor.decrypt(""));
        buf.append(text);
        buf.append(StringDecryptor.decrypt(""));
      } else if (terms.hasMoreElements()) {
        buf.append(StringDecryptor.decrypt(""));
        buf.append(text);
        buf.append(StringDecryptor.decrypt(""));
      } else {
        buf.append(StringDecryptor.decrypt(""));
        buf.append(text);
        buf.append(StringDecryptor.decrypt(""));
      }
      cursor = terms;
    }
    if (count == 1) {
      StringBuffer result;
      (result = new StringBuffer(StringDecryptor.decrypt(""))).append(buf);
      result.append(StringDecryptor.decrypt(""));
      return result.toString();
    }
    StringBuffer result;
    (result = new StringBuffer(StringDecryptor.decrypt(""))).append(buf);
    result.append(StringDecryptor.decrypt(""));
    return result.toString();
  }

  // The should clause is only built when there is at least one must term.
  private String buildShouldClause() {
    Enumeration<Term> terms;
    int count;
    if ((count = this.tokens.sizeOfKind(1)) <= 0) {
      return StringDecryptor.decrypt("");
    }
    // For example, two should terms and no must terms give the fallback text here.
    if (this.tokens.sizeOfKind(0) == 0)
      return StringDecryptor.decrypt("");
    StringBuffer buf = new StringBuffer();
    Enumeration<Term> cursor = terms = this.tokens.elementsOfKind(1);
    while (cursor.hasMoreElements()) {
      Term term;
      String text = (term = terms.nextElement()).getText();
      if (buf.length() == 0) {
        buf.append(StringDecryptor.decrypt(""));
        buf.append(text);
        buf.append(StringDecryptor.decrypt(""));
      } else if (terms.hasMoreElements()) {
        buf.append(StringDecryptor.decrypt(""));
        buf.append(text);
        buf.append(StringDecryptor.decrypt(""));
      } else {
        buf.append(StringDecryptor.decrypt(""));
        buf.append(text);
        buf.append(StringDecryptor.decrypt(""));
      }
      cursor = terms;
    }
    if (count == 1) {
      StringBuffer result;
      (result = new StringBuffer(StringDecryptor.decrypt(""))).append(buf);
      result.append(StringDecryptor.decrypt(""));
      return result.toString();
    }
    StringBuffer result;
    (result = new StringBuffer(StringDecryptor.decrypt(""))).append(buf);
    result.append(StringDecryptor.decrypt(""));
    return result.toString();
  }

  public String getName() {
    return this.name;
  }

  public String getFilterClause() {
    return (this.filterClause == null) ? (this.filterClause = buildFilterClause()) : this.filterClause;
  }

  /**
   * tokens is not checked, so a null TokenSet fails with a NullPointerException at the first
   * clause getter rather than here.
   */
  public QueryExpression(String name, TokenSet tokens) {
    this.name = name;
    this.tokens = tokens;
    this.mustClause = null;
    this.shouldClause = null;
    this.mustNotClause = null;
    this.filterClause = null;
  }

  private String buildFilterClause() {
    Enumeration<Term> terms;
    int count;
    // Same layout again, over Term.FILTER terms.
    if ((count = this.tokens.sizeOfKind(3)) <= 0) {
      return StringDecryptor.decrypt("");
    }
    StringBuffer buf = new StringBuffer();
    Enumeration<Term> cursor = terms = this.tokens.elementsOfKind(3);
    while (cursor.hasMoreElements()) {
      Term term;
      String text = (term = terms.nextElement()).getText();
      if (buf.length() == 0) {
        buf.append(StringDecryptor.decrypt(""));
        buf.append(text);
        buf.append(StringDecryptor.decrypt(""));
      } else if (terms.hasMoreElements()) {
        buf.append(StringDecryptor.decrypt(""));
        buf.append(text);
        buf.append(StringDecryptor.decrypt(""));
      } else {
        buf.append(StringDecryptor.decrypt(""));
        buf.append(text);
        buf.append(StringDecryptor.decrypt(""));
      }
      cursor = terms;
    }
    if (count == 1) {
      StringBuffer result;
      (result = new StringBuffer(StringDecryptor.decrypt(""))).append(buf);
      result.append(StringDecryptor.decrypt(""));
      return result.toString();
    }
    StringBuffer result;
    (result = new StringBuffer(StringDecryptor.decrypt(""))).append(buf);
    result.append(StringDecryptor.decrypt(""));
    return result.toString();
  }

  public String getShouldClause() {
    return (this.shouldClause == null) ? (this.shouldClause = buildShouldClause()) : this.shouldClause;
  }

  public String getMustNotClause() {
    return (this.mustNotClause == null) ? (this.mustNotClause = buildMustNotClause()) : this.mustNotClause;
  }
}
