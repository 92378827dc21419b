/*
 * Scales a card bitmap by an integer percentage, rotates it by an angle in degrees and draws it,
 * recording how much the rotated bounding box grew. The three-argument constructor computes both
 * growth values at once without a position, and draw refreshes only the width growth.
 */
package il.co.zalvolio.canvas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class CardRotate{
	private int scale = 100 ;
	private float dif;
	private float dify;
	// position
	private float x;
	private float y;

	public float getDif() {
		return dif;
	}

	public float getDify() {
		return dify;
	}

	private Bitmap card;
	private float rotate;
	// change color
	private boolean paint;

	public void update() {

	}

	public void draw(Canvas canvas) {


		Bitmap cardsscale = Bitmap.createScaledBitmap(card,card.getWidth()*this.scale/100,card.getHeight()* scale/100, true);
		Matrix matrix = new Matrix();
		matrix.postRotate(rotate);
		Bitmap rotatedBitmap = Bitmap.createBitmap(cardsscale, 0, 0, cardsscale.getWidth(),
				cardsscale.getHeight(), matrix, true);
		// With a rotation matrix, createBitmap returns a bitmap sized to the rotated bounds. A 100
		// x 150 card turned 90 degrees becomes 150 x 100, so dif is 50.
		this.dif = rotatedBitmap.getWidth() - cardsscale.getWidth();
		canvas.drawBitmap(rotatedBitmap,x,y, null );

	}

	public CardRotate(float x, float y, Bitmap card, int scale,float rotate) {
		this.x = x;
		this.y = y;
		this.card = card;
		this.scale = scale;
		this.rotate= rotate;
	}
	/**
	 * x and y stay 0 here.
	 */
	public CardRotate(Bitmap card, int scale,float rotate) {
		this.card = card;
		this.scale = scale;
		this.rotate= rotate;
		Bitmap cardsscale = Bitmap.createScaledBitmap(card,card.getWidth()*this.scale/100,card.getHeight()* scale/100, true);
		Matrix matrix = new Matrix();
		matrix.postRotate(rotate);
		Bitmap rotatedBitmap = Bitmap.createBitmap(cardsscale, 0, 0, cardsscale.getWidth(),
				cardsscale.getHeight(), matrix, true);
		this.dif = rotatedBitmap.getWidth() - cardsscale.getWidth();
		this.dify = rotatedBitmap.getHeight() - cardsscale.getHeight();
	}

}
