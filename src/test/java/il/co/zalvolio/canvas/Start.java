package il.co.zalvolio.canvas;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: launches the manifest's launcher activity on a landscape phone screen and
 * saves one frame of what it shows as target/welcome.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Host.media();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        View screen = ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        try (FileOutputStream out = new FileOutputStream(new File("target", "welcome.png"))) {
            Host.frame(screen).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Host.stop();
        System.out.println("Saved " + new File("target", "welcome.png").getAbsolutePath());
    }
}
