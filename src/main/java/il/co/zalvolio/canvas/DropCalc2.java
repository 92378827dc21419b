/*
 * Picks the computer's move in a card game where each card is a suit word followed by a value from
 * 1 to 10, such as "diamonds7". drop records every visible card and per-value counts, and reads
 * card, diamond, seven and six tallies from both capture piles. For each card in the computer's
 * hand, findOption works out which table cards it can take, and scoreList turns each choice, or a
 * throw when there is none, into a scored Option. Scores reward progress toward majorities and
 * subtract a draw-odds estimate from statistic. drop keeps one Option through a pairwise knockout
 * and publishes it in the two static fields.
 */
package il.co.zalvolio.canvas;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

public class DropCalc2 {
    /**
     * Holds part of drop's result and is shared by every instance, since it is static. drop
     * appends the winning option's captured table cards here with addAll, so cards left from an
     * earlier call stay unless the caller clears the list. A throw adds nothing.
     */
    public static ArrayList<String> StaticopenCards=new ArrayList<String>();
    /**
     * The card string drop chose to play. It is overwritten on each call and is meant to be read
     * together with StaticopenCards.
     */
    public  static String StaticPlayerCards;

    /**
     * k1 to k10 count the seen cards of each value. findSeanCards fills them and getOpenCard reads
     * them. They are only ever incremented, so counts from every drop call on the same instance
     * add up. The pc and player fields are the tallies numberOf takes from the two capture piles:
     * diamonds, the seven of diamonds (0 or 1), sevens, sixes and pile sizes.
     */
    private int k1=0,k2=0,k3=0,k4=0,k5=0,k6=0,k7=0,k8=0,k9=0,k10=0,pcDiamond=0,playerDiamond=0,player7Diamond=0,pc7Diamond=0,pcSeven=0,playerSeven=0,playerSix=0,pcsix=0 ,playerAmaunt=0,pcAmaunt=0;
    /**
     * The table, both piles and the computer's hand joined into one list by findSeanCards. Its
     * size tells statistic how many of the 40 cards are still unseen.
     */
    private ArrayList<String> seanCards;
    /**
     * optins holds the capture choices findOption built for the hand card being scored, and each
     * findOption call replaces it. scores collects one Option per capture or throw across the
     * whole hand, and drop picks its answer from it.
     */
    private ArrayList<ListChoice> optins;private ArrayList<Option> scores;



    /**
     * Returns null in every case; the chosen move is handed back through StaticopenCards and
     * StaticPlayerCards. scoreList is given the local i, which stays 1, as the card count that the
     * statistic routines use for the other side.
     */
    public String drop(ArrayList<String> openCard, int playerCards, ArrayList<String> kopaPlayer, ArrayList<String> kopaPc, ArrayList<String> pcHand){
        boolean eat;
        int i = 1, i1;
        // Must run before any scoring, because it rebuilds seanCards and adds to the k counters
        // that statistic and throwCard read.
        findSeanCards(openCard,kopaPlayer,kopaPc,pcHand);
        int c=pcHand.size();
        // Fills the pile tallies that every ifElse call in scoreList compares against.
        numberOf(kopaPc,kopaPlayer);
        scores = new ArrayList<Option>();
        // Each hand card is scored on its own. findOption fills optins and reports whether any
        // capture exists, then scoreList appends either one Option per capture or a single throw
        // Option. With an empty hand nothing is added, and the later scores.get(0) throws
        // IndexOutOfBoundsException.
        for (i1=0;i1<c;i1++) {
            eat = findOption(openCard, pcHand.get(i1), pcHand );
            scoreList(openCard, pcHand.get(i1), i, eat);
            // Clearing here is harmless: each Option already holds the captured list that
            // ListChoice copied, and findOption builds a new optins for the next card anyway.
            optins.clear();}
        for(i1=0;i1<scores.size();i1++) System.out.println(scores.get(i1).getplayerCard() + " + " + scores.get(i1).getopenCard() + " + ppp " + scores.get(i1).getscore());
        // Knockout that compares only the first two entries each round and removes the loser,
        // repeating until one entry is left. A higher score wins a comparison. Ties go on to the
        // card value and then to the diamond rule below.
        while (scores.size()>1){
            if (scores.get(0).getscore()>scores.get(1).getscore()){
                scores.remove(1);
                System.out.println("77");
            }

            else if (scores.get(0).getscore()<scores.get(1).getscore()) {
                scores.remove(0);
                System.out.println("66");

            }
            else if (scores.get(0).getscore()==scores.get(1).getscore()){
                 // On equal scores the lower-valued played card survives, with the value read as
                 // all the digits in the string. Example: hearts3 and clubs5 both score 10; 3 < 5,
                 // so index 1 (clubs5) is removed.
                 if (Integer.parseInt(scores.get(0).getplayerCard().replaceAll("\\D+",""))>Integer.parseInt(scores.get(1).getplayerCard().replaceAll("\\D+","")))
                {scores.remove(0);
                    System.out.println("55");
                }
                else if (Integer.parseInt(scores.get(0).getplayerCard().replaceAll("\\D+",""))<Integer.parseInt(scores.get(1).getplayerCard().replaceAll("\\D+","")))
                {scores.remove(1);
                    System.out.println("44");
                }
                else if (Integer.parseInt(scores.get(0).getplayerCard().replaceAll("\\D+",""))==Integer.parseInt(scores.get(1).getplayerCard().replaceAll("\\D+","")))
                {System.out.println(scores.get(0).getplayerCard());
                    // Same score and same value. A first entry that is a diamond capture beats the
                    // second, a diamond throw (empty captured list) loses to it, and a non-diamond
                    // first entry loses. Example: clubs5 capturing followed by diamonds5 capturing
                    // removes clubs5; in the reverse order clubs5 is the second entry and is
                    // removed, so the diamond capture is kept either way.
                    if (scores.get(0).getplayerCard().contains("diamonds"))
                    {   if (scores.get(0).getopenCard().size()==0){scores.remove(0);
                        System.out.println("11");}
                    else { scores.remove(1);
                        System.out.println("22");}}
                    else {      scores.remove(0);
                        System.out.println("33");
                    }
                }
            }
    }
        // Adds the winning captured cards to the list rather than replacing its contents. For a
        // throw the captured list is empty, so only StaticPlayerCards changes.
        StaticopenCards.addAll(scores.get(0).getopenCard());
        StaticPlayerCards=scores.get(0).getplayerCard();
        System.out.println(StaticopenCards+StaticPlayerCards);
        return  null;
    }

    /**
     * Appends to scores for one hand card; a throw is handed to throwCard. Each capture gets
     * ifElse rewards for moving the computer toward more cards (half 20), the seven of diamonds
     * (half 0), sevens (half 2), sixes (half 2, only when someone holds exactly two sevens) and
     * diamonds (half 5). Clearing the table adds 15. statistica is then subtracted: a penalty
     * built from the chance that an unseen card matches the total left on the table.
     */
    private void scoreList(ArrayList<String> openCards, String card, int playerCards, boolean trowOrEet) {
        float score=0;int a=0,addopenCards=0;double statistica=0;
        if (trowOrEet==false){
            throwCard(openCards, card, playerCards);
        }
        else {
        for (int i=0;i<optins.size();i++) {
            // addopenCards is the value total of the cards this capture leaves on the table. One
            // card can take all of them only when that total is from 1 to 10, which is why the
            // statistic step is limited to that range.
            score=0;addopenCards=calcOpenLeft(optins.get(i).getOpenLeft());statistica=0;
            // statistic returns a probability. Multiplied by 100 and divided by 3, it becomes a
            // penalty rounded up. Example: 0.25 gives ceil(25/3) = 9.
            if (addopenCards <= 10 && addopenCards>0) {statistica = Math.ceil(statistic(playerCards, addopenCards) * 100 / 3); System.out.println("statistic for " + optins.get(i).getPcCard() + ", is: " + statistica + " " + addopenCards);
            }
            // An empty table after the capture earns a flat 15, and statistica stays 0 because the
            // range test above fails.
            if (addopenCards ==0 ) score+=15;
            // test ranks the possible captures from the leftover cards for several keys. Here its
            // map is only printed.
            HashMap<String, Double> m = new HashMap<String, Double>();m=test(optins.get(i).getOpenLeft(),playerCards);
            System.out.println("s  "+ m);

            // Cards won by this move: the captured table cards plus the played card itself, so
            // taking two cards gives 3.
            a = optins.get(i).getOpenTake().size() + 1;
            // Half 20 is half of a 40-card deck. Example: player pile 15, computer pile 18, a = 3
            // gives 21 > 20 and adds 10 points.
            score += ifElse(playerAmaunt, pcAmaunt, 20, a,playerCards,addopenCards);


            // With half 0, only the last branch of ifElse can match, and only when both sides hold
            // 0 of this card. Taking the seven of diamonds when neither pile has it therefore
            // scores 10, and anything else scores 0.
            a = chackShape(optins.get(i).getOpenTake(), optins.get(i).getPcCard(), "diamonds7");
            if (a != 0) {
                score += ifElse(player7Diamond, pc7Diamond, 0, a, playerCards,addopenCards);
            }
            // Matching is by substring, so "7" also matches "diamonds7" and the seven of diamonds
            // counts here too. Half 2 is half of four sevens.
            a = chackShape(optins.get(i).getOpenTake(), optins.get(i).getPcCard(), "7");
            if (a != 0) {
                score += ifElse(playerSeven, pcSeven, 2, a, playerCards,addopenCards);
            }
            // Unlike the other categories, a is passed on even when it is 0, so the current split
            // of sixes alone can still add points through statisticOfIf. The six bonus applies
            // only when at least one side holds exactly two sevens: in full when both do, halved
            // when only one does, and skipped otherwise.
            a = chackShape(optins.get(i).getOpenTake(), optins.get(i).getPcCard(), "6");
            if (pcSeven == 2 && playerSeven == 2) {
                score += ifElse(playerSix, pcsix, 2, a, playerCards,addopenCards);
            } else if (pcSeven == 2 && playerSeven < 2) {
                score += ifElse(playerSix, pcsix, 2, a, playerCards,addopenCards) / 2;
            } else if (pcSeven < 2 && playerSeven == 2) {
                score += ifElse(playerSix, pcsix, 2, a, playerCards,addopenCards) / 2;
            }



            // "diamonds" matches every diamond, the seven of diamonds included. Half 5 is half of
            // ten diamonds.
            a = chackShape(optins.get(i).getOpenTake(), optins.get(i).getPcCard(), "diamonds");
            if (a != 0) {
                score += ifElse(playerDiamond, pcDiamond, 5, a, playerCards,addopenCards);
            }
            System.out.println("score: "+ score);
            System.out.println("statistica: "+ statistica);
            // Example: 10 from the card count plus 10 from the seven of diamonds, with statistica
            // 9, stores a score of 11.
            score-=statistica;
            // The Option takes the ListChoice's own captured list, which drop later appends to
            // StaticopenCards if this option wins.
            scores.add(new Option(optins.get(i).getPcCard(), optins.get(i).getOpenTake(), score));
        }
    }}

    /**
     * Turns two pile counts into a share between 0 and 1 centred on 0.5, scaled by how far the
     * smaller count is from an outright majority of max. Example: first=3, secend=1, max=10 gives
     * parameter=1, win=6, stat=50/(6-1)=10 and f=50+2*10=70, so 0.7 is returned. With the
     * arguments swapped the result is 0.3. Equal counts return 0.5, except when max is at least
     * twice and less than three times secend (max 10 with 4 or 5 each). In that case f stays 0 and
     * 0 is returned.
     */
    public float statisticOfIf(int first, int secend, int max){
        float parameter,stat,f=0;
        // parameter is the smaller of the two counts, or either one when they are equal.
        if (first>secend) {parameter=secend;}
        else if (secend>first) {parameter=first;}
        else {parameter=first;}
        int win=max/2+1;
        // When called from ifElse, both counts are at most half and max is half*2, so win -
        // parameter is at least 1 and the division stays finite. Example: half 2 with counts 1 and
        // 0 gives win 3 and stat 50/3 ≈ 16.67.
        stat=50/(win-parameter);
        int i= max-(first+secend);
        if (!(first==secend && secend*2<=max && max<secend*3)) {
            if (first > secend) {
                f = 50+((first - secend) * stat);
                System.out.println("first="+(50+((first - secend) * stat)));
                System.out.println("secend="+(50-((first - secend) * stat)));
            } else if (secend > first) {
                f = 50-((secend - first) * stat);
                System.out.println("first="+(50-((secend - first) * stat)));
                System.out.println("secend="+(50 +((secend - first) * stat)));
            } else {
                f = 50- ((secend - first) * stat);
                System.out.println("first="+(50-((secend - first) * stat)));
                System.out.println("secend="+(50+((secend - first) * stat)));

            }
        }
    return f/100;}

    /**
     * Awards points for moving the computer's pile count toward more than half. player and pc are
     * the current counts, num is what this move adds, and half is the threshold. Passing half from
     * below earns 10. Reaching exactly half while the computer was below earns 9. Staying below
     * half earns statisticOfIf scaled by 8, or by 9 when the player already sits at half. Once
     * either count is above half, no branch matches and 0 is returned.
     */
    private float ifElse(int player, int pc, int half, int num, int playerCards, int openLeft) {
        float score = 0;
        // Both sides are below half. Example: half 5, computer 1, player 0, num 2 gives 3 < 5.
        // Then statisticOfIf(1, 0, 10) computes win 6, stat 8.33 and f 58.33, which is 0.5833;
        // times 8 that adds about 4.67. The computer's count is passed first, so a computer lead
        // earns more than 4.
        if (player < half && pc < half) {
            if (num + pc > half) score += 10;
            else if (num + pc == half) score += 9;
            else if (num + pc < half) score += statisticOfIf(pc, player, half * 2) * 8;
        } else if (player == half && pc < half) {
            if (num + pc < half) score += statisticOfIf(pc, player, half * 2) * 9;
            else if (num + pc == half) score += 9;
        } else if (player < half && pc == half) {
            if (num + pc > half) score += 10;
        } else if (pc <= half && player == half && pc==half) {
            if (num + pc > half) score += 10;
        }
        return score;
    }

    /**
     * Adds the values of the given cards, taking all digits of each string as one number, so
     * "hearts10" counts 10. An empty list gives 0. Example: hearts3 and clubs4 give 7.
     */
    private int calcOpenLeft(ArrayList<String> openLeft) {
        int ii=0;
        for (int i=0;i<openLeft.size();i++) { ii+= Integer.parseInt(openLeft.get(i).replaceAll("\\D+",""));System.out.println(ii+"poiuy");}

        return ii;
    }

    /**
     * Counts how many strings in list contain shape, plus one if card does. Example: with list
     * [diamonds3, clubs7] and card diamonds7, shape "7" gives 2, "diamonds" gives 2 and
     * "diamonds7" gives 1.
     */
    private int chackShape(ArrayList<String> list, String card, String shape) {
        int a=0;
        for (int i=0;i<list.size();i++)
            if (list.get(i).contains(shape)) a++;
        if (card.contains(shape)) a++;
        return a;
    }

    /**
     * Rebuilds optins with the ways card can capture from list and returns whether at least one
     * exists. An open card of equal value takes priority. A diamond of that value is taken alone
     * and the method returns at once; otherwise the last equal-valued card found is taken alone.
     * Only when no open card has the same value does it search sets of 2 to 13 open cards whose
     * values sum exactly to the card, adding one ListChoice per set.
     */
    private Boolean findOption(ArrayList<String> list, String card, ArrayList<String> pcHand) {
        optins = new  ArrayList<ListChoice>();
        // num is the played card's value, read from all of its digits, so spades10 gives 10.
        int  num = Integer.parseInt(card.replaceAll("\\D+", ""));
        ArrayList<String> openleft = new ArrayList<String>();
        ArrayList<String> opentake = new ArrayList<String>();
        Boolean b;int ii,jj,j,counter=0,c = 0;

        for (int i = 0; i < list.size(); i++) {
            ii = Integer.parseInt((list.get(i).replaceAll("\\D+", "")));
            // c keeps the index of the most recent equal-valued card. Example: with hearts4 and
            // clubs4 on the table and spades4 played, clubs4 at index 1 is the card taken.
            if (ii  == num) {c = i;
                counter++;
                    // A diamond of the same value ends the search with this single option, even if
                    // more equal cards follow it in the list.
                    if (list.get(i).contains("diamonds")) {
                        opentake.clear();
                        openleft.clear();
                        opentake.add(list.get(i));
                        openleft.addAll(list);
                        openleft.remove(openleft.indexOf(list.get(i)));
                        optins.add(new ListChoice(opentake, card, openleft,pcHand,seanCards));
                        return true;
                    }
            }
        }
        // A match that is not a diamond gives exactly one option, taking the card at c, and the
        // sum search below is not run.
        if (counter>0) {
            opentake.add(list.get(c));
            openleft.addAll(list);
            openleft.remove(openleft.indexOf(list.get(c)));
            optins.add(new ListChoice(opentake, card, openleft,pcHand,seanCards));
            b=true;
        }
        else {
        // try every combination of up to 13 open cards whose values sum to the played card
        for (int i = 0; i < list.size(); i++) {
            ii = Integer.parseInt((list.get(i).replaceAll("\\D+", "")));
            // A card above num can never be part of a sum that equals num, so it is skipped; each
            // deeper level applies the same test to its own card.
            if (ii  <= num)
                for (j = i + 1; j < list.size(); j++) {
                    for (; j == i; j++) ;
                    jj = Integer.parseInt((list.get(j).replaceAll("\\D+", "")));
                    if (jj  <= num) {
                        // A pair that hits num becomes an option and is not extended. Otherwise
                        // the else branch goes one level deeper with later indexes. Example: table
                        // hearts1, clubs2, spades4 with a 7 played: 1+2 = 3 goes deeper and 1+2+4
                        // = 7 becomes a three-card option, while 1+4 and 2+4 find nothing.
                        if (ii + jj == num) {
                            System.out.println(ii + "+" + jj + "=" + num);
                            // opentake and openleft are shared buffers that are cleared and
                            // refilled for each hit. ListChoice copies them, so options added
                            // earlier are not disturbed.
                            opentake.clear();
                            openleft.clear();
                            opentake.add(list.get(i));
                            opentake.add(list.get(j));
                            openleft.addAll(list);
                            // indexOf finds the first equal string, so each call removes a single
                            // copy even if the same card string appears twice.
                            openleft.remove(openleft.indexOf(list.get(i)));
                            openleft.remove(openleft.indexOf(list.get(j)));
                            optins.add(new ListChoice(opentake, card, openleft,pcHand,seanCards));
                        } else
                            for (int j2 = j + 1; j2 < list.size(); j2++) {
                                for (; j2 == j || j2 == i; j2++) ;
                                int jj2 = Integer.parseInt((list.get(j2).replaceAll("\\D+", "")));
                                if (jj2  <= num) {
                                    if (ii + jj + jj2 == num) {
                                        opentake.clear();
                                        openleft.clear();
                                        opentake.add(list.get(i));
                                        opentake.add(list.get(j));
                                        opentake.add(list.get(j2));
                                        openleft.addAll(list);
                                        openleft.remove(openleft.indexOf(list.get(i)));
                                        openleft.remove(openleft.indexOf(list.get(j)));
                                        openleft.remove(openleft.indexOf(list.get(j2)));
                                        optins.add(new ListChoice(opentake, card, openleft,pcHand,seanCards));
                                    } else
                                        for (int k = j2 + 1; k < list.size(); k++) {
                                            for (; k == j || k == i || k == j2; k++) ;
                                            int kk = Integer.parseInt((list.get(k).replaceAll("\\D+", "")));
                                            if (kk <= num) {
                                                if (ii + jj + jj2 + kk == num) {
                                                    opentake.clear();
                                                    openleft.clear();
                                                    opentake.add(list.get(i));
                                                    opentake.add(list.get(j));
                                                    opentake.add(list.get(j2));
                                                    opentake.add(list.get(k));
                                                    openleft.addAll(list);
                                                    openleft.remove(openleft.indexOf(list.get(i)));
                                                    openleft.remove(openleft.indexOf(list.get(j)));
                                                    openleft.remove(openleft.indexOf(list.get(j2)));
                                                    openleft.remove(openleft.indexOf(list.get(k)));
                                                    optins.add(new ListChoice(opentake, card, openleft,pcHand,seanCards));
                                                } else
                                                    for (int k2 = k + 1; k2 < list.size(); k2++) {
                                                        for (; k2 == j || k2 == i || k2 == j2 || k2 == k; k2++) ;
                                                        int kk2 = Integer.parseInt((list.get(k2).replaceAll("\\D+", "")));
                                                        if (kk2 <= num) {
                                                            if (ii + jj + jj2 + kk + kk2 == num) {
                                                                opentake.clear();
                                                                openleft.clear();
                                                                opentake.add(list.get(i));
                                                                opentake.add(list.get(j));
                                                                opentake.add(list.get(j2));
                                                                opentake.add(list.get(k));
                                                                opentake.add(list.get(k2));
                                                                openleft.addAll(list);
                                                                openleft.remove(openleft.indexOf(list.get(i)));
                                                                openleft.remove(openleft.indexOf(list.get(j)));
                                                                openleft.remove(openleft.indexOf(list.get(j2)));
                                                                openleft.remove(openleft.indexOf(list.get(k)));
                                                                openleft.remove(openleft.indexOf(list.get(k2)));
                                                                optins.add(new ListChoice(opentake, card, openleft,pcHand,seanCards));
                                                            } else
                                                                for (int l = k2 + 1; l < list.size(); l++) {
                                                                    for (; l == j || l == j2 || l == i || l == k || l == k2; l++) ;
                                                                    int ll = Integer.parseInt((list.get(l).replaceAll("\\D+", "")));
                                                                    if (ll <= num) {
                                                                        if (ii + jj + jj2 + kk + kk2 + ll == num) {
                                                                            opentake.clear();
                                                                            openleft.clear();
                                                                            opentake.add(list.get(i));
                                                                            opentake.add(list.get(j));
                                                                            opentake.add(list.get(j2));
                                                                            opentake.add(list.get(k));
                                                                            opentake.add(list.get(k2));
                                                                            opentake.add(list.get(l));
                                                                            openleft.addAll(list);
                                                                            openleft.remove(openleft.indexOf(list.get(i)));
                                                                            openleft.remove(openleft.indexOf(list.get(j)));
                                                                            openleft.remove(openleft.indexOf(list.get(j2)));
                                                                            openleft.remove(openleft.indexOf(list.get(k)));
                                                                            openleft.remove(openleft.indexOf(list.get(k2)));
                                                                            openleft.remove(openleft.indexOf(list.get(l)));
                                                                            optins.add(new ListChoice(opentake, card, openleft,pcHand,seanCards));
                                                                        } else
                                                                            for (int l2 = l + 1; l2 < list.size(); l2++) {
                                                                                for (; l2 == j || l2 == j2 || l2 == i || l2 == k || l2 == k2 || l2 == l; l2++) ;
                                                                                int ll2 = Integer.parseInt((list.get(l2).replaceAll("\\D+", "")));
                                                                                if (ll2 <= num) {
                                                                                    if (ii + jj + jj2 + kk + kk2 + ll + ll2 == num) {
                                                                                        opentake.clear();
                                                                                        openleft.clear();
                                                                                        opentake.add(list.get(i));
                                                                                        opentake.add(list.get(j));
                                                                                        opentake.add(list.get(j2));
                                                                                        opentake.add(list.get(k));
                                                                                        opentake.add(list.get(k2));
                                                                                        opentake.add(list.get(l));
                                                                                        opentake.add(list.get(l2));
                                                                                        openleft.addAll(list);
                                                                                        openleft.remove(openleft.indexOf(list.get(i)));
                                                                                        openleft.remove(openleft.indexOf(list.get(j)));
                                                                                        openleft.remove(openleft.indexOf(list.get(j2)));
                                                                                        openleft.remove(openleft.indexOf(list.get(k)));
                                                                                        openleft.remove(openleft.indexOf(list.get(k2)));
                                                                                        openleft.remove(openleft.indexOf(list.get(l)));
                                                                                        openleft.remove(openleft.indexOf(list.get(l2)));
                                                                                        optins.add(new ListChoice(opentake, card, openleft,pcHand,seanCards));
                                                                                    } else
                                                                                        for (int m = l2 + 1; m < list.size(); m++) {
                                                                                            for (; m == j || m == j2 || m == i || m == k || m == k2 || m == l || m == l2; m++) ;
                                                                                            int mm = Integer.parseInt((list.get(m).replaceAll("\\D+", "")));
                                                                                            if (mm <= num) {
                                                                                                if (ii + jj + jj2 + kk + kk2 + ll + ll2 + mm == num) {
                                                                                                    opentake.clear();
                                                                                                    openleft.clear();
                                                                                                    opentake.add(list.get(i));
                                                                                                    opentake.add(list.get(j));
                                                                                                    opentake.add(list.get(j2));
                                                                                                    opentake.add(list.get(k));
                                                                                                    opentake.add(list.get(k2));
                                                                                                    opentake.add(list.get(l));
                                                                                                    opentake.add(list.get(l2));
                                                                                                    opentake.add(list.get(m));
                                                                                                    openleft.addAll(list);
                                                                                                    openleft.remove(openleft.indexOf(list.get(i)));
                                                                                                    openleft.remove(openleft.indexOf(list.get(j)));
                                                                                                    openleft.remove(openleft.indexOf(list.get(j2)));
                                                                                                    openleft.remove(openleft.indexOf(list.get(k)));
                                                                                                    openleft.remove(openleft.indexOf(list.get(k2)));
                                                                                                    openleft.remove(openleft.indexOf(list.get(l)));
                                                                                                    openleft.remove(openleft.indexOf(list.get(l2)));
                                                                                                    openleft.remove(openleft.indexOf(list.get(m)));
                                                                                                    optins.add(new ListChoice(opentake, card, openleft,pcHand,seanCards));
                                                                                                } else
                                                                                                    for (int m2 = m + 1; m2 < list.size(); m2++) {
                                                                                                        for (; m2 == j || m2 == j2 || m2 == i || m2 == k || m2 == k2 || m2 == l || m2 == l2 || m2 == m; m2++) ;
                                                                                                        int mm2 = Integer.parseInt((list.get(m2).replaceAll("\\D+", "")));
                                                                                                        if (mm2 <= num) {
                                                                                                            if (ii + jj + jj2 + kk + kk2 + ll + ll2 + mm + mm2== num) {
                                                                                                                opentake.clear();
                                                                                                                openleft.clear();
                                                                                                                opentake.add(list.get(i));
                                                                                                                opentake.add(list.get(j));
                                                                                                                opentake.add(list.get(j2));
                                                                                                                opentake.add(list.get(k));
                                                                                                                opentake.add(list.get(k2));
                                                                                                                opentake.add(list.get(l));
                                                                                                                opentake.add(list.get(l2));
                                                                                                                opentake.add(list.get(m));
                                                                                                                opentake.add(list.get(m2));
                                                                                                                openleft.addAll(list);
                                                                                                                openleft.remove(openleft.indexOf(list.get(i)));
                                                                                                                openleft.remove(openleft.indexOf(list.get(j)));
                                                                                                                openleft.remove(openleft.indexOf(list.get(j2)));
                                                                                                                openleft.remove(openleft.indexOf(list.get(k)));
                                                                                                                openleft.remove(openleft.indexOf(list.get(k2)));
                                                                                                                openleft.remove(openleft.indexOf(list.get(l)));
                                                                                                                openleft.remove(openleft.indexOf(list.get(l2)));
                                                                                                                openleft.remove(openleft.indexOf(list.get(m)));
                                                                                                                openleft.remove(openleft.indexOf(list.get(m2)));
                                                                                                                optins.add(new ListChoice(opentake, card, openleft,pcHand,seanCards));
                                                                                                            } else
                                                                                                                for (int n = m2 + 1; n < list.size(); n++) {
                                                                                                                    for (; n == j || n == j2 || n == i || n == k || n == k2 || n == l || n == l2 || n == m || n == m2; n++) ;
                                                                                                                    int nn = Integer.parseInt((list.get(n).replaceAll("\\D+", "")));
                                                                                                                    if (nn <= num) {
                                                                                                                        if (ii + jj + jj2 + kk + kk2 + ll + ll2 + mm + mm2 + nn == num) {
                                                                                                                            opentake.clear();
                                                                                                                            openleft.clear();
                                                                                                                            opentake.add(list.get(i));
                                                                                                                            opentake.add(list.get(j));
                                                                                                                            opentake.add(list.get(j2));
                                                                                                                            opentake.add(list.get(k));
                                                                                                                            opentake.add(list.get(k2));
                                                                                                                            opentake.add(list.get(l));
                                                                                                                            opentake.add(list.get(l2));
                                                                                                                            opentake.add(list.get(m));
                                                                                                                            opentake.add(list.get(m2));
                                                                                                                            opentake.add(list.get(n));
                                                                                                                            openleft.addAll(list);
                                                                                                                            openleft.remove(openleft.indexOf(list.get(i)));
                                                                                                                            openleft.remove(openleft.indexOf(list.get(j)));
                                                                                                                            openleft.remove(openleft.indexOf(list.get(j2)));
                                                                                                                            openleft.remove(openleft.indexOf(list.get(k)));
                                                                                                                            openleft.remove(openleft.indexOf(list.get(k2)));
                                                                                                                            openleft.remove(openleft.indexOf(list.get(l)));
                                                                                                                            openleft.remove(openleft.indexOf(list.get(l2)));
                                                                                                                            openleft.remove(openleft.indexOf(list.get(m)));
                                                                                                                            openleft.remove(openleft.indexOf(list.get(m2)));
                                                                                                                            openleft.remove(openleft.indexOf(list.get(n)));
                                                                                                                            optins.add(new ListChoice(opentake, card, openleft,pcHand,seanCards));
                                                                                                                        } else
                                                                                                                            for (int n2 = n + 1; n2 < list.size(); n2++) {
                                                                                                                                for (; n2 == j || n2 == j2 || n2 == i || n2 == k || n2 == k2 || n2 == l || n2 == l2 || n2 == m || n2 == m2 || n2 == n; n2++) ;
                                                                                                                                int nn2 = Integer.parseInt((list.get(n2).replaceAll("\\D+", "")));
                                                                                                                                if (nn2 <= num) {
                                                                                                                                    if (ii + jj + jj2 + kk + kk2 + ll + ll2 + mm + mm2 + nn + nn2 == num) {
                                                                                                                                        opentake.clear();
                                                                                                                                        openleft.clear();
                                                                                                                                        opentake.add(list.get(i));
                                                                                                                                        opentake.add(list.get(j));
                                                                                                                                        opentake.add(list.get(j2));
                                                                                                                                        opentake.add(list.get(k));
                                                                                                                                        opentake.add(list.get(k2));
                                                                                                                                        opentake.add(list.get(l));
                                                                                                                                        opentake.add(list.get(l2));
                                                                                                                                        opentake.add(list.get(m));
                                                                                                                                        opentake.add(list.get(m2));
                                                                                                                                        opentake.add(list.get(n));
                                                                                                                                        opentake.add(list.get(n2));
                                                                                                                                        openleft.addAll(list);
                                                                                                                                        openleft.remove(openleft.indexOf(list.get(i)));
                                                                                                                                        openleft.remove(openleft.indexOf(list.get(j)));
                                                                                                                                        openleft.remove(openleft.indexOf(list.get(j2)));
                                                                                                                                        openleft.remove(openleft.indexOf(list.get(k)));
                                                                                                                                        openleft.remove(openleft.indexOf(list.get(k2)));
                                                                                                                                        openleft.remove(openleft.indexOf(list.get(l)));
                                                                                                                                        openleft.remove(openleft.indexOf(list.get(l2)));
                                                                                                                                        openleft.remove(openleft.indexOf(list.get(m)));
                                                                                                                                        openleft.remove(openleft.indexOf(list.get(m2)));
                                                                                                                                        openleft.remove(openleft.indexOf(list.get(n)));
                                                                                                                                        openleft.remove(openleft.indexOf(list.get(n2)));
                                                                                                                                        optins.add(new ListChoice(opentake, card, openleft,pcHand,seanCards));
                                                                                                                                    } else
                                                                                                                                        for (int o = n2 + 1; o < list.size(); o++) {
                                                                                                                                            for (; o == j || o == j2 || o == i || o == k || o == k2 || o == l || o == l2 || o == m || o == m2 || o == n || o == n2; o++) ;
                                                                                                                                            int oo = Integer.parseInt((list.get(o).replaceAll("\\D+", "")));
                                                                                                                                            if (oo <= num) {
                                                                                                                                                if (ii + jj + jj2 + kk + kk2 + ll + ll2 + mm + mm2 + nn + nn2 + oo == num) {
                                                                                                                                                    opentake.clear();
                                                                                                                                                    openleft.clear();
                                                                                                                                                    opentake.add(list.get(i));
                                                                                                                                                    opentake.add(list.get(j));
                                                                                                                                                    opentake.add(list.get(j2));
                                                                                                                                                    opentake.add(list.get(k));
                                                                                                                                                    opentake.add(list.get(k2));
                                                                                                                                                    opentake.add(list.get(l));
                                                                                                                                                    opentake.add(list.get(l2));
                                                                                                                                                    opentake.add(list.get(m));
                                                                                                                                                    opentake.add(list.get(m2));
                                                                                                                                                    opentake.add(list.get(n));
                                                                                                                                                    opentake.add(list.get(n2));
                                                                                                                                                    opentake.add(list.get(o));
                                                                                                                                                    openleft.addAll(list);
                                                                                                                                                    openleft.remove(openleft.indexOf(list.get(i)));
                                                                                                                                                    openleft.remove(openleft.indexOf(list.get(j)));
                                                                                                                                                    openleft.remove(openleft.indexOf(list.get(j2)));
                                                                                                                                                    openleft.remove(openleft.indexOf(list.get(k)));
                                                                                                                                                    openleft.remove(openleft.indexOf(list.get(k2)));
                                                                                                                                                    openleft.remove(openleft.indexOf(list.get(l)));
                                                                                                                                                    openleft.remove(openleft.indexOf(list.get(l2)));
                                                                                                                                                    openleft.remove(openleft.indexOf(list.get(m)));
                                                                                                                                                    openleft.remove(openleft.indexOf(list.get(m2)));
                                                                                                                                                    openleft.remove(openleft.indexOf(list.get(n)));
                                                                                                                                                    openleft.remove(openleft.indexOf(list.get(o)));
                                                                                                                                                    optins.add(new ListChoice(opentake, card, openleft,pcHand,seanCards));
                                                                                                                                                } else
                                                                                                                                                    for (int o2 = o + 1; o2 < list.size(); o2++) {
                                                                                                                                                        for (; o2 == j || o2 == j2 || o2 == i || o2 == k || o2 == k2 || o2 == l || o2 == l2 || o2 == m || o2 == m2 || o2 == n || o2 == n2 || o2 == o; o2++) ;
                                                                                                                                                        int oo2 = Integer.parseInt((list.get(o2).replaceAll("\\D+", "")));
                                                                                                                                                        if (oo2 <= num)
                                                                                                                                                            if (ii + jj + jj2 + kk + kk2 + ll + ll2 + mm + mm2 + nn + nn2 + oo + oo2 == num) {
                                                                                                                                                                opentake.clear();
                                                                                                                                                                openleft.clear();
                                                                                                                                                                opentake.add(list.get(i));
                                                                                                                                                                opentake.add(list.get(j));
                                                                                                                                                                opentake.add(list.get(j2));
                                                                                                                                                                opentake.add(list.get(k));
                                                                                                                                                                opentake.add(list.get(k2));
                                                                                                                                                                opentake.add(list.get(l));
                                                                                                                                                                opentake.add(list.get(l2));
                                                                                                                                                                opentake.add(list.get(m));
                                                                                                                                                                opentake.add(list.get(m2));
                                                                                                                                                                opentake.add(list.get(n));
                                                                                                                                                                opentake.add(list.get(n2));
                                                                                                                                                                opentake.add(list.get(o));
                                                                                                                                                                opentake.add(list.get(o2));
                                                                                                                                                                openleft.addAll(list);
                                                                                                                                                                openleft.remove(openleft.indexOf(list.get(i)));
                                                                                                                                                                openleft.remove(openleft.indexOf(list.get(j)));
                                                                                                                                                                openleft.remove(openleft.indexOf(list.get(j2)));
                                                                                                                                                                openleft.remove(openleft.indexOf(list.get(k)));
                                                                                                                                                                openleft.remove(openleft.indexOf(list.get(k2)));
                                                                                                                                                                openleft.remove(openleft.indexOf(list.get(l)));
                                                                                                                                                                openleft.remove(openleft.indexOf(list.get(l2)));
                                                                                                                                                                openleft.remove(openleft.indexOf(list.get(m)));
                                                                                                                                                                openleft.remove(openleft.indexOf(list.get(m2)));
                                                                                                                                                                openleft.remove(openleft.indexOf(list.get(n)));
                                                                                                                                                                openleft.remove(openleft.indexOf(list.get(o)));
                                                                                                                                                                openleft.remove(openleft.indexOf(list.get(o2)));
                                                                                                                                                                optins.add(new ListChoice(opentake, card, openleft,pcHand,seanCards));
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
            // No open card had the same value, so the result is true only if the sum search added
            // at least one option.
            b = optins.size() > 0;
        }return b;
    }

    /**
     * Rebuilds seanCards from the table, the computer's pile, the player's pile and the computer's
     * hand. It then adds one to k1..k10 for each card's value; values outside 1 to 10 fall through
     * the switch without being counted. The list is new on each call, but the counters keep their
     * earlier totals.
     */
    private void findSeanCards(ArrayList<String> list, ArrayList<String> kopaPlayer, ArrayList<String> kopaPc, ArrayList<String> pcHand) {
        int a=0;
        seanCards = new ArrayList<String>();
        seanCards.addAll(list);
        seanCards.addAll(kopaPc);
        seanCards.addAll(kopaPlayer);
        seanCards.addAll(pcHand);
        for (int i = 0; i < seanCards.size();i++) {
               a = Integer.parseInt((seanCards.get(i).replaceAll("\\D+", "")));
            switch (a) {
                case 1: k1++;break;
                case 2: k2++;break;
                case 3: k3++;break;
                case 4: k4++;break;
                case 5: k5++;break;
                case 6: k6++;break;
                case 7: k7++;break;
                case 8: k8++;break;
                case 9: k9++;break;
                case 10: k10++;break;
            }
        }

    }
    /**
     * Joins each pile into one string with no separator, which keeps cards apart because each card
     * string starts with letters. The ScoreCalc counters then run on these strings, and the list
     * sizes give the card totals. Example: a computer pile [diamonds7, hearts7] gives pcDiamond 1,
     * pc7Diamond 1 and pcSeven 2.
     */
    private void numberOf(ArrayList<String> kopaPc, ArrayList<String> kopaPlayer) {
        StringBuilder sb = new StringBuilder();
        for (String s : kopaPc)
        {
            sb.append(s);
        }
        String pcKopa=sb.toString();
        StringBuilder sbs = new StringBuilder();
        for (String si : kopaPlayer)
        {
            sbs.append(si);
        }
        String playerKopa=sbs.toString();
        ScoreCalc scoreCalc = new ScoreCalc();
        pcDiamond=  scoreCalc.diamondsCalc(pcKopa);
        playerDiamond=  scoreCalc.diamondsCalc(playerKopa);
        player7Diamond=  scoreCalc.diamonds7Calc(playerKopa);
        pc7Diamond=  scoreCalc.diamonds7Calc(pcKopa);
        pcSeven=  scoreCalc.numberOf7Calc(pcKopa);
        playerSeven=  scoreCalc.numberOf7Calc(playerKopa);
        playerSix=  scoreCalc.numberOf6Calc(playerKopa);
        pcsix =  scoreCalc.numberOf6Calc(pcKopa);
        playerAmaunt=kopaPlayer.size();
        pcAmaunt=kopaPc.size();
    }

    /**
     * Scores laying card on the table without capturing. addCards is the total of every open card
     * plus this one. If it is at most 10 and fewer than four cards of that value have been seen,
     * an unseen card could take the whole table, so the score drops by statistic*100/5 + 1,
     * truncated to int. Example: a chance of 0.25 gives 25/5 + 1 = 6, so the score is -6. Throwing
     * the seven of diamonds costs 3 more. The Option gets an empty captured list.
     */
    private void throwCard(ArrayList<String> openCards, String card, int playerCards) {
        ArrayList<String> t = new ArrayList<String>();
        int score = 0, g, addCards = 0;
        for (int i = 0; i < openCards.size(); i++) {
            addCards += Integer.parseInt((openCards.get(i).replaceAll("\\D+", "")));
        }
        addCards += Integer.parseInt((card.replaceAll("\\D+", "")));
        if (addCards <= 10 && getOpenCard(addCards) < 4) {
            g = (int) (statistic(playerCards, addCards) * 100 / 5 + 1);
            score -= g;
        }
        if (card.contains("diamonds7")) score = score - 3;
        scores.add(new Option(card, t, score));
    }

    private void throwCards(ArrayList<String> opencards, ArrayList<String> player) {
        List<Option> score = new ArrayList<Option>();
        for (int i = 0; i < player.size(); i++) {
            int player1 = Integer.parseInt((player.get(i).replaceAll("\\D+", "")));
            for (int j = 0; j < opencards.size(); j++) {
                int open = Integer.parseInt((opencards.get(j).replaceAll("\\D+", "")));
                int ao = player1 + open;
                getOpenCard(ao);
            }
        }
        while (score.size() > 1) {
            if (score.size() > 1) {
                if (score.get(0).gettimes() > score.get(1).gettimes()) {
                    score.remove(1);
                } else score.remove(1);
            }
        }
        System.out.println(score.get(0).getplayerCard());
    }

    /**
     * Maps a value from 1 to 10 to how many cards of that value findSeanCards has counted.
     * Anything else, including totals above 10, gives 0.
     */
    private int getOpenCard(int score) {
        switch (score) {
            case 1:
                return k1;
            case 2:
                return k2;
            case 3:
                return k3;
            case 4:
                return k4;
            case 5:
                return k5;
            case 6:
                return k6;
            case 7:
                return k7;
            case 8:
                return k8;
            case 9:
                return k9;
            case 10:
                return k10;
            default:
                return 0;
        }
    }

    /**
     * Returns the probability, rounded to four decimals, that at least one of the first times
     * draws without replacement from the unseen cards has value cardNumber. a1 is a hit on the
     * first draw, a2 a miss then a hit, and a3 two misses then a hit. Example: x 2 and y 20 give
     * 0.1 for one draw, and 0.1 + 0.9*2/19 ≈ 0.1947 for two. A times value other than 1, 2 or 3
     * leaves la at 1.
     */
    private double statistic(int playerCards, int cardNumber) {
        double la = 1;
        // Copies of this value still unseen: four per value, minus those already counted.
        double x = 4-getOpenCard(cardNumber);
        // Cards still unseen out of a 40-card deck.
        double y = 40-seanCards.size();
        int times=playerCards;
        double a1, a2, a3;
        System.out.println("full statistic for "+cardNumber+", is: x=" +x+", y= " +y+"playercards="+times);
        a1 = x / y;
        a2 = ((y - x) / y) * (x / (y - 1));
        a3 = ((y - x) / y) * (((y - 1) - x) / (y - 1)) * (x / ((y - 1 - 1)));
        // Locale.ROOT keeps '.' as the decimal separator, so Double.parseDouble can read the
        // formatted text back.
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
        double er =  Double.parseDouble( df.format(la));
        return er;
    }

    /**
     * Reduces capture strings to one representative per digit total, favouring importent, and
     * returns n itself after clearing and refilling it. Lowercasing and a HashSet drop exact
     * duplicates. Each string is then rewritten with 10 as 0, spades, hearts and clubs as A, and
     * diamonds as D, so captures that differ only in non-diamond suits become equal in the
     * TreeSet, which also sorts them. Example: hearts3clubs4 and spades3hearts4 both become A3A4,
     * and one copy remains.
     */
    public ArrayList<String> check(ArrayList<String> n,String importent) {
        ArrayList<String> nn = new ArrayList<String>();
        HashSet<String> na=new HashSet<String>();
        int i,j,ii,jj,sumii=0,sumjj=0;
        String a,h;
        for ( i = 0; i < n.size(); i++) {
            a = n.get(i).toLowerCase();
            na.add(a);
        }
        n.clear();
        n.addAll(na);
        TreeSet<String> ann = new TreeSet<String>();

        for (i = 0; i < n.size(); i++) {
            h = n.get(i).replaceAll("10","0");
            h = h.replaceAll("spades", "A");
            h = h.replaceAll("hearts", "A");
            h = h.replaceAll("clubs", "A");
            h = h.replaceAll("diamonds", "D");
            ann.add(h);
        }
        System.out.println(na);
        nn.addAll(ann);
        ArrayList<String> an=new ArrayList<String>();
        an.addAll(ann);
        n.clear();
        // Turns each 0 back into 10, so A0 becomes A10 again before the digit sums are taken.
        for (i = 0; i < nn.size(); i++) {
            h = nn.get(i).replaceAll("0","10");
            n.add(h);
        }
        an.clear();
        an.addAll(n);
        System.out.println("good + " + n);
        // ii is every digit of the string read as one number, and sumii is its digit sum. For
        // example, A3D4 gives 34 and 7. Pairs of strings are compared by this sum.
        for ( i = 0; i < an.size(); i++) {
            ii = Integer.parseInt((an.get(i).replaceAll("\\D+", "")));
            sumii=0;
            while (ii>0){
                sumii += ii % 10;
                ii=ii / 10;
            }
            // The loops read the copy an while removing from n, so removals never shift the
            // indexes being read. Removing a string that is already gone leaves n unchanged.
            for ( j=i+1;j<an.size(); j++) {
                jj = Integer.parseInt((an.get(j).replaceAll("\\D+", "")));
                sumjj=0;
                while (jj>0){
                    sumjj += jj % 10;
                    jj=jj / 10;
                }

                // Of two strings with the same sum, one is removed. A single card (length 2) that
                // contains importent is kept first, then any single card, then the string with
                // more characters from the set importent (replaceAll keeps only those characters),
                // then the shorter string. Example with importent D: A3 and D3, in that sorted
                // order, remove A3.
                if (sumjj==sumii) {
                    if (an.get(i).length()==2 && an.get(i).contains(importent))  n.remove(an.get(j));
                    else if (an.get(j).length()==2 && an.get(j).contains(importent))  n.remove(an.get(i));
                    else if (an.get(i).length()==2)  n.remove(an.get(j));
                    else if (an.get(j).length()==2)  n.remove(an.get(i));
                    else if (an.get(i).replaceAll("[^"+importent+"]", "").length()
                            > an.get(j).replaceAll("[^"+importent+"]","").length()) n.remove(an.get(j));
                    else if (an.get(i).replaceAll("[^"+importent+"]", "").length()
                            < an.get(j).replaceAll("[^"+importent+"]","").length()) n.remove(an.get(i));
                    else if (an.get(j).length()<an.get(i).length()) n.remove(an.get(j));
                    else n.remove(an.get(i));
                    }
                }}System.out.println("popopopopop                + " + n);
        return n;
    }

    /**
     * Splits the digits of a into one-character strings, so hearts10 gives [1, 0]. A string with
     * no digits gives an empty list.
     */
    private ArrayList<String> preperForString(String a) {
        ArrayList<String> b = new ArrayList<String>();
        int i;
        String s = a.replaceAll("\\D+", "");
        for (i = 0; i < s.length(); i++) b.add(s.substring(i, i + 1));
        return b;
    }

    /**
     * Lists sets of cards from list whose values total at most 10, each written as the card
     * strings joined in list order. Example: [hearts3, diamonds4] gives hearts3, hearts3diamonds4
     * and diamonds4. Unlike findOption, each level goes deeper whether or not the total so far
     * fits. A set is added whenever its total is still 10 or less.
     */
    public ArrayList<String> findAlloptionsForEat(ArrayList<String> list) {
        int ii, jj, j, jj2, j2, kk, k, kk2, k2, ll, l, ll2, l2, mm, m, mm2, m2, nn, n, nn2, n2, oo, o, oo2, o2, num = 10;
        ArrayList<String> op = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            ii = Integer.parseInt((list.get(i).replaceAll("\\D+", "")));
            if (ii <= num) {
                if (ii <= num) op.add(list.get(i));
                for (j = i + 1; j < list.size(); j++) {
                    for (; j == i; j++) ;
                    if (j > list.size() - 1) break;
                    jj = Integer.parseInt((list.get(j).replaceAll("\\D+", "")));
                    if (jj <= num) {
                        if (ii + jj <= num) op.add(list.get(i) + list.get(j));
                        for (j2 = j + 1; j2 < list.size(); j2++) {
                            for (; j2 == j || j2 == i; j2++) ;
                            if (j2 > list.size() - 1) break;
                            jj2 = Integer.parseInt((list.get(j2).replaceAll("\\D+", "")));
                            if (jj2 <= num) {
                                if (ii + jj + jj2 <= num) op.add(list.get(i) + list.get(j) + list.get(j2));
                                for (k = j2 + 1; k < list.size(); k++) {
                                    for (; k == j || k == i || k == j2; k++) ;
                                    if (k > list.size() - 1) break;
                                    kk = Integer.parseInt((list.get(k).replaceAll("\\D+", "")));
                                    if (kk <= num) {
                                        if (ii + jj + jj2 + kk <= num)
                                            op.add(list.get(i) + list.get(j) + list.get(j2) + list.get(k));
                                        for (k2 = k + 1; k2 < list.size(); k2++) {
                                            for (; k2 == j || k2 == i || k2 == j2 || k2 == k; k2++) ;
                                            if (k2 > list.size() - 1) break;
                                            kk2 = Integer.parseInt((list.get(k2).replaceAll("\\D+", "")));
                                            if (kk2 <= num) {
                                                if (ii + jj + jj2 + kk + kk2 <= num)
                                                    op.add(list.get(i) + list.get(j) + list.get(j2) + list.get(k) + list.get(k2));
                                                for (l = k2 + 1; l < list.size(); l++) {
                                                    for (; l == j || l == j2 || l == i || l == k || l == k2; l++) ;
                                                    if (l > list.size() - 1) break;
                                                    ll = Integer.parseInt((list.get(l).replaceAll("\\D+", "")));
                                                    if (ll <= num) {
                                                        if (ii + jj + jj2 + kk + kk2 + ll <= num)
                                                            op.add(list.get(i) + list.get(j) + list.get(j2) + list.get(k) + list.get(k2) + list.get(l));
                                                        // From the seven-card level on, each loop stops
                                                        // short of the end of the list (l2 < size-6, m <
                                                        // size-7 and so on). Sets of seven or more cards
                                                        // therefore come only from longer lists.
                                                        for (l2 = l + 1; l2 < list.size() - 6; l2++) {
                                                            for (; l2 == j || l2 == j2 || l2 == i || l2 == k || l2 == k2 || l2 == l; l2++) ;
                                                            ll2 = Integer.parseInt((list.get(l2).replaceAll("\\D+", "")));
                                                            if (ll2 <= num) {
                                                                if (ii + jj + jj2 + kk + kk2 + ll + ll2 <= num)
                                                                    op.add(list.get(i) + list.get(j) + list.get(j2) + list.get(k) + list.get(k2) + list.get(l) + list.get(l2));
                                                                for (m = l2 + 1; m < list.size() - 7; m++) {
                                                                    for (; m == j || m == j2 || m == i || m == k || m == k2 || m == l || m == l2; m++) ;
                                                                    mm = Integer.parseInt((list.get(m).replaceAll("\\D+", "")));
                                                                    if (mm <= num) {
                                                                        if (ii + jj + jj2 + kk + kk2 + ll + ll2 + mm <= num)
                                                                            op.add(list.get(i) + list.get(j) + list.get(j2) + list.get(k) + list.get(k2) + list.get(l) + list.get(l2) + list.get(m));
                                                                        for (m2 = m + 1; m2 < list.size() - 8; m2++) {
                                                                            for (; m2 == j || m2 == j2 || m2 == i || m2 == k || m2 == k2 || m2 == l || m2 == l2 || m2 == m; m2++) ;
                                                                            mm2 = Integer.parseInt((list.get(m2).replaceAll("\\D+", "")));
                                                                            if (mm2 <= num) {
                                                                                if (ii + jj + jj2 + kk + kk2 + ll + ll2 + mm + mm2 <= num)
                                                                                    op.add(list.get(i) + list.get(j) + list.get(j2) + list.get(k) + list.get(k2) + list.get(l) + list.get(l2) + list.get(m) + list.get(m2));
                                                                                for (n = m2 + 1; n < list.size() - 9; n++) {
                                                                                    for (; n == j || n == j2 || n == i || n == k || n == k2 || n == l || n == l2 || n == m || n == m2; n++) ;
                                                                                    nn = Integer.parseInt((list.get(n).replaceAll("\\D+", "")));
                                                                                    if (nn <= num) {
                                                                                        if (ii + jj + jj2 + kk + kk2 + ll + ll2 + mm + mm2 + nn <= num)
                                                                                            op.add(list.get(i) + list.get(j) + list.get(j2) + list.get(k) + list.get(k2) + list.get(l) + list.get(l2) + list.get(m) + list.get(m2) + list.get(n));
                                                                                        for (n2 = n + 1; n2 < list.size() - 10; n2++) {
                                                                                            for (; n2 == j || n2 == j2 || n2 == i || n2 == k || n2 == k2 || n2 == l || n2 == l2 || n2 == m || n2 == m2 || n2 == n; n2++) ;
                                                                                            nn2 = Integer.parseInt((list.get(n2).replaceAll("\\D+", "")));
                                                                                            if (nn2 <= num) {
                                                                                                if (ii + jj + jj2 + kk + kk2 + ll + ll2 + mm + mm2 + nn + nn2 <= num)
                                                                                                    op.add(list.get(i) + list.get(j) + list.get(j2) + list.get(k) + list.get(k2) + list.get(l) + list.get(l2) + list.get(m) + list.get(m2) + list.get(n) + list.get(n2));
                                                                                                for (o = n2 + 1; o < list.size() - 11; o++) {
                                                                                                    for (; o == j || o == j2 || o == i || o == k || o == k2 || o == l || o == l2 || o == m || o == m2 || o == n || o == n2; o++) ;
                                                                                                    oo = Integer.parseInt((list.get(o).replaceAll("\\D+", "")));
                                                                                                    if (oo <= num) {
                                                                                                        if (ii + jj + jj2 + kk + kk2 + ll + ll2 + mm + mm2 + nn + nn2 + oo <= num)
                                                                                                            op.add(list.get(i) + list.get(j) + list.get(j2) + list.get(k) + list.get(k2) + list.get(l) + list.get(l2) + list.get(m) + list.get(m2) + list.get(n) + list.get(n2) + list.get(o));
                                                                                                        for (o2 = o + 1; o2 < list.size() - 12; o2++) {
                                                                                                            for (; o2 == j || o2 == j2 || o2 == i || o2 == k || o2 == k2 || o2 == l || o2 == l2 || o2 == m || o2 == m2 || o2 == n || o2 == n2 || o2 == o; o2++) ;
                                                                                                            oo2 = Integer.parseInt((list.get(o2).replaceAll("\\D+", "")));
                                                                                                            if (oo2 <= num)
                                                                                                                if (ii + jj + jj2 + kk + kk2 + ll + ll2 + mm + mm2 + nn + nn2 + oo + oo2 <= num)
                                                                                                                    op.add(list.get(i) + list.get(j) + list.get(j2) + list.get(k) + list.get(k2) + list.get(l) + list.get(l2) + list.get(m) + list.get(m2) + list.get(n) + list.get(n2) + list.get(o) + list.get(o2));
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

        return op;
    }

    /**
     * For each key in a, builds fresh capture sets from openLeft and thins them with check toward
     * that key. It then sums statistic(playerCards, eatValue) over the kept strings. For L every
     * kept string counts; for the other keys only strings containing the key do, in check's A/D
     * form, so "D" means the set holds a diamond. Each key's total goes into the map, and c is
     * reset before the next key.
     */
    public HashMap<String, Double> test(ArrayList<String> openLeft,int playerCards) {
        String[] a = {"D", "L", "7D", "7","6"};
        int eatValue;String j;double c=0;
        HashMap<String, Double> av = new HashMap<String, Double>();
        ScoreCalc2  scoreCalc2   =new ScoreCalc2 ();
        for (int i = 0; i < 5; i++) {
            j = a[i];
            // findAlloptionsForEat runs again for every key, because check empties and refills the
            // list it is given.
            ArrayList<String> check = check(findAlloptionsForEat(openLeft), j);
            for (String string : check) {
                scoreCalc2.diamondsCalc(string);
                scoreCalc2.diamonds7Calc(string);
                scoreCalc2.numberOf7Calc(string);
                scoreCalc2.numberOf6Calc(string);
                scoreCalc2.NumberOfCardsCalc(string);
                eatValue = scoreCalc2.eatValue(string);
                if (j.equals("L")) c+=statistic(playerCards,eatValue);
                    else if (string.contains(j)) c+=statistic(playerCards,eatValue);
            }
            av.put(j, c);
            c=0;
        }return av;
    }

    /**
     * Counters over a pile joined into one string. Each method rewrites 10 as 0 in its local copy,
     * so every card carries exactly one digit.
     */
    class ScoreCalc {

        /**
         * Counts non-overlapping occurrences of "diamonds", one per diamond card. An empty string
         * gives 0.
         */
        public int diamondsCalc(String kopa) {
            kopa=kopa.replaceAll("10","0");
            String diamonds = "diamonds";
            int lastIndex = 0, count = 0;
            while (lastIndex != -1) {
                lastIndex = kopa.indexOf(diamonds, lastIndex);
                if (lastIndex != -1) {
                    count++;
                    lastIndex += diamonds.length();
                }
            }
            return count;
        }

        public int NumberOfCardsCalc(String kopa) {
            // Once 10 becomes 0 each card has one digit, so the digit count equals the card count.
            // Example: hearts10spades2 becomes hearts0spades2 and gives 2.
            kopa=kopa.replaceAll("10","0");
            int count = kopa.replaceAll("\\D+","").length();
            return count;
        }

        /**
         * Returns 1 when "diamonds7" appears anywhere in the string, and 0 otherwise.
         */
        public int diamonds7Calc(String kopa) {
            kopa=kopa.replaceAll("10","0");
            Boolean bb = kopa.toLowerCase().contains("diamonds7".toLowerCase());
            int count = 0;
            if (bb)
                count++;
            return count;
        }

        /**
         * Returns 1 when there are more than two sevens, or exactly two sevens and more than two
         * sixes; otherwise it returns 0. Example: two 7s and three 6s give 1.
         */
        public int numberOf7and6Calc(String kopa) {
            String seven = "7", six = "6";
            kopa=kopa.replaceAll("10","0");
            int count7,count6,count = 0;
            count7 = kopa.replaceAll("[^" + seven + "]", "").length();
            if (count7 == 2) {
                count6 = kopa.replaceAll("[^" + six + "]", "").length();
                if (count6 > 2)
                    count++;
            } else if (count7 > 2)
                count++;
            return count;
        }

        /**
         * Counts '7' characters. Values run from 1 to 10 and 10 has no 7, so this is the number of
         * sevens, the seven of diamonds included.
         */
        public int numberOf7Calc(String kopa) {
            String seven = "7";
            int count = 0;
            kopa=kopa.replaceAll("10","0");
            count = kopa.replaceAll("[^" + seven + "]", "").length();
            return count;
        }

        /**
         * Counts '6' characters, one per six for the same reason.
         */
        public int numberOf6Calc(String kopa) {
            String six = "6";
            kopa=kopa.replaceAll("10","0");
            int count = kopa.replaceAll("[^" + six + "]", "").length();
            return count;
        }
    }

    /**
     * A scored candidate move: the played card, the table cards it takes (empty for a throw) and
     * the score that drop compares. times is set only by the four-argument constructor and stays 0
     * otherwise.
     */
    class Option {

        private String playerCard;
        private ArrayList<String> openCard;
        private float score;
        private int times;

        Option(String playerCard, ArrayList<String> openCard, float score, int times) {
            this.openCard = openCard;
            this.playerCard = playerCard;
            this.score = score;
            this.times = times;
        }

        Option(String playerCard, ArrayList<String> openCard, float score) {
            this.openCard = openCard;
            this.playerCard = playerCard;
            this.score = score;
        }

        public String getplayerCard() {
            return this.playerCard;
        }

        public ArrayList<String> getopenCard() {
            return this.openCard;
        }

        public float getscore() {
            return this.score;
        }

        public int gettimes() {
            return this.times;
        }
    }

    /**
     * One capture for a played card: openTake is taken and openLeft is what stays on the table.
     * The constructor copies these two, since findOption reuses its lists for the next option.
     */
    class ListChoice {

        private ArrayList<String> openLeft;
        private ArrayList<String> openTake;
        /**
         * Stored as passed in, without the copy that the constructor makes for openTake and
         * openLeft.
         */
        private ArrayList<String> pcCards,seanCards;

        public String getPcCard() {
            return pcCard;
        }

        private String pcCard;

        public ListChoice(ArrayList<String> openTake, String pcCard, ArrayList<String> openLeft, ArrayList<String> pcCards, ArrayList<String> seanCards) {
            this.openTake = new ArrayList<String>(openTake);
            this.openLeft = new ArrayList<String>(openLeft);
            this.pcCards = pcCards;
            this.pcCard = pcCard;
            this.seanCards = seanCards;
        }

        public ArrayList<String> getOpenLeft() {
            return this.openLeft;
        }

        public ArrayList<String> getOpenTake() {
            return this.openTake;
        }

        public ArrayList<String> getPcCards() {
            return this.pcCards;
        }

        public ArrayList<String> getSeanCards() {
            return this.seanCards;
        }
    }
}
