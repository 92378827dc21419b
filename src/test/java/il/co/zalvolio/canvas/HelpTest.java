/*
 * Checks that Help shows its rules in the language stored under "b", 1 giving the English text and
 * 2 the Hebrew, and that its button opens Main.
 */
package il.co.zalvolio.canvas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    Help open(int language) {
        // Each call stores the language and builds a new Help, which reads the value on creation.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("b", language).commit();
        return Robolectric.buildActivity(Help.class).setup().get();
    }

    @Test
    public void rulesShowInTheStoredLanguageAndTheButtonBringsBackMain() {
        Host.media();
        Help help = open(1);
        assertTrue(((TextView) help.findViewById(R.id.textView)).getText().toString().startsWith("Game Purpose"));
        assertTrue(((TextView) open(2).findViewById(R.id.textView)).getText().toString().startsWith("מטרת המשחק"));

        // The button is taken as the second child of the scroll view's parent, so this depends on
        // that layout order.
        ViewGroup root = (ViewGroup) help.findViewById(R.id.scrollView).getParent();
        ((Button) root.getChildAt(1)).performClick();
        assertEquals(Main.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }
}
