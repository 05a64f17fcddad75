/*
 * Prints the index and name of each font name from FontChooser.getFontNames that starts with
 * "Courier".
 */
package Project;

import apps.FontChooser;

public class Main
{
	public static void main(String args[])
	{
		String[] fonts=FontChooser.getFontNames();
		for(int i=0;i<fonts.length;i++)
		{
			if(fonts[i].startsWith("Courier"))
			{
				System.out.println("Name: "+fonts[i]+" fontNum: "+i);
			}
		}
	}
}
