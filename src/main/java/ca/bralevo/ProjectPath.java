/*
 * The name of the current project's folder below the Bralevo folder; empty until a program sets it.
 */
package ca.bralevo;

public class ProjectPath {
	static String projectDir = "";

	public static String getProjectDir() {
		return projectDir;
	}

	public static void setProjectDir(String dir) {
		projectDir = dir;
	}
}
