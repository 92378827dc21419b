package il.co.zalvolio.canvas;

/**
 * 
 * this class help the program to count the kapot size 
 * 
 *
 */
 class ScoreCalc2 {

	
	/**This function returns how many times "D" appears in kopa.
	 * @param kopa
	 * @return
	 */
	public int diamondsCalc(String kopa)
	{
		final String zero="0";
		kopa = kopa.replaceAll(Integer.toString(10), zero);// replace every 10 to have value
		
		
		// This match is case-sensitive, unlike diamonds7Calc. Every uppercase D counts, whichever
		// card it belongs to.
		final String lookingFor = "D";
	    int actual = 0;
	    int index = 0;
	   
	    while(index != -1)
	    {
	        index = kopa.indexOf(lookingFor,index);
	        if(index != -1)
	        {
	            actual++;
	            index += lookingFor.length();
	        }
	    }
	   
		return actual;
	}
	
	/**function wil return how much digits in kopa 
	 * every 10 is counted as one digit.   
	 * @param kopa
	 * @return
	 */
	public int NumberOfCardsCalc(String kopa)
	{	
		final String zero="0";
		kopa = kopa.replaceAll(Integer.toString(10), zero);// replace every 10 to have value
	    // For example, "7D10H" becomes "7D0H", which leaves the digits "70", two cards.
	    kopa = kopa.replaceAll("\\D+","");
	 	  int k = kopa.length();
		return k;
	}
	
	/**function will return 1 if there is 7D in kopa, else 0.
	 * @param kopa
	 * @return
	 */
	public int diamonds7Calc(String kopa)
	{
		final String zero="0";
		kopa = kopa.replaceAll(Integer.toString(10), zero);// replace every 10 with zero to have value
		
		final String lookingFor = "7D";
	   // The match is case-insensitive, so "7d" also matches.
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
		// For example, "7D7H6C6S6D" has two 7s and three 6s and gives 1.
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
		
		String str = "7";// define the number we ask for 
		int k = 0 ;
		k = kopa.replaceAll("[^"+str+"]", "").length();
		return k;
	}
	/**This function returns how many 6 are in kopa.
	 * @param kopa
	 * @return
	 */
	public int numberOf6Calc(String kopa){
		final String zero="0";
		kopa = kopa.replaceAll(Integer.toString(10), zero);// replace every 10 to have value
		
		String str = "6"; // define the number we ask for 
		int k = 0 ;
		k = kopa.replaceAll("[^"+str+"]", "").length();
		return k;
	}
	
	/**function will return the sum of the digits of the number in num
	 * (10 gives 1+0).
	 * @param num
	 * @return
	 */
	public int eatValue(String num)
	{
		int a =0;
		// All digits in the string are joined first, so num must hold at least one digit or
		// parseInt throws. For example, "10H" gives 10.
		num = num.replaceAll("\\D+","");
		a = Integer.parseInt(num);
		int sum = 0;
		  // Zero gives 0. For example, 25 gives 5+2=7, and 10 gives 1.
		  while (a > 0) {
	            sum += a % 10;
	            a /= 10;
	        }
		return sum;
	    
	}
	
	
}
