// Stand-in for Verity's document filter summary information (com.verity.api.filter.SummaryInfo): one named item
// of a document's metadata (e.g. "Title") with its value as bytes.
package com.verity.api.filter;

public class SummaryInfo {
    private final String elementName;
    private final byte[] data;

    public SummaryInfo(String elementName, byte[] data) {
        this.elementName = elementName;
        this.data = data;
    }

    public String getElementName() {
        return elementName;
    }

    public boolean getIsValid() {
        return data != null;
    }

    public Object getData() {
        return data;
    }
}
