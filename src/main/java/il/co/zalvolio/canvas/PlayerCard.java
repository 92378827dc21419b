/*
 * Draws the player's hand on a canvas in one of two modes, chosen by the inherited button field.
 * When button is 0, the cards other than index f are laid out from the right edge. Card f is drawn
 * at point x, y and again at the top of the screen. Unless sweep is set, that card then moves from
 * the hand into openBitmapCard at two-thirds size. In the other mode the hand is drawn as a row
 * along the bottom, and the card at index f sets button to 0 and is passed to multiCalc. Any
 * exception ends drawing silently.
 */
package il.co.zalvolio.canvas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

/**this class present the Player's deck of cards
 * 
 */
public class PlayerCard extends GamePanel {
		
		public PlayerCard(Context context){
			super(context);
		}
		/**
		 * @param canvas
		 * build the UI and present it on the screen 
		 */
		protected void playerCa(Canvas canvas) {
			int pos;
			int temp;
			try{
				if(button == 0)
				{
					temp =3;
					for(int i=0;i<playerBitmapCard.size();i++){
						if(f!=i){
							// temp counts 3, 2, 1 over the drawn cards, stepping each card right
							// by three quarters of a scaled width. With getWidth() 1000, card
							// width 100 and scale 1, the x values are 725, 800 and 875.
							xF.put(playerBitmapCard.get(i), ((getWidth()-(((playerBitmapCard.get(i).getWidth()*(scaleFactorX))*0.75f)*temp))-(0.5f*scaleFactorX)*(playerBitmapCard.get(i).getWidth())));
							yF.put(playerBitmapCard.get(i), (getHeight()-(playerBitmapCard.get(i).getHeight()*(scaleFactorY))));
							temp--;
							new Card((xF.get(playerBitmapCard.get(i))/scaleFactorX), (yF.get(playerBitmapCard.get(i))/scaleFactorY),playerBitmapCard.get(i), false).draw(canvas);
						}
					}
					for(int i=0;i<playerBitmapCard.size();i++){
						if(f==i){
							// This try has its own catch, so the move step below still runs even
							// if drawing fails.
							try {
								xF.put(playerBitmapCard.get(i), (x-(playerBitmapCard.get(i).getWidth()*(scaleFactorX))));
								yF.put(playerBitmapCard.get(i), y-(playerBitmapCard.get(i).getHeight()*(scaleFactorY)));
								xxF.put(playerBitmapCard.get(i),x);
								yyF.put(playerBitmapCard.get(i), y);
								new Card((xF.get(playerBitmapCard.get(i))/scaleFactorX), (yF.get(playerBitmapCard.get(i))/scaleFactorY),playerBitmapCard.get(i), false).draw(canvas);
								new Card((((getWidth()-(playerBitmapCard.get(i).getWidth()*80/100*(scaleFactorY)))/scaleFactorX)),0,playerBitmapCard.get(i), true,80).draw(canvas);
								cardPlay = playerBitmapCard.get(i);
							} 
							catch(Exception e) {
								
							}
							// The name is read from BitmapToString before that entry is removed.
							// The scaled copy goes into both maps under the same name, so name and
							// bitmap still map to each other. f becomes -1, so no later index in
							// this loop matches after the removal shifts the list.
							if(sweep != true && f != -1)
							{
							Bitmap card = playerBitmapCard.get(i);
							String cardname = BitmapToString.get(card);
							BitmapToString.remove(card);
							Bitmap cardsscale = Bitmap.createScaledBitmap(card, card.getWidth()*20/30, card.getHeight()*20/30, true);
							openBitmapCard.add(cardsscale);
							StringToBitmap.put(cardname,cardsscale);
							BitmapToString.put(cardsscale,cardname);
							playerBitmapCard.remove(i);
							g= false;
							sweep=true;
							f=-1;
							cardPlay = null;
							boolSweep=false;
							}
							else {
								boolSweep=false;
														
							sweep=true;
							}
						}
					}
				} 
				else
				{
				pos=2;
				for(int i=0;i<playerBitmapCard.size();i++){
					if(f==i)
					{
						col=true;
					}
					else
					{
						col=false;
					}
					// For three cards, the slot comes from i but the bitmap comes from pos, in
					// reverse order. i=0 draws bitmap 2 at W - w, then the next cards go to W - 2w
					// and W - 3w, where W is getWidth()/scaleFactorX and w is the bitmap width.
					if(playerBitmapCard.size() == 3)
					{
						switch(i)
						{
						case(0):
							pos=2;
							break;
						case(1):
							pos=1;
							break;
						case(2):
							pos=0;
							break;
						}
						new Card(((getWidth()/scaleFactorX)-playerBitmapCard.get(i).getWidth())-(playerBitmapCard.get(i).getWidth()*i),((getHeight()/scaleFactorY)-playerBitmapCard.get(i).getHeight()),playerBitmapCard.get(pos), f==pos).draw(canvas);
						if(col)
					    {
						   button=0;
						   multiCalc(playerBitmapCard.get(i));
				        }
					}
					else if(playerBitmapCard.size() == 2)
					{
						// pos starts at 2 and drops by one per card, so two cards land at W - 3w
						// and W - 2w.
						new Card(((getWidth()/scaleFactorX)-playerBitmapCard.get(i).getWidth())-(playerBitmapCard.get(i).getWidth()*pos),((getHeight()/scaleFactorY)-playerBitmapCard.get(i).getHeight()),playerBitmapCard.get(i), col).draw(canvas);
						if(col)
					    {
						   button=0;
						   multiCalc(playerBitmapCard.get(i));
				        }
						pos--;
					}
					else{
						new Card((float)((getWidth()/scaleFactorX)-(playerBitmapCard.get(i).getWidth()*0.75)-(playerBitmapCard.get(i).getWidth()*pos)),((getHeight()/scaleFactorY)-playerBitmapCard.get(i).getHeight()),playerBitmapCard.get(i), col).draw(canvas);
						if(col)
					    {
						   button=0;
						   multiCalc(playerBitmapCard.get(i));
					    }
					}
				}
				}
			} catch (Exception e){
				
			}
		}
		
	}
