/*
 * Runs only once: if the static waitFor is false when run starts, it sleeps 50 ms and calls
 * gamePanel.pcPlay0() once; otherwise it returns at once.
 */
package il.co.zalvolio.canvas;

public class TherdTheard extends Thread {

	private boolean running = false;
	private GamePanel gamePanel;
	static boolean waitFor = true;
	static boolean waitFor2 = true;
	static boolean waitfor0 = true;
	private boolean update = false;
	
	public TherdTheard(GamePanel gamePanel)
	{
		this.gamePanel = gamePanel;
	}
	
	public void setRunning(boolean update)
	{
		this.running = update;
	}

	public void run()
	{
		if(waitFor == false)
		{
			
			try {
				sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			gamePanel.pcPlay0();
		}
		
	}
	public void update(Boolean booll)
	{
		update = booll;
	}
}
