package il.co.zalvolio.canvas;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * A full-screen bitmap drawn at the origin of the 960x540 canvas.
 */
public class Background {

    private Bitmap image;

    public Background(Bitmap image) {
        this.image = image;
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(image, 0, 0, null);
    }
}
