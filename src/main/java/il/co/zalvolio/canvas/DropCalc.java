/*
 * Decides how a played card relates to a list of card strings, comparing only the numbers taken
 * from the digits in each string. First it looks for a list card with the same number, preferring
 * one whose text contains "diamonds", and returns that card. Otherwise it searches for two to
 * thirteen cards at increasing list positions whose numbers add up to the played number. On
 * success it puts those cards into GamePanel.error and returns "no"; with neither kind of match it
 * returns null.
 */
package il.co.zalvolio.canvas;

import java.util.ArrayList;

public class DropCalc {

	/**
	 * Reads the list without changing it. The result is an equal-valued list card, "no" when a
	 * summing set was stored in GamePanel.error, or null. Every string in the list and the played
	 * card must contain at least one digit.
	 */
	public String drop(ArrayList<String> list, String card) {
		// All digit runs are joined, so "10 of hearts" gives 10 but "a1b2" gives 12. With no
		// digit, parseInt gets an empty string and throws NumberFormatException before the shared
		// state below is touched.
		int cardNum = Integer.parseInt(card.replaceAll("\\D+", ""));
		// Static state shared with GamePanel is written on each call that gets past the parse.
		// Clearing error here means a call that finds no summing set leaves it empty.
		GamePanel.lastCard = card;
		GamePanel.error.clear();
		// temp2 ends up holding the index of the last equal card, and counter is only tested for
		// being above zero.
		int temp = 0;
		int temp2 = 0;
		int counter = 0;

		for (int i = 0; i < list.size(); i++) {
			temp = Integer.parseInt(list.get(i).replaceAll("\\D+", ""));
			if (temp == cardNum) {
				temp2 = i;
				counter++;
				// The first equal card whose text contains "diamonds" wins at once. For example,
				// with ["5 spades", "5 diamonds"] and card "5 clubs", the loop returns "5
				// diamonds" at index 1.
				if (list.get(i).contains("diamonds")) {
					System.out.println(temp + " = " + cardNum);
					return list.get(i);
				}
			}
		}
		// With equal cards but none containing "diamonds", temp2 was overwritten on each match, so
		// the last one is returned. ["5 spades", "5 hearts"] with card 5 gives "5 hearts".
		if (counter > 0) {
			System.out.println(list.get(temp2) + " = " + cardNum);
			return list.get(temp2);
		} else {
			// no card with the same value: look for up to 13 cards whose values add up to it
			for (int i = 0; i < list.size(); i++) {
				// From here no single card equals the target, so any match needs at least two
				// cards. Each nested level takes an index after the previous one (i < b < c <
				// ...), so each set of positions is tried once, in one order.
				int numI = Integer.parseInt(list.get(i).replaceAll("\\D+", ""));
				// Values are non-negative, because only digits are parsed. A card above the target
				// can therefore never be part of an exact sum and is skipped, along with
				// everything nested under it.
				if (numI <= cardNum) {
					for (int b = i + 1; b < list.size(); b++) {
						while (b == i) {
							b++;
						}
						int numB = Integer.parseInt(list.get(b).replaceAll("\\D+", ""));
						if (numB <= cardNum) {
							// At each level the sum up to that level is tested before going
							// deeper, so for a given prefix the shorter set is found first.
							// Example: values [3, 9, 4] with target 7. Here i=0 (3), b=1 (9) is
							// skipped, and b=2 (4) gives 3+4=7.
							if (numI + numB == cardNum) {
								System.out.println(numI + "+" + numB + "=" + cardNum);
								// GamePanel.error receives the cards in the order of these add
								// calls, b before i, not in list order. The caller reads the
								// matched cards from there after seeing "no".
								GamePanel.error.add(list.get(b));
								GamePanel.error.add(list.get(i));
								return "no";
							}
							// Each deeper level repeats the same pattern with one more index. Only
							// the new single value is compared with the target, so descent
							// continues even when the running sum already exceeds it.
							for (int c = b + 1; c < list.size(); c++) {
								while (c == b || c == i) {
									c++;
								}
								int numC = Integer.parseInt(list.get(c).replaceAll("\\D+", ""));
								if (numC <= cardNum) {
									if (numI + numB + numC == cardNum) {
										System.out.println(numI + "+" + numB + "+" + numC + "=" + cardNum);
										GamePanel.error.add(list.get(b));
										GamePanel.error.add(list.get(i));
										GamePanel.error.add(list.get(c));
										return "no";
									}
									// Fourth card level. Like every level, it returns at the first
									// matching combination in index order rather than looking for
									// another set.
									for (int d = c + 1; d < list.size(); d++) {
										while (d == b || d == i || d == c) {
											d++;
										}
										int numD = Integer.parseInt(list.get(d).replaceAll("\\D+", ""));
										if (numD <= cardNum) {
											if (numI + numB + numC + numD == cardNum) {
												System.out.println(numI + "+" + numB + "+" + numC + "+" + numD + "+" + "="
														+ cardNum);
												GamePanel.error.add(list.get(b));
												GamePanel.error.add(list.get(i));
												GamePanel.error.add(list.get(c));
												GamePanel.error.add(list.get(d));
												return "no";
											}
											// Fifth card level; its log line lists five values
											// before the target.
											for (int e = d + 1; e < list.size(); e++) {
												while (e == b || e == i || e == c || e == d) {
													e++;
												}
												int numE = Integer.parseInt(list.get(e).replaceAll("\\D+", ""));
												if (numE <= cardNum) {
													if (numI + numB + numC + numD + numE == cardNum) {
														System.out.println(numI + "+" + numB + "+" + numC + "+" + numD + "+"
																+ numE + "+" + "=" + cardNum);
														GamePanel.error.add(list.get(b));
														GamePanel.error.add(list.get(i));
														GamePanel.error.add(list.get(c));
														GamePanel.error.add(list.get(d));
														GamePanel.error.add(list.get(e));
														return "no";
													}
													// Sixth card level. This is the deepest level that
													// prints its match to standard output.
													for (int f = e + 1; f < list.size(); f++) {
														while (f == b || f == c || f == i || f == d || f == e) {
															f++;
														}
														int numF = Integer.parseInt(list.get(f).replaceAll("\\D+", ""));
														if (numF <= cardNum) {
															if (numI + numB + numC + numD + numE + numF == cardNum) {
																System.out.println(numI + "+" + numB + "+" + numC + "+" + numD
																		+ "+" + numE + "+" + numF + "+" + "=" + cardNum);
																GamePanel.error.add(list.get(b));
																GamePanel.error.add(list.get(i));
																GamePanel.error.add(list.get(c));
																GamePanel.error.add(list.get(d));
																GamePanel.error.add(list.get(e));
																GamePanel.error.add(list.get(f));
																return "no";
															}
															// Seventh card level. From here on, a match is only
															// recorded in GamePanel.error and returned, without
															// printing.
															for (int g = f + 1; g < list.size(); g++) {
																while (g == b || g == c || g == i || g == d || g == e
																		|| g == f) {
																	g++;
																}
																int numG = Integer.parseInt(list.get(g).replaceAll("\\D+", ""));
																if (numG <= cardNum) {
																	// Matches are sums of seven list values. In the
																	// example [1, 1, 1, 1, 1, 1, 1] with target 7, it is
																	// reached with i through g at indices 0 to 6.
																	if (numI + numB + numC + numD + numE + numF + numG == cardNum) {
																		GamePanel.error.add(list.get(b));
																		GamePanel.error.add(list.get(i));
																		GamePanel.error.add(list.get(c));
																		GamePanel.error.add(list.get(d));
																		GamePanel.error.add(list.get(e));
																		GamePanel.error.add(list.get(f));
																		GamePanel.error.add(list.get(g));
																		return "no";
																	}
																	for (int h = g + 1; h < list.size(); h++) {
																		while (h == b || h == c || h == i || h == d || h == e
																				|| h == f || h == g) {
																			h++;
																		}
																		int numH = Integer.parseInt(list.get(h).replaceAll("\\D+", ""));
																		if (numH <= cardNum) {
																			if (numI + numB + numC + numD + numE + numF + numG
																					+ numH == cardNum) {
																				GamePanel.error.add(list.get(b));
																				GamePanel.error.add(list.get(i));
																				GamePanel.error.add(list.get(c));
																				GamePanel.error.add(list.get(d));
																				GamePanel.error.add(list.get(e));
																				GamePanel.error.add(list.get(f));
																				GamePanel.error.add(list.get(g));
																				GamePanel.error.add(list.get(h));
																				return "no";
																			}
																			// The ninth index is named j because i already names
																			// the first index of the set.
																			for (int j = h + 1; j < list.size(); j++) {
																				while (j == b || j == c || j == i || j == d
																						|| j == e || j == f || j == g || j == h) {
																					j++;
																				}
																				int numJ = Integer.parseInt(list.get(j)
																						.replaceAll("\\D+", ""));
																				if (numJ <= cardNum) {
																					if (numI + numB + numC + numD + numE + numF
																							+ numG + numH + numJ == cardNum) {
																						GamePanel.error.add(list.get(b));
																						GamePanel.error.add(list.get(i));
																						GamePanel.error.add(list.get(c));
																						GamePanel.error.add(list.get(d));
																						GamePanel.error.add(list.get(e));
																						GamePanel.error.add(list.get(f));
																						GamePanel.error.add(list.get(g));
																						GamePanel.error.add(list.get(h));
																						GamePanel.error.add(list.get(j));
																						return "no";
																					}
																					for (int k = j + 1; k < list.size(); k++) {
																						while (k == b || k == c || k == i || k == d
																								|| k == e || k == f || k == g
																								|| k == h || k == j) {
																							k++;
																						}
																						int numK = Integer.parseInt(list.get(k)
																								.replaceAll("\\D+", ""));
																						if (numK <= cardNum) {
																							// Ten-card sum over the indices i, b, c, d, e, f, g,
																							// h, j and k.
																							if (numI + numB + numC + numD + numE
																									+ numF + numG + numH + numJ
																									+ numK == cardNum) {
																								GamePanel.error.add(list.get(b));
																								GamePanel.error.add(list.get(i));
																								GamePanel.error.add(list.get(c));
																								GamePanel.error.add(list.get(d));
																								GamePanel.error.add(list.get(e));
																								GamePanel.error.add(list.get(f));
																								GamePanel.error.add(list.get(g));
																								GamePanel.error.add(list.get(h));
																								GamePanel.error.add(list.get(j));
																								GamePanel.error.add(list.get(k));
																								return "no";
																							}
																							for (int l = k + 1; l < list.size(); l++) {
																								while (l == b || l == c || l == i
																										|| l == d || l == e || l == f
																										|| l == g || l == h || l == j
																										|| l == k) {
																									l++;
																								}
																								int numL = Integer.parseInt(list.get(l)
																										.replaceAll("\\D+", ""));
																								if (numL <= cardNum) {
																									if (numI + numB + numC + numD
																											+ numE + numF + numG + numH
																											+ numJ + numK + numL == cardNum) {
																										GamePanel.error.add(list.get(b));
																										GamePanel.error.add(list.get(i));
																										GamePanel.error.add(list.get(c));
																										GamePanel.error.add(list.get(d));
																										GamePanel.error.add(list.get(e));
																										GamePanel.error.add(list.get(f));
																										GamePanel.error.add(list.get(g));
																										GamePanel.error.add(list.get(h));
																										GamePanel.error.add(list.get(j));
																										// At this depth l is added before k, so the tail of
																										// error is ordered j, l, k.
																										GamePanel.error.add(list.get(l));
																										GamePanel.error.add(list.get(k));
																										return "no";
																									}
																									for (int m = l + 1; m < list.size(); m++) {
																										while (m == b || m == c || m == i
																												|| m == d || m == e
																												|| m == f || m == g
																												|| m == h || m == j
																												|| m == k || m == l) {
																											m++;
																										}
																										int numM = Integer.parseInt(list
																												.get(m).replaceAll("\\D+", ""));
																										if (numM <= cardNum) {
																											if (numI + numB + numC + numD
																													+ numE + numF + numG
																													+ numH + numJ + numK
																													+ numL + numM == cardNum) {
																												GamePanel.error.add(list.get(b));
																												GamePanel.error.add(list.get(i));
																												GamePanel.error.add(list.get(c));
																												GamePanel.error.add(list.get(d));
																												GamePanel.error.add(list.get(e));
																												GamePanel.error.add(list.get(f));
																												GamePanel.error.add(list.get(g));
																												GamePanel.error.add(list.get(h));
																												GamePanel.error.add(list.get(j));
																												GamePanel.error.add(list.get(k));
																												GamePanel.error.add(list.get(l));
																												GamePanel.error.add(list.get(m));
																												return "no";
																											}
																											// The thirteenth and last level has no loop beneath
																											// it. A set needing fourteen or more cards is never
																											// found, and that case falls through to null.
																											for (int n = m + 1; n < list
																													.size(); n++) {
																												while (n == b || n == c
																														|| n == i || n == d
																														|| n == e || n == f
																														|| n == g || n == h
																														|| n == j || n == k
																														|| n == l || n == m) {
																													n++;
																												}
																												int numN = Integer
																														.parseInt(list.get(n)
																																.replaceAll("\\D+", ""));
																												// At the deepest level, the single-value bound and
																												// the exact-sum test are joined in one condition
																												// because nothing follows to descend into.
																												if (numN <= cardNum
																														&& numI + numB + numC
																																+ numD + numE + numF
																																+ numG + numH + numJ
																																+ numK + numL + numM
																																+ numN == cardNum) {
																													// Thirteen cards go into error here, one for each of
																													// the nested indices.
																													GamePanel.error.add(list.get(b));
																													GamePanel.error.add(list.get(i));
																													GamePanel.error.add(list.get(c));
																													GamePanel.error.add(list.get(d));
																													GamePanel.error.add(list.get(e));
																													GamePanel.error.add(list.get(f));
																													GamePanel.error.add(list.get(g));
																													GamePanel.error.add(list.get(h));
																													GamePanel.error.add(list.get(j));
																													GamePanel.error.add(list.get(k));
																													GamePanel.error.add(list.get(l));
																													GamePanel.error.add(list.get(m));
																													GamePanel.error.add(list.get(n));
																													return "no";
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
			// Returned when no card has an equal value and no set of two to thirteen cards sums to
			// it. This includes an empty list and a one-card list with a different value;
			// GamePanel.error stays empty in every such case.
			return null;
		}
	}
}
