/*
 * A compiled SQL program that can run as a plain statement, an insert returning a long, an update
 * or delete returning a count, or a single-value string or long query.
 */
package unnamed;

public interface SqlStatement  extends SqlProgram {
    void execute();

    long executeInsert();

    int executeUpdateDelete();

    String simpleQueryForString();

    long simpleQueryForLong();
}
