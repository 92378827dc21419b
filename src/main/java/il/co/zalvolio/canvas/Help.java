/*
 * Shows the card game's rules as scrollable text in English or Hebrew, picked from a stored
 * preference, and lets the user pinch with two fingers to resize the text. Touch listeners on the
 * scroll view and the text view pass each event to zoom, which shares the base distance, base
 * ratio and current ratio fields. A second finger going down must come first to set the base
 * values that later moves scale against. The button handler and the back key both start Main, and
 * the button also plays a click when the sound preference is on.
 */
package il.co.zalvolio.canvas;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Activity for the help screen. Its state is kept in fields so the anonymous touch listeners and
 * zoom can share it.
 */
public class Help extends AppCompatActivity
{
    ScrollView scrollView;
    View mContentView;
    TextView tv;
    /**
     * Current zoom factor. It starts at 1 and is kept between 0.1 and 100 after any pinch move.
     */
    float mRatio = 1.0f;
    /**
     * Finger spacing in pixels, saved when the second finger touches down. Each later move is
     * measured against it.
     */
    int mBaseDist;
    /**
     * Zoom factor at the start of the current pinch, so one gesture scales from where the last one
     * ended.
     */
    float mBaseRatio;
    int fontScale = 1;
    /**
     * Base text size in scaled pixels. The zoomed size is this plus mRatio, so the text never gets
     * smaller than about 13.1.
     */
    float fontsize = 13.0f;
    float size = 13.0f;
    /**
     * Pixels of change in finger spacing that double or halve the zoom factor.
     */
    static final float STEP = 200.0f;
    boolean sound;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The window flags and feature request come before setContentView, because Android rejects
        // requestWindowFeature once content has been set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_help);
        // Hebrew rules text, shown whenever the stored language value is anything other than 1.
        String text_heb = "מטרת המשחק:\n" +
                "\n" +
                "מטרת המשחק הינה לצבור את מירב הנקודות.המשחק בנוי ממספר של משחקונים. בסיום כל משחקון מס' הנקודות מתווסף למספר הנקודות שצברת במשחקונים שלפניו. כאשר בסיום אחד מהמשחקונים עברת את הניקוד הנדרש (11 או 21, תלוי מה בחרת במסך הפתיחה) והתוצאה שלך היא גבוהה משל יריבך, ניצחת במשחק!\n" +
                "\n" +
                "\n" +
                "\n" +
                "הקלפים:\n" +
                "\n" +
                "חפיסת הקלפים כוללת 40 קלפים, ללא הקלפים בעלי הספרות: 8, 9 ו10, אותם מחליפים הקלפים מלכה, נסיך ומלך בהתאמה .(מלכה=8, נסיך=9 ומלך=10) וללא ג'וקרים.\n" +
                "\n" +
                "\n" +
                "\n" +
                "מהלך המשחק:\n" +
                "\n" +
                "במשחקון הראשון תדרש להטיל מטבע לשם קביעת \"השחקן שמתחיל\".\n" +
                "בתחילת כל משחקון, תידרש לחלק את הקופה לחצי, במידה ואתה מתחיל במשחקון ישלף עבורך קלף ותדרש להכריע האם לקחת אותו או לזרוק אותו לשולחן. במידה והמחשב מתחיל יוצג בפניו הקלף והוא יבחר האם לקחת את הקלף או לזרוק אותו לשולחן. (קלפים בעל ערך גבוה כדאי לקחת ובעל ערך נמוך לזרוק).\n" +
                "בתחילת המשחקון ולאחר חלוקת הקופה לחצי יחולקו קלפים כך שכל שחקן מקבל 3 קלפים, ו4 קלפים יהיו על השולחן. \n" +
                "בתורך תוכל לבצע את אחד משני הפעולות הבאות, לזרוק אחד מקלפיך לשולחן או לאסוף קלפים לקופתך הפרטית.\n" +
                "לאסוף קלפים לקופתך הפרטית ניתן כאשר ערך הקלף שבידך שווה לערך אחד הקלפים הפתוחים בשולחן או שערכו כסכום מס' קלפים פתוחים בשולחן.\n" +
                "לזרוק קלף לשולחן ניתן כאשר ערך הקלף שבחרת מהקלפים שנמצאים בידך אינו תואם לסכום או לערך אף אחד מהקלפים בשולחן.\n" +
                "כאשר אין אצלך  או אצל המחשב עוד קלפים ביד, יחולקו עוד 3 קלפים לכל אחד עד שיגמרו הקלפים בקופה הראשית.\n" +
                "כאשר אספת במהלך אחד את כל הקלפים שבשולחן ורוקנת את השולחן מקלפים, ביצעת מהלך שעל שמו נקרא המשחק, \"שקובה\". הקלף שבאמצעותו ביצעת את המהלך יתווסף הפוך ומסובב ב90 מעלות לקופתך, לסימול. כל מהלך כזה שווה לך נקודה.\n" +
                "חשוב!\n" +
                "כל עוד קיימת אפשרות לאסוף קלפים מהשולחן  עם הקלף שבחרת לשחק עימו מהקלפים שבידך, לא תוכל לזרוק את הקלף לשולחן ותיהיה חייב לאסוף קלף שווה ערך או קלפים שסכומם שווה ערך. כמו כן, במידה וקיים קלף בקופה שערכו כערך הקלף שבידך, תיהיה חייב לאסוף אותו ולא לאסוף מס' קלפים קטנים ממנו שסכומם שווים לסכומו.\n" +
                " במידה ונשארו קלפים בשולחן ולא לשחקנים ולא בקופה הראשית נשארו קלפים, הקלפים שבשולחן יעברו לקופתו של זה האחרון שאסף קלפים מהשולחן.\n" +
                "\n" +
                "\n" +
                "\n" +
                "הניקוד:\n" +
                "\n" +
                "בסוף המשחקון נספרים הקלפים ומחושבת התוצאה של אותו המשחקון.\n" +
                "הניקוד מחושב בצורה הבאה:\n" +
                "   - \tהשחקן שאסף יותר קלפים לקופתו מקבל נקודה.\n" +
                "   - \tהקלף החזק ביותר במשחק הינו \"7 יהלום\". למי שבקופתו נמצא הקלף הנ\"ל מקבל נקודה\".\n" +
                "   - \tהצורה המוערכת ביותר בחבילת הקלפים הינה \"יהלום\", למי שיש יותר קלפים בעלי הצורה \"יהלום\" בקופתו מקבל נקודה. \n" +
                "   - \tהסיפרה המוערכת ביותר הינה הסיפרה \"7\", לשחקן שיש יותר שביעיות בקופתו מקבל נקודה, במידה ומס' קלפי השביעיות בקופת השחקנים שווה, בודקים למי יש יותר שישיות. במידה וגם מס' השישיות שווה, אף שחקן אינו מקבל נקודה.\n" +
                "   - \tכל \"שקובה\" שביצעת במהלך המשחקון מזכה אותך בנקודה.\n" +
                "בסיום כל משחקון החישוב מתבצע אוטומטית ומוצג לך בטבלה.";

        // English rules text, shown only when the stored language value equals 1.
        String text_en = "Game Purpose:\n" +
                "\n" +
                "The goal of the game is to achieve the Scoring of 21 or 11(depending on what you selected). The game built from a number of matches. At the end of each match, the score you get added to score you have. Whoever passed the required score (11 or 21, depending on what you selected) and is score higher than is opponent, will win the game.\n" +
                "\n" +
                "\n" +
                "\n" +
                "Cards:\n" +
                "\n" +
                "The Deck contains 40 cards, without the cards with digits: 8, 9 and 10, which replace with card queen, prince and king, respectively. (8 = queen, prince=9 and king= 10) and without Jokers.\n" +
                "\n" +
                "\n" +
                "\n" +
                "Game Rules:\n" +
                "\n" +
                "In the begging of the game, you flip a coin in order to determine \"Which player start\"\n" +
                "At the beginning of each match, you will be required to split the Deck to half. If you start you pull a card and needed to decide whether to take it or throw it to the table. If the computer starts it will choose whether to take the card or throw it to the table. (You should take High-value cards and throw low value).\n" +
                "At the beginning of the match and after the Deck splits, each player get 3 cards and 4 open cards will lay on the table.   \n" +
                "In each turn you can choose either one of these steps, throw card on the table or collect cards to your personal deck.\n" +
                "You can collect cards to yours personal deck when your card value equal to the value of the card on the table or if your card value equal to the sum of few cards on the table.\n" +
                "Throw a card to the table when the value of the cards in your hand does not match the value of any from the table cards or of any table cards sum option available.\n" +
                "When the players have no more cards in hand, another 3 cards will deal to each, until the main Deck will be empty.\n" +
                "When player collect in one move the all cards from the table and emptied the table, he made a move namesake after the game, \"Shkuba\". The card which you made the move will add 90 degrees Rotated and open to his privet deck. Every move like that is worth a point.\n" +
                "Important\n" +
                "As long as there is an option to collect cards from the table with the card you choose to play with from your hand cards, you cannot throw it to the table and you most collect with it card from the table. Also, if there is a card on the table with the value as the value card in you choose to play with from your hand cards, you must collect it before you allowed to collect a few smaller cards with the sum equal to the value of your card.\n" +
                " \n" +
                " If there left cards on the table, and not to the players or in the main Deck left cards, the last player who collect cards from the table get them all.\n" +
                "\n" +
                "\n" +
                "\n" +
                "Scoring:\n" +
                "\n" +
                "At the end of match the cards are counted and the result calculated and shown in a table:\n" +
                "Score is calculated in the following manner:\n" +
                "   - The player who collected more cards gets a point. \n" +
                "   - The most valued card in the game is \"7 Diamond\". Who have it in his private Deck gets a point. \n" +
                "   - The most valued symbols in the deck is \"diamond\", who have more \"diamond\" cards in his Deck gets a point\n" +
                "   - The most valued number in the Deck is \"7\", who have more sevens in his Deck gets a point, if the number of sevens cards equal in both player Decks, the point goes to who has more sixes. If also, the number of sixes equal in the both player Decks. nobody gets a point\n" +
                "   - All \"Shkuba\" you made during the match earns you a point\n" +
                "At the end of each match, the calculation is automatically displayed to you in the table";

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to true, so the click sound plays until the preference is saved as false.
        sound =prefs.getBoolean("sound", true);
        // A missing "b" key gives 1, so the English text is the default.
        int leng = prefs.getInt("b", 1);
        tv = findViewById(R.id.textView);
        // Starts the text at the unzoomed base size, before any pinch changes it.
        tv.setTextSize(fontsize);
        if (leng == 1)
            tv.setText(text_en);
        else
            tv.setText(text_heb);
        scrollView = findViewById(R.id.scrollView);
        // Listeners are attached only after both views are found, since the listeners use them.
        ScrollZoom();
    }

    private void ScrollZoom()
    {
        // Each listener returns false, so the event is not consumed and the scroll view still
        // scrolls and the text view still gets its normal touch handling.
        scrollView.setOnTouchListener(new View.OnTouchListener()  //TouchListener for the scroll view
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                zoom(event);
                zoom(event);
                return false;
            }
        });

        // The text view gets its own listener because it may handle touches that land on it before
        // the scroll view sees them.
        tv.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                zoom(event);
                return false;
            }
        });
    }

    /**
     * Does anything only while exactly two pointers are down. One finger, or three or more, never
     * changes the size.
     */
    private void zoom(MotionEvent event)
    {
        if (event.getPointerCount() == 2)
        {
            int action = event.getAction();
            // Masking strips the pointer index from the action, so any finger that is not the
            // first one going down is treated as the start of a pinch.
            if ((action & MotionEvent.ACTION_MASK) ==
                    MotionEvent.ACTION_POINTER_DOWN) {
                mBaseDist = getDistance(event);
                mBaseRatio = mRatio;
            } else {

                // Change in spacing in units of STEP. For example, spreading the fingers from 100
                // to 500 pixels gives (500 - 100) / 200 = 2.
                float delta = (getDistance(event) - mBaseDist) / STEP;
                // Exponential scale, so equal finger movements give equal zoom ratios: a delta of
                // 2 gives 4, a delta of -1 gives 0.5.
                float multi = (float) Math.pow(2, delta);
                // Clamps the new factor to 0.1 through 1024. Starting from a base of 1, a delta of
                // 2 gives 4.
                mRatio = Math.min(1024.0f, Math.max(0.1f, mBaseRatio * multi));

                // A second, tighter cap: any factor above 100 is stored as 100, which limits the
                // text to 113 scaled pixels.
                if (mRatio > 100) {
                    mRatio = 100;
                    size = fontsize + 100;
                    tv.setTextSize(size);
                } else {
                    // Adds the factor to the base size rather than multiplying. A factor of 4
                    // gives 13 + 4 = 17, and 0.5 gives 13.5.
                    size = fontsize + mRatio;
                    tv.setTextSize(size);
                }
            }
        }
    }

    /**
     * Straight-line distance between the first two pointers. The coordinate differences are cut to
     * ints before squaring. For example, dx 30 and dy 40 give sqrt(900 + 1600) = 50.
     */
    int getDistance(MotionEvent event)
    {
        int dx = (int) (event.getX(0) - event.getX(1));
        int dy = (int) (event.getY(0) - event.getY(1));
        return (int) (Math.sqrt(dx * dx + dy * dy));
    }

    /**
     * Click handler for a view in the layout. It opens Main first, then plays the click if sound
     * is enabled, so a missing sound never blocks the navigation.
     */
    public void click(View view){

        Intent intent = new Intent(this, Main.class);
        startActivity(intent);
        if (sound)
        {
            MediaPlayer click = MediaPlayer.create(this, R.raw.click_on);
            // Each click makes a new player, and each one releases itself when playback ends, so
            // repeated clicks don't leave finished players holding resources.
            click.setOnCompletionListener(MediaPlayer::release);
            click.start();
        }
    }

    /**
     * Replaces the default back action with starting Main. Since the superclass method is not
     * called, this activity is not finished and stays in the back stack.
     */
    @Override
    public void onBackPressed()
    {
        Intent intent = new Intent(this, Main.class);
        startActivity(intent);

    }

}
