package il.co.zalvolio.canvas;

/**
 * Counters over a pile string, kopa, made of card names joined together.
 */
public class ScoreCalc {

	public ScoreCalc(){}
	
	/**This function counts how many times "diamonds" appears in kopa
	 * and returns the number.   
	 * @param kopa
	 * @return
	 */
	public int diamondsCalc(String kopa)
	{
		final String zero="0";
		// Turns each 10 into a single 0 so it counts as one card. The regex "10" matches
		// literally.
		kopa = kopa.replaceAll(Integer.toString(10), zero);// replace every 10 to have value
		
		
		final String lookingFor = "diamonds";
	    int actual = 0;
	    int index = 0;
	   
	    while(index != -1)
	    {
	        index = kopa.indexOf(lookingFor,index);
	        if(index != -1)
	        {
	            actual++;
	            // Moving past the match counts only non-overlapping occurrences.
	            index += lookingFor.length();
	        }
	    }
	   
		return actual;
	}
	
	/**This function returns how many digits are in kopa,
	 * every 10 is counted as one digit.
	 * @param kopa
	 * @return
	 */
	public int NumberOfCardsCalc(String kopa)
	{	
		final String zero="0";
		kopa = kopa.replaceAll(Integer.toString(10), zero);// replace every 10 to have value
	    // For example, "hearts10diamonds7" becomes "hearts0diamonds7", which leaves "07", two
	    // cards.
	    kopa = kopa.replaceAll("\\D+","");
	 	  int k = kopa.length();
		return k;
	}
	
	/**function will return 1 if there is diamonds7 in kopa, else 0.
	 * @param kopa
	 * @return
	 */
	public int diamonds7Calc(String kopa)
	{
		final String zero="0";
		kopa = kopa.replaceAll(Integer.toString(10), zero);// replace every 10 with zero to have value
		
		final String lookingFor = "diamonds7";
	   // Lower-casing both sides makes the match case-insensitive.
	   boolean bb = kopa.toLowerCase().contains(lookingFor.toLowerCase());
	   
	   int actual = 0;
	   
	   if(bb == true)
	   {
		   actual++;
	   }
	   
		return actual;
	}
	
	
	/**function will return 1 if there are more than two 7 in kopa,
	 * or exactly two 7 and more than two 6 in kopa, else 0.
	 * @param kopa
	 * @return
	 */
	public int numberOf7and6Calc(String kopa)
	{
		final String zero="0";
		kopa = kopa.replaceAll(Integer.toString(10), zero);// replace every 10 with zero to have value
		
		String str = "7";
		String str1 = "6";
		int actual = 0 ;
		int k = 0;
		k = kopa.replaceAll("[^"+str+"]", "").length();
		// For example, two 7s and three 6s give 1, and three 7s give 1 whatever the 6s.
		if(k==2)// exactly two 7: check the number of 6
		{
			k =0;
			k = kopa.replaceAll("[^"+str1+"]", "").length();
			if(k > 2)
			{
				actual++;
			}
		}
		else if(k>2)
		{
			actual++;
		}
		return actual;
	}
	
	/**This function returns how many 7 are in kopa.
	 * @param kopa
	 * @return
	 */
	
	public int numberOf7Calc(String kopa){
		final String zero="0";
		kopa = kopa.replaceAll(Integer.toString(10), zero);// replace every 10 to have value
		
		String str = "7";
		int k = 0 ;
		// Counts single '7' characters.
		k = kopa.replaceAll("[^"+str+"]", "").length();
		return k;
	}
	
	public int numberOf6Calc(String kopa){
		final String zero="0";
		kopa = kopa.replaceAll(Integer.toString(10), zero);// replace every 10 to have value
		
		String str = "6";
		int k = 0 ;
		k = kopa.replaceAll("[^"+str+"]", "").length();
		return k;
	}
}
