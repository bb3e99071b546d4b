/*
 * Pairs a Node2 value with a name, title, rank, weight, score and dates, and ranks items by score.
 */
package com.evnorex.common.model;

import com.evnorex.common.node.Node2;

import java.io.Serializable;
import java.util.Date;

public final class ScoredItem implements Comparable, Serializable {
  String name;
  float weight;
  String title;
  int rank;
  float score;
  Node2 value;
  Date createdDate;
  Date modifiedDate;

  public void setTitle(String title) {
    this.title = title;
  }

  public Date getModifiedDate() {
    return modifiedDate;
  }

  public String getName() {
    return name;
  }

  /**
   * Sorts by descending score, then by ascending name: scores 0.9 and 0.5 put the 0.9 item first,
   * and equal scores fall back to the names. An argument that is not a ScoredItem makes the cast
   * throw ClassCastException.
   */
  public int compareTo(Object obj) {
    ScoredItem other = (ScoredItem) obj;

    if (score != other.score) {
      return Float.compare(other.score, score);
    } else {
      return name.compareTo(other.name);
    }
  }

  public void setCreatedDate(Date createdDate) {
    this.createdDate = createdDate;
  }

  public Node2 getValue() {
    return value;
  }

  public int getRank() {
    return rank;
  }

  public float getScore() {
    return score;
  }

  public Date getCreatedDate() {
    return createdDate;
  }

  public void setModifiedDate(Date modifiedDate) {
    this.modifiedDate = modifiedDate;
  }

  public void setValue(Node2 value) {
    this.value = value;
  }

  public void setRank(int rank) {
    this.rank = rank;
  }

  public String getTitle() {
    return title;
  }

  public void setScore(float score) {
    this.score = score;
  }

  public void setName(String name) {
    this.name = name;
  }

}
