/*
 * Packs the program into the project folder: every file of the class folder that the program runs
 * from goes into a jar named after the project folder, under its path relative to that folder.
 */
package ca.bralevo.deploy;

import ca.bralevo.Bralevo;
import ca.bralevo.ProjectPath;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Deploy {

	public static void launch() {
		try {
			Path classes = Paths.get(Deploy.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			Path jar = Paths.get(Bralevo.getProjectPath() + ProjectPath.getProjectDir() + ".jar");
			Files.createDirectories(jar.getParent());
			List<Path> files;
			try (Stream<Path> walk = Files.walk(classes)) {
				files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
			}
			Manifest manifest = new Manifest();
			manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
			try (OutputStream out = Files.newOutputStream(jar); JarOutputStream jarOut = new JarOutputStream(out, manifest)) {
				for (Path file : files) {
					jarOut.putNextEntry(new JarEntry(classes.relativize(file).toString().replace(File.separatorChar, '/')));
					Files.copy(file, jarOut);
					jarOut.closeEntry();
				}
			}
			System.out.println("Deployed " + jar + ": " + files.size() + " files");
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
	}
}
