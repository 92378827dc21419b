/*
 * Chooses which card from pcHand to play against the open cards, and publishes the choice through
 * two static fields instead of the return value, which is always null. drop first fills seanCards
 * and the k1..k10 value counters (findSeanCards) and reads the kopa counts (numberOf); both must
 * run before scoring, because getOpenCard, statistic and ifElse read that state. Then, for each
 * hand card, findOption rebuilds optins with the ways the card can take open cards. scoreList
 * turns each option into an Option score, or throwCard scores a card that takes nothing. Finally a
 * pairwise elimination over scores leaves one winner. Every card value is read by stripping all
 * non-digits from the card string.
 */
package il.co.zalvolio.canvas;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The instance fields carry state between the helper calls of one drop. The k counters are only
 * ever incremented in this class, so a second drop on the same instance counts on top of the first
 * call's totals, while optins, scores and seanCards are replaced at the start of each call.
 */
public class DropCalc1 {

    /**
     * Static, so it is shared by every instance. drop only appends the winning option's taken open
     * cards with addAll and nothing in this class clears it, so the caller decides when old
     * entries go.
     */
    public static ArrayList<String> StaticopenCards = new ArrayList<String>();

    /**
     * Overwritten by every drop call with the hand card string of the winning option.
     */
    public static String StaticPlayerCards;

    /**
     * k1..k10 hold how many cards in seanCards have digit value 1..10. findSeanCards fills them,
     * and getOpenCard reads them by value.
     */
    private int k1 = 0;
    private int k2 = 0;
    private int k3 = 0;
    private int k4 = 0;
    private int k5 = 0;
    private int k6 = 0;
    private int k7 = 0;
    private int k8 = 0;
    private int k9 = 0;
    private int k10 = 0;
    /**
     * This field and those below it to pcAmaunt are set once per drop by numberOf. scoreList
     * passes them to ifElse as the player and pc counts for each category.
     */
    private int pcDiamond = 0;
    private int playerDiamond = 0;
    private int player7Diamond = 0;
    private int pc7Diamond = 0;
    private int pcSeven = 0;
    private int playerSeven = 0;
    private int playerSix = 0;
    private int pcsix = 0;
    /**
     * playerAmaunt and pcAmaunt are the sizes of the kopaPlayer and kopaPc lists. scoreList
     * compares them against 20 in its first ifElse call.
     */
    private int playerAmaunt = 0;
    private int pcAmaunt = 0;

    /**
     * Concatenation, duplicates kept, of the open cards, kopaPc, kopaPlayer and pcHand. statistic
     * takes 40 minus its size as the number of cards not yet seen.
     */
    private ArrayList<String> seanCards;

    /**
     * Replaced by findOption for each hand card and read by scoreList right after. drop clears it
     * before the next hand card is examined.
     */
    private ArrayList<ListChoice> optins;

    /**
     * One Option per take option of every hand card, plus one per card that can only be thrown.
     * drop trims it down to one winner.
     */
    private ArrayList<Option> scores;

    /**
     * Each card string must contain at least one digit, otherwise Integer.parseInt of the stripped
     * empty string throws NumberFormatException. An empty pcHand leaves scores empty, so
     * scores.get(0) after the loop throws IndexOutOfBoundsException. openCard is also read as the
     * list of currently open cards throughout.
     */
    public String drop(ArrayList<String> openCard, int playerCards, ArrayList<String> kopaPlayer, ArrayList<String> kopaPc, ArrayList<String> pcHand) {
        // Must come before anything that calls getOpenCard or statistic, since both depend on the
        // k counters and on seanCards being filled.
        findSeanCards(openCard, kopaPlayer, kopaPc, pcHand);
        int c = pcHand.size();
        // Sets the kopa-based counts that ifElse reads inside scoreList, so it has to run before
        // the scoring loop.
        numberOf(kopaPc, kopaPlayer);
        scores = new ArrayList<Option>();
        for (int i = 0; i < c; i++) {
            // findOption replaces optins and reports whether the card can take anything. A false
            // result makes scoreList score the card through throwCard as a plain throw.
            Boolean eat = findOption(openCard, pcHand.get(i), pcHand);
            scoreList(openCard, pcHand.get(i), playerCards, eat);
            // Empties the option list once its entries are stored in scores. findOption allocates
            // a new list for the next card anyway, so this only drops the references.
            optins.clear();
        }
        for (int i = 0; i < scores.size(); i++) {
            // Debug output of every candidate: hand card, taken cards and score. This and the
            // numeric markers printed during elimination have no effect on the result.
            System.out.println(scores.get(i).getplayerCard() + " + " + scores.get(i).getopenCard() + " + " + scores.get(i).getscore());
        }

        // Elimination keeps comparing the first two entries and removing one until a single Option
        // is left. A higher score wins. On equal scores the hand card with the lower digit value
        // wins. Example: scores A=5, B=9 (value 3), C=9 (value 8). A is removed since 5 < 9, then
        // B and C tie on score, and since 3 < 8 C is removed, leaving B.
        while (scores.size() > 1) {
            if (scores.get(0).getscore() > scores.get(1).getscore()) {
                scores.remove(1);
                System.out.println("77");
            } else if (scores.get(0).getscore() < scores.get(1).getscore()) {
                scores.remove(0);
                System.out.println("66");
            } else if (scores.get(0).getscore() == scores.get(1).getscore()) {
                // Equal scores. If the first entry's hand card has the larger digit value, it is
                // dropped so that the lower-valued card survives.
                if (Integer.parseInt(scores.get(0).getplayerCard().replaceAll("\\D+", "")) > (Integer.parseInt(scores.get(1).getplayerCard().replaceAll("\\D+", "")))) {
                    scores.remove(0);
                    System.out.println("55");
                } else if (Integer.parseInt(scores.get(0).getplayerCard().replaceAll("\\D+", "")) < (Integer.parseInt(scores.get(1).getplayerCard().replaceAll("\\D+", "")))) {
                    scores.remove(1);
                    System.out.println("44");
                } else if (Integer.parseInt(scores.get(0).getplayerCard().replaceAll("\\D+", "")) == (Integer.parseInt(scores.get(1).getplayerCard().replaceAll("\\D+", "")))) {
                    System.out.println(scores.get(0).getplayerCard());
                    if (scores.get(0).getplayerCard().contains("diamonds")) {
                        if (scores.get(0).getopenCard().size() == 0) {
                            scores.remove(0);
                            System.out.println("11");
                        } else {
                            scores.remove(1);
                            System.out.println("22");
                        }
                    } else {
                        scores.remove(0);
                        System.out.println("33");
                    }

                }
            }
        }
        // For a throw option the taken list is the empty list built in throwCard, so nothing is
        // appended and only StaticPlayerCards changes.
        StaticopenCards.addAll(scores.get(0).getopenCard());
        StaticPlayerCards = scores.get(0).getplayerCard();
        return null;
    }

    /**
     * A card with no take option gets exactly one throw score. Otherwise each option gets a score
     * from the sum of several ifElse calls, minus a rounded-up penalty derived from statistic.
     * Every step reads the counts set by numberOf and the k counters set by findSeanCards.
     */
    private void scoreList(ArrayList<String> openCards, String card, int playerCards, boolean trowOrEet) {
        if (!trowOrEet) {
            throwCard(openCards, card, playerCards);
        } else {
            for (int i = 0; i < optins.size(); i++) {
                int score = 0;
                // b is the digit sum of the open cards left on the table after this option takes
                // its cards. An empty remainder gives 0.
                int b = calcOpenLeft(optins.get(i).getOpenLeft());
                double statistica = 0;
                // The penalty is computed only when the remainder sum is a single card value from
                // 1 to 10. Example: statistic returns 0.2842, so 0.2842*100/3 = 9.47, and
                // Math.ceil gives 10. That 10 is subtracted at the end.
                if (b <= 10 && b > 0) {
                    statistica = Math.ceil(statistic(playerCards, b) * 100 / 3);
                    System.out.println(statistica + "sssa");
                }
                // Taking every open card leaves b at 0, which earns a flat 15. In that case
                // statistica stays 0.
                if (b == 0) {
                    score = score + 15;
                }
                int a = 0;
                int half = 20;
                // a counts the taken cards plus the hand card itself, measured against a threshold
                // of 20 with the two list sizes. Example: pcAmaunt 15 and playerAmaunt 10, and the
                // option takes 5 cards, so a is 6. 6 + 15 = 21 > 20, which adds 10.
                a = optins.get(i).getOpenTake().size() + 1;
                score = score + ifElse(playerAmaunt, pcAmaunt, half, a, playerCards, b);

                a = 0;
                half = 0;
                // With half set to 0, ifElse can only reach its last branch, and then only when
                // both diamond-seven counts are 0. Because a is non-zero here, num + pc > 0 holds
                // and the option gains 10.
                a = chackShape(optins.get(i).getOpenTake(), optins.get(i).getPcCard(), "diamonds7");
                if (a != 0) {
                    score = score + ifElse(player7Diamond, pc7Diamond, half, a, playerCards, b);
                }

                a = 0;
                half = 2;
                // chackShape matches substrings, so any card string containing the character 7
                // counts, including one containing "diamonds7". Example with half 2: player 0, pc
                // 1 and a = 2 gives 3 > 2, which adds 10.
                a = chackShape(optins.get(i).getOpenTake(), optins.get(i).getPcCard(), "7");
                if (a != 0) {
                    score = score + ifElse(playerSeven, pcSeven, half, a, playerCards, b);
                }

                a = 0;
                half = 2;
                // Unlike the other categories, there is no a != 0 guard here, so ifElse runs even
                // when no six is involved. Example: player 0, pc 0, a 0 gives 0 < 2/2 = 1, which
                // adds 1.
                a = chackShape(optins.get(i).getOpenTake(), optins.get(i).getPcCard(), "6");
                // The six contribution counts only when a side holds exactly 2 sevens. It is
                // halved with integer division (7 becomes 3) when only one side has 2 sevens. When
                // neither side has 2 sevens, nothing is added.
                if (pcSeven == 2 && playerSeven == 2) {
                    score = score + ifElse(playerSix, pcsix, half, a, playerCards, b);
                } else if (pcSeven == 2 && playerSeven < 2) {
                    score = score + ifElse(playerSix, pcsix, half, a, playerCards, b) / 2;
                } else if (pcSeven < 2 && playerSeven == 2) {
                    score = score + ifElse(playerSix, pcsix, half, a, playerCards, b) / 2;
                }

                a = 0;
                half = 5;
                // Any card string containing "diamonds" counts, so a diamond seven adds to this
                // tally as well as to the two seven tallies above. The threshold here is 5.
                a = chackShape(optins.get(i).getOpenTake(), optins.get(i).getPcCard(), "diamonds");
                if (a != 0) {
                    score = score + ifElse(playerDiamond, pcDiamond, half, a, playerCards, b);
                }
                System.out.println(score);
                System.out.println(statistica);
                // Subtracting the double penalty and casting truncates toward zero. Example: 12 -
                // 10.0 gives 2, and 3 - 9.5 gives -6.5, which becomes -6.
                score = (int) (score - statistica);
                // Stores the hand card, the taken open cards and the final integer score as one
                // candidate for the elimination in drop.
                scores.add(new Option(optins.get(i).getPcCard(), optins.get(i).getOpenTake(), score));
            }
        }
    }

    /**
     * Scores a projected count num + pc against the threshold half, with branches picked by where
     * the current counts stand. When both are below half: above half gives 10, equal gives 7,
     * below half/2 gives 1, otherwise 3. Example with half 20 and pc 14: num 6 gives 7, and num 3
     * gives 3. When player equals half and pc is below it: below half/2 gives 2, below half gives
     * 3, equal gives 10. When pc equals half: 10 only if num + pc exceeds half. Counts above half
     * fall through all branches and give 0. half/2 uses integer division, so half 5 gives 2.
     */
    private int ifElse(int player, int pc, int half, int num, int playerCards, int openLeft) {
        int score = 0;
        if (player < half && pc < half) {
            if ((num + pc) > half) {
                score = score + 10;
            } else if ((num + pc) == half) {
                score = score + 7;
            } else if ((num + pc) < half / 2) {
                score = score + 1;
            } else if ((num + pc) < half) {
                score = score + 3;
            }
        } else if (player == half && pc < half) {
            if ((num + pc) < half / 2) {
                score = score + 2;
            } else if ((num + pc) < half) {
                score = score + 3;
            } else if ((num + pc) == half) {
                score = score + 10;
            }
        } else if (player < half && pc == half) {
            if ((num + pc) > half) {
                score = score + 10;
            }
        } else if (pc <= half && player == half && pc == half) {
            if ((num + pc) > half) {
                score = score + 10;
            }
        }
        System.out.println("half: " + half + ", score: " + score);
        return score;
    }

    /**
     * Sums the digit values of the given cards. An empty list gives 0, and a card whose digits
     * read 10 adds 10.
     */
    private int calcOpenLeft(ArrayList<String> openLeft) {
        int ii = 0;
        for (int i = 0; i < openLeft.size(); i++) {
            ii = ii + Integer.parseInt(openLeft.get(i).replaceAll("\\D+", ""));
        }
        System.out.println(ii + "daz");
        return ii;
    }

    /**
     * Counts the entries of list whose string contains shape, then adds one if card itself
     * contains it. Example: a taken list with one card containing "diamonds7", a hand card without
     * it, and shape "7" gives 1. Because the match is by substring, a card containing "diamonds7"
     * also matches both "diamonds" and "7".
     */
    private int chackShape(ArrayList<String> list, String card, String shape) {
        int a = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).contains(shape)) {
                a++;
            }
        }
        if (card.contains(shape)) {
            a++;
        }
        return a;
    }

    // Collects the ways the card can take open cards: an equal card, or a group of open cards summing to its value.
    private Boolean findOption(ArrayList<String> list, String card, ArrayList<String> pcHand) {
        // optins is replaced on every call, so options from the previous hand card never mix in.
        // num is the hand card's digit value, and each open card is compared by its own digit
        // value.
        optins = new ArrayList<ListChoice>();
        int num = Integer.parseInt(card.replaceAll("\\D+", ""));
        ArrayList<String> openleft = new ArrayList<String>();
        ArrayList<String> opentake = new ArrayList<String>();
        int c = 0;
        int counter = 0;
        // First pass over the open cards looks for an equal value. The first equal card that also
        // contains "diamonds" ends the method at once with that single option. Otherwise c keeps
        // the index of the last equal card seen, and counter counts them.
        for (int i = 0; i < list.size(); i++) {
            int ii = Integer.parseInt(list.get(i).replaceAll("\\D+", ""));
            if (ii == num) {
                c = i;
                counter++;
                if (list.get(i).contains("diamonds")) {
                    // opentake and openleft are the same two list objects throughout this call.
                    // They are cleared and refilled before each new ListChoice is created, and the
                    // very same objects are passed to each one.
                    opentake.clear();
                    openleft.clear();
                    opentake.add(list.get(i));
                    openleft.addAll(list);
                    // openleft starts as a full copy of the open cards, and the taken card is
                    // removed by its first equal string via indexOf. With two identical strings,
                    // only the first one is dropped.
                    openleft.remove(openleft.indexOf(list.get(i)));
                    optins.add(new ListChoice(opentake, card, openleft, pcHand,seanCards));
                    return true;
                }
            }
        }

        // With no diamond among the equal cards, one option takes the last equal card found.
        // Returning here means sums of several open cards are never explored when any equal card
        // exists.
        if (counter > 0) {
            opentake.add(list.get(c));
            openleft.addAll(list);
            openleft.remove(openleft.indexOf(list.get(c)));
            optins.add(new ListChoice(opentake, card, openleft, pcHand,seanCards));
            return true;
        }

        // Without an equal card, nested loops search sums: each level adds one more open card at
        // an index not used by the outer levels, and the while loops step past used indices. Cards
        // worth more than num are skipped. A match records an option and keeps searching. A deeper
        // level is entered whenever the running sum differs from num. Example: card 7 with open
        // values 3, 4, 5 records {3,4} from i=0 and {4,3} from i=1.
        for (int i = 0; i < list.size(); i++) {
            int ii = Integer.parseInt(list.get(i).replaceAll("\\D+", ""));
            if (ii <= num) {
                // Each deeper level's loop stops one index earlier than the previous one (size-1,
                // size-2, and so on), so a level whose bound is 0 or less runs no iterations. For
                // example, with three open cards the third level never runs.
                for (int j = 0; j < list.size() - 1; j++) {
                    while (j == i) {
                        ++j;
                    }
                    int jj = Integer.parseInt(list.get(j).replaceAll("\\D+", ""));
                    if (jj <= num) {
                        if (ii + jj == num) {
                            opentake.clear();
                            openleft.clear();
                            opentake.add(list.get(i));
                            opentake.add(list.get(j));
                            openleft.addAll(list);
                            openleft.remove(openleft.indexOf(list.get(i)));
                            openleft.remove(openleft.indexOf(list.get(j)));
                            optins.add(new ListChoice(opentake, card, openleft, pcHand,seanCards));
                        } else {
                            // Three-card sums. A hit takes all three cards, and openleft loses
                            // each of them by first equal string.
                            for (int j1 = 0; j1 < list.size() - 2; j1++) {
                                while (j1 == j || j1 == i) {
                                    ++j1;
                                }
                                int jj1 = Integer.parseInt(list.get(j1).replaceAll("\\D+", ""));
                                if (jj1 <= num) {

                                    if ((ii + jj + jj1) == num) {
                                        opentake.clear();
                                        openleft.clear();
                                        opentake.add(list.get(i));
                                        opentake.add(list.get(j));
                                        opentake.add(list.get(j1));
                                        openleft.addAll(list);
                                        openleft.remove(openleft.indexOf(list.get(i)));
                                        openleft.remove(openleft.indexOf(list.get(j)));
                                        openleft.remove(openleft.indexOf(list.get(j1)));
                                        optins.add(new ListChoice(opentake, card, openleft, pcHand,seanCards));
                                    } else {

                                        // Four cards. The levels below repeat the same pattern one
                                        // card deeper each time, up to thirteen cards at the
                                        // innermost loop.
                                        for (int j2 = 0; j2 < list.size() - 3; j2++) {
                                            while (j2 == j || j2 == i || j2 == j1) {
                                                ++j2;
                                            }
                                            int jj2 = Integer.parseInt(list.get(j2).replaceAll("\\D+", ""));
                                            if (jj2 <= num) {
                                                if ((ii + jj + jj1 + jj2) == num) {
                                                    opentake.clear();
                                                    openleft.clear();
                                                    opentake.add(list.get(i));
                                                    opentake.add(list.get(j));
                                                    opentake.add(list.get(j1));
                                                    opentake.add(list.get(j2));
                                                    openleft.addAll(list);
                                                    openleft.remove(openleft.indexOf(list.get(i)));
                                                    openleft.remove(openleft.indexOf(list.get(j)));
                                                    openleft.remove(openleft.indexOf(list.get(j1)));
                                                    openleft.remove(openleft.indexOf(list.get(j2)));
                                                    optins.add(new ListChoice(opentake, card, openleft, pcHand,seanCards));

                                                } else {
                                                    // Five-card sums, with the same skip rule: the while
                                                    // loop moves j3 past every index already held by the
                                                    // outer levels.
                                                    for (int j3 = 0; j3 < list.size() - 4; j3++) {
                                                        while (j3 == j || j3 == i || j3 == j1 || j3 == j2) {
                                                            ++j3;
                                                        }
                                                        int jj3 = Integer.parseInt(list.get(j3).replaceAll("\\D+", ""));
                                                        if (jj3 <= num) {
                                                            if ((ii + jj + jj1 + jj2 + jj3) == num) {
                                                                opentake.clear();
                                                                openleft.clear();
                                                                opentake.add(list.get(i));
                                                                opentake.add(list.get(j));
                                                                opentake.add(list.get(j1));
                                                                opentake.add(list.get(j2));
                                                                opentake.add(list.get(j3));
                                                                openleft.addAll(list);
                                                                openleft.remove(openleft.indexOf(list.get(i)));
                                                                openleft.remove(openleft.indexOf(list.get(j)));
                                                                openleft.remove(openleft.indexOf(list.get(j1)));
                                                                openleft.remove(openleft.indexOf(list.get(j2)));
                                                                openleft.remove(openleft.indexOf(list.get(j3)));
                                                                optins.add(new ListChoice(opentake, card, openleft, pcHand,seanCards));
                                                            } else {
                                                                for (int j4 = 0; j4 < list.size() - 5; j4++) {
                                                                    while (j4 == j || j4 == i || j4 == j1 || j4 == j2 || j4 == j3) {
                                                                        ++j4;
                                                                    }
                                                                    int jj4 = Integer.parseInt(list.get(j4).replaceAll("\\D+", ""));
                                                                    if (jj4 <= num) {
                                                                        if ((ii + jj + jj1 + jj2 + jj3 + jj4) == num) {
                                                                            opentake.clear();
                                                                            openleft.clear();
                                                                            opentake.add(list.get(i));
                                                                            opentake.add(list.get(j));
                                                                            opentake.add(list.get(j1));
                                                                            opentake.add(list.get(j2));
                                                                            opentake.add(list.get(j3));
                                                                            opentake.add(list.get(j4));
                                                                            openleft.addAll(list);
                                                                            openleft.remove(openleft.indexOf(list.get(i)));
                                                                            openleft.remove(openleft.indexOf(list.get(j)));
                                                                            openleft.remove(openleft.indexOf(list.get(j1)));
                                                                            openleft.remove(openleft.indexOf(list.get(j2)));
                                                                            openleft.remove(openleft.indexOf(list.get(j3)));
                                                                            openleft.remove(openleft.indexOf(list.get(j4)));
                                                                            optins.add(new ListChoice(opentake, card, openleft, pcHand,seanCards));
                                                                        } else {
                                                                            // Seven-card level. Each level adds one more chosen
                                                                            // index to the skip test and one more card to
                                                                            // opentake.
                                                                            for (int j5 = 0; j5 < list.size() - 6; j5++) {
                                                                                while (j5 == j || j5 == i || j5 == j1 || j5 == j2 || j5 == j3 || j5 == j4) {
                                                                                    ++j5;
                                                                                }
                                                                                int jj5 = Integer.parseInt(list.get(j5).replaceAll("\\D+", ""));
                                                                                if (jj5 <= num) {
                                                                                    if ((ii + jj + jj1 + jj2 + jj3 + jj4 + jj5) == num) {
                                                                                        opentake.clear();
                                                                                        openleft.clear();
                                                                                        opentake.add(list.get(i));
                                                                                        opentake.add(list.get(j));
                                                                                        opentake.add(list.get(j1));
                                                                                        opentake.add(list.get(j2));
                                                                                        opentake.add(list.get(j3));
                                                                                        opentake.add(list.get(j4));
                                                                                        opentake.add(list.get(j5));
                                                                                        openleft.addAll(list);
                                                                                        openleft.remove(openleft.indexOf(list.get(i)));
                                                                                        openleft.remove(openleft.indexOf(list.get(j)));
                                                                                        openleft.remove(openleft.indexOf(list.get(j1)));
                                                                                        openleft.remove(openleft.indexOf(list.get(j2)));
                                                                                        openleft.remove(openleft.indexOf(list.get(j3)));
                                                                                        openleft.remove(openleft.indexOf(list.get(j4)));
                                                                                        openleft.remove(openleft.indexOf(list.get(j5)));
                                                                                        optins.add(new ListChoice(opentake, card, openleft, pcHand,seanCards));
                                                                                    } else {
                                                                                        for (int j6 = 0; j6 < list.size() - 7; j6++) {
                                                                                            while (j6 == j || j6 == i || j6 == j1 || j6 == j2 || j6 == j3 || j6 == j4 || j6 == j5) {
                                                                                                ++j6;
                                                                                            }
                                                                                            int jj6 = Integer.parseInt(list.get(j6).replaceAll("\\D+", ""));
                                                                                            if (jj6 <= num) {
                                                                                                if ((ii + jj + jj1 + jj2 + jj3 + jj4 + jj5 + jj6) == num) {
                                                                                                    opentake.clear();
                                                                                                    openleft.clear();
                                                                                                    opentake.add(list.get(i));
                                                                                                    opentake.add(list.get(j));
                                                                                                    opentake.add(list.get(j1));
                                                                                                    opentake.add(list.get(j2));
                                                                                                    opentake.add(list.get(j3));
                                                                                                    opentake.add(list.get(j4));
                                                                                                    opentake.add(list.get(j5));
                                                                                                    opentake.add(list.get(j6));
                                                                                                    openleft.addAll(list);
                                                                                                    openleft.remove(openleft.indexOf(list.get(i)));
                                                                                                    openleft.remove(openleft.indexOf(list.get(j)));
                                                                                                    openleft.remove(openleft.indexOf(list.get(j1)));
                                                                                                    openleft.remove(openleft.indexOf(list.get(j2)));
                                                                                                    openleft.remove(openleft.indexOf(list.get(j3)));
                                                                                                    openleft.remove(openleft.indexOf(list.get(j4)));
                                                                                                    openleft.remove(openleft.indexOf(list.get(j5)));
                                                                                                    openleft.remove(openleft.indexOf(list.get(j6)));
                                                                                                    optins.add(new ListChoice(opentake, card, openleft, pcHand,seanCards));
                                                                                                } else {
                                                                                                    // Nine-card level. The loop bound here is
                                                                                                    // list.size() - 8, so it only iterates when at least
                                                                                                    // nine open cards are present.
                                                                                                    for (int j7 = 0; j7 < list.size() - 8; j7++) {
                                                                                                        while (j7 == j || j7 == i || j7 == j1 || j7 == j2 || j7 == j3 || j7 == j4 || j7 == j5 || j7 == j6) {
                                                                                                            ++j7;
                                                                                                        }
                                                                                                        int jj7 = Integer.parseInt(list.get(j7).replaceAll("\\D+", ""));
                                                                                                        if (jj7 <= num) {
                                                                                                            if ((ii + jj + jj1 + jj2 + jj3 + jj4 + jj5 + jj6 + jj7) == num) {
                                                                                                                opentake.clear();
                                                                                                                openleft.clear();
                                                                                                                opentake.add(list.get(i));
                                                                                                                opentake.add(list.get(j));
                                                                                                                opentake.add(list.get(j1));
                                                                                                                opentake.add(list.get(j2));
                                                                                                                opentake.add(list.get(j3));
                                                                                                                opentake.add(list.get(j4));
                                                                                                                opentake.add(list.get(j5));
                                                                                                                opentake.add(list.get(j6));
                                                                                                                opentake.add(list.get(j7));
                                                                                                                openleft.addAll(list);
                                                                                                                openleft.remove(openleft.indexOf(list.get(i)));
                                                                                                                openleft.remove(openleft.indexOf(list.get(j)));
                                                                                                                openleft.remove(openleft.indexOf(list.get(j1)));
                                                                                                                openleft.remove(openleft.indexOf(list.get(j2)));
                                                                                                                openleft.remove(openleft.indexOf(list.get(j3)));
                                                                                                                openleft.remove(openleft.indexOf(list.get(j4)));
                                                                                                                openleft.remove(openleft.indexOf(list.get(j5)));
                                                                                                                openleft.remove(openleft.indexOf(list.get(j6)));
                                                                                                                openleft.remove(openleft.indexOf(list.get(j7)));
                                                                                                                optins.add(new ListChoice(opentake, card, openleft, pcHand,seanCards));
                                                                                                            } else {
                                                                                                                for (int j8 = 0; j8 < list.size() - 9; j8++) {
                                                                                                                    while (j8 == j || j8 == i || j8 == j1 || j8 == j2 || j8 == j3 || j8 == j4 || j8 == j5 || j8 == j6 || j8 == j7) {
                                                                                                                        ++j8;
                                                                                                                    }
                                                                                                                    int jj8 = Integer.parseInt(list.get(j8).replaceAll("\\D+", ""));
                                                                                                                    if (jj8 <= num) {
                                                                                                                        if ((ii + jj + jj1 + jj2 + jj3 + jj4 + jj5 + jj6 + jj7 + jj8) == num) {
                                                                                                                            opentake.clear();
                                                                                                                            openleft.clear();
                                                                                                                            opentake.add(list.get(i));
                                                                                                                            opentake.add(list.get(j));
                                                                                                                            opentake.add(list.get(j1));
                                                                                                                            opentake.add(list.get(j2));
                                                                                                                            opentake.add(list.get(j3));
                                                                                                                            opentake.add(list.get(j4));
                                                                                                                            opentake.add(list.get(j5));
                                                                                                                            opentake.add(list.get(j6));
                                                                                                                            opentake.add(list.get(j7));
                                                                                                                            opentake.add(list.get(j8));
                                                                                                                            openleft.addAll(list);
                                                                                                                            openleft.remove(openleft.indexOf(list.get(i)));
                                                                                                                            openleft.remove(openleft.indexOf(list.get(j)));
                                                                                                                            openleft.remove(openleft.indexOf(list.get(j1)));
                                                                                                                            openleft.remove(openleft.indexOf(list.get(j2)));
                                                                                                                            openleft.remove(openleft.indexOf(list.get(j3)));
                                                                                                                            openleft.remove(openleft.indexOf(list.get(j4)));
                                                                                                                            openleft.remove(openleft.indexOf(list.get(j5)));
                                                                                                                            openleft.remove(openleft.indexOf(list.get(j6)));
                                                                                                                            openleft.remove(openleft.indexOf(list.get(j7)));
                                                                                                                            openleft.remove(openleft.indexOf(list.get(j8)));
                                                                                                                            optins.add(new ListChoice(opentake, card, openleft, pcHand,seanCards));
                                                                                                                        } else {
                                                                                                                            // Eleven-card level. Its loop runs only when at
                                                                                                                            // least eleven open cards are present, because the
                                                                                                                            // bound is list.size() - 10.
                                                                                                                            for (int j9 = 0; j9 < list.size() - 10; j9++) {
                                                                                                                                while (j9 == j || j9 == i || j9 == j1 || j9 == j2 || j9 == j3 || j9 == j4 || j9 == j5 || j9 == j6 || j9 == j7 || j9 == j8) {
                                                                                                                                    ++j9;
                                                                                                                                }
                                                                                                                                int jj9 = Integer.parseInt(list.get(j9).replaceAll("\\D+", ""));
                                                                                                                                if (jj9 <= num) {
                                                                                                                                    if ((ii + jj + jj1 + jj2 + jj3 + jj4 + jj5 + jj6 + jj7 + jj8 + jj9) == num) {
                                                                                                                                        opentake.clear();
                                                                                                                                        openleft.clear();
                                                                                                                                        opentake.add(list.get(i));
                                                                                                                                        opentake.add(list.get(j));
                                                                                                                                        opentake.add(list.get(j1));
                                                                                                                                        opentake.add(list.get(j2));
                                                                                                                                        opentake.add(list.get(j3));
                                                                                                                                        opentake.add(list.get(j4));
                                                                                                                                        opentake.add(list.get(j5));
                                                                                                                                        opentake.add(list.get(j6));
                                                                                                                                        opentake.add(list.get(j7));
                                                                                                                                        opentake.add(list.get(j8));
                                                                                                                                        opentake.add(list.get(j9));
                                                                                                                                        openleft.addAll(list);
                                                                                                                                        openleft.remove(openleft.indexOf(list.get(i)));
                                                                                                                                        openleft.remove(openleft.indexOf(list.get(j)));
                                                                                                                                        openleft.remove(openleft.indexOf(list.get(j1)));
                                                                                                                                        openleft.remove(openleft.indexOf(list.get(j2)));
                                                                                                                                        openleft.remove(openleft.indexOf(list.get(j3)));
                                                                                                                                        openleft.remove(openleft.indexOf(list.get(j4)));
                                                                                                                                        openleft.remove(openleft.indexOf(list.get(j5)));
                                                                                                                                        openleft.remove(openleft.indexOf(list.get(j6)));
                                                                                                                                        openleft.remove(openleft.indexOf(list.get(j7)));
                                                                                                                                        openleft.remove(openleft.indexOf(list.get(j8)));
                                                                                                                                        openleft.remove(openleft.indexOf(list.get(j9)));
                                                                                                                                        optins.add(new ListChoice(opentake, card, openleft, pcHand,seanCards));
                                                                                                                                    } else {
                                                                                                                                        for (int j10 = 0; j10 < list.size() - 11; j10++) {
                                                                                                                                            while (j10 == j || j10 == i || j10 == j1 || j10 == j2 || j10 == j3 || j10 == j4 || j10 == j5 || j10 == j6 || j10 == j7 || j10 == j8 || j10 == j9) {
                                                                                                                                                ++j10;
                                                                                                                                            }
                                                                                                                                            int jj10 = Integer.parseInt(list.get(j10).replaceAll("\\D+", ""));
                                                                                                                                            if (jj10 <= num) {
                                                                                                                                                if ((ii + jj + jj1 + jj2 + jj3 + jj4 + jj5 + jj6 + jj7 + jj8 + jj9 + jj10) == num) {
                                                                                                                                                    opentake.clear();
                                                                                                                                                    openleft.clear();
                                                                                                                                                    opentake.add(list.get(i));
                                                                                                                                                    opentake.add(list.get(j));
                                                                                                                                                    opentake.add(list.get(j1));
                                                                                                                                                    opentake.add(list.get(j2));
                                                                                                                                                    opentake.add(list.get(j3));
                                                                                                                                                    opentake.add(list.get(j4));
                                                                                                                                                    opentake.add(list.get(j5));
                                                                                                                                                    opentake.add(list.get(j6));
                                                                                                                                                    opentake.add(list.get(j7));
                                                                                                                                                    opentake.add(list.get(j8));
                                                                                                                                                    opentake.add(list.get(j9));
                                                                                                                                                    opentake.add(list.get(j10));
                                                                                                                                                    openleft.addAll(list);
                                                                                                                                                    openleft.remove(openleft.indexOf(list.get(i)));
                                                                                                                                                    openleft.remove(openleft.indexOf(list.get(j)));
                                                                                                                                                    openleft.remove(openleft.indexOf(list.get(j1)));
                                                                                                                                                    openleft.remove(openleft.indexOf(list.get(j2)));
                                                                                                                                                    openleft.remove(openleft.indexOf(list.get(j3)));
                                                                                                                                                    openleft.remove(openleft.indexOf(list.get(j4)));
                                                                                                                                                    openleft.remove(openleft.indexOf(list.get(j5)));
                                                                                                                                                    openleft.remove(openleft.indexOf(list.get(j6)));
                                                                                                                                                    openleft.remove(openleft.indexOf(list.get(j7)));
                                                                                                                                                    openleft.remove(openleft.indexOf(list.get(j8)));
                                                                                                                                                    openleft.remove(openleft.indexOf(list.get(j10)));
                                                                                                                                                    optins.add(new ListChoice(opentake, card, openleft, pcHand,seanCards));
                                                                                                                                                } else {
                                                                                                                                                    // Innermost level, reached only with at least
                                                                                                                                                    // thirteen open cards. A match here ends the search
                                                                                                                                                    // path, since there is no further else branch.
                                                                                                                                                    for (int j11 = 0; j11 < list.size() - 12; j11++) {
                                                                                                                                                        while (j11 == j || j11 == i || j11 == j1 || j11 == j2 || j11 == j3 || j11 == j4 || j11 == j5 || j11 == j6 || j11 == j7 || j11 == j8 || j11 == j9 || j11 == j10) {
                                                                                                                                                            ++j11;
                                                                                                                                                        }
                                                                                                                                                        int jj11 = Integer.parseInt(list.get(j11).replaceAll("\\D+", ""));
                                                                                                                                                        if (jj11 <= num) {
                                                                                                                                                            if ((ii + jj + jj1 + jj2 + jj3 + jj4 + jj5 + jj6 + jj7 + jj8 + jj9 + jj10 + jj11) == num) {
                                                                                                                                                                opentake.clear();
                                                                                                                                                                openleft.clear();
                                                                                                                                                                opentake.add(list.get(i));
                                                                                                                                                                opentake.add(list.get(j));
                                                                                                                                                                opentake.add(list.get(j1));
                                                                                                                                                                opentake.add(list.get(j2));
                                                                                                                                                                opentake.add(list.get(j3));
                                                                                                                                                                opentake.add(list.get(j4));
                                                                                                                                                                opentake.add(list.get(j5));
                                                                                                                                                                opentake.add(list.get(j6));
                                                                                                                                                                opentake.add(list.get(j7));
                                                                                                                                                                opentake.add(list.get(j8));
                                                                                                                                                                opentake.add(list.get(j9));
                                                                                                                                                                opentake.add(list.get(j10));
                                                                                                                                                                opentake.add(list.get(j11));
                                                                                                                                                                openleft.addAll(list);
                                                                                                                                                                openleft.remove(openleft.indexOf(list.get(i)));
                                                                                                                                                                openleft.remove(openleft.indexOf(list.get(j)));
                                                                                                                                                                openleft.remove(openleft.indexOf(list.get(j1)));
                                                                                                                                                                openleft.remove(openleft.indexOf(list.get(j2)));
                                                                                                                                                                openleft.remove(openleft.indexOf(list.get(j3)));
                                                                                                                                                                openleft.remove(openleft.indexOf(list.get(j4)));
                                                                                                                                                                openleft.remove(openleft.indexOf(list.get(j5)));
                                                                                                                                                                openleft.remove(openleft.indexOf(list.get(j6)));
                                                                                                                                                                openleft.remove(openleft.indexOf(list.get(j7)));
                                                                                                                                                                openleft.remove(openleft.indexOf(list.get(j8)));
                                                                                                                                                                openleft.remove(openleft.indexOf(list.get(j10)));
                                                                                                                                                                openleft.remove(openleft.indexOf(list.get(j11)));
                                                                                                                                                                optins.add(new ListChoice(opentake, card, openleft, pcHand,seanCards));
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

        }
        // Reports whether any take option was recorded. The result only chooses between the option
        // scoring and throwCard in scoreList.
        return optins.size() > 0 ? true : false;
    }

    /**
     * Rebuilds seanCards in the order open cards, kopaPc, kopaPlayer, pcHand, then counts every
     * card by digit value into k1..k10. Values outside 1 to 10 match no case and are ignored. A
     * card string containing the digits 10 counts toward k10.
     */
    private void findSeanCards(ArrayList<String> list, ArrayList<String> kopaPlayer, ArrayList<String> kopaPc, ArrayList<String> pcHand) {
        seanCards = new ArrayList<String>();
        seanCards.addAll(list);
        seanCards.addAll(kopaPc);
        seanCards.addAll(kopaPlayer);
        seanCards.addAll(pcHand);
        // The counters are incremented without being reset first, so their totals keep growing
        // across calls on the same instance.
        for (int i = 0; i < seanCards.size(); i++) {
            int a = Integer.parseInt(seanCards.get(i).replaceAll("\\D+", ""));
            switch (a) {
                case 1:
                    k1++;
                    break;
                case 2:
                    k2++;
                    break;
                case 3:
                    k3++;
                    break;
                case 4:
                    k4++;
                    break;
                case 5:
                    k5++;
                    break;
                case 6:
                    k6++;
                    break;
                case 7:
                    k7++;
                    break;
                case 8:
                    k8++;
                    break;
                case 9:
                    k9++;
                    break;
                case 10:
                    k10++;
                    break;
            }

        }
    }

    /**
     * Joins each kopa list into one string with no separators and gives it to ScoreCalc's counting
     * methods. Only the returned numbers are kept, in the fields that scoreList passes to ifElse.
     * The list sizes are stored directly.
     */
    private void numberOf(ArrayList<String> kopaPc, ArrayList<String> kopaPlayer) {
        String pcKopa;
        StringBuilder sb = new StringBuilder();
        for (String s : kopaPc) {
            sb.append(s);
        }
        pcKopa = sb.toString();
        StringBuilder sbs = new StringBuilder();
        for (String si : kopaPlayer) {
            sbs.append(si);
        }
        String playerKopa;
        playerKopa = sbs.toString();

        // A new ScoreCalc is created on each call, and only its return values are used here.
        ScoreCalc scoreCalc = new ScoreCalc();
        pcDiamond = scoreCalc.diamondsCalc(pcKopa);
        playerDiamond = scoreCalc.diamondsCalc(playerKopa);
        player7Diamond = scoreCalc.diamonds7Calc(playerKopa);
        pc7Diamond = scoreCalc.diamonds7Calc(pcKopa);
        pcSeven = scoreCalc.numberOf7Calc(pcKopa);
        playerSeven = scoreCalc.numberOf7Calc(playerKopa);
        playerSix = scoreCalc.numberOf6Calc(playerKopa);
        pcsix = scoreCalc.numberOf6Calc(pcKopa);
        playerAmaunt = kopaPlayer.size();
        pcAmaunt = kopaPc.size();
    }

    /**
     * Scores a hand card that cannot take anything. The total is the digit sum of every open card
     * plus this card. If that total is a single value from 1 to 10 with fewer than 4 counted, a
     * penalty of statistic*100/5 + 1 is subtracted. Example: open 2 and 3 with card 4 gives 9. If
     * statistic returns 0.25, then 0.25*100/5 + 1 = 6, and the score becomes -6.
     */
    private void throwCard(ArrayList<String> openCards, String card, int playerCards) {
        ArrayList<String> t = new ArrayList<String>();
        int score = 0;
        int addCards = 0;
        for (int i = 0; i < openCards.size(); i++) {
            addCards = addCards + Integer.parseInt(openCards.get(i).replaceAll("\\D+", ""));
        }
        addCards = addCards + Integer.parseInt(card.replaceAll("\\D+", ""));
        // Totals above 10 have no counter, and a value with 4 or more counted sightings is treated
        // as exhausted. Either way no penalty applies, so the score starts from 0.
        if (addCards <= 10 && getOpenCard(addCards) < 4) {
            double g = (statistic(playerCards, addCards) * 100 / 5) + 1;
            score = (int) (score - g);
        }
        // A card string containing "diamonds7" loses another 3 when thrown, on top of any penalty
        // above.
        if (card.contains("diamonds7")) {
            score = score - 3;
        }
        // The Option holds the thrown card, an empty taken list and the score. drop's tie rule on
        // "diamonds" cards looks at that empty list.
        scores.add(new Option(card, t, score));
    }

    private void throwCards(ArrayList<String> opencards, ArrayList<String> player) {
        List<Option> score = new ArrayList<Option>();
        for (int i = 0; i < player.size(); i++) {
            int player1 = Integer.parseInt(player.get(i).replaceAll("\\D+", ""));
            for (int j = 0; j < opencards.size(); j++) {
                int open = Integer.parseInt(opencards.get(j).replaceAll("\\D+", ""));
                int ao = player1 + open;
                getOpenCard(ao);
            }
        }
        while (score.size() > 1) {
            if (score.size() > 1) {
                if (score.get(0).gettimes() > score.get(1).gettimes()) {
                    score.remove(1);
                } else {
                    score.remove(1);
                }
            }
        }
        System.out.println(score.get(0).getplayerCard());
    }

    /**
     * Returns the k counter for values 1 to 10 and 0 for anything else, for example an open-card
     * total above 10 in throwCard. It only reads counts, so findSeanCards must already have run in
     * this drop.
     */
    private int getOpenCard(int score) {
        int count;
        switch (score) {
            case 1:
                count = k1;
                break;
            case 2:
                count = k2;
                break;
            case 3:
                count = k3;
                break;
            case 4:
                count = k4;
                break;
            case 5:
                count = k5;
                break;
            case 6:
                count = k6;
                break;
            case 7:
                count = k7;
                break;
            case 8:
                count = k8;
                break;
            case 9:
                count = k9;
                break;
            case 10:
                count = k10;
                break;
            default:
                count = 0;
        }
        return count;
    }

    /**
     * x is how many cards of cardNumber remain unseen (4 minus its count), and y is how many cards
     * remain unseen (40 minus the size of seanCards). a1, a2 and a3 are the chances that the first
     * match among the unseen cards comes on the first, second or third card. Summing the first
     * playerCards of them (1 to 3) gives the chance of at least one match. Any other playerCards
     * value leaves la at 1. Example: x 2, y 20 gives 0.1 + 0.0947 + 0.0895, which is 0.2842 for
     * three cards.
     */
    private double statistic(int playerCards, int cardNumber) {
        double x = 4 - getOpenCard(cardNumber);
        double y = 40 - seanCards.size();
        int times = playerCards;
        double a1 = x / y;
        double a2 = ((y - x) / y) * (x / (y - 1));
        double a3 = ((y - x) / y) * (((y - 1) - x) / (y - 1)) * (x / ((y - 1) - 1));
        double la = 1;
        // The ROOT symbols make the formatter write a dot as the decimal separator, which
        // Double.parseDouble then reads back. The round trip limits the result to at most four
        // decimal places.
        DecimalFormat df = new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.ROOT));
        switch (times) {
            case 1:
                la = a1;
                break;
            case 2:
                la = a1 + a2;
                break;
            case 3:
                la = a1 + a2 + a3;
                break;
        }
        double er = Double.parseDouble(df.format(la));
        return er;
    }
}
