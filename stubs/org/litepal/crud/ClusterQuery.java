package org.litepal.crud;

import android.database.DatabaseUtils;

import org.litepal.LitePal;

import java.util.Arrays;

/**
 * Stands in for LitePal's query object returned by DataSupport.where(...): holds the condition
 * and its values, and counts the matching rows of a record class's table.
 */
public class ClusterQuery {

    private final String[] conditions;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public int count(Class<?> modelClass) {
        String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
        return (int) DatabaseUtils.queryNumEntries(LitePal.getDatabase(), DataSupport.table(modelClass), conditions[0], args);
    }
}
