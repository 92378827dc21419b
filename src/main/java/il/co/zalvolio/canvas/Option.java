/*
 * Holds one card choice: a player card, a list of open cards, a score and a count. All are set in
 * a constructor and only read afterwards.
 */
package il.co.zalvolio.canvas;

import java.util.ArrayList;

class Option
{
    private String playerCard;
    private ArrayList<String> openCard;
    private int score;
    private int times;

    public String getplayerCard()
    {
        return playerCard;
    }
    public ArrayList<String> getopenCard()
    {
        return openCard;
    }
    public int getscore()
    {
        return score;
    }
    public int gettimes()
    {
        return times;
    }

    Option(String playerCard, ArrayList<String> openCard, int score,int times)
    {
        this.playerCard = playerCard;
        // The list reference is stored as given, so later changes to that list show through
        // getopenCard.
        this.openCard = openCard;
        this.score = score;
        this.times =times;

    }
    /**
     * This constructor leaves times at its default of 0.
     */
    Option(String playerCard, ArrayList<String> openCard, int score)
    {
        this.playerCard = playerCard;
        this.openCard = openCard;
        this.score =score;
    }
}
