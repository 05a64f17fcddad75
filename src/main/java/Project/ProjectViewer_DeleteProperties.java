/*
 * Deletes the ProjectViewer.properties file from the Bralevo properties path and prints
 * whether it exists before and after the delete.
 */
package Project;

import ca.bralevo.Bralevo;

import java.io.File;

public class ProjectViewer_DeleteProperties {
	public static void main(String[] args) {
		new Bralevo();
		// The file name is appended directly to the properties path, and no separator is added
		// between them.
		String path=Bralevo.getPropertiesPath()+"ProjectViewer.properties";
		System.out.println("Path : "+path+" exists: "+new File(path).exists());
		new File(path).delete();
		System.out.println("Path : "+path+" exists: "+new File(path).exists());
	}
}
