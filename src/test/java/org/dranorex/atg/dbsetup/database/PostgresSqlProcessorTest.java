/*
 * Checks how PostgresSqlProcessor splits a script into statements: comments and empty statements
 * are dropped, configured fragments are removed and the text is trimmed.
 */
package org.dranorex.atg.dbsetup.database;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * Tests the splitting of a script as the host's database setup runs it.
 */
public class PostgresSqlProcessorTest {

	@Test
	public void splitsScriptIntoStatements() {
		PostgresSqlProcessor processor = new PostgresSqlProcessor();
		processor.setUnnecessarySQL(new String[] {"WITHOUT OIDS"});
		// The quoted semicolon, doubled quote, extra semicolon and trailing comment line each
		// exercise one splitting rule.
		String script = "-- setup\nCREATE TABLE t (a text) WITHOUT OIDS; -- table\n"
				+ "INSERT INTO t VALUES ('x;y');;\nINSERT INTO t VALUES ('it''s');\n-- end";
		assertArrayEquals(new String[] {"CREATE TABLE t (a text)", "INSERT INTO t VALUES ('x;y')",
				"INSERT INTO t VALUES ('it''s')"}, processor.processSQL(script));
	}

	@Test
	public void removesEachUnnecessaryFragmentFromOneStatement() {
		PostgresSqlProcessor processor = new PostgresSqlProcessor();
		// Both fragments sit in one statement, so each must be removed, not only the first.
		processor.setUnnecessarySQL(new String[] {"TABLESPACE pg_default", "WITHOUT OIDS"});
		assertArrayEquals(new String[] {"CREATE TABLE orders (id int)"},
				processor.processSQL("CREATE TABLE orders (id int) TABLESPACE pg_default WITHOUT OIDS;"));
	}
}
