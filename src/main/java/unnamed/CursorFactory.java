/*
 * Builds an SQLiteCursor for a query after binding this factory's SqlStatement values into that
 * query through a QueryWrapper.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteQuery;

import java.util.Objects;

public final class CursorFactory extends AbstractFunction implements FourArgFunction {

    public final SqlStatement statement;

    public CursorFactory(SqlStatement sqlStatement) {
        super(4);
        this.statement = sqlStatement;
    }

    @Override
    public final Object newCursor(Object database, Object driver, Object sql, Object query) {
        // A null query fails here; the casts below throw ClassCastException if driver, sql or
        // query have other types.
        Objects.requireNonNull(query);
        QueryWrapper queryWrapper = new QueryWrapper((SQLiteQuery) query);
        // Binding comes before the cursor is built, so the query already carries the statement's
        // values when the cursor uses it.
        this.statement.bindTo(queryWrapper);
        return new SQLiteCursor((SQLiteCursorDriver) driver, (String) sql, (SQLiteQuery) query);
    }
}
