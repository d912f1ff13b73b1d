/*
 * Splits one SQL script into separate statements. It cuts comment text first, then splits on
 * semicolons and rejoins pieces that were split inside quoted literals. Each remaining piece loses
 * its unnecessary fragments and is trimmed, and blank pieces are dropped.
 */
package org.dranorex.atg.dbsetup.database;

import atg.core.util.StringUtils;
import atg.dbsetup.database.SQLProcessor;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class PostgresSqlProcessor extends SQLProcessor {
	
	@Override
	  public String[] processSQL(String pSQLStatement)
	  {
	    String longSqlString = pSQLStatement.trim();
	    StringBuffer longSqlStringBuffer = new StringBuffer(longSqlString);
	    for (String commentKeyword : getSQLCommentKeywords())
	    {
	      int commentStartIndex = longSqlStringBuffer.indexOf(commentKeyword);
	      while (commentStartIndex >= 0)
	      {
	        String newLineChar = "\n";
	        // Deletion stops before the newline, so the next line survives; with no newline, the
	        // rest of the script is cut.
	        int newLineIndex = longSqlStringBuffer.indexOf(newLineChar, commentStartIndex + 1);
	        if (newLineIndex < 0) {
	          newLineIndex = longSqlStringBuffer.length();
	        }
	        longSqlStringBuffer.delete(commentStartIndex, newLineIndex);
	        
	        // Searching again from the start after each deletion catches every occurrence of the
	        // keyword.
	        commentStartIndex = longSqlStringBuffer.indexOf(commentKeyword);
	      }
	    }
	    String longSqlStringTrimmedOfComments = longSqlStringBuffer.toString();
	    
	    // Arrays.asList returns a fixed-size list, which allows the set calls below but not adding
	    // or removing.
	    List<String> sqlStrings = Arrays.asList(longSqlStringTrimmedOfComments.split(";"));
	    for (int i = 0; i < sqlStrings.size(); i++)
	    {
	      // an odd number of quotes means the split happened inside a string literal, so rejoin with the next part, if there is one
	      int occurs = StringUtils.numOccurrences(sqlStrings.get(i), '\'');
	      if ((occurs % 2 > 0) && (i + 1 < sqlStrings.size()))
	      {
	        // The merged piece is checked again on the next pass, so "('a", "b" and "c')" become
	        // "('a;b;c')".
	        sqlStrings.set(i + 1, sqlStrings.get(i) + ";" + sqlStrings.get(i + 1));
	        sqlStrings.set(i, "");
	      }
	    }
	    List<String> goodSqlStrings = new LinkedList<>();
	    for (String sqlLine : sqlStrings) {
	      if ((sqlLine != null) && (!sqlLine.trim().equals("")))
	      {
	        StringBuffer sqlBuff = new StringBuffer(sqlLine);
	        for (String unnecessarySQL : getUnnecessarySQL())
	        {
	          int removeIndex = sqlBuff.indexOf(unnecessarySQL);
	          if (removeIndex >= 0) {
	            // Only the first occurrence of each fragment in a statement is removed.
	            sqlBuff.delete(removeIndex, removeIndex + unnecessarySQL.length());
	          }
	        }
	        String trimmedString = sqlBuff.toString();
	        trimmedString = trimmedString.trim();
	        if (!trimmedString.equals("")) {
	          goodSqlStrings.add(trimmedString);
	        }
	      }
	    }
	    return goodSqlStrings.toArray(new String[goodSqlStrings.size()]);
	  }
}
