/*
 * Deletes the CaptureTool properties file from the Bralevo properties folder, printing whether
 * it exists before and after the delete.
 */
package apps;

import ca.bralevo.Bralevo;

import java.io.File;

public class CaptureTool_DeleteProperties{
    public static void main(String[] args){
        new Bralevo();
        String propsPath = Bralevo.getPropertiesPath() + "CaptureTool.properties";
        System.out.println("Path : " + propsPath + " exists: " + new File(propsPath).exists());
        new File(propsPath).delete();
        System.out.println("Path : " + propsPath + " exists: " + new File(propsPath).exists());
    }
    
}
