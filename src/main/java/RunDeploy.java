/*
 * Sets the project directory to CodeEditor before calling Deploy.launch.
 */
import ca.bralevo.ProjectPath;
import ca.bralevo.deploy.Deploy;

public class RunDeploy
{
	public static void main(String args[])
	{
		ProjectPath.setProjectDir("CodeEditor");
		Deploy.launch();
	}
}
