/*
 * Picks which cards in a list of card names can be taken with a dropped card, matching on the
 * number inside each name. It first looks for one card with exactly that number, preferring a name
 * that contains "diamonds". Failing that, it runs a depth-first search for two to thirteen
 * distinct cards whose numbers add up to it. The cards it picks go into the static GamePanel.error
 * list, which is cleared first, and the dropped card goes into GamePanel.lastCard. A caller must
 * therefore read the return value and that list together.
 */
package il.co.zalvolio.canvas;

import java.util.ArrayList;

/**
 * Has no fields. The only state a call changes is the two static members of GamePanel, so calls
 * that overlap in time would overwrite each other's results there.
 */
public class DropCalc00 {
    /**
     * Only reads playerEat through get and size and never changes it. It returns the matched card
     * name itself, the literal "no" when a set of cards was found, or null. With an empty list
     * both searches have no passes and the result is null. Cards are told apart by index, not by
     * name, so two equal names at different indices count as two cards. Every name, including
     * pcDrop, must carry digits for its number.
     */
    public String drop(ArrayList<String> playerEat, String pcDrop)
    { // returns a card of the same value, "no" when a combination of cards sums to the value, or null
     // Scratch value for whichever card is being looked at. Each nested level overwrites it, which
     // is why the sums below parse the earlier cards' names again instead of reusing it.
     int info;
        // Read only when counter is above zero, so its starting value of 0 never reaches the
        // result.
        int bestIndex=0;
        // Takes the number by deleting every non-digit run and parsing what is left, so "10clubs"
        // and "clubs10" both give 10. Digits found in two places in a name are joined into one
        // number.
        int num= Integer.parseInt(pcDrop.replaceAll("\\D+",""));
        // Set before any search, so it holds the dropped card even when the call ends in null.
        GamePanel.lastCard=pcDrop;
         // Cleared before anything is added, so after the call the list holds only this call's
         // picks. After a null result it is empty.
         GamePanel.error.clear();
       // Counts cards whose number equals num. Only whether it is above zero matters below.
       int counter=0;
       for (int i=0;i<playerEat.size();i++)
       {
        // Parsed the same way as num, so the two numbers compare like for like.
        info=Integer.parseInt(playerEat.get(i).replaceAll("\\D+",""));
           // A match that is not a diamonds card only records its index and keeps scanning. The
           // later matches overwrite bestIndex.
           if (info ==num)
           {
               counter++;
               bestIndex=i;
               // The first matching diamonds card ends the call at once, ahead of any other match.
               // Example: num 7 and the list "7clubs", "7diamonds", "7spades" returns "7diamonds"
               // from index 1.
               if (playerEat.get(i).contains("diamonds"))
               {
                   GamePanel.error.add(playerEat.get(i));
                   return playerEat.get(i);
               }
           }

       }
       // With no diamonds among the matches, the last match in list order wins. Example: num 5 and
       // the list "5clubs", "3hearts", "5spades" gives counter 2 and bestIndex 2, so the result is
       // "5spades" and it is the only entry in GamePanel.error.
       if (counter>0)
       {
           GamePanel.error.add(playerEat.get(bestIndex));
           return(playerEat.get(bestIndex)); // eat one card same value
       }
        // Reached only when no single card matches. Each level fixes one more card index and
        // checks whether the next card supplies exactly the rest of num. If not, it goes one level
        // deeper before trying the next card at the same level. So the first set found is not
        // always the smallest. Example: num 9 and the list "2clubs", "3hearts", "4spades",
        // "5hearts": i=0 and j=1 need 7, which fails. The level below then takes index 2, since
        // 9-2-3=4, and returns that three-card set before the pair 4+5 is ever tried.
        for (int i=0;i<playerEat.size();i++) //combinations of 2 till 13 cards
        {
            info = Integer.parseInt(playerEat.get(i).replaceAll("\\D+", ""));
            // A card whose number is above num cannot be part of a sum to num, since parsed
            // numbers have no sign. Its whole subtree is skipped.
            if (info <= num) {
                // The bound stops one short of the list end because the skip that follows can move
                // j one step past i. With j at most size-2 before the skip, it is at most size-1
                // after it, still a valid index.
                for (int j=0;j<playerEat.size()-1; j++)
                {  while (j==i){j++;} //avoiding double card
                    // info now holds the second card's number; the first card's number is parsed
                    // again just below.
                    info = Integer.parseInt(playerEat.get(j).replaceAll("\\D+", ""));
                    // Same pruning as for i: a second card above num cannot complete the sum, so
                    // neither the pair test nor the deeper levels run for it.
                    if (info <= num) {
                        // Pair test: the second card must supply exactly what the first leaves
                        // over. Example: num 9 with i on "4hearts" and j on "5clubs" gives 9-4=5,
                        // which matches.
                        if (info == num - Integer.parseInt(playerEat.get(i).replaceAll("\\D+", ""))) {
                            // Cards are added as j, then i, so GamePanel.error does not keep list
                            // order.
                            GamePanel.error.add(playerEat.get(j));
                            GamePanel.error.add(playerEat.get(i));
                            // "no" marks a multi-card take. The cards themselves can be found only
                            // in GamePanel.error.
                            return("no");
                        }
                        // The bound shrinks by one per level. Here up to two taken indices (i and
                        // j) can be skipped, so a start of at most size-3 still ends at no more
                        // than size-1.
                        for (int j2 = 0;j2<playerEat.size()-2; j2++)
                        {
                            while (j2==j || j2 == i){j2++; //avoiding double card
                            }
                            // info is overwritten with the third card's number; i and j are parsed
                            // again in the test below.
                            info = Integer.parseInt(playerEat.get(j2).replaceAll("\\D+", ""));
                            if (info <= num) {
                                // Triple test: the third card must equal num minus the first two.
                                // Example: num 12 with 3 and 4 already fixed needs a 5.
                                if (info == num - Integer.parseInt(playerEat.get(i).replaceAll("\\D+", ""))
                                        - Integer.parseInt(playerEat.get(j).replaceAll("\\D+", ""))) {
                                    // Adds j, i, then j2, so this set also starts with the second
                                    // card taken.
                                    GamePanel.error.add(playerEat.get(j));
                                    GamePanel.error.add(playerEat.get(i));
                                    GamePanel.error.add(playerEat.get(j2));
                                    return("no");
                                }
                                // Fourth card. The bound is size-3 because up to three taken
                                // indices can be skipped.
                                for (int j3 = 0;j3<playerEat.size()-3; j3++)
                                {
                                    // Moves past every index already used, so no card is counted
                                    // twice in one set.
                                    while (j3==j || j3 == i || j3 == j2) //avoiding double card
                                    {j3++;
                                    }
                                    info = Integer.parseInt(playerEat.get(j3).replaceAll("\\D+", ""));
                                    if (info <= num) {
                                        // When the cards fixed so far already add up to more than
                                        // num, the needed value is negative and no parsed number
                                        // can equal it. Such branches run on without ever
                                        // matching.
                                        if (info == num - Integer.parseInt(playerEat.get(i).replaceAll("\\D+", ""))
                                                - Integer.parseInt(playerEat.get(j).replaceAll("\\D+", ""))-Integer.parseInt(playerEat.get(j2).replaceAll("\\D+", ""))) {
                                            GamePanel.error.add(playerEat.get(j));
                                            GamePanel.error.add(playerEat.get(i));
                                            GamePanel.error.add(playerEat.get(j2));
                                            GamePanel.error.add(playerEat.get(j3));
                                            return("no");
                                        }
                                        // Fifth card. The bound is size-4, so this level has
                                        // passes only when the list holds at least five cards.
                                        for (int j4 = 0;j4<playerEat.size()-4; j4++)
                                        {
                                            while (j4==j || j4 == i || j4 == j2 || j4 == j3)
                                            {j4++;
                                            }
                                            info = Integer.parseInt(playerEat.get(j4).replaceAll("\\D+", ""));
                                            if (info <=num  ) {
                                                // Five-card test: the fifth card's number must equal
                                                // num minus the four fixed before it.
                                                if (info == num - Integer.parseInt(playerEat.get(i).replaceAll("\\D+", ""))
                                                        - Integer.parseInt(playerEat.get(j).replaceAll("\\D+", ""))-Integer.parseInt(playerEat.get(j2).replaceAll("\\D+", ""))
                                                        -Integer.parseInt(playerEat.get(j3).replaceAll("\\D+", ""))) {
                                                    GamePanel.error.add(playerEat.get(j));
                                                    GamePanel.error.add(playerEat.get(i));
                                                    GamePanel.error.add(playerEat.get(j2));
                                                    GamePanel.error.add(playerEat.get(j3));
                                                    GamePanel.error.add(playerEat.get(j4));
                                                    return("no");
                                                }
                                                // Sixth card. The bound is size-5, so the level
                                                // needs at least six cards.
                                                for (int j5 = 0;j5<playerEat.size()-5; j5++)
                                                {
                                                    while (j5==j || j5 == i || j5 == j2 || j5 == j3 || j5 == j4)
                                                        {j5++;
                                                    }
                                                    info = Integer.parseInt(playerEat.get(j5).replaceAll("\\D+", ""));
                                                    if (info <=num  ) {
                                                        if (info == num - Integer.parseInt(playerEat.get(i).replaceAll("\\D+", ""))
                                                                - Integer.parseInt(playerEat.get(j).replaceAll("\\D+", ""))-Integer.parseInt(playerEat.get(j2).replaceAll("\\D+", ""))
                                                                -Integer.parseInt(playerEat.get(j3).replaceAll("\\D+", ""))-Integer.parseInt(playerEat.get(j4).replaceAll("\\D+", ""))) {
                                                            GamePanel.error.add(playerEat.get(j));
                                                            GamePanel.error.add(playerEat.get(i));
                                                            GamePanel.error.add(playerEat.get(j2));
                                                            GamePanel.error.add(playerEat.get(j3));
                                                            GamePanel.error.add(playerEat.get(j4));
                                                            GamePanel.error.add(playerEat.get(j5));
                                                            return("no");
                                                        }
                                                        // Seventh card, needing at least seven cards. Each
                                                        // added level multiplies the iterations by up to the
                                                        // list size, so long lists get slow here.
                                                        for (int j6 = 0;j6<playerEat.size()-6; j6++)
                                                        {
                                                            while (j6==j || j6 == i || j6 == j2 || j6 == j3 || j6 == j4 || j6 == j5)
                                                                {j6++;
                                                            }
                                                            info = Integer.parseInt(playerEat.get(j6).replaceAll("\\D+", ""));
                                                            if (info <=num  ) {
                                                                if (info == num - Integer.parseInt(playerEat.get(i).replaceAll("\\D+", ""))
                                                                        - Integer.parseInt(playerEat.get(j).replaceAll("\\D+", ""))-Integer.parseInt(playerEat.get(j2).replaceAll("\\D+", ""))
                                                                        -Integer.parseInt(playerEat.get(j3).replaceAll("\\D+", ""))-Integer.parseInt(playerEat.get(j4).replaceAll("\\D+", ""))
                                                                        -Integer.parseInt(playerEat.get(j5).replaceAll("\\D+", ""))) {
                                                                    GamePanel.error.add(playerEat.get(j));
                                                                    GamePanel.error.add(playerEat.get(i));
                                                                    GamePanel.error.add(playerEat.get(j2));
                                                                    GamePanel.error.add(playerEat.get(j3));
                                                                    GamePanel.error.add(playerEat.get(j4));
                                                                    GamePanel.error.add(playerEat.get(j5));
                                                                    GamePanel.error.add(playerEat.get(j6));
                                                                    return("no");
                                                                }
                                                                // Eighth card. The bound is size-7 and the skip can
                                                                // move past up to seven taken indices.
                                                                for (int j7 = 0; j7<playerEat.size()-7; j7++)
                                                                {
                                                                    while (j7==j || j7 == i || j7 == j2 || j7 == j3 || j7 == j4 || j7 == j5 || j7 == j6)
                                                                        {j7++;
                                                                    }
                                                                    info = Integer.parseInt(playerEat.get(j7).replaceAll("\\D+", ""));
                                                                    if (info <=num  ) {
                                                                        if (info == num - Integer.parseInt(playerEat.get(i).replaceAll("\\D+", ""))
                                                                                - Integer.parseInt(playerEat.get(j).replaceAll("\\D+", ""))-Integer.parseInt(playerEat.get(j2).replaceAll("\\D+", ""))
                                                                                -Integer.parseInt(playerEat.get(j3).replaceAll("\\D+", ""))-Integer.parseInt(playerEat.get(j4).replaceAll("\\D+", ""))
                                                                                -Integer.parseInt(playerEat.get(j5).replaceAll("\\D+", ""))-Integer.parseInt(playerEat.get(j6).replaceAll("\\D+", ""))) {
                                                                            GamePanel.error.add(playerEat.get(j));
                                                                            GamePanel.error.add(playerEat.get(i));
                                                                            GamePanel.error.add(playerEat.get(j2));
                                                                            GamePanel.error.add(playerEat.get(j3));
                                                                            GamePanel.error.add(playerEat.get(j4));
                                                                            GamePanel.error.add(playerEat.get(j5));
                                                                            GamePanel.error.add(playerEat.get(j6));
                                                                            GamePanel.error.add(playerEat.get(j7));
                                                                            return("no");
                                                                        }
                                                                        // Ninth card. The bound is size-8, so this level
                                                                        // runs only with nine or more cards in the list.
                                                                        for (int j8 = 0; j8 < playerEat.size() - 8; j8++) {
                                                                            while (j8==j || j8 == i || j8 == j2 || j8 == j3 || j8 == j4 || j8 == j5 || j8 == j6 || j8 == j7)
                                                                            {j8++;
                                                                            }
                                                                            info = Integer.parseInt(playerEat.get(j8).replaceAll("\\D+", ""));
                                                                            if (info <= num) {
                                                                                if (info == num - Integer.parseInt(playerEat.get(i).replaceAll("\\D+", ""))
                                                                                        - Integer.parseInt(playerEat.get(j).replaceAll("\\D+", "")) - Integer.parseInt(playerEat.get(j2).replaceAll("\\D+", ""))
                                                                                        - Integer.parseInt(playerEat.get(j3).replaceAll("\\D+", "")) - Integer.parseInt(playerEat.get(j4).replaceAll("\\D+", ""))
                                                                                        - Integer.parseInt(playerEat.get(j5).replaceAll("\\D+", "")) - Integer.parseInt(playerEat.get(j6).replaceAll("\\D+", ""))
                                                                                        - Integer.parseInt(playerEat.get(j7).replaceAll("\\D+", ""))) {
                                                                                    GamePanel.error.add(playerEat.get(j));
                                                                                    GamePanel.error.add(playerEat.get(i));
                                                                                    GamePanel.error.add(playerEat.get(j2));
                                                                                    GamePanel.error.add(playerEat.get(j3));
                                                                                    GamePanel.error.add(playerEat.get(j4));
                                                                                    GamePanel.error.add(playerEat.get(j5));
                                                                                    GamePanel.error.add(playerEat.get(j6));
                                                                                    GamePanel.error.add(playerEat.get(j7));
                                                                                    GamePanel.error.add(playerEat.get(j8));
                                                                                    return("no");
                                                                                }
                                                                                // Tenth card, needing at least ten cards. The skip
                                                                                // checks all nine indices already taken.
                                                                                for (int j9 = 0; j9 < playerEat.size() - 9; j9++) {
                                                                                    while (j9==j || j9 == i || j9 == j2 || j9 == j3 || j9 == j4 || j9 == j5 || j9 == j6 || j9 == j7 || j9 == j8)
                                                                                    {j9++;
                                                                                    }
                                                                                    info = Integer.parseInt(playerEat.get(j9).replaceAll("\\D+", ""));
                                                                                    if (info <= num) {
                                                                                        if (info == num - Integer.parseInt(playerEat.get(i).replaceAll("\\D+", ""))
                                                                                                - Integer.parseInt(playerEat.get(j).replaceAll("\\D+", "")) - Integer.parseInt(playerEat.get(j2).replaceAll("\\D+", ""))
                                                                                                - Integer.parseInt(playerEat.get(j3).replaceAll("\\D+", "")) - Integer.parseInt(playerEat.get(j4).replaceAll("\\D+", ""))
                                                                                                - Integer.parseInt(playerEat.get(j5).replaceAll("\\D+", "")) - Integer.parseInt(playerEat.get(j6).replaceAll("\\D+", ""))
                                                                                                - Integer.parseInt(playerEat.get(j7).replaceAll("\\D+", "")) - Integer.parseInt(playerEat.get(j8).replaceAll("\\D+", ""))) {
                                                                                            GamePanel.error.add(playerEat.get(j));
                                                                                            GamePanel.error.add(playerEat.get(i));
                                                                                            GamePanel.error.add(playerEat.get(j2));
                                                                                            GamePanel.error.add(playerEat.get(j3));
                                                                                            GamePanel.error.add(playerEat.get(j4));
                                                                                            GamePanel.error.add(playerEat.get(j5));
                                                                                            GamePanel.error.add(playerEat.get(j6));
                                                                                            GamePanel.error.add(playerEat.get(j7));
                                                                                            GamePanel.error.add(playerEat.get(j8));
                                                                                            GamePanel.error.add(playerEat.get(j9));
                                                                                            return("no");
                                                                                        }
                                                                                        // Eleventh card. The bound is size-10, so this level
                                                                                        // needs eleven or more cards.
                                                                                        for (int j10 = 0; j10 < playerEat.size() - 10; j10++) {
                                                                                            while (j10==j || j10 == i || j10 == j2 || j10 == j3 || j10 == j4 || j10 == j5 || j10 == j6 || j10 == j7 || j10 == j8 || j10 == j9)
                                                                                            {j10++;
                                                                                            }
                                                                                            info = Integer.parseInt(playerEat.get(j10).replaceAll("\\D+", ""));
                                                                                            if (info <= num) {
                                                                                                // Eleven-card test: the j10 card must supply num
                                                                                                // minus the ten numbers fixed before it, all parsed
                                                                                                // again here.
                                                                                                if (info == num - Integer.parseInt(playerEat.get(i).replaceAll("\\D+", ""))
                                                                                                        - Integer.parseInt(playerEat.get(j).replaceAll("\\D+", "")) - Integer.parseInt(playerEat.get(j2).replaceAll("\\D+", ""))
                                                                                                        - Integer.parseInt(playerEat.get(j3).replaceAll("\\D+", "")) - Integer.parseInt(playerEat.get(j4).replaceAll("\\D+", ""))
                                                                                                        - Integer.parseInt(playerEat.get(j5).replaceAll("\\D+", "")) - Integer.parseInt(playerEat.get(j6).replaceAll("\\D+", ""))
                                                                                                        - Integer.parseInt(playerEat.get(j7).replaceAll("\\D+", "")) - Integer.parseInt(playerEat.get(j8).replaceAll("\\D+", ""))
                                                                                                        - Integer.parseInt(playerEat.get(j9).replaceAll("\\D+", ""))) {
                                                                                                    GamePanel.error.add(playerEat.get(j));
                                                                                                    GamePanel.error.add(playerEat.get(i));
                                                                                                    GamePanel.error.add(playerEat.get(j2));
                                                                                                    GamePanel.error.add(playerEat.get(j3));
                                                                                                    GamePanel.error.add(playerEat.get(j4));
                                                                                                    GamePanel.error.add(playerEat.get(j5));
                                                                                                    GamePanel.error.add(playerEat.get(j6));
                                                                                                    GamePanel.error.add(playerEat.get(j7));
                                                                                                    GamePanel.error.add(playerEat.get(j8));
                                                                                                    // At this level the order added is j, i, j2 to j8,
                                                                                                    // then j10 before j9. Code that relies on positions
                                                                                                    // in GamePanel.error must allow for this.
                                                                                                    GamePanel.error.add(playerEat.get(j10));
                                                                                                    GamePanel.error.add(playerEat.get(j9));
                                                                                                    return ("no");
                                                                                                }
                                                                                                // Twelfth card. The bound is size-11, so this level
                                                                                                // needs at least twelve cards.
                                                                                                for (int j11 = 0; j11 < playerEat.size() - 11; j11++) {
                                                                                                    while (j11==j || j11 == i || j11 == j2 || j11 == j3 || j11 == j4 || j11 == j5 || j11 == j6 || j11 == j7 || j11 == j8 || j11 == j9 || j11 == j10)
                                                                                                    {j11++;
                                                                                                    }
                                                                                                    info = Integer.parseInt(playerEat.get(j11).replaceAll("\\D+", ""));
                                                                                                    if (info <= num) {
                                                                                                        if (info == num - Integer.parseInt(playerEat.get(i).replaceAll("\\D+", ""))
                                                                                                                - Integer.parseInt(playerEat.get(j).replaceAll("\\D+", "")) - Integer.parseInt(playerEat.get(j2).replaceAll("\\D+", ""))
                                                                                                                - Integer.parseInt(playerEat.get(j3).replaceAll("\\D+", "")) - Integer.parseInt(playerEat.get(j4).replaceAll("\\D+", ""))
                                                                                                                - Integer.parseInt(playerEat.get(j5).replaceAll("\\D+", "")) - Integer.parseInt(playerEat.get(j6).replaceAll("\\D+", ""))
                                                                                                                - Integer.parseInt(playerEat.get(j7).replaceAll("\\D+", "")) - Integer.parseInt(playerEat.get(j8).replaceAll("\\D+", ""))
                                                                                                                - Integer.parseInt(playerEat.get(j9).replaceAll("\\D+", "")) - Integer.parseInt(playerEat.get(j10).replaceAll("\\D+", ""))) {
                                                                                                            GamePanel.error.add(playerEat.get(j));
                                                                                                            GamePanel.error.add(playerEat.get(i));
                                                                                                            GamePanel.error.add(playerEat.get(j2));
                                                                                                            GamePanel.error.add(playerEat.get(j3));
                                                                                                            GamePanel.error.add(playerEat.get(j4));
                                                                                                            GamePanel.error.add(playerEat.get(j5));
                                                                                                            GamePanel.error.add(playerEat.get(j6));
                                                                                                            GamePanel.error.add(playerEat.get(j7));
                                                                                                            GamePanel.error.add(playerEat.get(j8));
                                                                                                            GamePanel.error.add(playerEat.get(j9));
                                                                                                            GamePanel.error.add(playerEat.get(j10));
                                                                                                            GamePanel.error.add(playerEat.get(j11));
                                                                                                            return ("no");
                                                                                                        }
                                                                                                        // Thirteenth and deepest card. With fewer than 13
                                                                                                        // cards, size-12 is at most 0 and the loop has no
                                                                                                        // passes. No set larger than thirteen cards is ever
                                                                                                        // tried.
                                                                                                        for (int j12 = 0; j12 < playerEat.size() - 12; j12++) {
                                                                                                            while (j12==j || j12 == i || j12 == j2 || j12 == j3 || j12 == j4 || j12 == j5 || j12 == j6 || j12 == j7 || j12 == j8 || j12 == j9 || j12 == j10 || j12 == j11)
                                                                                                            {j12++;
                                                                                                            }
                                                                                                            info = Integer.parseInt(playerEat.get(j12).replaceAll("\\D+", ""));
                                                                                                            if (info <= num) {
                                                                                                                // Thirteen-card test: the j12 card must equal num
                                                                                                                // minus the twelve fixed cards.
                                                                                                                if (info == num - Integer.parseInt(playerEat.get(i).replaceAll("\\D+", ""))
                                                                                                                        - Integer.parseInt(playerEat.get(j).replaceAll("\\D+", "")) - Integer.parseInt(playerEat.get(j2).replaceAll("\\D+", ""))
                                                                                                                        - Integer.parseInt(playerEat.get(j3).replaceAll("\\D+", "")) - Integer.parseInt(playerEat.get(j4).replaceAll("\\D+", ""))
                                                                                                                        - Integer.parseInt(playerEat.get(j5).replaceAll("\\D+", "")) - Integer.parseInt(playerEat.get(j6).replaceAll("\\D+", ""))
                                                                                                                        - Integer.parseInt(playerEat.get(j7).replaceAll("\\D+", "")) - Integer.parseInt(playerEat.get(j8).replaceAll("\\D+", ""))
                                                                                                                        - Integer.parseInt(playerEat.get(j9).replaceAll("\\D+", "")) - Integer.parseInt(playerEat.get(j10).replaceAll("\\D+", ""))
                                                                                                                        - Integer.parseInt(playerEat.get(j11).replaceAll("\\D+", ""))) {
                                                                                                                    // The full thirteen-card set is recorded before
                                                                                                                    // returning "no", starting with j, then i.
                                                                                                                    GamePanel.error.add(playerEat.get(j));
                                                                                                                    GamePanel.error.add(playerEat.get(i));
                                                                                                                    GamePanel.error.add(playerEat.get(j2));
                                                                                                                    GamePanel.error.add(playerEat.get(j3));
                                                                                                                    GamePanel.error.add(playerEat.get(j4));
                                                                                                                    GamePanel.error.add(playerEat.get(j5));
                                                                                                                    GamePanel.error.add(playerEat.get(j6));
                                                                                                                    GamePanel.error.add(playerEat.get(j7));
                                                                                                                    GamePanel.error.add(playerEat.get(j8));
                                                                                                                    GamePanel.error.add(playerEat.get(j9));
                                                                                                                    GamePanel.error.add(playerEat.get(j10));
                                                                                                                    GamePanel.error.add(playerEat.get(j11));
                                                                                                                    GamePanel.error.add(playerEat.get(j12));
                                                                                                                    return ("no");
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
       // Reached after both searches fail. GamePanel.error is left empty, while GamePanel.lastCard
       // still holds the dropped card.
       return (null);//cant eat
    }
}
