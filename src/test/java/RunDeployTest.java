/*
 * Runs RunDeploy twice and checks the jar it writes in the CodeEditor project folder: a manifest,
 * two known classes, and a printed file count that matches the entries outside META-INF.
 */
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ca.bralevo.Bralevo;
import ca.bralevo.ProjectPath;
import ca.bralevo.Testing;

import java.io.File;
import java.nio.file.Files;
import java.util.jar.JarFile;

import org.junit.Test;

public class RunDeployTest {

	@Test
	public void writesAndReplacesTheProjectJar() throws Exception {
		File jar = new File(System.getProperty("user.home") + "/.bralevo/CodeEditor/CodeEditor.jar");
		try {
			for (int run = 0; run < 2; run++) {
				String out = Testing.out(() -> RunDeploy.main(new String[0]));
				assertTrue(out, out.startsWith("Deployed " + jar.getPath() + ": "));
				try (JarFile file = new JarFile(jar)) {
					assertNotNull(file.getManifest());
					assertNotNull(file.getEntry("RunDeploy.class"));
					assertNotNull(file.getEntry("apps/CaptureTool.class"));
					// Only the class folder's files are counted, so the manifest entry that
					// JarOutputStream adds under META-INF is left out of the comparison.
					assertTrue(out, out.endsWith(": " + file.stream().filter(e -> !e.getName().startsWith("META-INF/")).count() + " files\n"));
				}
				// Junk bytes written after each run mean the second run passes only if the jar is
				// written anew.
				Files.write(jar.toPath(), new byte[] {1, 2, 3});
			}
		}
		finally {
			// The project folder is static and RunDeploy sets it, so it is reset here to keep
			// later tests on the base .bralevo folder, as the last assertion checks.
			ProjectPath.setProjectDir("");
		}
		assertTrue(Bralevo.getProjectPath().endsWith(".bralevo" + File.separator));
	}
}
