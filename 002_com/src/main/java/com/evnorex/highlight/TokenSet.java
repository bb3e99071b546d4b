/*
 * Sorts query terms into four Vector lists by kind code 0 to 3 and answers size and enumeration
 * requests per kind, which is how QueryExpression reads them. Every membership test and removal
 * goes through Term.equals and so matches on text alone. findByText searches the lists in must,
 * should, must-not, filter order and returns the first text match, or null when there is none.
 */
package com.evnorex.highlight;


import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

final public class TokenSet implements Serializable {
  private Vector<Term> must;
  private Vector<Term> should;
  private Vector<Term> filter;
  private Vector<Term> mustNot;

  /**
   * Codes outside 0 to 3 give null here but 0 from sizeOfKind; QueryExpression asks sizeOfKind
   * first and only enumerates when the size is positive.
   */
  public Enumeration<Term> elementsOfKind(int kind) {
    if (kind == 0) {
      return (Enumeration)this.must.elements();
    }
    if (kind == 1) {
      return (Enumeration)this.should.elements();
    }
    if (kind == 2) {
      return (Enumeration)this.mustNot.elements();
    }
    if (kind == 3) {
      return (Enumeration)this.filter.elements();
    }
    return null;
  }

  public int sizeOfKind(int kind) {
    if (kind == 0) {
      return this.must.size();
    }
    if (kind == 1) {
      return this.should.size();
    }
    if (kind == 2) {
      return this.mustNot.size();
    }
    if (kind == 3) {
      return this.filter.size();
    }
    return 0;
  }

  /**
   * Each term of other goes through add, so ranking still applies: if this set holds "x" as should
   * and other holds "x" as must, "x" ends up only in must.
   */
  public void addAll(TokenSet other) {
    for (int i = 0; i < other.must.size(); ++i) {
      Term term = (Term)(Object)other.must.get(i);
      add(term);
    }
    for (int i = 0; i < other.should.size(); ++i) {
      Term term = (Term)(Object)other.should.get(i);
      add(term);
    }
    for (int i = 0; i < other.mustNot.size(); ++i) {
      Term term = (Term)(Object)other.mustNot.get(i);
      add(term);
    }
    for (int i = 0; i < other.filter.size(); ++i) {
      Term term = (Term)(Object)other.filter.get(i);
      add(term);
    }
  }

  // A term lives in one list only; must outranks must-not and filter, which outrank should.
  public void add(Term term) {
    // A kind outside 0 to 3 matches no branch, so the term is dropped without an error.
    int kind = term.getKind();
    if (kind == 0) {
      if (this.must.contains(term)) {
        return;
      }
      // For example, adding must "x" while "x" sits in should removes it from should and appends
      // it to must; a later should "x" is then ignored.
      this.should.remove(term);
      this.mustNot.remove(term);
      this.filter.remove(term);
      ((Vector)this.must).add(term);
    } else if (kind == 1) {
      if (this.should.contains(term) || this.must.contains(term) || this.mustNot.contains(term) || this.filter.contains(term)) {
        return;
      }
      ((Vector)this.should).add(term);
    } else if (kind == 2) {
      if (this.mustNot.contains(term) || this.must.contains(term)) {
        return;
      }
      this.should.remove(term);
      this.filter.remove(term);
      ((Vector)this.mustNot).add(term);
    } else if (kind == 3) {
      if (this.filter.contains(term) || this.must.contains(term) || this.mustNot.contains(term)) {
        return;
      }
      this.should.remove(term);
      ((Vector)this.filter).add(term);
    }
  }

  public TokenSet() {
    this.must = new Vector();
    this.should = new Vector();
    this.filter = new Vector();
    this.mustNot = new Vector();
  }

  // The terms that a rendering found, each filed under its kind.
  public void addFilter(Term term) {
    // Delegates to add, so the term goes to the list of its own kind, not always to filter.
    add(term);
  }

  public Term findByText(String text) {
    for (int i = 0; i < this.must.size(); ++i) {
      Term term = (Term)(Object)this.must.get(i);
      if (term.getText().equals(text))
        return term;
    }
    for (int i = 0; i < this.should.size(); ++i) {
      Term term = (Term)(Object)this.should.get(i);
      if (term.getText().equals(text))
        return term;
    }
    for (int i = 0; i < this.mustNot.size(); ++i) {
      Term term = (Term)(Object)this.mustNot.get(i);
      if (term.getText().equals(text))
        return term;
    }
    for (int i = 0; i < this.filter.size(); ++i) {
      Term term = (Term)(Object)this.filter.get(i);
      if (term.getText().equals(text))
        return term;
    }
    return null;
  }
}
