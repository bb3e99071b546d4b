package com.evnorex.personal.model2;

import unnamed.StringDecryptor;

public final class RecordSet {

    public static final String LOOKUP_KEY_1;
    public static final String LOOKUP_KEY_2;
    public static final String LOOKUP_KEY_3;
    public static final String LOOKUP_KEY_4;
    public static final String LOOKUP_KEY_5;
    public static final String LOOKUP_KEY_6;
    public static final String LOOKUP_KEY_7;
    public static final String LOOKUP_KEY_8;
    public static final String LOOKUP_KEY_9;
    public static final String LOOKUP_KEY_10;
    public static final String LOOKUP_KEY_11;
    public static final String LOOKUP_KEY_12;
    public static final String LOOKUP_KEY_13 = StringDecryptor.decryptXorString("");
    public static final String[] LOOKUP_KEY_14;
    public static final String LOOKUP_KEY_15;
    public static final String LOOKUP_KEY_16;
    public static final String LOOKUP_KEY_17;
    public static final String LOOKUP_KEY_18;

    private FileRecord accountRecord;
    private FileRecord taxRecord;
    private FileRecord noteRecord;
    private FileRecord lineRecord;
    private FileRecord detailRecord;
    private FileRecord amountRecord;
    private FileRecord itemRecord;
    private FileRecord totalRecord;
    private FileRecord balanceRecord;
    private FileRecord headerRecord;
    private FileRecord reviewRecord;
    private FileRecord summaryRecord;
    private FileRecord footerRecord;
    private FileRecord closingRecord;
    private FileRecord titleRecord;
    private FileRecord dateRecord;
    private FileRecord itemRecord2;

    static {
        LOOKUP_KEY_11 = StringDecryptor.decryptXorString("");
        LOOKUP_KEY_18 = StringDecryptor.decryptXorString("");
        LOOKUP_KEY_7 = StringDecryptor.decryptXorString("");
        LOOKUP_KEY_17 = StringDecryptor.decryptXorString("");
        LOOKUP_KEY_3 = StringDecryptor.decryptXorString("");
        LOOKUP_KEY_5 = StringDecryptor.decryptXorString("");
        LOOKUP_KEY_15 = StringDecryptor.decryptXorString("");
        LOOKUP_KEY_12 = StringDecryptor.decryptXorString("");
        LOOKUP_KEY_2 = StringDecryptor.decryptXorString("");
        LOOKUP_KEY_4 = StringDecryptor.decryptXorString("");
        LOOKUP_KEY_16 = StringDecryptor.decryptXorString("");
        LOOKUP_KEY_9 = StringDecryptor.decryptXorString("");
        LOOKUP_KEY_6 = StringDecryptor.decryptXorString("");
        LOOKUP_KEY_8 = StringDecryptor.decryptXorString("");
        LOOKUP_KEY_1 = StringDecryptor.decryptXorString("");
        LOOKUP_KEY_10 = StringDecryptor.decryptXorString("");
        LOOKUP_KEY_14 = new String[]{
            StringDecryptor.decryptXorString(""),
            StringDecryptor.decryptXorString(""),
            StringDecryptor.decryptXorString(""),
            StringDecryptor.decryptXorString(""),
            StringDecryptor.decryptXorString(""),
            StringDecryptor.decryptXorString(""),
            StringDecryptor.decryptXorString(""),
            StringDecryptor.decryptXorString(""),
            StringDecryptor.decryptXorString(""),
            StringDecryptor.decryptXorString(""),
            StringDecryptor.decryptXorString(""),
            StringDecryptor.decryptXorString(""),
            StringDecryptor.decryptXorString(""),
            StringDecryptor.decryptXorString(""),
            StringDecryptor.decryptXorString(""),
            StringDecryptor.decryptXorString(""),
            StringDecryptor.decryptXorString("")
        };
    }

    public FileRecord getAccountRecord() {
        return this.accountRecord;
    }

    private void bindRecords(RecordStore items) {
        this.headerRecord = items.getProfile(StringDecryptor.decryptXorString(""));
        this.footerRecord = items.getProfile(StringDecryptor.decryptXorString(""));
        this.summaryRecord = items.getProfile(StringDecryptor.decryptXorString(""));
        this.detailRecord = items.getProfile(StringDecryptor.decryptXorString(""));
        this.totalRecord = items.getProfile(StringDecryptor.decryptXorString(""));
        this.noteRecord = items.getProfile(StringDecryptor.decryptXorString(""));
        this.balanceRecord = items.getProfile(StringDecryptor.decryptXorString(""));
        this.titleRecord = items.getProfile(StringDecryptor.decryptXorString(""));
        this.dateRecord = items.getProfile(StringDecryptor.decryptXorString(""));
        this.amountRecord = items.getProfile(StringDecryptor.decryptXorString(""));
        this.itemRecord2 = items.getProfile(StringDecryptor.decryptXorString(""));
        this.accountRecord = items.getProfile(StringDecryptor.decryptXorString(""));
        this.taxRecord = items.getProfile(StringDecryptor.decryptXorString(""));
        this.reviewRecord = items.getProfile(StringDecryptor.decryptXorString(""));
        this.lineRecord = items.getProfile(StringDecryptor.decryptXorString(""));
        this.itemRecord = items.getProfile(StringDecryptor.decryptXorString(""));
        this.closingRecord = items.getProfile(StringDecryptor.decryptXorString(""));
    }

    public FileRecord getItemRecord() {
        return this.dateRecord;
    }

    public FileRecord getDateRecord() {
        return this.dateRecord;
    }

    public FileRecord getTotalRecord() {
        return this.totalRecord;
    }

    public FileRecord getSummaryRecord() {
        return this.summaryRecord;
    }

    public FileRecord getLineRecord() {
        return this.lineRecord;
    }

    public RecordSet(RecordStore items) {
        this.bindRecords(items);
    }

    public FileRecord getHeaderRecord() {
        return this.headerRecord;
    }

    public FileRecord getNoteRecord() {
        return this.noteRecord;
    }

    public FileRecord getBalanceRecord() {
        return this.itemRecord2;
    }

    public FileRecord getItemRecordAlt() {
        return this.itemRecord;
    }

    public FileRecord getFooterRecord() {
        return this.footerRecord;
    }

    public FileRecord getAmountRecord() {
        return this.amountRecord;
    }

    public FileRecord getTaxRecord() {
        return this.taxRecord;
    }

    public FileRecord getAuthorRecord() {
        return this.balanceRecord;
    }

    public FileRecord getTitleRecord() {
        return this.titleRecord;
    }

    public FileRecord getReviewRecord() {
        return this.reviewRecord;
    }

    public FileRecord getDetailRecord() {
        return this.detailRecord;
    }

    /** The name of the date profile, whose records the reminder cache lists as the events. */
    public String buildQuery() {
        return this.dateRecord == null ? null : this.dateRecord.getName();
    }

}
