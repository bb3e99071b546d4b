/*
 * Pairs a ThoughtId with an integer attachment number so the pair can act as a value key. Equality
 * compares the ids by their toString text rather than by ThoughtId's own equals.
 */
package com.evnorex.personal.indexing;

import com.evnorex.bfc.id.ThoughtId;

class UrlAttachment {

    protected ThoughtId thoughtID;

    protected int attachmentID;

    public UrlAttachment(ThoughtId thoughtID, int attachmentID) {
        this.thoughtID = thoughtID;
        this.attachmentID = attachmentID;
    }

    public ThoughtId getThoughtID() {
        return thoughtID;
    }

    public int getAttachmentID() {
        return attachmentID;
    }

    public boolean equals(Object other) {
        if (other != null && other instanceof UrlAttachment) {
            UrlAttachment attachment = (UrlAttachment) other;
            ThoughtId otherThoughtId = attachment.getThoughtID();
            int otherAttachmentId = attachment.getAttachmentID();
            if (thoughtID != null && otherThoughtId != null &&
                thoughtID.toString().equals(otherThoughtId.toString())
                && attachmentID == otherAttachmentId) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same id text that equals compares, so matching pairs give matching hashes;
        // for example, text hashing to 5 with attachment 2 gives 31*5+2 = 157.
        int result = thoughtID != null ? thoughtID.toString().hashCode() : 0;
        return 31 * result + attachmentID;
    }
}
