package il.co.zalvolio.canvas;

import java.util.ArrayList;

public class Coin {
	
	/**
	 * The list steps from 2 up to 366 by 13, then back down to 2. Because 2 + 13 × 28 = 366, both
	 * ends land exactly and the list holds 57 values. The 1000 limit is never reached.
	 */
	public ArrayList<Integer> ar () {
        ArrayList<Integer> values = new ArrayList<Integer>();
        //the starting value of the bounce
        int coin = 2;
        //add the starting value to the values arraylist
        values.add(coin);
        //create the up bounce
        for (int i = 0; i < 1000; i++) {
            //if the bounce has reached the top stop adding values to the up bounce
            if (coin >= 366) {
                break;
            }
            coin = coin+13;
            values.add(coin);
        }
        //create the down bounce
        for (int i = 0; i < 1000; i++) {
            //if the bounce has reached the bottom stop adding values to the down bounce
            if (coin <= 2) {
                break;
            }
            coin = coin-13;
            values.add(coin);
        }
        return values;
	}

}
