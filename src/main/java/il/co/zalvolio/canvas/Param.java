/*
 * Holds a card string together with counts of cards, diamonds, sevens, seven of diamonds and
 * sixes, plus an eat value. All are set once in the constructor and read through getters.
 */
package il.co.zalvolio.canvas;

class Param {
    private int howMenyDiamonds, howMenySevens, howMeny7Diamonds, howMenySixes, howMenyCards, eatValue;
    private String Cards;

    public int gethowMenyCards()
    {
        return howMenyCards;
    }
    public int gethowMenyDiamonds() {
        return howMenyDiamonds;
    }

    public int gethowMenySevens() {
        return howMenySevens;
    }

    public int gethowMeny7Diamonds() {
        return howMeny7Diamonds;
    }

    public int gethowMenySixes() {
        return howMenySixes;
    }

    public String Cards() {
        return Cards;
    }

    public int geteatValue() {
        return eatValue;

    }

    /**
     * The parameter order, with Cards and howMenyCards first, differs from the field declaration
     * order, so callers must follow this signature and not the field list.
     */
    Param(String Cards, int howMenyCards, int howMenyDiamonds, int howMenySevens, int howMeny7Diamonds, int howMenySixes, int eatValue) {
        this.howMenyDiamonds = howMenyDiamonds;
        this.howMenySevens = howMenySevens;
        this.howMeny7Diamonds = howMeny7Diamonds;
        this.howMenySixes = howMenySixes;
        this.howMenyCards = howMenyCards;
        this.eatValue = eatValue;
        this.Cards = Cards;
    }

}
