package com.evnorex.cache.servlet2;

import java.io.Serializable;
import unnamed.StringDecryptor;

final class InsertStatement implements Serializable {

    String[] values;

    /**
     * From {@link #setValues(String[])}.
     * @return String[]
     */
    public String[] getValues() {
        return values;
    }

    String[] columns;

    String tableName;

    /**
     * Method for setting values property.
     * @param v String[] - values
     */
    public void setValues(String[] v) {
        values = v;
    }

    /**
     * Getter for tablename property.
     * @return String
     */
    public String getTableName() {
        return tableName;
    }

    /**
     * Getter for columns property.
     * @return String[] - columns
     */
    public String[] getColumns() {
        return columns;
    }

    /**
     * Convenience method to return an assembled insert statement.
     * @return String
     * @throws MissingSessionException
     * @see #buildPrefix()
     * @see #buildBody()
     */
    public String buildSql() throws MissingSessionException {
        StringBuilder sql = new StringBuilder(50);
        sql.append(buildPrefix());
        sql.append(buildBody());
        return sql.toString();
    }

    /**
     * There must be exactly the same number of columns as
     * values.
     * @param columns String[] - names of columns to populate
     */
    public void setColumns(String[] columns) {
        this.columns = columns;
    }

    /**
     * The everything up to the values of an insert statement.
     * One will need more than just this to build a real statement.
     * @return StringBuilder
     * @throws MissingSessionException
     */
    public StringBuilder buildPrefix() throws MissingSessionException {
        StringBuilder aRet = new StringBuilder(StringDecryptor.decrypt(""));
        checkNotNull(tableName, StringDecryptor.decrypt(""));
        aRet.append(this.tableName);
        return aRet;
    }

    /**
     * For setting the name of the table to insert into.
     * @param tableName String
     */
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * This builds the column names and values.
     * @return StringBuilder
     * @see #checkNotNull(Object, String)
     * @see #checkSameLength(Object[], Object[])
     * @throws MissingSessionException
     */
    public StringBuilder buildBody() throws MissingSessionException {
        StringBuilder answer = new StringBuilder();

        checkNotNull(this.columns, StringDecryptor.decrypt("") );
        checkNotNull(values, StringDecryptor.decrypt(""));
        checkSameLength(columns, values);
        for (int i = 0; i < columns.length; i++) {
            answer.append((i == 0) ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
            answer.append(columns[i]+StringDecryptor.decrypt("")+values[i]);
        }
        return answer;
    }//buildBody ENDS

    public void checkSameLength(Object[] values, Object[] values2) throws MissingSessionException{
        if(values.length != values2.length) {
            throw new MissingSessionException(StringDecryptor.decrypt(""));
        }
    }//checkSameLength ENDS

    public void checkNotNull(Object object, String name) throws MissingSessionException{
        if(object==null) {
            throw new MissingSessionException(name+StringDecryptor.decrypt(""));
        }
    }//checkNotNull ENDS
}//InsertStatement ENDS
