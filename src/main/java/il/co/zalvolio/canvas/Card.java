/*
 * Draws a card bitmap on a Canvas at a fixed position, at its own size or scaled by an integer
 * percentage, and optionally tinted or made translucent. The constructors fix every setting, and
 * draw builds the paint and any scaled copy afresh on each call.
 */
package il.co.zalvolio.canvas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

public class Card {
	
	// size of card
	private int scale = 100 ;

	// position
	private float x;
	private float y;

	private Bitmap card;

	// width and height
	private float w;
	private float h;
	// change color
	private boolean paint;

	public void update() {

	}

	public void draw(Canvas canvas) {
		
		// The branches cover every mix of paint and scale == 100. The first three swallow any
		// exception and draw nothing, while the last does not catch.
		if (paint == true && scale == 100) {
			try {
				Paint p = new Paint();
				// LightingColorFilter multiplies each colour channel by the first colour and adds
				// the second, leaving alpha as it is.
				ColorFilter filter = new LightingColorFilter(Color.argb(0, 255,
						215, 0), 150);
				p.setColorFilter(filter);
				Bitmap.createScaledBitmap(card,
						card.getWidth(), card.getHeight(), true);
				canvas.drawBitmap(card, x, y, p);
			} catch (Exception e) {
			}
		} else if (scale == 100 && paint == false) {
			try {
				canvas.drawBitmap(card, x, y, null);
			} catch (Exception e) {
			}
		} else if (scale != 100 && paint == false) {
			try {
				// Integer percent scaling: a 200 px wide bitmap at scale 50 becomes 200 * 50 / 100
				// = 100 px.
				Bitmap cardsscale = Bitmap.createScaledBitmap(card,
						card.getWidth() * scale / 100, card.getHeight() * scale
								/ 100, true);
				canvas.drawBitmap(cardsscale, x, y, null);
			} catch (Exception e) {
			}
		} else if (scale != 100 && paint == true) {

			Paint p = new Paint();
			p.setColor(Color.WHITE);
			p.setAlpha(170);

			Bitmap cardsscale = Bitmap.createScaledBitmap(card,
					card.getWidth() * scale / 100, card.getHeight() * scale
							/ 100, true);

			canvas.drawBitmap(cardsscale, x, y, p);
		}

	}

	public Card(float x, float y, Bitmap card, int scale) {
		this.x = x;
		this.y = y;
		this.card = card;
		this.scale = scale;
	}

	public Card(float x, float y, Bitmap card, boolean paint) {
		this.x = x;
		this.y = y;
		this.card = card;
		this.paint = paint;
	}

	public Card(float x, float y, Bitmap card, boolean paint, int scale) {
		this.x = x;
		this.y = y;
		this.card = card;
		this.paint = paint;
		this.scale = scale;
	}

}
