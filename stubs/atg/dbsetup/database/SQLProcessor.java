package atg.dbsetup.database;

/**
 * Stand-in for the host platform's SQLProcessor: holds the settings the host configures.
 */
public abstract class SQLProcessor {
	private String[] mSQLCommentKeywords = {"--"};
	private String[] mUnnecessarySQL = {};

	public abstract String[] processSQL(String pSQLStatement);

	public String[] getSQLCommentKeywords() {
		return mSQLCommentKeywords;
	}

	public String[] getUnnecessarySQL() {
		return mUnnecessarySQL;
	}

	public void setUnnecessarySQL(String[] pUnnecessarySQL) {
		mUnnecessarySQL = pUnnecessarySQL;
	}
}
