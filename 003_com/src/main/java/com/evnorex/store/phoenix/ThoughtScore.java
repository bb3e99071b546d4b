package com.evnorex.store.phoenix;

import com.evnorex.bfc.id.ThoughtId;

import java.util.Date;

/**
 * The score of one thought while the store ranks thoughts by their attachments, notes and links
 * and spreads the scores over their neighbours.
 */
public class ThoughtScore {

    public ThoughtId thoughtId;
    public String name;
    public float score;
    /** The score of the next round, taken over by score when the round ends. */
    public float nextScore;

    private Date modifiedDate;
    private Date latestDate;
    private int acType;

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    /** The latest modification of the thought and its direct neighbours. */
    public Date getLatestDate() {
        return latestDate;
    }

    public void setLatestDate(Date latestDate) {
        this.latestDate = latestDate;
    }

    public void setAcType(int acType) {
        this.acType = acType;
    }
}
