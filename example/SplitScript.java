import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.dranorex.atg.dbsetup.database.PostgresSqlProcessor;

/**
 * Does the host's part: configures the processor, hands it a script and prints the statements.
 */
public class SplitScript {
	public static void main(String[] pArgs) throws Exception {
		PostgresSqlProcessor processor = new PostgresSqlProcessor();
		processor.setUnnecessarySQL(Arrays.copyOfRange(pArgs, 1, pArgs.length));
		String script = new String(Files.readAllBytes(Paths.get(pArgs[0])), "UTF-8");
		for (String statement : processor.processSQL(script)) {
			System.out.println(statement + ";");
		}
	}
}
