/*
 * Every 50 ms, calls gamePanel.update1() while the static running flag, shared by all instances,
 * stays true. updateInside can pause these calls without ending the loop. running must be true
 * before start, or run ends at once.
 */
package il.co.zalvolio.canvas;

/**this thread calls gamePanel.update1() every 50 ms while running 
 * 
 *
 */
public class SecanderyTheard extends Thread{
	public static volatile boolean running = false;
	private GamePanel gamePanel;
	private volatile boolean runningInside = true;
	
	
	
	public SecanderyTheard(){}
	public SecanderyTheard(GamePanel gp) {
		gamePanel = gp;
	}

	public void getPriority(int MIN_PRIORITY) {
		
	}
	
	@Override
	public void run(){
		while(running){
			
			try {
				this.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			if(runningInside)
			gamePanel.update1();
				
		}
	}
	
	public void update(boolean sam){
		running = sam;
	}
	
	public void updateInside(boolean sam){
		runningInside = sam;
	}
}
