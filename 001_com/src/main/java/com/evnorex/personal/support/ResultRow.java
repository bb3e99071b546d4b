package com.evnorex.personal.support;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

final class ResultRow {

    static final Logger log = LoggerFactory.getLogger(ResultRow.class);
    public String code;
    public String description;
    public String category;
    public String remarks;

    public void load(ResultSet rs) {
        try {
            this.code = rs.getString(StringDecryptor.decryptXorString(""));
            this.description = rs.getString(StringDecryptor.decryptXorString(""));
            this.category = rs.getString(StringDecryptor.decryptXorString(""));
            this.remarks = rs.getString(StringDecryptor.decryptXorString(""));
        } catch (SQLException e) {
            log.error(StringDecryptor.decryptXorString(""), e);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptor.decryptXorString(""));
        sb.append(this.description);
        sb.append(StringDecryptor.decryptXorString(""));
        sb.append(this.code);
        return sb.toString();
    }

}
