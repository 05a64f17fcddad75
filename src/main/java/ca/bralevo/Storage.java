/*
 * A key-value file, one "key=value" line per entry, split at the first '='. It is opened, and
 * created with its folders when missing, by the constructor. Every set reaches the disk at once:
 * a new key is appended as one line, and a changed key rewrites the file.
 */
package ca.bralevo;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Storage {
	Path path;
	Map<String, String> values = new LinkedHashMap<String, String>();
	boolean created;

	public Storage(String path) {
		this.path = new File(path).toPath();
		try {
			created = !Files.exists(this.path);
			if (created) {
				Files.createDirectories(this.path.toAbsolutePath().getParent());
				Files.createFile(this.path);
			}
			for (String line : Files.readAllLines(this.path, StandardCharsets.UTF_8)) {
				int eq = line.indexOf('=');
				if (eq >= 0)
					values.put(line.substring(0, eq), line.substring(eq + 1));
			}
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String get(int key) {
		return get(key + "");
	}

	public String get(String key) {
		return values.get(key);
	}

	public void set(String key, String value) {
		String old = values.put(key, value);
		if (value.equals(old))
			return;
		try {
			if (old == null) {
				Files.writeString(path, key + "=" + value + "\n", StandardCharsets.UTF_8, StandardOpenOption.APPEND);
			}
			else {
				List<String> lines = new ArrayList<String>();
				for (Map.Entry<String, String> e : values.entrySet())
					lines.add(e.getKey() + "=" + e.getValue());
				Files.write(path, lines, StandardCharsets.UTF_8);
			}
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Tells that the file did not exist and was made by this Storage.
	 */
	public boolean wasCreated() {
		return created;
	}
}
