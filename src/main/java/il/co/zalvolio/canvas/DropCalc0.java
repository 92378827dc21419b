/*
 * Chooses which cards from a hand of card strings to drop onto the top card, reading each card's
 * value from the digits in its string. A single card of equal value wins first, and one whose
 * string contains "diamonds" is preferred. Failing that, a depth-first search over sets of 2 to 13
 * cards, taken in rising index order, looks for values that add up exactly to the top card's
 * value. Results go into the static GamePanel fields: lastCardPc receives the top card, and pcCalc
 * is cleared and then filled with the chosen cards, so callers read pcCalc after drop returns. The
 * return value tells the outcomes apart: the card string for a single match, "no" for a multi-card
 * set, null for no move.
 */
package il.co.zalvolio.canvas;

import java.util.ArrayList;

/**
 * Has no fields of its own; everything it produces lands in GamePanel's static fields, so each
 * call overwrites what the previous call left in pcCalc.
 */
public class DropCalc0 {

	/**
	 * Takes the hand as al and the top card as lastcard; neither may be null, and every card
	 * string needs at least one digit, or Integer.parseInt throws NumberFormatException on the
	 * stripped text. The hand list is only read, never changed. On an empty hand both searches
	 * find nothing, and null is returned with pcCalc left empty.
	 */
	public String drop(ArrayList<String> al, String lastcard) {
		// Removing every run of non-digits joins all the digits in the string, so a string such as
		// "a1b2" reads as 12. Every hand card is parsed by the same rule, so values compare
		// consistently.
		int n = Integer.parseInt(lastcard.replaceAll("\\D+", ""));
		// Stored before any search, so GamePanel sees the top card even when no move is found.
		GamePanel.lastCardPc = lastcard;
		// Cleared first so that pcCalc holds only this call's choice; on a null return it stays
		// empty.
		GamePanel.pcCalc.clear();

		// check for are holding a card with the same number as the card on top
		int kk = 0;
		// count only records whether any equal card was seen. kk keeps the index of the last such
		// card, which is the fallback when no equal card is a diamond.
		int count = 0;
		for (int k = 0; k < al.size(); k++) {
			// Each hand card's value is parsed with the same digit rule as the top card.
			int hh = Integer.parseInt(al.get(k).replaceAll("\\D+", ""));
			// Only exact equality counts in this pass; the sum search below runs only if no card
			// at all matched.
			if (hh == n) {
				kk = k;
				count++;
				// A matching diamond ends the search at once, ahead of any earlier non-diamond
				// match. Example: top value 7 and hand cards of value 7 at indices 1 and 3, with
				// only index 3 containing "diamonds": index 3 is returned immediately. If neither
				// contained it, kk would end at 3 and that later card would be returned below.
				if (al.get(k).contains("diamonds")){
					GamePanel.pcCalc.add(al.get(k));
					return al.get(k);
					}
				
			}
		}
		// Reached only when no equal-value card contains "diamonds". Here the chosen card is both
		// added to pcCalc and returned, unlike the multi-card cases below, which return "no".
		if (count > 0 ) {
			// kk is valid here because count > 0 means the loop assigned it at least once.
			GamePanel.pcCalc.add(al.get(kk));
			return al.get(kk);
		}
		
		else{

		// check for 2+ cards to drop------------------------------------------------------------------------

		for (int i = 0; i < al.size(); i++) {
			// i is the lowest index of a candidate set. Each deeper loop starts one past the index
			// above it, so every set is visited once as strictly increasing indices and no card is
			// used twice. With up to 13 nested levels, the number of sets tried grows quickly with
			// hand size.
			int ii = Integer.parseInt(al.get(i).replaceAll("\\D+", ""));
			// A card worth more than n can never be part of an exact sum, so such cards are
			// skipped at every level. The running total is only compared for equality, though, so
			// deeper levels are still tried after the total has passed n.
			if (ii <= n) {
				// The search is depth first: for fixed i and j, every larger set containing both
				// is tried before j moves on, so the first set found is not always the smallest.
				// Example: top value 10 and hand values 1, 2, 7, 8 in that order. i=0 and j=1 give
				// 3, then jB=2 gives 1+2+7=10, so three cards are chosen even though 2 and 8 alone
				// would also make 10.
				for ( int j = i + 1; j < al.size(); j++) {
					while (j == i) {
						j++;
					}
					// jj is parsed from the card at j the same way as ii; a card string with no
					// digits fails here too.
					int jj = Integer.parseInt(al.get(j).replaceAll("\\D+", ""));
					if (jj <= n) {

						// check for just 2 cards------------------------------------------------------------------------

						if (ii + jj == n) {
							// Cards go into pcCalc in the order j, i, then the deeper indices, so
							// the first card listed is not the lowest index. Example: top value 10
							// and hand values 3, 9, 7, 4. The pair i=0, j=1 (total 12) and its
							// extensions (totals 19, 23, 16) all miss. Then j=2 gives 3+7=10, so
							// pcCalc holds the card at index 2 followed by the card at index 0.
							GamePanel.pcCalc.add(al.get(j));
							GamePanel.pcCalc.add(al.get(i));
							// "no" marks that the move is a set of cards; the cards themselves are
							// found only in pcCalc.
							String s="no";
							return s;
						} 
						
						else {
							// Entered only when the pair misses n; the third card is drawn from
							// the indices after j.
							for (int jB = j + 1; jB < al.size(); jB++) {
								while ((jB == j) || (jB == i)) {
									jB++;
								}
								int jjB = Integer.parseInt(al.get(jB).replaceAll("\\D+", ""));
								// The per-card limit applies to the third card exactly as it did
								// to the first two.
								if (jjB <= n) {

									// check for just 3 cards--------------------------------------------------------------------

									if (ii + jj + jjB == n) {
										// Three-card hit: j, i and jB are recorded, and the method
										// returns "no".
										GamePanel.pcCalc.add(al.get(j));
										GamePanel.pcCalc.add(al.get(i));
										GamePanel.pcCalc.add(al.get(jB));
										String s="no";
										return s;

									} else {
										// The same pattern repeats at each deeper level: add one
										// card with a higher index, check the new total, and
										// descend only when the total differs from n.
										for (int k = jB + 1; k < al.size(); k++) {
											while ((k == j) || (k == i) || k == jB) {
												k++;
											}
											int jjk = Integer.parseInt(al.get(k).replaceAll("\\D+", ""));
											// A fourth card above n is skipped without ending the
											// loop, so later cards at this level are still tried.
											if (jjk <= n) {

												// check for just 4 cards while
												// you know 1st, 2nd and 3rd
												// cards -----------------------------------------
												if (ii + jj + jjB + jjk == n) {
													// Four-card hit, recorded in the same j, i, then
													// deeper order.
													GamePanel.pcCalc.add(al.get(j));
													GamePanel.pcCalc.add(al.get(i));
													GamePanel.pcCalc.add(al.get(jB));
													GamePanel.pcCalc.add(al.get(k));
													String s="no";
													return s;

												}

												else {
													// Fifth card, taken from the indices after k.
													for (int l = k + 1; l < al.size(); l++) {
														while ((l == j) || (l == i) || l == jB || l == k) {
															l++;
														}
														int jjl = Integer.parseInt(al.get(l)
																.replaceAll("\\D+", ""));
														// Any card above n is filtered out here too, before
														// the five-card total is formed.
														if (jjl <= n) {

															// check for just 5
															// cards while you
															// know the first 4
															// cards -----------------------------------------
															if (ii + jj + jjB + jjk
																	+ jjl == n) {
																// Five-card hit; the earlier levels have already
																// ruled out every smaller set that starts with these
																// same leading indices.
																GamePanel.pcCalc.add(al.get(j));
																GamePanel.pcCalc.add(al.get(i));
																GamePanel.pcCalc.add(al.get(jB));
																GamePanel.pcCalc.add(al.get(k));
																GamePanel.pcCalc.add(al.get(l));
																String s="no";
																return s;

															}

															else {
																// Sixth card, taken from the indices after l.
																for (int m = l + 1; m < al
																		.size(); m++) {
																	while ((m == j)
																			|| (m == i)
																			|| m == jB
																			|| m == k
																			|| m == l) {
																		m++;
																	}
																	int jjm = Integer
																			.parseInt(al
																					.get(m)
																					.replaceAll(
																							"\\D+",
																							""));
																	// A sixth card above n is skipped; the others at
																	// this level are still tried.
																	if (jjm <= n) {

																		// check for just 6 cards while you know the first 5 cards -----------------------------------------
																		if (ii
																				+ jj
																				+ jjB
																				+ jjk
																				+ jjl
																				+ jjm == n) {
																			// Six-card hit, returning "no" with the six cards in
																			// pcCalc.
																			GamePanel.pcCalc.add(al.get(j));
																			GamePanel.pcCalc.add(al.get(i));
																			GamePanel.pcCalc.add(al.get(jB));
																			GamePanel.pcCalc.add(al.get(k));
																			GamePanel.pcCalc.add(al.get(l));
																			GamePanel.pcCalc.add(al.get(m));
																			String s="no";
																			return s;

																		} else {
																			// Seventh card, taken from the indices after m.
																			for (int mB = m + 1; mB < al
																					.size(); mB++) {
																				while ((mB == j)
																						|| (mB == i)
																						|| mB == jB
																						|| mB == k
																						|| mB == l
																						|| mB == m) {
																					mB++;
																				}
																				int jjmB = Integer
																						.parseInt(al
																								.get(mB)
																								.replaceAll(
																										"\\D+",
																										""));
																				if (jjmB <= n) {

																					// check for just 7 cards while you know the first 6 cards -----------------------------------------
																					if (ii
																							+ jj
																							+ jjB
																							+ jjk
																							+ jjl
																							+ jjm
																							+ jjmB == n) {
																						// Seven-card hit.
																						GamePanel.pcCalc.add(al.get(j));
																						GamePanel.pcCalc.add(al.get(i));
																						GamePanel.pcCalc.add(al.get(jB));
																						GamePanel.pcCalc.add(al.get(k));
																						GamePanel.pcCalc.add(al.get(l));
																						GamePanel.pcCalc.add(al.get(m));
																						GamePanel.pcCalc.add(al.get(mB));
																						String s="no";
																						return s;

																					} else {
																						// Eighth card, taken from the indices after mB.
																						for (int n1 = mB + 1; n1 < al
																								.size(); n1++) {
																							while ((n1 == j)
																									|| (n1 == i)
																									|| n1 == jB
																									|| n1 == k
																									|| n1 == l
																									|| n1 == m
																									|| n1 == mB) {
																								n1++;
																							}
																							int n1B = Integer
																									.parseInt(al
																											.get(n1)
																											.replaceAll(
																													"\\D+",
																													""));
																							// An eighth card above n is skipped like the others.
																							if (n1B <= n) {

																								// check for just 8 cards while you know the first 7 cards -----------------------------------------
																								if (ii
																										+ jj
																										+ jjB
																										+ jjk
																										+ jjl
																										+ jjm
																										+ jjmB
																										+ n1B == n) {
																									// Eight-card hit.
																									GamePanel.pcCalc.add(al.get(j));
																									GamePanel.pcCalc.add(al.get(i));
																									GamePanel.pcCalc.add(al.get(jB));
																									GamePanel.pcCalc.add(al.get(k));
																									GamePanel.pcCalc.add(al.get(l));
																									GamePanel.pcCalc.add(al.get(m));
																									GamePanel.pcCalc.add(al.get(mB));
																									GamePanel.pcCalc.add(al.get(n1));
																									String s="no";
																									return s;

																								}

																								else {
																									// Ninth card, taken from the indices after n1.
																									for (int n2 = n1 + 1; n2 < al
																											.size(); n2++) {
																										while ((n2 == j)
																												|| (n2 == i)
																												|| n2 == jB
																												|| n2 == k
																												|| n2 == l
																												|| n2 == m
																												|| n2 == mB
																												|| n2 == n1) {
																											n2++;
																										}
																										int n2n = Integer
																												.parseInt(al
																														.get(n2)
																														.replaceAll(
																																"\\D+",
																																""));
																										if (n2n <= n) {

																											// check for just 9 cards -----------------------------------------
																											if (ii
																													+ jj
																													+ jjB
																													+ jjk
																													+ jjl
																													+ jjm
																													+ jjmB
																													+ n1B
																													+ n2n == n) {
																												// Nine-card hit.
																												GamePanel.pcCalc.add(al.get(j));
																												GamePanel.pcCalc.add(al.get(i));
																												GamePanel.pcCalc.add(al.get(jB));
																												GamePanel.pcCalc.add(al.get(k));
																												GamePanel.pcCalc.add(al.get(l));
																												GamePanel.pcCalc.add(al.get(m));
																												GamePanel.pcCalc.add(al.get(mB));
																												GamePanel.pcCalc.add(al.get(n1));
																												GamePanel.pcCalc.add(al.get(n2));
																												String s="no";
																												return s;

																											}

																											else {
																												// Tenth card, taken from the indices after n2.
																												for (int n3 = n2 + 1; n3 < al
																														.size(); n3++) {
																													while ((n3 == j)
																															|| (n3 == i)
																															|| n3 == jB
																															|| n3 == k
																															|| n3 == l
																															|| n3 == m
																															|| n3 == mB
																															|| n3 == n1
																															|| n3 == n2) {
																														n3++;
																													}
																													int n3n = Integer
																															.parseInt(al
																																	.get(n3)
																																	.replaceAll(
																																			"\\D+",
																																			""));
																													if (n3n <= n) {

																														// check for just 10 cards -----------------------------------------
																														if (ii
																																+ jj
																																+ jjB
																																+ jjk
																																+ jjl
																																+ jjm
																																+ jjmB
																																+ n1B
																																+ n2n
																																+ n3n == n) {
																															// Ten-card hit.
																															GamePanel.pcCalc.add(al.get(j));
																															GamePanel.pcCalc.add(al.get(i));
																															GamePanel.pcCalc.add(al.get(jB));
																															GamePanel.pcCalc.add(al.get(k));
																															GamePanel.pcCalc.add(al.get(l));
																															GamePanel.pcCalc.add(al.get(m));
																															GamePanel.pcCalc.add(al.get(mB));
																															GamePanel.pcCalc.add(al.get(n1));
																															GamePanel.pcCalc.add(al.get(n2));
																															GamePanel.pcCalc.add(al.get(n3));
																															String s="no";
																															return s;

																														}

																														else {
																															// Eleventh card, taken from the indices after n3.
																															for (int n4 = n3 + 1; n4 < al
																																	.size(); n4++) {
																																while ((n4 == j)
																																		|| (n4 == i)
																																		|| n4 == jB
																																		|| n4 == k
																																		|| n4 == l
																																		|| n4 == m
																																		|| n4 == mB
																																		|| n4 == n1
																																		|| n4 == n2
																																		|| n4 == n3) {
																																	n4++;
																																}
																																int n4n = Integer
																																		.parseInt(al
																																				.get(n4)
																																				.replaceAll(
																																						"\\D+",
																																						""));
																																if (n4n <= n) {

																																	// check for just 11 cards -----------------------------------------
																																	if (ii
																																			+ jj
																																			+ jjB
																																			+ jjk
																																			+ jjl
																																			+ jjm
																																			+ jjmB
																																			+ n1B
																																			+ n2n
																																			+ n3n
																																			+ n4n == n) {
																																		// Eleven-card hit; all eleven chosen cards go into
																																		// pcCalc before "no" is returned.
																																		GamePanel.pcCalc.add(al.get(j));
																																		GamePanel.pcCalc.add(al.get(i));
																																		GamePanel.pcCalc.add(al.get(jB));
																																		GamePanel.pcCalc.add(al.get(k));
																																		GamePanel.pcCalc.add(al.get(l));
																																		GamePanel.pcCalc.add(al.get(m));
																																		GamePanel.pcCalc.add(al.get(mB));
																																		GamePanel.pcCalc.add(al.get(n1));
																																		GamePanel.pcCalc.add(al.get(n2));
																																		GamePanel.pcCalc.add(al.get(n4));
																																		GamePanel.pcCalc.add(al.get(n3));
																																		String s="no";
																																		return s;

																																	}

																																	else {
																																		// Twelfth card, taken from the indices after n4.
																																		for (int n5 = n4 + 1; n5 < al
																																				.size(); n5++) {
																																			while ((n5 == j)
																																					|| (n5 == i)
																																					|| n5 == jB
																																					|| n5 == k
																																					|| n5 == l
																																					|| n5 == m
																																					|| n5 == mB
																																					|| n5 == n1
																																					|| n5 == n2
																																					|| n5 == n3
																																					|| n5 == n4) {
																																				n5++;
																																			}
																																			int n5n = Integer
																																					.parseInt(al
																																							.get(n5)
																																							.replaceAll(
																																									"\\D+",
																																									""));
																																			// Unlike the levels above, this level uses continue
																																			// to skip a twelfth card above n. The effect is the
																																			// same as wrapping the rest of the body in a value
																																			// test.
																																			if (n5n >n) {
																																				continue;
																																			} // check for just 12 cards -----------------------------------------
																																			// Twelve-card total; on a miss, the loop below tries
																																			// adding a thirteenth card.
																																			if (ii+ jj+ jjB+ jjk+ jjl+ jjm+ jjmB+ n1B+ n2n+ n3n+ n4n + n5n == n) {
																																				
																																				// Twelve-card hit.
																																				GamePanel.pcCalc.add(al.get(j));
																																				GamePanel.pcCalc.add(al.get(i));
																																				GamePanel.pcCalc.add(al.get(jB));
																																				GamePanel.pcCalc.add(al.get(k));
																																				GamePanel.pcCalc.add(al.get(l));
																																				GamePanel.pcCalc.add(al.get(m));
																																				GamePanel.pcCalc.add(al.get(mB));
																																				GamePanel.pcCalc.add(al.get(n1));
																																				GamePanel.pcCalc.add(al.get(n2));
																																				GamePanel.pcCalc.add(al.get(n3));
																																				GamePanel.pcCalc.add(al.get(n4));
																																				GamePanel.pcCalc.add(al.get(n5));
																																				String s="no";
																																				return s;

																																			} else {
																																				// Thirteenth and deepest level. No set larger than
																																				// 13 cards is ever tried, so a hand that needs 14 or
																																				// more cards to reach n yields null.
																																				for (int n6 = n5 + 1; n6 < al
																																						.size(); n6++) {
																																					while ((n6 == j)
																																							|| (n6 == i)
																																							|| n6 == jB
																																							|| n6 == k
																																							|| n6 == l
																																							|| n6 == m
																																							|| n6 == mB
																																							|| n6 == n1
																																							|| n6 == n2
																																							|| n6 == n3
																																							|| n6 == n4
																																							|| n6 == n5) {
																																						n6++;
																																					}
																																					// Parsed before its value is tested, so a card here
																																					// without digits throws even if its value would have
																																					// been too large to use.
																																					int n6n = Integer
																																							.parseInt(al
																																									.get(n6)
																																									.replaceAll(
																																											"\\D+",
																																											""));
																																					// check for just 13 cards -----------------------------------------
																																					if (n6n <= n && ii+ jj+ jjB+ jjk+ jjl+ jjm+ jjmB+ n1B+ n2n+ n3n+ n4n + n5n + n6n == n) {
																																						// At this level the value limit and the total are
																																						// tested in one condition, and no further loop
																																						// follows. A match returns "no" with thirteen cards
																																						// in pcCalc.
																																						GamePanel.pcCalc.add(al.get(j));
																																						GamePanel.pcCalc.add(al.get(i));
																																						GamePanel.pcCalc.add(al.get(jB));
																																						GamePanel.pcCalc.add(al.get(k));
																																						GamePanel.pcCalc.add(al.get(l));
																																						GamePanel.pcCalc.add(al.get(m));
																																						GamePanel.pcCalc.add(al.get(mB));
																																						GamePanel.pcCalc.add(al.get(n1));
																																						GamePanel.pcCalc.add(al.get(n2));
																																						GamePanel.pcCalc.add(al.get(n3));
																																						GamePanel.pcCalc.add(al.get(n4));
																																						GamePanel.pcCalc.add(al.get(n5));
																																						GamePanel.pcCalc.add(al.get(n6));
																																						String s="no";
																																						return s;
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
									}
								}
							}
						}
					}
				}
			}
		}
		}
		// Reached only after no single card matched and every 2 to 13 card set under each i has
		// failed. pcCalc is then empty, and lastCardPc still holds the top card.
		return null;
	}

}
