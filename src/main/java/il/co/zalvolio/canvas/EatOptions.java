/*
 * Pairs a card string with an int. Both are set once in the constructor and only read afterwards.
 */
package il.co.zalvolio.canvas;

class EatOptions
{
    private String cards;
    private int value;

    public String cards()
    {
        return cards;
    }
    public int value()
    {
        return value;
    }

    EatOptions(String cards, int value)
    {
        this.cards = cards;
        this.value = value;
    }
}
