/*
 * Returns 40 card names, each a suit followed by a number from 1 to 10, in suit order hearts,
 * clubs, diamonds, spades: "hearts1" first and "spades10" last.
 */
package il.co.zalvolio.canvas;

import java.util.ArrayList;

public class StringOfCards {
	
	public StringOfCards(){}
	
	public ArrayList<String> listOfCards()
		{
		ArrayList<String> list = new ArrayList<String>();
		String z="";
		int x=1;
		for(int i=1;i<52;i++)
		{
			int c = i%10;
			switch(x)
			{
				case(1):// goz ledom 
					z="hearts";
					break;
				case(2):// kalsimer
					z="clubs";
					break;
				case(3)://yahelom 
					z="diamonds";
					break;
				case(4)://ale 
					z="spades";
					break;
			}
			// Resetting i to 0 makes the ten get added under the suit still held in z.
			if( c== 0)
			{
				x++;
				i=0;
			}
			if(i == 0)
				list.add(z+10);
			else
				list.add(z+i);
			if(x==5)
				break;
		}
		
		return list;
	}
	

}
