/*
 * Chooses a card from the hand in list to answer a played card, comparing the numbers written in
 * the card names. drop first looks for a card with the same number and returns it. Failing that,
 * its nested loops look for 2 to 13 distinct cards whose numbers add up to the played number, and
 * it returns the first combination found as their names joined together. It also records the
 * played card in GamePanel.lastCard. tallyCardMarks reads the field list and builds letter strings
 * from the sevens, sixes and diamonds among three cards.
 */
package il.co.zalvolio.canvas;

import java.util.ArrayList;

public class PcDropCalc {

	/**
	 * Read only by tallyCardMarks, which indexes it with i and j; drop searches its own parameter
	 * of the same name, not this field.
	 */
	ArrayList<String> list;
	char letterA;
	char letterB;// 7
	char letterC;// 6
	char letterD;// diamonds
	int slot;
	int num;

	public PcDropCalc(){
		 letterA ='a';
		 letterB ='b';// 7
		 letterC ='c';// 6
		 letterD ='d';// diamonds
		 slot = 0;
		 num=0;
	}
	/**
	 * Builds one local string per count, adding a letter for each of card, list entry i and list
	 * entry j that matches: b per 7, c per 6 and d per diamonds. Matching is by substring, so
	 * "diamonds7" adds to both the 7 string and the diamonds string.
	 */
	public void tallyCardMarks(String card,int i,int j) {
		
		if(card.contains("diamonds7"))
		{
			
		}
		if(list.get(i).contains("diamonds7"))
		{
			
		}
		if(list.get(j).contains("diamonds7"))
		{
			
		}
		//number of 7 
		{
			String s = "";
			if(card.contains("7"))
				{
					s+="b";
				}
			if(list.get(i).contains("7"))
			{
				s+="b";
			}
			if(list.get(j).contains("7"))
			{
				s+="b";
			}
			
		}
		//number of 6
		{
			String s = "";
			if(card.contains("6"))
				{
					s+="c";
				}
			if(list.get(i).contains("6"))
			{
				s+="c";
			}
			if(list.get(j).contains("6"))
			{
				s+="c";
			}
		}
		//number of diamonds
		{
			String s = "";
			if(card.contains("diamonds"))
				{
					s+="d";
				}
			if(list.get(i).contains("diamonds"))
			{
				s+="d";
			}
			if(list.get(j).contains("diamonds"))
			{
				s+="d";
			}
		}
	}
	
	 /**
	  * Card numbers come only from the digits in each name, so card and every entry in list must
	  * hold a digit, or Integer.parseInt throws NumberFormatException.
	  */
	 public String drop(ArrayList<String> list,String card)
	    {
		 ArrayList<String> z = new ArrayList<String>();
		  // Every non-digit is stripped and the rest is parsed, so "clubs10" gives 10 and
		  // "hearts7" gives 7. This local hides the field num.
		  int num = Integer.parseInt(card.replaceAll("\\D+",""));
		  // This is set before either branch, so lastCard holds the played card whatever is
		  // returned.
		  GamePanel.lastCard=card;
		  int temp1=0;
		  z.clear();
		  int index=0;
		  int counter=0;
		  // index is overwritten on every match, so when two cards share the number the later one
		  // in list is returned; counter only shows whether any card matched.
		  for(int i=0;i<list.size();i++)//search for the same card
		  	{
			  temp1 = Integer.parseInt(list.get(i).replaceAll("\\D+",""));
			  if(temp1 == num)
			  {
				  index=i;
				  counter++;
				//preperations for the diamonds rule
				  if(list.get(i).contains("diamonds"))
				  {
					  
				  }
			  }
		
		  	}
		  if(counter>0)//a card with the same number was found
		  {
			  System.out.println(list.get(index)+" = "+num);
			  return list.get(index);
		  }
		  else//search for cards whose numbers add up to the card's number
		  {
			  // Each nesting level adds one card (i, j, then z1 to z11), giving sums of 2 up to 13
			  // cards. A card joins a sum only if its own number is at most num, which prunes
			  // cards too big to fit. The outer loop keeps running after a hit, so z may collect
			  // several combinations, but only the first one reached is returned.
			  for(int i=0;i<list.size();i++)//search for one card 
			  {
				  int vi = Integer.parseInt(list.get(i).replaceAll("\\D+",""));
				  if(vi <= num)
				  {
					  // The while steps past indices already taken by the outer levels, so no card
					  // is counted twice in one sum.
					  for(int j=0;j<list.size()-1;j++)//search for 2 card 
					  {
						  while(j==i)
							  j++;
						  int vj = Integer.parseInt(list.get(j).replaceAll("\\D+",""));
						  if(vj <= num)
						  {
							  // Example: list is hearts3, clubs4, spades2 and the card is
							  // diamonds5. No card is a 5, and i=0 and i=1 find no sum. Then i=2
							  // (value 2) with j=0 (value 3) makes 5, and z receives
							  // "spades2hearts3". The break leaves only the j loop, so no deeper
							  // level runs for this i, and the i loop carries on.
							  if(vi+vj == num)
							  {
								//add card to the stack
								  z.add(list.get(i)+list.get(j));
								  break;
							  }
							  // This level is reached only when cards i and j alone miss num. From
							  // three cards on, the joined names start with j's card, then i's,
							  // then the deeper ones in order.
							  for(int z1=0;z1<list.size()-2;z1++)//search for 3 card 
							  {
								  while(z1==j||z1==i)
									  z1++;
								  int v1 = Integer.parseInt(list.get(z1).replaceAll("\\D+",""));
								  if(v1 <= num)
								  {
									  if(vi+vj+v1 == num)
									  {
										  //adding the selected card to the stack 
										  z.add(list.get(j)+list.get(i)+list.get(z1));
										  break;
									  }
									  for(int z2=0;z2<list.size()-3;z2++)//search for 4 card 
									  {
										  while(z2==j||z2==i||z2==z1)
											  z2++;
										  int v2 = Integer.parseInt(list.get(z2).replaceAll("\\D+",""));
										  if(v2 <= num)
										  {
											  if(vi+vj+v1+v2 == num)
											  {
												 //adding the selected card to the stack 
												  z.add(list.get(j)+list.get(i)+list.get(z1)+list.get(z2));
												  break;
											  }
											  for(int z3=0;z3<list.size()-4;z3++)//search for 5 card 
											  {
												  while(z3==j||z3==i||z3==z1||z3==z2)
													  z3++;
												  int v3 = Integer.parseInt(list.get(z3).replaceAll("\\D+",""));
												  if(v3 <= num)
												  {
													  if(vi+vj+v1+v2+v3 == num)
													  {
														//adding the selected card to the stack 
														  z.add(list.get(j)+list.get(i)+list.get(z1)+list.get(z2)+list.get(z3));
														  break;
													  }
													  // Every level from here down repeats the same
													  // pattern: the index stays below list.size() minus
													  // the level's depth, taken indices are skipped,
													  // values above num are pruned, and an exact hit
													  // appends the joined names and breaks out of that
													  // level only.
													  for(int z4=0;z4<list.size()-5;z4++)
													  {
														  while(z4==j||z4==i||z4==z1||z4==z2||z4==z3)
															  z4++;
														  int v4 = Integer.parseInt(list.get(z4).replaceAll("\\D+",""));
														  if(v4 <= num)
														  {
															  if(vi+vj+v1+v2+v3+v4 == num)
															  {
																  //adding the selected card to the stack 
																  z.add(list.get(j)+list.get(i)+list.get(z1)+list.get(z2)+list.get(z3)+list.get(z4));
																  break;
															  }
															  for(int z5=0;z5<list.size()-6;z5++)
															  {
																  while(z5==j||z5==i||z5==z1||z5==z2||z5==z3||z5==z4)
																	  z5++;
																  int v5 = Integer.parseInt(list.get(z5).replaceAll("\\D+",""));
																  if(v5 <= num)
																  {
																	  if(vi+vj+v1+v2+v3+v4+v5 == num)
																	  {
																		  //adding the selected card to the stack 
																		  z.add(list.get(j)+list.get(i)+list.get(z1)+list.get(z2)+list.get(z3)+list.get(z4)+list.get(z5));
																		  break;
																	  }
																	  for(int z6=0;z6<list.size()-7;z6++)
																	  {
																		  while(z6==j||z6==i||z6==z1||z6==z2||z6==z3||z6==z4||z6==z5)
																			  z6++;
																		  int v6 = Integer.parseInt(list.get(z6).replaceAll("\\D+",""));
																		  if(v6 <= num)
																		  {
																			  if(vi+vj+v1+v2+v3+v4+v5+v6 == num)
																			  {
																				  //adding the selected card to the stack 
																				  z.add(list.get(j)+list.get(i)+list.get(z1)+list.get(z2)+list.get(z3)+list.get(z4)+list.get(z5)+list.get(z6));
																				  break;
																			  }
																			  for(int z7=0;z7<list.size()-8;z7++)
																			  {
																				  while(z7==j||z7==i||z7==z1||z7==z2||z7==z3||z7==z4||z7==z5||z7==z6)
																					  z7++;
																				  int v7 = Integer.parseInt(list.get(z7).replaceAll("\\D+",""));
																				  if(v7 <= num)
																				  {
																					  if(vi+vj+v1+v2+v3+v4+v5+v6+v7 == num)
																					  {
																						  //adding the selected card to the stack 
																						  z.add(list.get(j)+list.get(i)+list.get(z1)+list.get(z2)+list.get(z3)+list.get(z4)+list.get(z5)+list.get(z6)+list.get(z7));
																						  break;
																					  }
																					  for(int z8=0;z8<list.size()-9;z8++)
																					  {
																						  while(z8==j||z8==i||z8==z1||z8==z2||z8==z3||z8==z4||z8==z5||z8==z6||z8==z7)
																							  z8++;
																						  int v8 = Integer.parseInt(list.get(z8).replaceAll("\\D+",""));
																						  if(v8 <= num)
																						  {
																							  if(vi+vj+v1+v2+v3+v4+v5+v6+v7+v8 == num)
																							  {
																								  //adding the selected card to the stack 
																								  z.add(list.get(j)+list.get(i)+list.get(z1)+list.get(z2)+list.get(z3)+list.get(z4)+list.get(z5)+list.get(z6)+list.get(z7)+list.get(z8));
																								  break;
																							  }
																							  for(int z9=0;z9<list.size()-10;z9++)
																							  {
																								  while(z9==j||z9==i||z9==z1||z9==z2||z9==z3||z9==z4||z9==z5||z9==z6||z9==z7||z9==z8)
																									  z9++;
																								  int v9 = Integer.parseInt(list.get(z9).replaceAll("\\D+",""));
																								  if(v9 <= num)
																								  {
																									  if(vi+vj+v1+v2+v3+v4+v5+v6+v7+v8+v9 == num)
																									  {
																										  //adding the selected card to the stack 
																										  z.add(list.get(j)+list.get(i)+list.get(z1)+list.get(z2)+list.get(z3)+list.get(z4)+list.get(z5)+list.get(z6)+list.get(z7)+list.get(z8)+list.get(z9));
																										  break;
																									  }
																									  for(int z10=0;z10<list.size()-11;z10++)
																									  {
																										  while(z10==j||z10==i||z10==z1||z10==z2||z10==z3||z10==z4||z10==z5||z10==z6||z10==z7||z10==z8||z10==z9)
																											  z10++;
																										  int v10 = Integer.parseInt(list.get(z10).replaceAll("\\D+",""));
																										  if(v10 <= num)
																										  {
																											  if(vi+vj+v1+v2+v3+v4+v5+v6+v7+v8+v9+v10 == num)
																											  {
																												  //adding the selected card to the stack 
																												  z.add(list.get(j)+list.get(i)+list.get(z1)+list.get(z2)+list.get(z3)+list.get(z4)+list.get(z5)+list.get(z6)+list.get(z7)+list.get(z8)+list.get(z9)+list.get(z10));
																												  break;
																											  }
																											  // This is the deepest level: a hit here joins 13
																											  // names, and no larger sum is tried.
																											  for(int z11=0;z11<list.size()-12;z11++)
																											  {
																												  while(z11==j||z11==i||z11==z1||z11==z2||z11==z3||z11==z4||z11==z5||z11==z6||z11==z7||z11==z8||z11==z9||z11==z10)
																													  z11++;
																												  int v11 = Integer.parseInt(list.get(z11).replaceAll("\\D+",""));
																												  if(v11 <= num)
																												  {
																													  if(vi+vj+v1+v2+v3+v4+v5+v6+v7+v8+v9+v10+v11 == num)
																													  {
																														  //adding the selected card to the stack 
																														  z.add(list.get(j)+list.get(i)+list.get(z1)+list.get(z2)+list.get(z3)+list.get(z4)+list.get(z5)+list.get(z6)+list.get(z7)+list.get(z8)+list.get(z9)+list.get(z10)+list.get(z11));
																														  break;
																													  }
																												  }
																											  }
																										  }
																									  }
																								  }
																							  }
																						  }
																					  }
																				  }
																			  }
																		  }
																	  }
																  }
															  }
														  }
													  }
												  }
											  }
										  }
									  }
								  }
							  }
						  }
					  }
				  }
			  }
		  }
		// With no card of the same number, the first sum found is returned as its cards' names, or
		// null when no cards add up.
		return z.isEmpty() ? null : z.get(0);
	    }
	
}
