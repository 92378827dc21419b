package il.co.zalvolio.canvas;

import java.util.ArrayList;

class ListChoice
{
    private ArrayList<String> openTake;
    private ArrayList<String> openLeft;
    private ArrayList<String> pcCards;
    private String pcCard;
    private ArrayList<String> seanCards;

    public String getPcCard() {
        return pcCard;
    }

    /**
     * Lists are stored as given, not copied. The getters return the caller's own lists, so changes
     * on either side show on the other.
     */
    public ListChoice(ArrayList<String> openTake, String pcCard, ArrayList<String> openLeft, ArrayList<String> pcCards, ArrayList<String> seanCards)
    {
        this.openTake = openTake;
        this.openLeft = openLeft;
        this.pcCards = pcCards;
        this.pcCard=pcCard;
        this.seanCards=seanCards;
    }

    public ArrayList<String> getOpenLeft()
    {
        return openLeft;
    }
    public ArrayList<String> getOpenTake()
    {
        return openTake;
    }
    public ArrayList<String> getPcCards() {
        return pcCards;
    }
    public ArrayList<String> getSeanCards() {
        return seanCards;
    }
}
