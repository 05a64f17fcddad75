/*
 * Checks that each DeleteProperties tool deletes its own properties file and prints whether the
 * file exists before and after.
 */
package apps;

import static org.junit.Assert.assertEquals;

import Project.ProjectViewer_DeleteProperties;
import ca.bralevo.Bralevo;
import ca.bralevo.Testing;

import java.io.File;

import org.junit.Test;

public class DeletePropertiesTest {

	/**
	 * The first run finds the fresh file and deletes it; the second finds none, so it prints false
	 * twice and a missing file raises no error.
	 */
	void check(String name, Runnable tool) throws Exception {
		File file = new File(Bralevo.getPropertiesPath() + name);
		file.getParentFile().mkdirs();
		file.createNewFile();
		String path = "Path : " + file.getPath() + " exists: ";
		assertEquals(path + "true\n" + path + "false\n", Testing.out(tool));
		assertEquals(path + "false\n" + path + "false\n", Testing.out(tool));
	}

	@Test
	public void bothToolsDeleteTheirPropertiesFile() throws Exception {
		check("CaptureTool.properties", () -> CaptureTool_DeleteProperties.main(new String[0]));
		check("ProjectViewer.properties", () -> ProjectViewer_DeleteProperties.main(new String[0]));
	}
}
