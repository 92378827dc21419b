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
     * openTake and openLeft are copied, since the search reuses its lists for the next option.
     * pcCards and seanCards are stored as given, so changes on either side show on the other.
     */
    public ListChoice(ArrayList<String> openTake, String pcCard, ArrayList<String> openLeft, ArrayList<String> pcCards, ArrayList<String> seanCards)
    {
        this.openTake = new ArrayList<String>(openTake);
        this.openLeft = new ArrayList<String>(openLeft);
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
