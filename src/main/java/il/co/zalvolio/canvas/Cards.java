/*
 * Turns a card name, a lower-case suit word followed by a number from 1 to 10, into a bitmap. It
 * picks a drawable resource, decodes it through the stored Context and scales it by a percentage.
 * Each call decodes and scales afresh, so two calls with the same name return separate bitmaps.
 * Two percentage values are remapped first, and a name outside the forty cases returns null
 * instead of throwing.
 */
package il.co.zalvolio.canvas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Cards {
	
	/**
	 * Set once by the constructor and used for every decode; a null context makes any matching
	 * case throw when getResources is called.
	 */
	Context context;

	/**
	 * Stores the Context only; no resource is read until cards is called.
	 */
	public Cards(Context context) {
		this.context = context;
	}

	/**
	 * The result's sides are percentage percent of the decoded drawable's sides, computed in
	 * integer arithmetic with filtering on. A null card throws NullPointerException at the string
	 * switch, before any case runs.
	 */
	public Bitmap cards(String card, int percentage) {
		
		// Starts null and stays null when no case matches, for example for "Clubs1" or "clubs11",
		// since the switch compares strings exactly.
		Bitmap cardsOpen = null;
		// 30 means full size here: it is rewritten to 100, and 200 * 100 / 100 leaves a 200 px
		// side unchanged.
		if (percentage == 30)
			percentage =100;
		// 20 is rewritten to 66. The 30 check runs first but yields 100, so the two rewrites never
		// chain. Every other value passes through unchanged: 150 enlarges a 200 px side to 300,
		// while 0, a negative value, or 2 on a 40 px side (80 / 100 = 0) gives a side that is not
		// positive, which createScaledBitmap rejects with an exception.
		if (percentage == 20)
			percentage =66;
		// Numbers 1 to 7 pick drawables of the same rank, while 8, 9 and 10 pick queen, jack and
		// king drawables.
		switch (card) {
		case "clubs1": {
			// decodeResource returns the drawable at its density-adjusted size, and the percentage
			// is taken of that size.
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.ace_of_clubs);
			// Truncation example: a 500 x 726 bitmap at 66 becomes 330 x 479, since 726 * 66 =
			// 47916 and 47916 / 100 is 479.
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			// Without break, control would fall into the next case and overwrite cardsOpen with
			// another card; every case ends this way.
			break;
		}
		// Within each number the suits run clubs, hearts, diamonds, spades, and only the drawable
		// differs between cases.
		case "hearts1": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.ace_of_hearts);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		// diamonds1 and spades1 complete the aces. The label, not the case's position, selects the
		// case, so reordering cases does not change results.
		case "diamonds1": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.ace_of_diamonds);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		case "spades1": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.ace_of_spades);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		// Number 2 loads the drawables spelled tow_of_ plus the suit. These names must match the
		// resource names exactly, or the R.drawable reference fails to compile.
		case "clubs2": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.tow_of_clubs);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		case "hearts2": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.tow_of_hearts);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		case "diamonds2": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.tow_of_diamonds);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		case "spades2": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.tow_of_spades);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		// Number 3 loads the drawables spelled tree_of_ plus the suit.
		case "clubs3": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.tree_of_clubs);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		case "hearts3": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.tree_of_hearts);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		case "diamonds3": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.tree_of_diamonds);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		case "spades3": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.tree_of_spades);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		// Numbers 4 to 7 load the four_of_, five_of_, six_of_ and seven_of_ drawables in the same
		// suit order.
		case "clubs4": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.four_of_clubs);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		case "hearts4": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.four_of_hearts);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		case "diamonds4": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.four_of_diamonds);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		case "spades4": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.four_of_spades);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		// The middle ranks use the same case shape. To add a card, copy a case and change both the
		// label and the drawable together.
		case "clubs5": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.five_of_clubs);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		case "hearts5": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.five_of_hearts);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		case "diamonds5": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.five_of_diamonds);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		case "spades5": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.five_of_spades);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		case "clubs6": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.six_of_clubs);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		case "hearts6": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.six_of_hearts);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		case "diamonds6": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.six_of_diamonds);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		case "spades6": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.six_of_spades);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		// The seven cases close the run where the number and the drawable's rank agree.
		case "clubs7": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.seven_of_clubs);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		case "hearts7": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.seven_of_hearts);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		case "diamonds7": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.seven_of_diamonds);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		case "spades7": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.seven_of_spades);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		// From here the number stops matching the rank in the drawable name: 8 loads the queen_of_
		// drawables.
		case "clubs8": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.queen_of_clubs);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		case "hearts8": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.queen_of_hearts);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		case "diamonds8": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.queen_of_diamonds);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		case "spades8": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.queen_of_spades);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		// 9 loads the jack_of_ drawables.
		case "clubs9": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.jack_of_clubs);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		case "hearts9": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.jack_of_hearts);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		case "diamonds9": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.jack_of_diamonds);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		case "spades9": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.jack_of_spades);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		// 10 loads the king_of_ drawables; numbers below 1 or above 10 match no case.
		case "clubs10": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.king_of_clubs);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		case "hearts10": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.king_of_hearts);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		case "diamonds10": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.king_of_diamonds);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		// This is the last case. The switch has no default, so an unmatched name reaches the
		// return with cardsOpen still null.
		case "spades10": {
			Bitmap cards = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.king_of_spades);
			cardsOpen = Bitmap.createScaledBitmap(cards, cards.getWidth()
					* percentage / 100, cards.getHeight() * percentage / 100,
					true);
			break;
		}
		}

		// Callers must test the result for null. Card and CardRotate read the bitmap's width or
		// draw it without checking, and an exception there escapes CardRotate.draw and the
		// translucent scaled branch of Card.draw.
		return cardsOpen;
	}
}
