// Stand-in for LiteOrm (not served): a WHERE clause with its values kept as SQL parameters.
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {

    private final Class<T> mClass;
    private final StringBuilder mWhere = new StringBuilder();
    private final List<String> mArgs = new ArrayList<>();

    private QueryBuilder(Class<T> type) {
        mClass = type;
    }

    public static <T> QueryBuilder<T> create(Class<T> type) {
        return new QueryBuilder<>(type);
    }

    public QueryBuilder<T> whereEquals(String column, Object value) {
        mWhere.append(column).append("=?");
        mArgs.add(String.valueOf(value));
        return this;
    }

    public QueryBuilder<T> whereAppendAnd() {
        mWhere.append(" AND ");
        return this;
    }

    public Class<T> getQueryClass() {
        return mClass;
    }

    public String getWhere() {
        return mWhere.toString();
    }

    public String[] getWhereArgs() {
        return mArgs.toArray(new String[0]);
    }
}
