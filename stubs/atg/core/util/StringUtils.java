package atg.core.util;

/**
 * Stand-in for the host platform's StringUtils: only the member this project calls.
 */
public class StringUtils {
	public static int numOccurrences(String pString, char pChar) {
		int count = 0;
		for (int i = 0; i < pString.length(); i++) {
			if (pString.charAt(i) == pChar) {
				count++;
			}
		}
		return count;
	}
}
