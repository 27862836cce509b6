package unnamed;

public interface SqlStatement {
	String getSql();

	int getArgCount();

	void bindTo(SqlBinder binder);
}
