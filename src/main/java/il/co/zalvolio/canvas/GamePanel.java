/*
 * Runs a two-player card game between the user and the computer on an Android SurfaceView, drawing
 * every frame in a 960 by 540 logical space that draw scales to the real view. gameStage selects
 * the screen: the coin toss decides who starts, a tap cuts the pack, the cut card goes to the
 * table or a hand, then cards are dealt and played in gameStage2 until all 40 are taken, after
 * which the round is scored and the match result checked. Cards exist as name strings in cardsPack
 * and as bitmaps in the hand, table and pile lists, with BitmapToString and StringToBitmap keeping
 * the two in step. onTouchEvent records the player's choices, update and update1 start deals and
 * moves, and multiCalc, getCardsIfEqual, pcPlay0 and eatLast carry out captures by setting an
 * animation counter to 0 and sleeping until the drawing code has advanced it to 10. onResume
 * starts the loop threads, the instance-state methods carry a game as card names, and clearAll
 * resets for the next round while keeping the match totals.
 */
package il.co.zalvolio.canvas;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.TreeSet;

/**
 * Holds the whole game as instance fields that drawing, touch handling and the worker methods all
 * read and write, so the order in which a method updates fields is what keeps the others in step.
 * The static fields exit, error, pcCalc, waitForPlayer, alive and the last-card strings are shared
 * with other classes and across instances, and neither constructor resets them.
 */
public class GamePanel extends SurfaceView implements  SurfaceHolder.Callback{


    /**
     * Logical design size. draw divides the real view size by these to get scaleFactorX and
     * scaleFactorY, so every hard-coded drawing coordinate in the class is in a 960 by 540 space;
     * touch coordinates stay in real pixels and are compared against those coordinates multiplied
     * by the scale factors.
     */
    public static final int HEIGHT = 540;
    public static final int WIDTH = 960;

    /**
     * Loop threads created fresh in onResume. surfaceDestroyed waits while th3 is alive and then
     * calls update(false) on mainThaerd and sec, so it expects onResume to have assigned all
     * three.
     */
    MainThaerd mainThaerd;
    TherdTheard th3;
    SecanderyTheard sec;
    static Context contex;
    MediaPlayer cheer;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    ArrayList<String> list = new ArrayList<>();
    /**
     * True while multiCalc or getCardsIfEqual is carrying out a capture for the player. onPause
     * and the back-to-menu thread in onTouchEvent wait in short sleeps until it is false again, so
     * both methods reset it at their end on every normal path.
     */
    public static boolean waitForPlayer = false;
    MediaPlayer musicPlay;
    int length;
    /////////////////////
    private final int re = 75;
    /**
     * Set while the fourth table card of a deal is in flight (counterO 3). gameStage2 animates the
     * computer's played card only once it is true, so that flight waits for the table deal.
     */
    boolean ready = false;
    /**
     * Raised only around the eatLast call made from a touch, which hides the last-capture banner
     * in gameStage2 while the remaining table cards are collected.
     */
    boolean ready2 = false;
    /**
     * Difficulty index, read as the 'position' preference minus one, so the default 1 gives 0. It
     * picks the coin sprite sheet, avatar, score sheet and result picture, and in pcPlay0 which
     * calculator chooses the computer's move: 0, 1, or anything else.
     */
    int level = 0;
    /**
     * Cleared on every touch-down and set on touch-up while gameStage is 1. The red and green
     * button animations in gameStage1 only step forward while it is true, so the dealer card moves
     * after the finger is lifted.
     */
    boolean preesing = false;
    boolean calcs = false;
    int i = 0;
    /**
     * Frame counter for the dealer card's flight in gameStage1, stepped once per frame; its value
     * chooses between flying, landing and committing the card. clearAll resets it to 0.
     */
    byte ix = 0;
    byte iy = 0;
    /**
     * Set by update1 once all 40 cards lie in the two piles or on the table and both hands are
     * empty. gameStage2 then shows who captured last, and a tap on that banner in onTouchEvent
     * calls eatLast.
     */
    boolean eat = false;
    boolean th = false;
    Bitmap bitmap = null;
    Bitmap bitmap1 = null;
    /**
     * Counts cards drawn for the cut. The draw from cardsPack only happens while it is 0, and the
     * reveal and buttons only run once it is 1, so the cut card is taken from the pack once per
     * round.
     */
    int startShowCardSplit = 0;
    boolean buttonPress = false;
    /**
     * Shared counter. In the coin toss and deck screens it is the bounce offset of the hand icon
     * (0 to 5); in gameStage2 a value below 30 re-arms the timer of the sum strip, and the capture
     * methods set it to 0 to show a new strip.
     */
    int ffff = 0;
    boolean col = false;
    Bitmap multiCard = null;
    /**
     * wfe starts drawing the player's played card flying in gameStage2, wfe1 switches it to the
     * second leg toward the player's pile, and wfe2 picks where the first leg starts: the finger
     * position in xxF/yyF when true, or xc/yc from check() when false.
     */
    boolean wfe = false;
    boolean wfe1 = false;
    boolean wfe2 = false;
    DropCalc dropCalc;
    Cards cards;
    boolean soundPlay;
    public String text = ""; // text for msg to player to choose card
    /**
     * Besides 1 and 0, set to 3 while a player capture runs; the capture methods save the previous
     * value and restore it at the end. gameStage2 uses it to decide which side is dealt first.
     */
    byte stageTurn = 1; //turn inside game player - PC
    /**
     * turn() flips it between 1 and 0 (3 also becomes 0); update1 starts the computer's move only
     * when it is 0, and onTouchEvent acts on the hand and table only while it is 1.
     */
    int turn = 1; // Overall turn for animation
    int q = 0; // help in if condition to calc when dont show dealer card
    /**
     * update1 increments it on each of its first three calls with turn 0 and starts the computer's
     * move thread on the fourth, so the computer waits three extra update1 cycles before playing.
     */
    int bTurn = 0; // counter to calc PC  turn
    /**
     * Grows by 100/30, which is 3 in int math, each frame from 100; after 24 frames it reaches 172
     * and the reveal ends, which is why the computer branch tests sizeTwenty > 170.
     */
    int sizeTwenty = 100; // state at game stage one to colse card and open
    MediaPlayer click;
    MediaPlayer cardSlide;
    MediaPlayer cardSlide1;
    /**
     * draw adds one per call while it is below 10, so setting it to 0 plays a ten-frame move; 10
     * is the idle value that multiCalc and getCardsIfEqual wait for.
     */
    byte ffP = 10; // move card if player choose to eat card and other not equel
    byte ffPP = 10; // the same from top but for PC choose
    /**
     * Real pixels per logical unit, recomputed at the start of every draw call; touch hit tests
     * multiply logical coordinates by these.
     */
    float scaleFactorX = 1.f;
    float scaleFactorY = 1.f;

    /**
     * When true, draw overlays the exit dialog and onTouchEvent only handles that dialog's two
     * buttons.
     */
    public static boolean exit = false;
    /**
     * Card names shown left to right in the sum strip at the bottom of gameStage2, followed by a
     * sign and lastCard. pcCalc holds the names the computer captures and is shown the same way
     * with pcCard.
     */
    public static ArrayList<String> error = new ArrayList<String>();
    String pcCard;
    public static ArrayList<String> pcCalc = new ArrayList<String>();
    /**
     * True after the player's last capture, false after the computer's. eatLast() gives the cards
     * left on the table to that side, and gameStage2 picks the banner from it.
     */
    boolean eatLast = true;
    /**
     * Timestamps in ticks. The hand bounce uses System.nanoTime()/10000000, i.e. 10 ms ticks, and
     * the sum strip uses /100000000, i.e. 100 ms ticks.
     */
    long time = 0;
    long startime = 0;

    /**
     * Selects the sum strip in gameStage2: 0 green correct capture, 1 red blinking wrong choice, 2
     * black computer capture, 4 red sum not equal, -1 none.
     */
    byte errorOrOk = -1; //  if player errr or ok
    /**
     * Frame counters of table cards moving into the computer's pile and the player's pile.
     * gameStage2 increments them itself while below 10; the capture methods set one to 0 and wait
     * until it reaches 10 before handling the next card.
     */
    int pcGetCardToKopaPC = 0; // helper to calc PC move
    int playerGetCardToKopaPC = 0;
    int playerGetCardToKopa = 0;
    /**
     * 1 means the cut card went to the table and 2 into a hand. gameStage2 turns 2 into 0 and 1
     * into 3 as it starts the deal; after the dealing side's last card, 0 starts the table deal at
     * counterO 0 (four cards) and 3 at counterO 1 (three more beside the one already there).
     */
    byte takeOrDrop = 0; //  helper to if have only 0 0 player two cards if PC choose other card helper to calc
    /**
     * Growth of the tossed coin in logical units; 0 means not yet thrown. A touch sets 2,
     * gameStage10 adds 13 per frame until it passes 361 (366 after 28 frames) and then subtracts
     * 13 back down to 2, where the coin lands.
     */
    int coin = 0;
    /**
     * Created while the field initialisers run, with the view's context; gameStage10 releases it
     * and sets it to null when the coin lands with sound on.
     */
    MediaPlayer rotating = MediaPlayer.create(getContext(), R.raw.rotating);
    boolean coinRising = true;
    boolean coinInAir = true;
    /**
     * Points needed to win the match, from the 'score' preference with default 11; gameStage4
     * compares both running totals against it.
     */
    int score = 11;
    /**
     * Pause in ms before the computer's move and during captures, so the highlighted cards stay
     * visible.
     */
    long sleepPc = 1500L;

    ArrayList<Bitmap> pcBitmapListCards;
    Bitmap pcChooseCard = null;
    Bitmap pcShkobaCard = null;
    Bitmap pc;// pecture of avatar
    Bitmap player;
    Bitmap background;
    Bitmap background_b;
    int randomNum;
    ArrayList<Bitmap> coins;
    ArrayList<String> cardsPack;
    /**
     * Values: -1 coin toss, 0 tap to cut, 1 cut and dealer card, 2 dealing and play, 3 round
     * score, 4 match result; draw and onTouchEvent both branch on it.
     */
    int gameStage = -1;//game stage open close card ect.
    Bitmap cardsscal1;
    Bitmap kopa;
    Bitmap kopaa;
    Bitmap kopaHalfe;
    /**
     * Last argument for the flying dealer card in gameStage1, lowered by 6 or by 1 each frame of
     * the flight and reset to 170 by the reset methods.
     */
    int poi = 170;
    /**
     * Number of cards dealt to the computer in the current hand. 4 is the idle start value;
     * dealing sets it to 0 or 1 and gameStage2 adds one card each time ffpc reaches 9 until it is
     * 3.
     */
    int counterPc = 4;
    int shkobaPc = 0;

    int shkobaPlayerCounter = 0;
    int shkobaPcCounter = 0;
    int counter3 = 0;
    /**
     * Match totals; gameStage3 adds the round's scorePlayer and scorePc to them, and clearAll
     * leaves them alone so gameStage4 can compare them with score.
     */
    int scorePlayerAll = 0;
    int scorePcAll = 0;
    int scorePlayer = 0;
    int scorePc = 0;
    int count7player = 0;
    int count7pc = 0;
    int count6player = 0;
    int count6pc = 0;
    int count7Diamondsplayer = 0;
    int countDiamondspc = 0;
    int countDiamondsplayer = 0;

    /**
     * Pixel position of the hand card touched while table cards are selected, stored by check();
     * it is the start of the played card's flight when wfe2 is false.
     */
    float xc;
    float yc;
    /**
     * Size of the coin image and of the next button, used for their touch boxes in onTouchEvent.
     */
    long xCoin = 0;
    long yCoin = 0;
    long xStart = 0;
    long yStart = 0;
    /**
     * -2 means the first frame of the coin or deck screen has not been timed yet. f also holds the
     * index of the hand card being dragged or selected, with -1 meaning none, so the deck screen's
     * first frame moves it from -2 to -1.
     */
    int fCoin = -2;
    int f = -2;
    /**
     * Table layout: openCards centres the table cards on xBox/2*re/100 + xConstant*re/100, which
     * with 577 and 262 is 216.375 + 196.5 = 412.875.
     */
    float  xBox = 577;
    float  xConstant = 262;
    boolean chooseButtun = false;
    boolean kopaplayer = false;
    long startTime = 0;
    long sTime = 0;
    /**
     * sweep false tells playerCards to put the dragged card on the table; boolSweep records a
     * release inside the drop zone; d is set by checks when the finger is in the drop zone; g is
     * true while the dragged card is over the table area and brightens the background.
     */
    boolean sweep = true;
    boolean boolSweep = false;
    boolean d = false;
    boolean g = false;

    /**
     * Size of a hand card bitmap, taken when hand cards are dealt; check() rebuilds the hand's
     * touch boxes from it while table cards are selected.
     */
    float tableCardHigh = 0;
    float tableCardWidth = 0;
    /**
     * Gap between table cards in openCards; clearAll sets 7 and clearAll1 sets 10.
     */
    float space = 7;
    /**
     * Frame counter of the card flying to the player's hand. 100 is idle; dealing sets 0, draw
     * raises it to 10, and gameStage2 adds the card when it reads 9.
     */
    int ff = 100;
    /**
     * Cards dealt to the player in the current hand; 4 is idle and the deal runs while it is below
     * 3.
     */
    int counter = 4;

    public static String comperdCard = "";
    public static String lastCard = "";
    public static String lastCardPc = "";
    ArrayList<String> openCards;
    ArrayList<String> pcStringListCards;
    ArrayList<String> selectedCards;
    Bitmap handT;
    Bitmap handNoT;

    ArrayList<Bitmap> pcShkobaCards;

    ArrayList<Bitmap> playerShkobaCard;

    ArrayList<Bitmap> playerKopa;
    ArrayList<Bitmap> pcKopa;
    Bitmap pcChooseOpenCard = null;

    Bitmap equalRed;
    Bitmap equalGreen;
    Bitmap notequalRed;
    Bitmap equalBlack;
    Bitmap plusBlack;
    Bitmap plusRed;
    Bitmap plusGreen;

    /**
     * Indices into openBitmapCard that are highlighted and selected. The player toggles them by
     * touch; pcPlay0 and getCardsIfEqual fill them to highlight the cards being taken.
     */
    ArrayList<Integer> multiSelect;

    /**
     * Card name for each card bitmap and bitmap for each name. Every bitmap that stands for a card
     * is put in both, and code that replaces a card's bitmap with a rescaled one removes the old
     * key first so lookups from either side stay paired. Duplicate names keep only the last
     * bitmap.
     */
    HashMap<Bitmap, String> BitmapToString;
    HashMap<String, Bitmap> StringToBitmap;
    /**
     * xF/yF hold the pixel top-left of each hand card as last drawn by playerCards and are read by
     * check(); xxF/yyF hold the finger position for the dragged card; xMulti/yMulti hold the
     * logical top-left of each table card from openCards for checkMulti.
     */
    HashMap<Bitmap, Float> xF;
    HashMap<Bitmap, Float> yF;
    HashMap<Bitmap, Float> xF0;
    HashMap<Bitmap, Float> yF0;
    HashMap<Bitmap, Float> xxF;
    HashMap<Bitmap, Float> yyF;
    HashMap<Bitmap, Float> xMulti;
    HashMap<Bitmap, Float> yMulti;

    /**
     * cardPlay is the hand card currently dragged, cardPlayr the one drawn flying after a capture,
     * and cardPlayEmuteble the last dragged card seen over the table, which a touch-up hands to
     * getCardsIfEqual.
     */
    Bitmap cardPlay;
    Bitmap cardPlayr;
    Bitmap cardPlayEmuteble;
    Bitmap backCard;

    /**
     * In gameStage1: 0 nothing chosen, 1 red (put on table), 2 green (take). In gameStage2: 2
     * while table cards are selected, 1 after the red button is hit, which clears the selection on
     * touch-up, and 0 otherwise.
     */
    int button = 0;
    /**
     * Logical position of the red button before the re scaling applied when it is drawn.
     */
    float buttonX = 0;
    float buttonY = 563;
    Bitmap redButtonBitmap;
    Bitmap redButtonBitmapPressed;

    Bitmap greenButtonBitmap;
    Bitmap greenButtonBitmapPressed;

    static boolean alive = false;
    ArrayList<Bitmap> openBitmapCard;
    ArrayList<Bitmap> playerBitmapCard;
    ArrayList<String> playerCard;
    boolean music;
    /**
     * Set when the player leaves the score screen; gameStage4 only decides the match while it is
     * true, and clearAll clears it.
     */
    boolean cuntinueGame = false;
    /**
     * Frames counted after the computer's cut card is fully shown, before it decides.
     */
    byte io = 0;
    /**
     * Last touch position in real pixels, read by check, checkMulti, buttunFinder and
     * getCardsIfEqual.
     */
    float x;
    float y;

    /**
     * Frame of the computer's card flight in gameStage2, 0 to 15.
     */
    int ii = 0;
    /**
     * 1 while the computer's card is flying; gameStage2 sets it back to 0 after the last frame,
     * which releases pcPlay0, and pcPlay0 leaves 2 after a capture so the flight does not repeat.
     */
    int pcMove = 0;
    /**
     * While true, the last card slot of the computer's hand is drawn face up as pcChooseCard.
     */
    boolean cardAppear = false;
    /**
     * Gate for pcPlay0, which waits until it is true, so the computer only moves once the deal
     * allows it.
     */
    boolean okToStart = false;

    /**
     * Target of the computer's card flight: 316,43 for a capture, 497,220 to the table; gameStage2
     * also uses these values to pick the sound played at the start of the flight.
     */
    float xAnimation = 0;
    float yAnimation = 0;
    boolean waitfor0 = true;
    byte pOnce = 1;
    /**
     * Offset of the cut half of the pack, once*3, up to 111.
     */
    float splited = 0;
    /**
     * Frame counters for a table card and a computer card being dealt, with the same 100 idle, 0
     * start, 9 action, 10 end cycle as ff.
     */
    int  ffO = 100;
    int  ffpc = 100;
    /**
     * True until the fourth table card of the round is dealt; keeps later deals in the round from
     * placing new table cards.
     */
    boolean openCardDealer = true;
    /**
     * Index of the next table card to deal, 0 to 3, with the first slot chosen from takeOrDrop;
     * 100 is idle and 4 means done.
     */
    int counterO = 100;
    byte delay = 0;
    /**
     * Twelve 128 by 128 frames of the spinning coin, cut from a sprite sheet chosen by level.
     */
    Bitmap []  image;

    /**
     * Shared counter: bounce phase of the hand icon in the first screens and step count of the cut
     * in gameStage1; onTouchEvent sets it to 1 before the cut so gameStage1 takes its first-frame
     * branch.
     */
    int once = 1;
    /**
     * Set at the end of a round; hides the avatar and stops update1 from starting further computer
     * moves.
     */
    boolean dont = false;
    /**
     * Name of the cut card, one element long.
     */
    ArrayList<String> splitesCard = new ArrayList<>();
    /**
     * True once the match result is shown; enables the back button on that screen.
     */
    public boolean case4 = false;

    int leng = 1; // leanguage 1 - en 2 - heb 3 - arab


    /**
     * Only stores the context; surfaceCreated must run before draw, update or touch handling,
     * since they use the lists, maps and bitmaps it creates.
     */
    public GamePanel(Context context) {
        super(context);
        contex = context;
    }

    /**
     * The soundz argument is replaced at once by the 'sound' preference. Reads difficulty,
     * language, target score and music from preferences, keeps an editor, and calls surfaceCreated
     * itself so every bitmap and list exists before any surface is created.
     */
    public GamePanel(Context context,Boolean soundz) {
        super(context);
        contex = context;
        soundPlay = soundz;
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        soundPlay = prefs.getBoolean("sound", true);
        level = prefs.getInt("position",1)-1;
        leng = prefs.getInt("b",1);
        score = prefs.getInt("score", 11);
        music = prefs.getBoolean("music", true);
        editor = prefs.edit();
        surfaceCreated(getHolder());
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        if (level==0){
            if (gameStage==-1) {
                image = new Bitmap[12];
                // Frame i is the 128 by 128 square at x i*128, e.g. frame 11 starts at 1408, so
                // the sheet must be at least 1536 pixels wide and 128 high or Bitmap.createBitmap
                // throws.
                Bitmap spritesheet0 = BitmapFactory.decodeResource(getResources(), R.drawable.coin_player2_1);
                for (int i = 0; i < image.length; i++) {
                    image[i] = Bitmap.createBitmap(spritesheet0, 0 + i * 128, 0,
                            128, 128);
                }
            }

        } else if (level==1){
            if (gameStage==-1) {
                image = new Bitmap[12];
                Bitmap spritesheet1 = BitmapFactory.decodeResource(getResources(), R.drawable.coin_player2_2);
                for (int i = 0; i < image.length; i++) {
                    image[i] = Bitmap.createBitmap(spritesheet1, 0 + i * 128, 0,
                            128, 128);
                }
            }
        }  else{
            if (gameStage==-1) {
                image = new Bitmap[12];
                Bitmap spritesheet2 = BitmapFactory.decodeResource(getResources(), R.drawable.coin_player2);
                for (int i = 0; i < image.length; i++) {
                    image[i] = Bitmap.createBitmap(spritesheet2, 0 + i * 128, 0,
                            128, 128);
                }
            }
        }
        // Marks the panel as set up; clearAll sets it false and back to true after reloading.
        alive = true;
        xF = new HashMap<Bitmap, Float>();
        yF = new HashMap<Bitmap, Float>();
        xF0 = new HashMap<Bitmap, Float>();
        yF0 = new HashMap<Bitmap, Float>();
        xxF = new HashMap<Bitmap, Float>();
        yyF = new HashMap<Bitmap, Float>();
        xMulti= new HashMap<Bitmap, Float>();
        yMulti= new HashMap<Bitmap, Float>();

        BitmapToString= new HashMap<Bitmap, String>();
        StringToBitmap= new HashMap<String, Bitmap>();

        equalRed = BitmapFactory.decodeResource(getResources(), R.drawable.equal_red);
        notequalRed = BitmapFactory.decodeResource(getResources(), R.drawable.not_equal_red);
        equalGreen = BitmapFactory.decodeResource(getResources(), R.drawable.equal_green);
        equalBlack = BitmapFactory.decodeResource(getResources(), R.drawable.equal_black);
        plusBlack = BitmapFactory.decodeResource(getResources(), R.drawable.plus_black);
        plusRed = BitmapFactory.decodeResource(getResources(), R.drawable.plus_red);
        plusGreen = BitmapFactory.decodeResource(getResources(), R.drawable.plus_green);
        pcBitmapListCards = new ArrayList<Bitmap>();


        backCard = BitmapFactory.decodeResource(getResources(), R.drawable.back_card);
        playerKopa = new ArrayList<Bitmap>();
        dropCalc = new DropCalc();
        multiSelect = new ArrayList<Integer>();
        // Decoded only for its size, which becomes the touch box of the next button drawn at
        // 284,453 in the coin screen.
        Bitmap next = BitmapFactory.decodeResource(getResources(), R.drawable.next);
        xStart = next.getWidth();
        yStart = next.getHeight();
        playerShkobaCard= new ArrayList<>();
        pcShkobaCards = new ArrayList<Bitmap>();
        background = BitmapFactory.decodeResource(getResources(), R.drawable.a_dark);
        background_b = BitmapFactory.decodeResource(getResources(), R.drawable.a_bright);
        StringOfCards list = new StringOfCards();
        cards = new Cards(getContext());
        kopa= BitmapFactory.decodeResource(getResources(),R.drawable.kopaot_full);
        kopaa= BitmapFactory.decodeResource(getResources(),R.drawable.kopaota);
        kopaHalfe= BitmapFactory.decodeResource(getResources(),R.drawable.kopaot_half);
        player= BitmapFactory.decodeResource(getResources(),R.drawable.player);

        if (level==0) {
            pc = BitmapFactory.decodeResource(getResources(), R.drawable.pc1);
        }else if (level==1){
            pc = BitmapFactory.decodeResource(getResources(), R.drawable.pc2);
        }else{
            pc = BitmapFactory.decodeResource(getResources(), R.drawable.pc);
        }

        // The draw pile as card names; listOfRandomCards removes each dealt name from it.
        cardsPack=list.listOfCards();
        pcKopa = new ArrayList<Bitmap>();
        handNoT = BitmapFactory.decodeResource(getResources(), R.drawable.hand_no_t);
        handT = BitmapFactory.decodeResource(getResources(), R.drawable.hand);
        redButtonBitmapPressed = BitmapFactory.decodeResource(getResources(),R.drawable.button_one);
        redButtonBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.button_tow);
        greenButtonBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.button_green);
        greenButtonBitmapPressed = BitmapFactory.decodeResource(getResources(),R.drawable.button_greenone);
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        while (th3.isAlive()){
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        mainThaerd.update(false);
        sec.update(false);
    }

    @Override
    public void draw(Canvas canvas){
        if (ff<10){ff++;}
        if (ffO<10){ffO++;}
        if (ffpc<10){ffpc++;}
        if (ffP<10){ffP++;}
        if (ffPP<10){ffPP++;}
        if(canvas != null) {
            // E.g. a 1920 by 1080 view gives 2.0 on both axes, so a card drawn at logical 480,270
            // lands at 960,540 pixels.
            scaleFactorX = getWidth() / (float) WIDTH;
            scaleFactorY = getHeight() / (float) HEIGHT;
            if (canvas != null) {
                // Saved so the scale is undone before returning. At most one stage branch matches,
                // and the exit dialog is drawn after it so it stays on top.
                final int savedState = canvas.save();
                canvas.scale(scaleFactorX, scaleFactorY);
                if (gameStage==4){gameStage4(canvas);}
                if (gameStage==0){gameStage0(canvas);}
                if (gameStage==1){gameStage1(canvas);}
                if (gameStage==2){gameStage2(canvas);}
                if (gameStage==3){gameStage3(canvas);}
                if (gameStage==-1){gameStage10(canvas);}
                if (exit){exit(canvas);}
                canvas.restoreToCount(savedState);
            }
        }
    }

    /**
     * Coin toss screen. Before the toss the idle coin and a bouncing hand invite a tap; while coin
     * grows and shrinks the 12 frames spin; after landing it shows the side that starts and sets
     * stageTurn and turn to match, on every frame until next is tapped.
     */
    public void gameStage10 (Canvas canvas){//choose who start
        Background bg = new Background(background);
        bg.draw(canvas);

        // coinInAir stays true until the toss has landed. After that, the result face and the next
        // button are shown.
        if (coinInAir) {
            // Frame 0 of the sheet enlarged by 22 to 150 by 150; its size goes to xCoin and yCoin,
            // the coin's touch box.
            Bitmap cardsscal0;
            Bitmap spritesheet0 = BitmapFactory.decodeResource(getResources(), R.drawable.coin_player2);
            cardsscal0 = Bitmap.createBitmap(spritesheet0, 0 , 0,
                    128, 128);
            cardsscal1 = Bitmap.createScaledBitmap(cardsscal0, 128 + 22, 128 + 22, true);

            yCoin=cardsscal1.getHeight();
            xCoin=cardsscal1.getWidth();

            // The local g hides the field g; i counts frames, so g walks 0 to 11 and wraps.
            int g = i % image.length;
            i++;

            if (coin==0) {

                // First frame only: starts the 10 ms clock for the hand bounce.
                if (fCoin==-2) {
                    time = System.nanoTime() / 10000000;
                    fCoin++;
                    ffff=0;
                }
                startime = System.nanoTime() / 10000000;

                // Every step of more than five ticks (at least 60 ms) advances once: ffff rises 1
                // to 5 for once 1..5, falls 4 to 1 for once 6..9, and at once 10 both reset, so
                // ffff runs 0,1..5,4..1,0 and repeats. The pointing hand is drawn only at 0.
                if ((startime - time) > 5) {

                    if (once % 10 <= 5) {
                        if(once % 10 == 0) {
                            once=0;
                            ffff=0;
                        }
                        else {
                            ffff++;
                        }

                    }
                    if (once % 10 > 5) {
                        ffff--;
                    }
                    once++;

                    time = startime;
                }

                canvas.drawBitmap(cardsscal1,330,172, null);
                if (ffff == 0) {
                    Card touch = new Card(333, 210, handT, ffff + 20);
                    touch.draw(canvas);
                } else {
                    Card touch = new Card(333, 210, handNoT, ffff + 20);
                    touch.draw(canvas);
                }
            } else {

                // The coin is drawn coin+150 pixels square and shifted left and up by coin*75/145
                // to stay near the same centre; e.g. coin 145 gives a 295 square shifted by 75.
                Bitmap cardsscale = Bitmap.createScaledBitmap(image[g], coin + 128 + 22, coin + 128 + 22, true);
                canvas.drawBitmap(cardsscale, 330 - coin * re / 145, 172 - coin * re / 145, null);
                if (soundPlay) {
                    rotating.start();
                }
                // Rising from 2 in steps of 13: after 28 steps it passes 361 at 366. The next
                // frame turns coinRising off and already subtracts, and after 28 falls coin is 2
                // again, which lands it on the following frame.
                if ((coin <= 361) && coinRising) {
                    if ((coin <= 361) && coinRising) {
                        coin = coin + 65 / 5;
                    }
                } else {
                    coinRising = false;

                    // Landing: coinInAir false switches the screen to the result. With sound on
                    // the spin sound is released and the drop sound played; with sound off
                    // rotating stays allocated.
                    if (coin <= 2) {
                        coinInAir = false;
                        if (soundPlay) {
                            if (rotating != null) {
                                rotating.pause();
                                rotating.stop();
                                rotating.release();
                                rotating = null;
                            }
                            MediaPlayer coinDrop;
                            coinDrop = MediaPlayer.create(getContext(), R.raw.coin_drop);
                            coinDrop.start();
                        }

                    } else {
                        coin = coin - 65 / 5;
                    }

                }
            }
        } else {
            // randomNum 1, set by the toss in onTouchEvent, means the player starts: stageTurn and
            // turn 1. Otherwise the computer's face for the level is shown and both become 0.
            // These are written every frame until next is tapped.
            if (randomNum == 1) {
                Bitmap cardsscale;
                Bitmap spritesheet0 = BitmapFactory.decodeResource(getResources(), R.drawable.coin_player_player);
                cardsscale = Bitmap.createBitmap(spritesheet0, 0 , 0,
                        128, 128);
                Bitmap cardsscale1 = Bitmap.createScaledBitmap(cardsscale, 128 + 22, 128 + 22, true);
                canvas.drawBitmap(cardsscale1, 330, 172, null);
                stageTurn = 1;
                turn = 1;
            } else {
                Bitmap cardsscale;
                Bitmap pownImages;
                if (level == 0) {
                    Bitmap spritesheet0 = BitmapFactory.decodeResource(getResources(), R.drawable.coin_player_pc1);
                    pownImages = Bitmap.createBitmap(spritesheet0, 0, 0, 128, 128);
                    cardsscale = Bitmap.createScaledBitmap(pownImages, 128 + 22, 128 + 22, true);

                }else if (level==1){
                    Bitmap spritesheet0 = BitmapFactory.decodeResource(getResources(), R.drawable.coin_player_pc2);
                    pownImages = Bitmap.createBitmap(spritesheet0, 0 , 0,
                            128, 128);
                    cardsscale = Bitmap.createScaledBitmap(pownImages, 128 + 22, 128 + 22, true);

                }else{
                    Bitmap spritesheet0 = BitmapFactory.decodeResource(getResources(), R.drawable.coin_player_pc);
                    pownImages = Bitmap.createBitmap(spritesheet0, 0 , 0,
                            128, 128);
                    cardsscale = Bitmap.createScaledBitmap(pownImages, 128 + 22, 128 + 22, true);
                }


                canvas.drawBitmap(cardsscale, 330, 172, null);
                stageTurn = 0;
                turn = 0;
            }
            // Drawn where onTouchEvent tests for next, sized by xStart and yStart.
            Bitmap next = BitmapFactory.decodeResource(getResources(), R.drawable.next);
            canvas.drawBitmap(next, 284, 453, null);
        }

        // A 7 ms pause per frame on the drawing thread paces the spin.
        try {
            Thread.sleep(7);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deck screen waiting for the tap that cuts the pack. Uses the same hand bounce as the coin
     * screen, but with f as its first-frame flag; that moves f from -2 to -1, the 'no card held'
     * value the play stage expects.
     */
    private void gameStage0(Canvas canvas) {

        Background bg = new Background(background);
        bg.draw(canvas);
        if (turn==1||turn==3) {
            Card pz = new Card(819, 177, player,false);
            pz.draw(canvas);
        }else{
            Card pz = new Card(819, 177, pc,false);
            pz.draw(canvas);
        }
        Card op = new Card(195, 187, kopaa,false);

        op.draw(canvas);

        if (f==-2){
            time= System.nanoTime()/10000000;
            f++;
            ffff=0;
        }
        startime= System.nanoTime()/10000000;
        if ((startime-time)>5){

            if(once%10<= 5){
                if(once%10==0){once=0;  ffff=0;}else{
                    ffff++;
                }

            }
            if(once%10> 5){
                ffff--;
            }
            once++;

            time=startime;
        }
        if (ffff==0) {
            Card touch = new Card(183,221, handT,ffff+20);
            touch.draw(canvas);}
        else{
            Card touch = new Card(183,221, handNoT,ffff+20);
            touch.draw(canvas);

        }
    }

    /**
     * The player's branch shows buttons and moves the card where the player chose; the computer's
     * branch decides by the card's name after a short wait and animates the same moves toward its
     * own side. Both end by putting the cut card in openBitmapCard or the taker's hand, setting
     * takeOrDrop and entering gameStage2.
     */
    private void gameStage1(Canvas canvas) {//split the deck and show the first card

        if (stageTurn==1) {
            long time = System.nanoTime();

            if (once==1)
            {
                // First frame after the tap: both clocks start at the current second.
                startTime = time/1000000000;
                sTime=time/1000000000;
                once++;
            }


            Background bg = new Background(background);
            bg.draw(canvas);

            if (turn == 1 || turn == 3) {
                Card pz = new Card(819, 177, player, false);
                pz.draw(canvas);
            } else {
                Card pz = new Card(819, 177, pc, false);
                pz.draw(canvas);

            }
            Card op = new Card(195, 187, kopaHalfe, false);

            op.draw(canvas);


            // startTime is stored in 10 ms ticks at the end of each frame while sTime counts from
            // whole seconds, so this stays true and the cut advances one step per frame. splited =
            // once*3 grows until 260+splited reaches 370, at once 37 (splited 111); then the cut
            // card is drawn.
            if (startTime > sTime) {
                splited = (once * 3);
                if (260 + splited < 370) {
                    sTime++;
                    once++;
                } else {
                    if (startShowCardSplit == 0) {


                        // Draws one random name from cardsPack; bitmap is its 20 variant used for
                        // flights and bitmap1 the 121 variant shown once the reveal is complete.
                        splitesCard = listOfRandomCards(cardsPack, 1);
                        for (int c = 0; c < splitesCard.size(); c++) {

                            String S = splitesCard.get(c);
                            bitmap = cards.cards(S, 20);
                            bitmap1 = cards.cards(S, 121);

                            startShowCardSplit++;

                        }
                        if (soundPlay) {
                            cardSlide = MediaPlayer.create(getContext(), R.raw.cardsee);
                            cardSlide.start();
                        }
                    }
                }
            }
            // The cut half slides from 195 (260*re/100) to 278.25 as splited reaches 111.
            Card op2 = new Card((260 + splited)*re/100, 187, kopaHalfe, false);
            op2.draw(canvas);

            if (startShowCardSplit==1) { // one card only for hidden
                // Reveal: each frame sizeTwenty grows by 3 and f by 5; f was -1 from the deck
                // screen, so after 24 frames f is 119 and the card sits at (289+111+119)*re/100 =
                // 389.25.
                if (sizeTwenty<170) {
                    sizeTwenty = sizeTwenty + 100 / 30;
                    f=f+100 / 20;

                } else {
                    // button comes from buttunFinder on touch-down once chooseButtun is set here;
                    // case 0 keeps offering the choice.
                    switch (button) {
                        case 0:
                            Paint paints = new Paint();
                            paints.setTextSize(33);
                            // Prompt in the language chosen by leng; other leng values show no
                            // text.
                            if (leng == 1) {
                                canvas.drawText("For taking the card press the green button", 99, 180, paints);
                                canvas.drawText("Otherwise click the red one", 213, 431, paints);
                            } else if (leng == 2) {
                                canvas.drawText("אם ברצונך לקחת את הקלף לחץ על הכפתור הירוק", 75, 180, paints);
                                canvas.drawText("אחרת לחץ על האדום", 255, 431, paints);
                            } else if (leng == 3) {
                                canvas.drawText("اذا  تريد ان تاخذ كرت اضغط علا الزر الاخضر", 108, 180, paints);
                                canvas.drawText(" ،اذا لا، اضغط الزر الاحمر", 255, 431, paints);
                            }


                            Card menuB = new Card(buttonX * re / 100, buttonY * re / 100, redButtonBitmap, false, 50);
                            menuB.draw(canvas);

                            // getWidth()/scaleFactorX equals WIDTH up to float rounding, so the
                            // green button is placed at 960 minus half its width.
                            Card menuB1 = new Card(getWidth() / scaleFactorX - greenButtonBitmap.getWidth() + (greenButtonBitmap.getWidth() / 2), buttonY * re / 100, greenButtonBitmap, false, 50);//center
                            menuB1.draw(canvas);
                            chooseButtun = true;
                            break;
                        case 1:

                            Card menuBP = new Card(buttonX * re / 100, buttonY * re / 100, redButtonBitmapPressed, false, 50);
                            menuBP.draw(canvas);
                            // Red: the card flies from 396,192 toward the first table position in
                            // ten steps, rising 5 per step; the target is the centre 412.875 less
                            // half the card width, the same x openCards gives a lone card.
                            if (preesing) {

                                if (ix < 10) {
                                    ix++;
                                    double xx = (((xBox / 2 * re / 100) + (xConstant * re / 100) - ((bitmap.getWidth() * 1 + space * 0) / 2) + (bitmap.getWidth() * 0) + space * 0) - (396)) / 10;
                                    double yy = 5;
                                    poi = poi - 6;
                                    float xxxx = (float) (396 + (ix * xx));
                                    float yyyy = (float) (192 - (ix * yy));
                                    Card pq1 = new Card(xxxx, yyyy, bitmap, poi);
                                    pq1.draw(canvas);


                                } else if (ix == 10) {
                                    if (soundPlay) {
                                        cardSlide = MediaPlayer.create(getContext(), R.raw.putontable);
                                        cardSlide.start();
                                    }
                                    Card pq10 = new Card((((xBox / 2 * re / 100) + (xConstant * re / 100) - ((bitmap.getWidth() * 1 + space * 0) / 2) + (bitmap.getWidth() * 0) + space * 0)), 135, bitmap, false);
                                    pq10.draw(canvas);
                                    ix++;

                                } else {
                                    // Commit: the table now holds only the cut card and the hand
                                    // list is created empty for the deal. f -1 clears any held
                                    // card and takeOrDrop 1 tells gameStage2 the table already has
                                    // one card.
                                    openBitmapCard = new ArrayList<>();
                                    playerBitmapCard = new ArrayList<>();
                                    String S = splitesCard.get(0);
                                    openBitmapCard.add(cards.cards(S, 20));
                                    BitmapToString.put(openBitmapCard.get(0), S);
                                    StringToBitmap.put(S, openBitmapCard.get(0));

                                    f = -1;
                                    button=0;
                                    takeOrDrop = 1;
                                    if (q > 10) {
                                        q = q + 1;
                                    } else {

                                        gameStage = 2;

                                    }

                                }

                            }

                            break;
                        case 2:
                            Card menuBG = new Card(getWidth() / scaleFactorX - greenButtonBitmap.getWidth() + (greenButtonBitmap.getWidth() / 2), buttonY * re / 100, greenButtonBitmapPressed, false, 50);//center
                            menuBG.draw(canvas);
                            // Green: the card moves from 529,257 by 33.85 right and 24 down per
                            // step, scaled by re, for nine steps, then lands in the player's hand.
                            if (preesing) {

                                openBitmapCard = new ArrayList<>();
                                playerBitmapCard = new ArrayList<>();
                                if (stageTurn == 1) {
                                    if (ix < 9) {
                                        ix++;
                                        double xx = 33.85;
                                        double yy = 24;
                                        poi = poi - 1;
                                        float xxxx = (float) (529 + (ix * xx));
                                        float yyyy = (float) (257 + (ix * yy));
                                        Card pq11 = new Card(xxxx * re / 100, yyyy * re / 100, bitmap, poi);
                                        pq11.draw(canvas);

                                    } else if (ix == 9) {
                                        if (soundPlay) {
                                            cardSlide = MediaPlayer.create(getContext(), R.raw.card_slide);
                                            cardSlide.start();
                                        }
                                        String S = splitesCard.get(0);
                                        bitmap = cards.cards(S, 30);
                                        // Same x as the leftmost of three hand slots in
                                        // playerCards: 960 - 0.75w - 2w = 960 - 2.75w, on the
                                        // bottom edge.
                                        Card dealCard = new Card((float) ((getWidth() / scaleFactorX) - bitmap.getWidth() * 0.75 - bitmap.getWidth() * 2), (getHeight() / scaleFactorY) - bitmap.getHeight(), bitmap, false);
                                        dealCard.draw(canvas);

                                        ix++;
                                    } else {

                                        // Commit: the cut card becomes the first hand card.
                                        // tableCardHigh and tableCardWidth are taken from it for
                                        // the hand touch boxes, and takeOrDrop 2 tells gameStage2
                                        // to deal the remaining two cards.
                                        String S = splitesCard.get(0);
                                        playerBitmapCard.add(cards.cards(S, 30));
                                        BitmapToString.put(playerBitmapCard.get(0), S);
                                        StringToBitmap.put(S, playerBitmapCard.get(0));

                                        tableCardHigh = playerBitmapCard.get(0).getHeight();
                                        tableCardWidth = playerBitmapCard.get(0).getWidth();
                                        f = -1;
                                        button=0;
                                        takeOrDrop = 2;
                                        gameStage = 2;

                                    }
                                } else {
                                    String S = splitesCard.get(0);
                                    pcBitmapListCards.add(cards.cards(S, 30));

                                    BitmapToString.put(pcBitmapListCards.get(0), S);
                                    StringToBitmap.put(S, pcBitmapListCards.get(0));

                                    tableCardHigh = pcBitmapListCards.get(0).getHeight();
                                    tableCardWidth = pcBitmapListCards.get(0).getWidth();
                                    f = -1;
                                    button=0;
                                    takeOrDrop = 2;
                                }
                                if (q > 10) {
                                    q = q + 1;
                                }
                            }


                            break;

                    }
                }
                if (ix==0){
                    if (sizeTwenty < 171) {
                        Card c = new Card((float) (289+(splited + f))*re/100, 192, bitmap, false,sizeTwenty);
                        c.draw(canvas);
                    } else {
                        Card c = new Card((float) (289+(splited + f))*re/100, 192, bitmap1, false);
                        c.draw(canvas);
                    }
                }

            }

            startTime = time / 10000000;

        } else {// PC decides on the first card
            long time = System.nanoTime();

            if (once==1)
            {
                startTime = time/1000000000;
                sTime=time/1000000000;
                once++;
            }

            Background bg = new Background(background);
            bg.draw(canvas);

            if (turn == 1 || turn == 3) {
                Card pz = new Card(819, 177, player, false);
                pz.draw(canvas);
            } else {
                Card pz = new Card(819, 177, pc, false);
                pz.draw(canvas);

            }
            Card op = new Card(195, 187, kopaHalfe, false);

            op.draw(canvas);


            if (startTime > sTime) {
                splited = (once * 3);
                if (260 + splited < 370) {
                    sTime++;
                    once++;
                } else {
                    if (startShowCardSplit == 0) {


                        // Same cut as the player's branch, but only the 20 variant is made.
                        splitesCard = listOfRandomCards(cardsPack, 1);
                        for (int c = 0; c < splitesCard.size(); c++) {

                            String S = splitesCard.get(c);
                            bitmap = cards.cards(S, 20);

                            startShowCardSplit++;

                        }
                        if (soundPlay) {
                            cardSlide = MediaPlayer.create(getContext(), R.raw.cardsee);
                            cardSlide.start();
                        }
                    }
                }
            }
            Card op2 = new Card((260 + splited)*re/100, 187, kopaHalfe, false);
            op2.draw(canvas);
            if (startShowCardSplit==1) {

                if (sizeTwenty<170) {
                    sizeTwenty = sizeTwenty + 100 / 30;
                    f=f+100 / 20;

                } else {
                    // button is set by the decision at the end of this branch rather than by a
                    // choice on screen; case 0 waits for it.
                    switch (button){
                        case 0:
                            chooseButtun=true;
                            break;
                        case 1:
                            // Put on table: a 1.5 s pause on the first frame, then eleven steps of
                            // a tenth of the way from 529,257 toward x 550.5 minus half the card
                            // width, rising 7 per step, the whole position scaled by re and moved
                            // 5 left.
                            if (ix<=10){
                                if (ix==0){

                                    try {
                                        Thread.sleep(1500);
                                    } catch (InterruptedException e) {e.printStackTrace();}


                                    String S = splitesCard.get(0);
                                    bitmap = cards.cards(S, 20);
                                }

                                ix++;
                                double xx = (((xBox / 2) + (xConstant) - ((bitmap.getWidth() * 1 + space * 0) / 2) + (bitmap.getWidth() * 0) + space * 0) - (529)) / 10;
                                double yy = 7;
                                poi=poi-6;
                                float xxxx=(float)(529+(ix*xx));
                                float yyyy=(float)(257-(ix*yy));
                                Card pq=new Card((xxxx*re/100)-5, yyyy*re/100, bitmap,poi);
                                pq.draw(canvas);
                            }else if (ix==11){
                                if (soundPlay)
                                {cardSlide=MediaPlayer.create(getContext(),R.raw.putontable);
                                    cardSlide.start();
                                }
                                String S=splitesCard.get(0);
                                ix++;}
                            else
                            {
                                openBitmapCard = new ArrayList<>();
                                playerBitmapCard=new ArrayList<>();
                                String S=splitesCard.get(0);
                                openBitmapCard.add(cards.cards(S, 20));
                                BitmapToString.put(openBitmapCard.get(0), S);
                                StringToBitmap.put(S, openBitmapCard.get(0));

                                f=-1;
                                button=0;
                                takeOrDrop=1;
                                if (q>10){
                                    q++;
                                } else {
                                    gameStage=2;
                                }

                            }
                            break;
                        // Take: the card flies from 396,192 by 39 left and 19 up per step; after
                        // nine steps it is at 45,21 and is then drawn at 6,2, the first slot of
                        // the computer's hand.
                        case 2:
                            openBitmapCard = new ArrayList<>();
                            playerBitmapCard=new ArrayList<>();

                            if (stageTurn==1) {

                                String S = splitesCard.get(0);
                                playerBitmapCard.add(cards.cards(S, 30));
                                BitmapToString.put(playerBitmapCard.get(0), S);
                                StringToBitmap.put(S, playerBitmapCard.get(0));

                                tableCardHigh=playerBitmapCard.get(0).getHeight();
                                tableCardWidth=playerBitmapCard.get(0).getWidth();
                                f=-1;
                                button=0;
                                takeOrDrop=2;


                            }else {
                                if (ix < 9) {
                                    if (ix==0){

                                        try {
                                            Thread.sleep(1500);
                                        } catch (InterruptedException e) {e.printStackTrace();}
                                    }
                                    ix++;
                                    double xx = 39;
                                    double yy = 19;
                                    poi=poi-6;
                                    float xxxx = (float) (396 - (ix * xx));
                                    float yyyy = (float) (192 - (ix * yy));
                                    Card pq2=new Card(xxxx, yyyy, bitmap,poi);
                                    pq2.draw(canvas);


                                } else if (ix == 9) {
                                    if (soundPlay) {
                                        cardSlide = MediaPlayer.create(getContext(), R.raw.card_slide);
                                        cardSlide.start();
                                    }
                                    Card dealCard = new Card(6, 2, bitmap,100);
                                    dealCard.draw(canvas);
                                    ix++;
                                } else {
                                    // Commit to the computer's hand; the card size for the
                                    // player's touch boxes is taken from it.
                                    String S = splitesCard.get(0);
                                    pcBitmapListCards.add(cards.cards(S, 30));
                                    BitmapToString.put(pcBitmapListCards.get(0), S);
                                    StringToBitmap.put(S, pcBitmapListCards.get(0));

                                    tableCardHigh = pcBitmapListCards.get(0).getHeight();
                                    tableCardWidth = pcBitmapListCards.get(0).getWidth();
                                    f=-1;
                                    button=0;
                                    takeOrDrop=2;
                                    gameStage=2;

                                }

                            }
                            if (q>10){
                                q++;
                            }
                            break;
                    }


                }
                // While the computer has not chosen to place the card, it is drawn face down; only
                // the put-on-table path reloads its face, at ix 0.
                if (button==2|| button==0){
                    bitmap= BitmapFactory.decodeResource(getResources(), R.drawable.back_card);

                }
                if (ix==0) {
                    Card c = new Card((float) (289+(splited + f))*re/100, 192, bitmap, false, sizeTwenty);
                    c.draw(canvas);
                }
            }
            startTime = time / 10000000;
            long stime= time/1000000000;
            // io holds the decision back five frames after the reveal. The test is a substring
            // match on the name, so any name containing one of those digit strings counts as a
            // take (button 2) and any other goes to the table (button 1).
            if (sizeTwenty>170) {
                if (io < 5) {
                    io++;

                } else {
                    // the PC takes cards from 6 up, otherwise puts the card on the table
                    String a = splitesCard.get(0);
                    if (a.contains("6") || a.contains("7") || a.contains("8") || a.contains("9") || a.contains("10")) {
                        button = 2;
                    } else {
                        button = 1;
                    }
                }

            }
            Log.e("plpl", "ins turn: " + turn);
        }
    }

    /**
     * Play screen. Each frame it starts or continues the deal from the counters, draws the sum
     * strip, pack, avatar, shkoba cards, both piles, table, both hands and every running flight,
     * and deals the next card when a flight counter reads 9. It is the only place that advances ii
     * and the two pile counters the capture methods wait on.
     */
    private void gameStage2(Canvas canvas) {
        Log.e("pere", "stage: " + gameStage);

        if (stageTurn == 1) {
            if (button == 1) {

            }else if (button == 2) {

            }
        } else {
            if (button == 1) {
            }else if (button == 2) {
            }
        }
        // Cut card taken into a hand: that side already holds one card, so its deal starts at
        // counter 1 and two more follow. takeOrDrop becomes 0 so the table deal later starts at
        // counterO 0 (four cards).
        if (takeOrDrop==2) {
            button = 0;
            if (stageTurn == 1) {

                ff = 0;
                counter = 1;
                takeOrDrop=0;
            } else {

                ffpc = 0;
                counterPc = 1;
                takeOrDrop=0;
            }

        }
        // Cut card on the table: same hand deal, and takeOrDrop 3 later starts the table deal at
        // counterO 1 (three cards).
        if (takeOrDrop==1) {

            button = 0;

            if (stageTurn == 1) {
                ff = 0;

                counter = 1;
                takeOrDrop=3;
            } else {
                ffpc = 0;
                counterPc = 1;
                takeOrDrop=3;

            }
        }


        if (g) {
            Background bg1 = new Background(background_b);
            bg1.draw(canvas);

        } else {
            Background bg1 = new Background(background);
            bg1.draw(canvas);
        }

        // Sum strip. The first frame after ffff is set to 0 restarts both clocks and adds 40, so
        // it restarts only once. It is hidden after 50 ticks (5 s); for a wrong choice (errorOrOk
        // 1) it blinks, shown while elapsed%10 < 8, i.e. 0.8 s on and 0.2 s off.
        if(!error.isEmpty()||!pcCalc.isEmpty()) {

            if (ffff < 30) {

                time = System.nanoTime() / 100000000;
                startime = System.nanoTime() / 100000000;
                ffff = ffff + 40;
            }

            long o;
            if (errorOrOk==1) {
                o = ((startime - time) % 10);
            }else{
                o =7;
            }
            int sizeTitem = 66;
            if ((startime - time) < 50 && o < 8) {

                if (errorOrOk==1) {
                    for (int i = 0; i < error.size(); i++) {


                        // Item i sits at (plus width + 66% of a card width)*i, scaled by re, plus
                        // 10; e.g. item 0 is at 10. The plus sign after it is shifted by a further
                        // 66% card width, and after the last item the sign and the played card
                        // (size 44) follow.
                        Card eror = new Card((plusRed.getWidth() * i+ (i * (tableCardWidth * sizeTitem / 100))) * re / 100 + 10, 468, StringToBitmap.get(error.get(i)),true, sizeTitem);
                        eror.draw(canvas);

                        if ((i != error.size() - 1)) {
                            Card plus = new Card((tableCardWidth * sizeTitem / 100 + (plusRed.getWidth() * i+ (i * (tableCardWidth * sizeTitem / 100)))) * re / 100 + 10, 483, plusRed, true,sizeTitem);
                            plus.draw(canvas);
                        }
                        else {

                            Card equalRedC = new Card((tableCardWidth * sizeTitem / 100 + (plusRed.getWidth() * i + (i * (tableCardWidth * sizeTitem / 100)))) * re / 100 + 10, 483, equalRed, true,sizeTitem);
                            equalRedC.draw(canvas);

                            // Result of the equation: the player's card named by lastCard.
                            Card card2 = new Card((tableCardWidth * sizeTitem / 100 + plusRed.getWidth() + ((plusRed.getWidth() * i)+ (i * (tableCardWidth * sizeTitem / 100)))) * re / 100 + 10, 468, StringToBitmap.get(lastCard), true,44);
                            card2.draw(canvas);
                        }


                    }
                }else if (errorOrOk==0) {
                    // Correct capture: same layout with green signs.
                    for (int i = 0; i < error.size(); i++) {
                        Card eror = new Card((plusGreen.getWidth() * i+ (i * (tableCardWidth * sizeTitem / 100))) * re / 100 + 10, 468, StringToBitmap.get(error.get(i)), sizeTitem);
                        eror.draw(canvas);
                        if ((i != error.size() - 1)) {
                            Card plus = new Card((tableCardWidth * sizeTitem / 100 + (plusGreen.getWidth() * i+ (i * (tableCardWidth * sizeTitem / 100)))) * re / 100 + 10, 483, plusGreen, sizeTitem);
                            plus.draw(canvas);}
                        else {
                            Card equalGreenC = new Card((tableCardWidth * sizeTitem / 100 + (plusGreen.getWidth() * i + (i * (tableCardWidth * sizeTitem / 100)))) * re / 100 + 10, 483, equalGreen, sizeTitem);
                            equalGreenC.draw(canvas);

                            Card card2 = new Card((tableCardWidth * sizeTitem / 100 +plusGreen.getWidth() + ((plusGreen.getWidth() * i)+ (i * (tableCardWidth * sizeTitem / 100)))) * re / 100 + 10, 468, StringToBitmap.get(lastCard), 44);
                            card2.draw(canvas);
                        }
                    }
                }else if (errorOrOk==2) {
                    // Computer capture: the names it takes and, after the equal sign, the card it
                    // played.
                    for (int i = 0; i < pcCalc.size(); i++) {
                        Card eror = new Card((plusBlack.getWidth() * i+ (i * (tableCardWidth * sizeTitem / 100))) * re / 100 + 10, 468, StringToBitmap.get(pcCalc.get(i)),  sizeTitem);
                        eror.draw(canvas);
                        if ((i != pcCalc.size() - 1)) {
                            Card plus = new Card((tableCardWidth * sizeTitem / 100 + (plusBlack.getWidth() * i+ (i * (tableCardWidth * sizeTitem / 100)))) * re / 100 + 10, 483, plusBlack, sizeTitem);
                            plus.draw(canvas);}
                        else {
                            Card equalBlackC = new Card((tableCardWidth * sizeTitem / 100 + (plusBlack.getWidth() * i + (i * (tableCardWidth * sizeTitem / 100)))) * re / 100 + 10, 483, equalBlack, sizeTitem);
                            equalBlackC.draw(canvas);

                            Card card2 = new Card((tableCardWidth * sizeTitem / 100 +plusBlack.getWidth() + ((plusBlack.getWidth() * i)+ (i * (tableCardWidth * sizeTitem / 100)))) * re / 100 + 10, 468, StringToBitmap.get(pcCard), 44);
                            card2.draw(canvas);
                        }
                    }
                }
                else if (errorOrOk==4) {
                    // Sum not equal: the selected cards and the played card with a not-equal sign.
                    for (int i = 0; i < error.size(); i++) {


                        Card eror = new Card((plusRed.getWidth() * i  + (i * (tableCardWidth * sizeTitem / 100))) * re / 100 + 10, 468, StringToBitmap.get(error.get(i)),true, sizeTitem);
                        eror.draw(canvas);

                        if ((i != error.size() - 1)) {

                            Card plus = new Card((tableCardWidth * sizeTitem / 100 + (plusRed.getWidth() * i+ (i * (tableCardWidth * sizeTitem / 100)))) * re / 100 + 10, 483, plusRed, true,sizeTitem);
                            plus.draw(canvas);
                        }
                        else {
                            Card NotEqualRedC = new Card((tableCardWidth * sizeTitem / 100 + (plusRed.getWidth() * i + (i * (tableCardWidth * sizeTitem / 100)))) * re / 100 + 10, 483, notequalRed, true,sizeTitem);
                            NotEqualRedC.draw(canvas);

                            Card card2 = new Card((tableCardWidth * sizeTitem / 100+ plusRed.getWidth() + ((plusRed.getWidth() * i)+ (i * (tableCardWidth * sizeTitem / 100)))) * re / 100 + 10, 468, StringToBitmap.get(lastCard), true,44);
                            card2.draw(canvas);
                        }


                    }
                }
            }
            // Updated every frame so the elapsed time keeps growing from the restart above.
            startime = System.nanoTime() / 100000000;

        }
        //show kopa card and how many cards in hand

        if(cardsPack.isEmpty()){}
        else{
            // The pack is hidden when empty, and with one card left whenever ff or ffpc is above
            // 1, which includes their idle value 10.
            if (cardsPack.size() == 1 && ( ff > 1 || ffpc>1)){}
            else {
                Card op2 = new Card(33, 202, kopaHalfe, false);
                op2.draw(canvas);
            }
        }

        if(!dont ) {

            if (turn == 1 || turn == 3) {
                Card pz = new Card(819, 177, player, false);
                pz.draw(canvas);
            } else {
                Card pz = new Card(819, 177, pc, false);
                pz.draw(canvas);
            }
        }


        // Each shkoba card is drawn tilted by (i%7)*3, so the eighth starts again at 0; the
        // position is corrected by the value CardRotate reports for that tilt.
        for (int i = 0; i < playerShkobaCard.size(); i++) {
            int id=(i%7)*3;
            CardRotate A  = new CardRotate(playerShkobaCard.get(i),100,id);
            float yPlayerShkobaCard = A.getDif();
            float fx = (487.0f-yPlayerShkobaCard);
            float fy  = 375;
            CardRotate c = new CardRotate(fx, fy,playerShkobaCard.get(i),100,id);
            c.draw(canvas);

        }
        for (int i = 0; i < pcShkobaCards.size(); i++) {
            int id=(i%7)*3;
            CardRotate C  = new CardRotate(pcShkobaCards.get(i),100,id);
            C.getDif();
            float yPlayerShkobaCard = C.getDify();
            float fx = (262);
            float fy  = (20.0f-yPlayerShkobaCard);
            CardRotate c = new CardRotate(fx, fy ,pcShkobaCards.get(i),100,id);
            c.draw(canvas);

        }
        // Pile height grows with its size: p = size/2, and the image is cut to its height -15 plus
        // p*re/100. With all 40 cards p is 20 and the cut is the full height, so createBitmap
        // stays inside the image.
        if (!playerKopa.isEmpty()) {
            int p = playerKopa.size() * 20 / 40;
            Bitmap c = Bitmap.createBitmap(kopaa, 0, 0,kopaa.getWidth(),(kopaa.getHeight()- 15)+(p*re/100));
            CardRotate kopaR = new CardRotate(465, 352, c, 100,90f);
            kopaR.draw(canvas);
        }
        if (!pcKopa.isEmpty()) {
            int p = pcKopa.size() * 20 / 40;
            Bitmap c = Bitmap.createBitmap(kopaa, 0, 0,kopaa.getWidth(),(kopaa.getHeight()- 15)+(p*re/100));
            CardRotate kopaR = new CardRotate(237, 32, c, 100,90f);
            kopaR.draw(canvas);
        }

        // Player dealt first: the player's cards, then the computer's, then the table.
        if (stageTurn == 1) {
            // Each time ff reads 9 one card is dealt; index counter is the new card because the
            // list then has counter+1 cards. E.g. after a take, counter 1 deals indexes 1 and 2;
            // ff is restarted only after the first of them, so it runs out to 10 after the last.
            if (ff == 9 && counter < 3 && !cardsPack.isEmpty()) {

                playerCard = listOfRandomCards(cardsPack, 1);
                String S = playerCard.get(0);
                playerBitmapCard.add(cards.cards(S, 30));
                BitmapToString.put(playerBitmapCard.get(counter), S);
                StringToBitmap.put(S, playerBitmapCard.get(counter));
                tableCardHigh = playerBitmapCard.get(0).getHeight();
                tableCardWidth = playerBitmapCard.get(0).getWidth();
                if (counter < 2) {
                    ff = 0;
                }

                counter++;
                // Player's third card dealt: if the table still needs dealing, its first slot is
                // picked from takeOrDrop.
                if (counter == 3 && openCardDealer&&takeOrDrop==0) {
                    counterO = 0;

                }
                if (counter == 3 && openCardDealer&&takeOrDrop==3) {
                    counterO = 1;

                }
            }
            // The computer's third card (counterPc 2 before the increment) starts the table-card
            // flight.
            if (ffpc == 9 && counterPc < 3 && !cardsPack.isEmpty()) {

                pcStringListCards = listOfRandomCards(cardsPack, 1);
                String S = pcStringListCards.get(0);
                pcStringListCards.clear();
                pcBitmapListCards.add(cards.cards(S, 30));
                BitmapToString.put(pcBitmapListCards.get(counterPc), S);
                StringToBitmap.put(S, pcBitmapListCards.get(counterPc));
                if (counterPc < 2) {
                    ffpc = 0;
                }
                if (counterPc == 2) {
                    ffO = 0;

                }
                counterPc++;

            }
            // One table card per ffO cycle until counterO is 4; openCardDealer then turns off so
            // later hands in the round add no table cards.
            if (ffO == 9 && counterO < 4 && playerBitmapCard.size() == 3 && openCardDealer) {

                openCards = listOfRandomCards(cardsPack, 1);
                String S = openCards.get(0);
                openBitmapCard.add(cards.cards(S, 20));
                BitmapToString.put(openBitmapCard.get(counterO), S);
                StringToBitmap.put(S, openBitmapCard.get(counterO));
                if (counterO < 3) {
                    ffO = 0;
                }
                counterO++;
                if (counterO == 4) {
                    openCardDealer = false;
                }

            }
            // Set every frame on this path, so here the computer is not held back by the deal.
            okToStart = true;
        } else {
            // Computer dealt first: its cards come first, the player's start once it holds three,
            // then the table.
            if (ff == 9 && counter < 3 && !cardsPack.isEmpty()) {

                playerCard = listOfRandomCards(cardsPack, 1);

                String S = playerCard.get(0);
                playerBitmapCard.add(cards.cards(S, 30));
                BitmapToString.put(playerBitmapCard.get(counter), S);
                StringToBitmap.put(S, playerBitmapCard.get(counter));

                tableCardHigh = playerBitmapCard.get(0).getHeight();
                tableCardWidth = playerBitmapCard.get(0).getWidth();
                if (counter < 2) {
                    ff = 0;
                }
                if (counter == 2) {
                    ffO = 0;

                }
                counter++;
            }
            // On this path okToStart waits for the player's three cards, all four table cards and
            // the end of the last table flight, and drops again while the player's hand is empty.
            if (playerBitmapCard.size() == 3 && counterO == 4 && ffO == 10 && !openCardDealer) {
                okToStart = true;
            }
            if (playerBitmapCard.size()==0){
                okToStart = false;
            }
            if (ffpc == 9 && counterPc < 3 && !cardsPack.isEmpty()) {



                pcStringListCards = listOfRandomCards(cardsPack, 1);
                String S = pcStringListCards.get(0);
                pcStringListCards.clear();
                pcBitmapListCards.add(cards.cards(S, 30));
                BitmapToString.put(pcBitmapListCards.get(counterPc), S);
                StringToBitmap.put(S, pcBitmapListCards.get(counterPc));
                if (counterPc < 2) {
                    ffpc = 0;
                }
                counterPc++;
                if (counterPc == 3 && openCardDealer&&takeOrDrop==0) {
                    counterO = 0;

                }
                if (counterPc == 3 && openCardDealer&&takeOrDrop==3) {
                    counterO = 1;

                }

            }

            if (ffO == 9 && counterO < 4 && playerBitmapCard.size() == 3 && openCardDealer) {

                openCards = listOfRandomCards(cardsPack, 1);
                String S = openCards.get(0);
                openBitmapCard.add(cards.cards(S, 20));
                BitmapToString.put(openBitmapCard.get(counterO), S);
                StringToBitmap.put(S, openBitmapCard.get(counterO));
                if (counterO < 3) {
                    ffO = 0;
                }
                counterO++;
                if (counterO == 4) {
                    openCardDealer = false;
                }

            }
        }

        // Table first, so hands and flights draw over it.
        openCards(canvas);


        if (ff < 10) {

            // draw raises ff before calling this, so 1 is the first drawn frame of each flight and
            // the sound plays once per card.
            if (ff ==1){
                if (soundPlay) {
                    if (delay==1){
                        try {Thread.sleep(700);}catch (InterruptedException E){E.printStackTrace();}

                        delay=0;
                    }
                    if (soundPlay){
                        cardSlide = MediaPlayer.create(getContext(), R.raw.greenred);
                        cardSlide.start();
                    }


                }
            }
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.back_card);

            float xa = 85;
            float ya = 27;
            // The card leaves the pack at 54,187 and moves 63.75, 20.25 per frame (85 and 27
            // scaled by re), growing as ff rises; at ff 9 it is at 627.75, 369.25.
            Card ca = new Card(54 + (xa * re / 100) * ff, 187 + (ya * re / 100) * ff, bitmap, false, 100 + (ff * 6));
            ca.draw(canvas);


        }
        if (ffpc < 10) {
            if (ffpc ==1){
                if (soundPlay) {
                    if (delay==1){
                        try {Thread.sleep(700);}catch (InterruptedException E){E.printStackTrace();}

                        delay=0;
                    }
                    if (soundPlay){
                        cardSlide = MediaPlayer.create(getContext(), R.raw.greenred);
                        cardSlide.start();
                    }


                }
            }


            float xa =7;
            float ya =19;
            // The computer's card moves up and left by 5.25 and 14.25 per frame.
            Card ca = new Card(54 - (xa * re / 100) * ffpc, 187 - (ya * re / 100) * ffpc, backCard, false, 100);
            ca.draw(canvas);


        }// pc hidden pack card moved
        // Table card flights by slot: counterO 0 and 2 go up (ya -7), 1 and 3 down (ya 9),
        // matching openCards' even top row and odd bottom row; 0 and 1 travel 37 per frame, 2 and
        // 3 travel 48. Slot 3 sets ready.
        if (ffO < 10&&counterO==0&&ff>=9) {

            button = 0;
            if (ffO==1) {
                if (soundPlay){
                    cardSlide = MediaPlayer.create(getContext(), R.raw.greenred);
                    cardSlide.start();}
            }

            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.back_card);

            float xa = 37;
            float ya =-7;
            Card ca = new Card(54 + (xa * re / 100) * ffO, 187 + (ya * re / 100) * ffO, bitmap, false, 100);
            ca.draw(canvas);

        }else if (ffO < 10&&counterO==1) {

            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.back_card);

            if (ffO==1) {
                if (soundPlay) {
                    cardSlide = MediaPlayer.create(getContext(), R.raw.greenred);
                    cardSlide.start();
                }
            }

            float xa = 37;
            float ya =9;
            Card ca = new Card(54 + (xa * re / 100) * ffO, 187 + (ya * re / 100) * ffO, bitmap, false, 100);
            ca.draw(canvas);

        }else if (ffO < 10&&counterO==2) {

            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.back_card);
            if (ffO==1) {
                if (soundPlay){
                    cardSlide = MediaPlayer.create(getContext(), R.raw.greenred);
                    cardSlide.start();}
            }

            float xa = 48;
            float ya =-7;
            Card ca = new Card(54 +(xa*re/100)*ffO, 187 + (ya*re/100)*ffO, bitmap, false, 100);
            ca.draw(canvas);

        }else if (ffO < 10&&counterO==3) {
            ready = true;
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.back_card);
            if (ffO==1) {
                if (soundPlay){
                    cardSlide = MediaPlayer.create(getContext(), R.raw.greenred);
                    cardSlide.start();}
            }
            float xa = 48;
            float ya =9;
            Card ca = new Card(54 +(xa* re/100)*ffO, 187 + (ya* re / 100)*ffO, bitmap, false, 100);
            ca.draw(canvas);
            button = 0;
        }


        playerCards(canvas);

        // Computer's hand: all face down, except that while cardAppear the last slot (index
        // size-1) shows pcChooseCard.
        for (int i = 0; i <pcBitmapListCards.size(); i++) {
            Bitmap T;
            int t;
            if (cardAppear) {
                if (pcBitmapListCards.size() == 1) {
                    if (i == 0) {
                        T = pcChooseCard;
                        t = 61;
                    } else {
                        T = backCard;
                        t = 100;
                    }
                } else if (pcBitmapListCards.size() == 2) {
                    if (i == 1) {
                        T = pcChooseCard;
                        t =61;
                    } else {
                        T = backCard;
                        t = 100;
                    }

                } else {
                    if (i == 2) {
                        T = pcChooseCard;
                        t =61;
                    } else {
                        T = backCard;
                        t = 100;
                    }
                }
            }else{
                T = backCard;
                t = 100;
            }
            // Slots start at 6 and step by 75% of a card width.
            Card pcCards = new Card(backCard.getWidth()/scaleFactorX*re/100*i +6, 2, T,t);
            pcCards.draw(canvas);
        }
        // Flight of the computer's card over 16 frames from 8,3: each frame adds (target*re/100 -
        // 6)/15, so it ends at target*0.75 + 2, e.g. 239 for the capture target 316. Resetting
        // pcMove to 0 releases pcPlay0.
        if (pcMove == 1 && ready) {

            if (soundPlay&&ii==1&&xAnimation==316){
                cardSlide = MediaPlayer.create(getContext(), R.raw.greenred);
                cardSlide.start();
                try {Thread.sleep(7);}catch (InterruptedException e){}
            }
            if (soundPlay&&ii==1&&xAnimation==497){
                cardSlide1 = MediaPlayer.create(getContext(), R.raw.putontable);
                cardSlide1.start();
                try {Thread.sleep(7);}catch (InterruptedException e){}
            }

            float xx = (((xAnimation * re / 100) - 6) / 15);
            float yy = (((yAnimation * re / 100) - 2) / 15);
            Card anim = new Card((8 + ii * xx), (3 + ii * yy), pcChooseCard, false, 70);
            anim.draw(canvas);
            if (ii < 15) {
                ii++;
            } else {
                ii = 0;
                pcMove = 0;
            }
        }

        // A table card moves to the computer's pile: ten frames from 418,202 by -18,-17, the last
        // at 256,49 near the pile at 237,32. The counter is advanced here, not in draw.
        if (pcGetCardToKopaPC < 10) {
            if (pcGetCardToKopaPC ==0){
                if (soundPlay) {
                    cardSlide = MediaPlayer.create(getContext(), R.raw.greenred);
                    cardSlide.start();}
            }

            float x = -18;
            float y= -17;
            Card c = new Card(418 + (x) * pcGetCardToKopaPC, 202 + (y) * pcGetCardToKopaPC, pcChooseOpenCard, false, 100);
            c.draw(canvas);
            pcGetCardToKopaPC++;


        }
        // Same for the player's pile: +6,+15 per frame, the last at 472,337 near the pile at
        // 465,352.
        if (playerGetCardToKopaPC < 10) {
            if (playerGetCardToKopaPC ==0){
                if (soundPlay) {
                    cardSlide = MediaPlayer.create(getContext(), R.raw.greenred);
                    cardSlide.start();}
            }

            float x = 6;
            float y =15;

            Card c = new Card(418 + (x) * playerGetCardToKopaPC, 202 + y * playerGetCardToKopaPC, pcChooseOpenCard, false, 100);
            c.draw(canvas);
            playerGetCardToKopaPC++;


        }

        float dx;
        // The player's card after a capture. The first leg (ffP) goes from the start point to
        // 792,7 in ten frames; once wfe1 is set the second leg (ffPP) goes from there to 465,360
        // while the size falls to 70.
        if (ffP < 10||wfe) {
            float dy;
            if (wfe2) {
                // With wfe2 the start is the finger position less the card size, the top-left of
                // the dragged card; otherwise the slot check() recorded.
                dx = xxF.get(cardPlay)/scaleFactorX - cardPlay.getWidth();
                dy = yyF.get(cardPlay)/scaleFactorY - cardPlay.getHeight();
            }
            else {
                dx = xc / scaleFactorX;
                dy = yc / scaleFactorY;
            }

            float ddx = (792 - dx) / 10;
            float ddy = (dy - 7) / 10;
            float dddx=(((ddx*ffP)+dx)-465)/10;
            float dddy = (360-(dy-(ddy*ffP)))/10;
            if (ffP <= 10&&!wfe1) {
                Card cardPlay = new Card(ddx * ffP + dx, dy - (ddy * ffP), cardPlayr,false);
                cardPlay.draw(canvas);
            } else {
                Card cardPlay = new Card((ddx*ffP +dx)-((ffPP*dddx)),(dy - (ddy*ffP))+(ffPP*dddy),cardPlayr,false, 100-(ffPP*3));
                cardPlay.draw(canvas);
            }
        }
        // After the round's last card: banner naming who captured last, by eatLast and language;
        // tapping it in onTouchEvent collects the table.
        if (eat&&!exit&&!ready2) {
            if (!eatLast) {
                if (leng == 1) {
                    Bitmap bit = BitmapFactory.decodeResource(getResources(), R.drawable.pc_eat_last_en);
                    canvas.drawBitmap(bit, 137, 126, null);
                }else if (leng == 2) {
                    Bitmap bit = BitmapFactory.decodeResource(getResources(), R.drawable.pc_eat_last_heb);
                    canvas.drawBitmap(bit, 137, 126, null);
                }  else if (leng == 3) {
                    Bitmap bit = BitmapFactory.decodeResource(getResources(), R.drawable.pc_eat_last_arab);
                    canvas.drawBitmap(bit, 137, 126, null);
                }

            }else{
                if (leng == 1) {
                    Bitmap bit = BitmapFactory.decodeResource(getResources(), R.drawable.player_eat_last_en);
                    canvas.drawBitmap(bit, 137, 126, null);
                }else if (leng == 2) {
                    Bitmap bit = BitmapFactory.decodeResource(getResources(), R.drawable.player_eat_last_heb);
                    canvas.drawBitmap(bit, 137, 126, null);
                } else if (leng == 3) {
                    Bitmap bit = BitmapFactory.decodeResource(getResources(), R.drawable.player_eat_last_arab);
                    canvas.drawBitmap(bit, 137, 126, null);


                }
            }

        }
    }
    /**
     * Scores one round from both piles, draws each count and its +1 on the score sheet, then adds
     * the round to the match totals and clears the round counters. Each call tallies and adds to
     * the totals again; it ends by setting MainThaerd.runningInside2 false.
     */
    private void gameStage3(Canvas canvas) {//counting, calculate and show the score of the round

        Bitmap back = null;
        if (g) {
            Background bg1 = new Background(background_b);
            bg1.draw(canvas);

        } else {
            Background bg1 = new Background(background);
            bg1.draw(canvas);
        }//draw screen of score and play btn
        if (level == 0) {
            back= BitmapFactory.decodeResource(getResources(), R.drawable.sc_easy);
        } else if (level == 1) {
            back= BitmapFactory.decodeResource(getResources(), R.drawable.sc_medium);
        }else{
            back= BitmapFactory.decodeResource(getResources(), R.drawable.sc_hard);
        }

        canvas.drawBitmap(back,0,0,null);

        ArrayList<String> kopaString = new ArrayList<>();
        for (int i=0;i<playerKopa.size();i++){

            kopaString.add(BitmapToString.get(playerKopa.get(i)));
        }
        StringBuilder builder = new StringBuilder();
        for (String details : kopaString) {
            builder.append(details);
        }
        String str = builder.toString();


        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(45);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        // Sevens: every name containing the digit 7 counts. More sevens earns one point; a tie is
        // settled by sixes counted the same way, and a tie there gives nobody the point.
        for (int i=0;i<playerKopa.size();i++){

            if (BitmapToString.get(playerKopa.get(i)).contains("7")){
                count7player++;
            }
        }
        canvas.drawText(String.valueOf(count7player),783,266,paint);
        for (int i=0;i<pcKopa.size();i++){

            if (BitmapToString.get(pcKopa.get(i)).contains("7")){
                count7pc++;
            }
        }
        canvas.drawText(String.valueOf(count7pc),783,446,paint);
        paint.setTextSize(22);
        paint.setColor(Color.RED);

        if (count7player>count7pc){

            canvas.drawText("+".concat("1"),746,309,paint);
            scorePlayer++;
        }else if (count7player<count7pc){
            canvas.drawText("+".concat("1"),746,490,paint);
            scorePc++;
        }else{
            paint.setColor(Color.WHITE);
            paint.setTextSize(45);
            for (int i=0;i<playerKopa.size();i++){

                if (BitmapToString.get(playerKopa.get(i)).contains("6")){
                    count6player++;
                }
            }
            canvas.drawText(String.valueOf(count6player),660,266,paint);
            // Blocks the caller for 500 ms between items.
            timer(500);
            counter3++;
            for (int i=0;i<pcKopa.size();i++){

                if (BitmapToString.get(pcKopa.get(i)).contains("6")){
                    count6pc++;
                }
            }
            canvas.drawText(String.valueOf(count6pc),660,446,paint);
            timer(500);

            paint.setTextSize(22);
            paint.setColor(Color.RED);
            if (count6player>count6pc){
                canvas.drawText("+".concat("1"),624,309,paint);
                scorePlayer++;
            }
            if (count6player<count6pc){
                canvas.drawText("+".concat("1"),624,490,paint);
                scorePc++;
            }

        }
        paint.setColor(Color.WHITE);
        paint.setTextSize(45);
        int playerD = 0;
        // Two-digit counts are drawn 15 units further left: with 12 cards x is (220-15+495)*75/100
        // = 525 instead of 536.
        if(String.valueOf(playerKopa.size()).length()>1) {
            playerD = 15;
        }
        int pcD = 0;
        if(String.valueOf(pcKopa.size()).length()>1) {
            pcD = 15;
        }
        canvas.drawText(String.valueOf(playerKopa.size()),(220-playerD+495)*re/100,266,paint);
        canvas.drawText(String.valueOf(pcKopa.size()),(220-pcD+495)*re/100,446,paint);
        paint.setTextSize(22);
        paint.setColor(Color.RED);
        // Most cards: one point, none on a tie.
        if (playerKopa.size()>pcKopa.size()){
            canvas.drawText("+".concat("1"),502,309,paint);
            scorePlayer++;
        }else if (playerKopa.size()<pcKopa.size()){
            canvas.drawText("+".concat("1"),502,490,paint);
            scorePc++;
        }

        counter3++;
        paint.setColor(Color.WHITE);
        paint.setTextSize(45);
        for (int i=0;i<playerKopa.size();i++){

            // The card named diamonds7: if the player holds it the player scores, otherwise the
            // computer does, with no tie case.
            if (BitmapToString.get(playerKopa.get(i)).contains("diamonds7")){
                count7Diamondsplayer++;
            }
        }
        if (count7Diamondsplayer >0) {

            canvas.drawText("1",412,266,paint);
            canvas.drawText("0",412,446,paint);
            paint.setTextSize(22);
            paint.setColor(Color.RED);
            canvas.drawText("+".concat("1"),379,309,paint);
            scorePlayer++;
        }else{
            canvas.drawText("0",412,266,paint);
            canvas.drawText("1",412,446,paint);
            paint.setTextSize(22);
            paint.setColor(Color.RED);
            canvas.drawText("+".concat("1"),379,490,paint);
            scorePc++;
        }
        timer(500);

        counter3++;
        paint.setColor(Color.WHITE);
        paint.setTextSize(45);


        for (int i=0;i<playerKopa.size();i++){


            // Most diamonds: any name containing diamonds counts; one point, none on a tie.
            if (BitmapToString.get(playerKopa.get(i)).contains("diamonds")){
                countDiamondsplayer++;
            }
        }

        int playerDim = 0;
        if(String.valueOf(countDiamondsplayer).length()>1) {
            playerDim = 15;
        }
        canvas.drawText(String.valueOf(countDiamondsplayer),(220-playerDim+165)*re/100,266,paint);
        timer(500);
        counter3++;

        for (int i=0;i<pcKopa.size();i++){

            if (BitmapToString.get(pcKopa.get(i)).contains("diamonds")){
                countDiamondspc++;
            }
        }

        int pcDim = 0;
        if(String.valueOf(countDiamondspc).length()>1) {
            pcDim = 15;
        }
        canvas.drawText(String.valueOf(countDiamondspc),(220-pcDim+165)*re/100,446,paint);
        timer(500);
        counter3++;

        paint.setTextSize(22);
        paint.setColor(Color.RED);
        if (countDiamondspc>countDiamondsplayer){
            scorePc++;
            canvas.drawText("+".concat("1"),257,490,paint);

        }else if (countDiamondspc<countDiamondsplayer){
            canvas.drawText("+".concat("1"),257,309,paint);
            scorePlayer++;
        }

        paint.setColor(Color.WHITE);
        paint.setTextSize(45);
        int playerShkoabinZero = 0;
        if(String.valueOf(shkobaPlayerCounter).length()>1) {
            playerShkoabinZero = 15;
        }
        int pcShkoabinZero = 0;
        if(String.valueOf(shkobaPcCounter).length()>1) {
            pcShkoabinZero = 15;
        }
        // Shkoba counts at (220-offset)*75/100, e.g. 165 for a single digit.
        canvas.drawText(String.valueOf(shkobaPlayerCounter),(220-playerShkoabinZero)*re/100 ,266,paint);

        canvas.drawText(String.valueOf(shkobaPcCounter),(220-pcShkoabinZero)*re/100,446,paint);
        paint.setColor(Color.RED);
        paint.setTextSize(22);

        if (shkobaPlayerCounter >0) {
            // Each shkoba is worth one point. re*180/100 and re*76/100 are int products, 135 and
            // 57.
            canvas.drawText("+".concat(String.valueOf(shkobaPlayerCounter)),re*180/100,309,paint);
            scorePlayer=scorePlayer+shkobaPlayerCounter;
        }

        if (shkobaPcCounter >0) {
            canvas.drawText("+".concat(String.valueOf(shkobaPcCounter)),re*180/100,490,paint);
            scorePc=scorePc+shkobaPcCounter;
        }

        paint.setColor(Color.WHITE);
        paint.setTextSize(45);

        canvas.drawText(String.valueOf(scorePlayer),re*76/100,224,paint);
        canvas.drawText(String.valueOf(scorePc),re*76/100,407,paint);
        // Round points go into the match totals, then every round counter is cleared; the totals
        // carry over to the next round.
        scorePlayerAll=scorePlayerAll+scorePlayer;
        scorePcAll=scorePcAll+scorePc;
        canvas.drawText(String.valueOf(scorePlayerAll),6,309,paint);
        canvas.drawText(String.valueOf(scorePcAll),6,490,paint);
        scorePlayer=0;
        scorePc=0;
        count7player = 0;
        count7pc = 0;
        count6player = 0;
        count6pc = 0;
        count7Diamondsplayer =0;
        countDiamondspc = 0;
        countDiamondsplayer = 0;
        MainThaerd.runningInside2=false;

        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    /////
    private void gameStage4(Canvas canvas) {

        // Match result, decided only after the player leaves the score screen (cuntinueGame). The
        // player wins by reaching score while the computer has not, and the reverse; if both
        // reached it the higher total wins; with equal totals or neither at score, changeTurn
        // starts another round. E.g. with score 11, 12 to 11 is a player win and 11 to 11 another
        // round.
        soundPlay=prefs.getBoolean("sound",true);
        Bitmap playerWon = BitmapFactory.decodeResource(getResources(), R.drawable.player_won);
        Bitmap pcWon;
        if (level == 0) {
            pcWon= BitmapFactory.decodeResource(getResources(), R.drawable.pc_won1);
        } else if (level == 1) {
            pcWon= BitmapFactory.decodeResource(getResources(), R.drawable.pc_won2);
        }else{
            pcWon= BitmapFactory.decodeResource(getResources(), R.drawable.pc_won);
        }


        if (cuntinueGame) {//if some one reached the score then compare

            if (scorePlayerAll>=score&&scorePcAll<score ){
                Background bg = new Background(background);
                bg.draw(canvas);
                Background bg1 = new Background(playerWon);
                bg1.draw(canvas);
                case4=true;
                Bitmap menuButton = BitmapFactory.decodeResource(getResources(),R.drawable.back);
                canvas.drawBitmap(menuButton,0,0,null);
                if (soundPlay){
                    cardSlide = MediaPlayer.create(getContext(),R.raw.won_game);
                    cardSlide.start();
                }
                mainThaerd.updateInside(false);

            }else if(scorePcAll>=score&&scorePlayerAll<score) {
                Background bg = new Background(background);
                bg.draw(canvas);
                Background bg1 = new Background(pcWon);
                bg1.draw(canvas);
                case4=true;
                Bitmap menuButton = BitmapFactory.decodeResource(getResources(), R.drawable.back);
                canvas.drawBitmap(menuButton, 0, 0, null);
                if (soundPlay){
                    cardSlide = MediaPlayer.create(getContext(),R.raw.lost_game);
                    cardSlide.start();
                }

            }else if(scorePcAll>=score&&scorePlayerAll>=score){
                if (scorePcAll> scorePlayerAll){
                    Background bg = new Background(background);
                    bg.draw(canvas);
                    Background bg1 = new Background(pcWon);
                    bg1.draw(canvas);
                    case4=true;
                    Bitmap menuButton = BitmapFactory.decodeResource(getResources(), R.drawable.back);
                    canvas.drawBitmap(menuButton, 0, 0, null);
                    if (soundPlay){
                        cardSlide = MediaPlayer.create(getContext(),R.raw.lost_game);
                        cardSlide.start();
                    }

                }else if (scorePcAll< scorePlayerAll){
                    Background bg = new Background(background);
                    bg.draw(canvas);
                    Background bg1 = new Background(playerWon);
                    bg1.draw(canvas);
                    case4=true;
                    Bitmap menuButton = BitmapFactory.decodeResource(getResources(), R.drawable.back);
                    canvas.drawBitmap(menuButton, 0, 0, null);
                    if (soundPlay){
                        cardSlide = MediaPlayer.create(getContext(),R.raw.won_game);
                        cardSlide.start();
                    }
                }else {
                    // Equal totals at or above score, or nobody there yet: next round, with the
                    // other side starting.
                    calcs=true;
                    changeTurn();
                }
            }else {
                calcs=true;
                changeTurn();
            }

        }
    }
    /**
     * Busy-waits in 5 ms sleeps until the deadline passes, blocking the calling thread; an
     * interrupt is printed and the wait goes on.
     */
    private void timer(int miliseconds) {
        long stopTime = System.currentTimeMillis() + miliseconds;
        while (System.currentTimeMillis() < stopTime) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Draws the player's hand. With no table cards selected (button 0) the cards fan in from the
     * right and one can be dragged; otherwise the hand is drawn in a fixed layout for picking the
     * card that completes a sum. Any exception ends the hand drawing for that frame without a
     * report.
     */
    private void playerCards(Canvas canvas) {

        try {

            if (button == 0) {
                int k = 3;

                for (int i = 0; i < playerBitmapCard.size(); i++) {

                    if (f != i) {
                        // Slot k from 3 down: x = W - 0.75*w*k - 0.5*w in pixels, i.e. 960-2.75w,
                        // 960-2w and 960-1.25w in logical units, overlapping by a quarter card. k
                        // only counts undragged cards, so the rest close up while one is held.
                        // Positions are stored in pixels for check().
                        xF.put(playerBitmapCard.get(i), (getWidth() - (playerBitmapCard.get(i).getWidth() * scaleFactorX * 0.75f * k) - (playerBitmapCard.get(i).getWidth() *0.5f*scaleFactorX)));//choose cardplayer
                        yF.put(playerBitmapCard.get(i), (getHeight() - playerBitmapCard.get(i).getHeight() * scaleFactorY));//choose cardplayer
                        k--;
                        Card player = new Card(xF.get(playerBitmapCard.get(i))/scaleFactorX, yF.get(playerBitmapCard.get(i))/scaleFactorY, playerBitmapCard.get(i),false);
                        player.draw(canvas);

                    }
                }
                // The held card is drawn last, on top, at the finger less its size, with an 80%
                // copy at the top right.
                for (int i = 0; i < playerBitmapCard.size(); i++) {

                    if (f == i) {

                        try {
                            xF.put(playerBitmapCard.get(i),x-(playerBitmapCard.get(i).getWidth()*scaleFactorX));
                            yF.put(playerBitmapCard.get(i), y-(playerBitmapCard.get(i).getHeight()*scaleFactorY));
                            xxF.put(playerBitmapCard.get(i),x);
                            yyF.put(playerBitmapCard.get(i), y);
                            Card player=new Card(xF.get(playerBitmapCard.get(i))/scaleFactorX,yF.get(playerBitmapCard.get(i))/scaleFactorY,playerBitmapCard.get(i),false);
                            player.draw(canvas);


                            Card player2=new Card((getWidth()-(playerBitmapCard.get(i).getWidth()*80/100*scaleFactorY))/scaleFactorX, 0, playerBitmapCard.get(i), true,80);//choose cardplayer
                            player2.draw(canvas);
                            cardPlay = playerBitmapCard.get(i);
                        } catch (Exception e) {
                        }
                        // sweep false means getCardsIfEqual saw a release in the drop zone with
                        // nothing to take, so the card goes on the table: rescaled to 20/30 (e.g.
                        // a width of 90 becomes 60), swapped in both maps, added to
                        // openBitmapCard, and the turn passes.
                        if (sweep == false&&f!=-1) {
                            if (soundPlay){
                                cardSlide1 = MediaPlayer.create(getContext(), R.raw.putontable);
                                cardSlide1.start();
                                try {
                                    Thread.sleep(75);
                                } catch (InterruptedException e) {
                                }
                            }

                            Bitmap b = playerBitmapCard.get(i);
                            String S = BitmapToString.get(b);
                            BitmapToString.remove(b);
                            Bitmap cardsscale = Bitmap.createScaledBitmap(b, b.getWidth()*20/30, b.getHeight()*20/30, true);
                            b = cardsscale;
                            openBitmapCard.add(b);
                            StringToBitmap.put(S, b);
                            BitmapToString.put(b, S);
                            b = null;
                            playerBitmapCard.remove(i);
                            g = false;
                            sweep = true;//real sweep
                            f = -1;
                            cardPlay=null;
                            boolSweep = false;
                            turn();

                        } else {
                            boolSweep = false;
                            sweep = true;//real sweep
                        }
                    }

                }
            } else {
                // Selection layout. With three cards, slot i from the right (x 960 - w - w*i)
                // shows card 2-i; with two, x is 960-3w then 960-2w; with one, 960-2.75w. check()
                // rebuilds the same boxes from tableCardWidth. multiCard is set to element f when
                // f matches the loop index, and update1 passes it to multiCalc.
                int k = 2;
                for (int i = 0; i <playerBitmapCard.size(); i++) {
                    if (f == i) {
                        col = true;
                    } else {
                        col = false;
                    }
                    if (playerBitmapCard.size() == 3) {

                        switch (i) {
                            case 0:
                                k = 2;
                                break;
                            case 1:
                                k = 1;
                                break;
                            case 2:
                                k = 0;
                        }

                        Card menu2 = new Card(getWidth()/scaleFactorX - playerBitmapCard.get(i).getWidth() - (playerBitmapCard.get(i).getWidth()*i), getHeight()/scaleFactorY-playerBitmapCard.get(i).getHeight(), playerBitmapCard.get(k),false);
                        menu2.draw(canvas);
                        if (col){
                            multiCard = playerBitmapCard.get(i);
                        }
                    } else if (playerBitmapCard.size() == 2) {

                        Card menu2 = new Card(getWidth()/scaleFactorX - playerBitmapCard.get(i).getWidth() - (playerBitmapCard.get(i).getWidth() * k), getHeight()/scaleFactorY-playerBitmapCard.get(i).getHeight(), playerBitmapCard.get(i),false);
                        menu2.draw(canvas);
                        if (col){
                            multiCard = playerBitmapCard.get(i);
                        }
                        k--;
                    } else {
                        Card menu2 = new Card((float)(getWidth()/scaleFactorX - playerBitmapCard.get(i).getWidth()*0.75 - (playerBitmapCard.get(i).getWidth() * k)), getHeight()/scaleFactorY-playerBitmapCard.get(i).getHeight(), playerBitmapCard.get(i),false);
                        menu2.draw(canvas);
                        if (col){
                            multiCard = playerBitmapCard.get(i);
                        }

                    }
                }
            }
        } catch (Exception e) {
        }
    }
    /**
     * Lays out the table in two rows: even indexes on the top row at y 135, odd on the bottom at y
     * 255, left to right in each row. Both rows are centred on 412.875 as if they had split =
     * ceil(n/2) cards with 'space' between. Selected indexes are drawn highlighted, and logical
     * positions go to xMulti/yMulti for checkMulti.
     */
    private void openCards(Canvas canvas) {

        boolean green=false;



        float split;
        float splitR=0;
        float splitL=0;

        try {

            // E.g. 5 cards: split is 3, so a row spans 3w + 2*space and the first card's x is
            // 412.875 - (3w+2*space)/2; the bottom row, which holds 2, starts at the same x.
            split = openBitmapCard.size();
            if (openBitmapCard.size() % 2 == 1) {
                split = (split + 1) / 2;

            } else {
                split = split / 2;
            }


            for (int i = 0; i < openBitmapCard.size(); i++) {
                // green ends true only if i is in multiSelect; the break keeps the match from
                // being overwritten by later entries.
                for (int j = 0; j < multiSelect.size(); j++)
                {

                    if (i == multiSelect.get(j)) {
                        green = true;
                        break;
                    } else {
                        green = false;
                    }
                }

                if (i % 2 == 0) {

                    xMulti.put(openBitmapCard.get(i), (xBox / 2*re/100) + (xConstant*re/100) - ((openBitmapCard.get(i).getWidth() * split + space * (split - 1)) / 2) + (openBitmapCard.get(i).getWidth() * splitL) + space * splitL);
                    yMulti.put(openBitmapCard.get(i), (float)135);
                    Card open = new Card((xBox / 2*re/100) + (xConstant*re/100) - ((openBitmapCard.get(i).getWidth() * split + space * (split - 1)) / 2) + (openBitmapCard.get(i).getWidth() * splitL) + space * splitL, 135, openBitmapCard.get(i),green);
                    open.draw(canvas);
                    splitL++;

                } else {
                    xMulti.put(openBitmapCard.get(i), (xBox / 2*re/100) + (xConstant*re/100) - ((openBitmapCard.get(i).getWidth() * split + space * (split - 1)) / 2) + (openBitmapCard.get(i).getWidth() * splitR) + space * splitR);
                    yMulti.put(openBitmapCard.get(i), (float)255);
                    Card open = new Card((xBox / 2*re/100) + (xConstant*re/100) - ((openBitmapCard.get(i).getWidth() * split + space * (split - 1)) / 2) + (openBitmapCard.get(i).getWidth() * splitR) + space * splitR, 255, openBitmapCard.get(i),green);
                    open.draw(canvas);

                    splitR++;

                }
                green=false;
            }

        } catch (Exception e) {
        }
    }
    ///////////////////////
    public void update(){
        // Periodic bookkeeping: sets TherdTheard.waitFor2 only when the deal is complete (player
        // 3, computer 3, table counter 4) and starts the next hand once both hands are empty. The
        // side that starts the round is dealt first; the other side starts when the first holds
        // three cards and its flight reads 9.
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Log.e("poiopi", score + "");

        if (counter==3 && counterPc==3 && counterO==4) {
            TherdTheard.waitFor2=true;
        }else{
            TherdTheard.waitFor2=false;
        }
        if (gameStage == 2) {

            if (stageTurn == 1) {
                // counter != 0 makes the restart fire once: counter and ff go to 0, and gameStage2
                // then deals indexes 0, 1 and 2.
                if (playerBitmapCard.size() <1 && playerBitmapCard.size() < 1 && counter!=0&&!cardsPack.isEmpty()&&pcBitmapListCards.size() <1 ) {
                    counter = 0;
                    ff = 0;
                }

                if (pcBitmapListCards.size() <1 && playerBitmapCard.size() == 3 && ff == 9 ) {
                    counterPc = 0;
                    ffpc = 0;
                }

            } else if (stageTurn==0){
                // Computer-first mirror; the player's restart also clears okToStart so pcPlay0
                // waits for the new deal.
                if (pcBitmapListCards.size() < 1 && pcBitmapListCards.size() < 1 && counterPc!=0&&!cardsPack.isEmpty()&&playerBitmapCard.size() <1 ) {
                    counterPc = 0;
                    ffpc = 0;
                }

                if (playerBitmapCard.size() <1 && pcBitmapListCards.size() == 3 && ffpc == 9 ) {
                    counter = 0;
                    ff = 0;
                    okToStart = false;
                }

            }
            d = false;
        }

        Locale locale = getResources().getConfiguration().locale;

    }
    public void update1(){

        // Second periodic task. On the player's turn a chosen hand card in multiCard is checked
        // against the selection by multiCalc; on the computer's turn it counts three calls and
        // then starts a TherdTheard and waits for it; at the round's end it sets dont and eat.
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (turn == 1&&multiCard!=null) {

            // multiCalc clears multiCard at its end, so the second check below only runs if a new
            // card was chosen meanwhile.
            multiCalc(multiCard);

        }
        if (gameStage == 2) {

            if (turn == 1&&multiCard!=null) {

                multiCalc(multiCard);

            }
            if (gameStage == 2&&!dont) {


                Log.e("plpl", "turn: " + turn);

                if (turn == 0) {
                    Log.e("plpl","inside!!!!!: " + turn);
                    // Fourth call with turn 0: TherdTheard.waitFor is cleared before the thread
                    // starts so the loop below waits for it to become true again; pcPlay0 sets it
                    // false on entry and true in its finally block.
                    if (bTurn > 2) {

                        TherdTheard.waitFor = false;

                        TherdTheard th2 = new TherdTheard(this);
                        th2.start();

                        while (TherdTheard.waitFor == false) {
                            try {
                                Thread.sleep(50);

                            } catch (InterruptedException e) {
                                Log.e("tgt", "1");
                            }

                        }
                        bTurn = 0;
                    }
                    if (bTurn >= 0 && bTurn <= 2) {
                        bTurn++;
                    }


                }

            }

        }

        // Round over when all 40 cards are in the piles or on the table and both hands are empty:
        // dont stops further computer moves, and after 1.5 s eat shows the last-capture banner.
        if (gameStage == 2&&!eat&&(playerKopa.size() + pcKopa.size() + openBitmapCard.size()) == 40&&playerBitmapCard.isEmpty() && pcBitmapListCards.isEmpty()) {

            dont = true;
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            eat = true;

        }

    }
    ///////////////////
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // x and y are real pixels; every hit box below multiplies logical bounds by the scale
        // factors.
        x = event.getX();
        y = event.getY();

        if (!exit) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    x = event.getX();
                    y = event.getY();
                    switch (gameStage) {
                        case -1://this is game stage to choose who start
                            // Tapping the coin throws it once: coin 2 starts the animation and the
                            // starter, 1 or 2, is chosen now, though it is shown only after
                            // landing.
                            if (x > 330 * scaleFactorX && y > 172 * scaleFactorY && x < (330 +xCoin) * scaleFactorX && y < (172 + yCoin) * scaleFactorY) {
                                if (coin == 0) {
                                    coin = 2;
                                    if (soundPlay){
                                        MediaPlayer mm = MediaPlayer.create(getContext(), R.raw.coin_trow);
                                        mm.start();
                                    }

                                    randomNum = new Random().nextInt(2) + 1;//1 or 2
                                }
                            }
                            if (!coinInAir) {

                                // Next button, active only after landing.
                                if (x > 284 * scaleFactorX && y > 453 * scaleFactorY && x < (284 + xStart) * scaleFactorX && y < (453 + yStart) * scaleFactorY) {
                                    gameStage = 0;
                                    if (soundPlay) {
                                        MediaPlayer mm = MediaPlayer.create(getContext(), R.raw.click_on);
                                        mm.start();
                                    }

                                }
                            }

                            break;

                        case 0://touch the pack to split it
                            // Tap on the pack: once is set to 1 so gameStage1 starts its clocks
                            // and the cut.
                            if (x > 195*scaleFactorX && y > 187*scaleFactorY && x < 195*scaleFactorX + kopa.getWidth()*scaleFactorX && y < 187*scaleFactorY +  kopa.getHeight()*scaleFactorY) {

                                if (soundPlay) {
                                    cardSlide = MediaPlayer.create(getContext(), R.raw.split);
                                    cardSlide.start();
                                }
                                once=1;
                                gameStage = 1;
                            }
                            break;

                        case 1://put the dealer card on the table or take it
                            // preesing is cleared on touch-down and set on touch-up; the choice is
                            // only read once gameStage1 offers it.
                            preesing = false;
                            if (chooseButtun) {
                                button = buttunFinder();
                            }
                            break;

                        case 2://game happen here
                            // After the round, a tap on the banner collects the table for whoever
                            // captured last; ready2 hides the banner meanwhile.
                            if (eat&&!exit) {
                                if (x>270*scaleFactorX&&x<500*scaleFactorX&&y>300*scaleFactorY&&y<375*scaleFactorY){//option to eat the card all player
                                    ready2=true;
                                    eatLast();
                                    ready2=false;
                                }
                            }
                            th=true; //th true if play hand
                            // A touch outside the table area drops any held card.
                            if ((x > 150 * scaleFactorX && x < 650 * scaleFactorX) && (y > 130 * scaleFactorY && y < 405 * scaleFactorY)) {

                            } else {
                                cardPlay = null;


                            }

                            // On the player's turn a touch first toggles a table card, then button
                            // shows whether any are selected, and f becomes the touched hand card
                            // or -1. check() may also set button 1 for the red button.
                            if (turn == 1) {//checking witch card player hits

                                x = event.getX();
                                y = event.getY();
                                try {
                                    checkMulti();

                                } catch (Exception e) {
                                }
                                if(multiSelect.size() > 0 ){
                                    button=2;
                                }else{
                                    button=0;
                                }

                                try {

                                    f = check();

                                } catch (Exception e) {

                                }

                            }
                            break;

                        case 3:
                            // Play button on the score sheet: clearAll resets the round but keeps
                            // the match totals, stageTurn and turn; gameStage then goes to 4,
                            // overriding clearAll's -1, where the match is decided or the next
                            // round begun.
                            if (x > 0 * scaleFactorX && y > 468 * scaleFactorY && x < 187 * scaleFactorX && y < 538 * scaleFactorY) {

                                clearAll();

                                if (soundPlay) {
                                    MediaPlayer mm1 = MediaPlayer.create(getContext(), R.raw.click_on);
                                    mm1.start();
                                }
                                try {
                                    Thread.sleep(1200);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                cuntinueGame = true;

                                MainThaerd.runningInside2 = true;

                                gameStage = 4;
                            }
                            break;

                        case 4:

                            // Back to menu, only once a result is shown. The thread waits until
                            // TherdTheard.waitFor is true and waitForPlayer is false, then clears
                            // WelcomeScreen.pause, stops both loops by their flags and opens Main.
                            if (case4) {
                                if (x > 0 * scaleFactorX && y > 0 * scaleFactorY && x < 225 * scaleFactorX && y < 90 * scaleFactorY) {
                                    if (Music.player != null) {
                                        if (Music.player.isPlaying()) {
                                            Music.player.stop();
                                        }
                                    }

                                    if (soundPlay) {

                                        click = MediaPlayer.create(getContext(), R.raw.click_on);
                                        click.start();
                                    }

                                    exit = false;
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {

                                            while (TherdTheard.waitFor == false || waitForPlayer) {
                                                try {
                                                    Thread.sleep(30);
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            WelcomeScreen.pause=false;

                                            MainThaerd.running2 = false;
                                            SecanderyTheard.running=false;

                                            Intent intent = new Intent(getContext(), Main.class);

                                            getContext().startActivity(intent);

                                        }
                                    }).start();

                                }
                            }
                            break;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    switch (gameStage){
                        case 1:
                            // Finger lifted: the chosen button's animation may now run.
                            preesing=true;

                            if (soundPlay){
                            }


                            break;

                        case 2:
                            th=false;
                            if(turn==1) {

                                // Released over the table: try to capture with the card last seen
                                // there. Otherwise the held card is dropped, and f is cleared
                                // unless table cards are selected.
                                if (g) {
                                    error.clear();
                                    getCardsIfEqual(cardPlayEmuteble);
                                } else {
                                    g = false;
                                    cardPlay = null;

                                    if (multiSelect.isEmpty()) {

                                        f = -1;

                                    }

                                }
                                // Red button hit while selecting: the selection is cleared.
                                if (button == 1) {
                                    multiSelect.clear();
                                    button = 0;
                                }
                            }
                            break;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:

                    switch (gameStage){

                        case 2:
                            // Dragging with no table cards selected: checks reads the finger
                            // position stored for cardPlay and sets d. If cardPlay has no entry
                            // the unboxing throws and the catch clears g and cardPlay. Over the
                            // table area g lights the background and cardPlayEmuteble remembers
                            // the card for the release.
                            if(turn==1&&button==0&&multiCard==null){

                                try {
                                    checks(cardPlay);

                                    if (d) {

                                        if (cardPlay == null) {

                                            g = false;


                                        } else {

                                            if (((x > 150*scaleFactorX) && (x < 649*scaleFactorX)) && ((y > 129*scaleFactorY) && (y < 405*scaleFactorY))) {

                                                g = true;
                                                if (cardPlay!=null) {
                                                    cardPlayEmuteble = cardPlay;
                                                }
                                            } else {

                                                g = false;
                                            }
                                        }
                                    } else {
                                        cardPlay = null;

                                        g = false;

                                    }

                                } catch (Exception e) {
                                    g=false;
                                    cardPlay=null;
                                }
                            }
                            // Stored after the test, so checks works from the position playerCards
                            // recorded on the last frame.
                            x = event.getX();
                            y = event.getY();

                            break;
                    }

                    break;

            }
        }else{

            // Exit dialog: the left button stops the music and opens Main, the right one just
            // closes the dialog.
            if (x>196*scaleFactorX&&x<339*scaleFactorX&&y>307*scaleFactorY&&y<351*scaleFactorY){
                if (Music.player!=null){
                    if (Music.player.isPlaying()) {
                        Music.player.stop();
                    }
                }

                if (soundPlay){

                    click = MediaPlayer.create(getContext(),R.raw.click_on);
                    click.start();
                }
                exit=false;

                Intent intent = new Intent(getContext(), Main.class);

                getContext().startActivity(intent);
            }
            if (x>485*scaleFactorX&&x<633*scaleFactorX&&y>307*scaleFactorY&&y<351*scaleFactorY){

                if (soundPlay){
                    click = MediaPlayer.create(getContext(), R.raw.click_on);
                    click.start();
                }
                exit=false;
            }
        }
        return true;
    }
    /**
     * Removes a random element and returns the index it had. An empty list makes nextInt(0) throw
     * IllegalArgumentException.
     */
    public int RandomCardIndex(ArrayList<String> list) {
        Random random = new Random();
        int min = 0;
        int max = list.size() - 1;
        // For 40 names max is 39 and nextInt(40) picks 0 to 39.
        int num = random.nextInt(max - min + 1) + min;
        list.remove(num);
        return num;
    }
    /**
     * Moves listSize random names out of list into a new list, in draw order. The source must hold
     * at least listSize names, or nextInt(0) throws; the hand deals check cardsPack is not empty
     * first.
     */
    public ArrayList<String> listOfRandomCards(ArrayList<String> list, int listSize) {
        Random random = new Random();
        int min = 0;
        int num;
        int secondMax = listSize;
        ArrayList<String> listOfRandomCard = new ArrayList<>();
        for (int i = 0; i < secondMax; i++) {
            int max = list.size() - 1;
            num = random.nextInt(max - min + 1) + min;
            listOfRandomCard.add(list.get(num));
            list.remove(num);
        }
        return listOfRandomCard;
    }

    /**
     * Finds the hand card under x,y. With no selection it tests the pixel boxes playerCards stored
     * in xF/yF, and the last match wins. With a selection it rebuilds the fixed layout from
     * tableCardWidth, maps a three-card slot i to index 2-i and keeps the slot position in xc,yc.
     * Returns -1 when no card is hit.
     */
    public int check(){
        int v=-1;
        int k = 2;
        if(multiSelect.isEmpty()){
            for (int i=0;i<playerBitmapCard.size();i++) {


                float xS = xF.get(playerBitmapCard.get(i));
                float yS = yF.get(playerBitmapCard.get(i));
                float xB = xS + (playerBitmapCard.get(i).getWidth()*scaleFactorX);
                float yB = yS + (playerBitmapCard.get(i).getHeight()* scaleFactorY);
                if (x >= xS && x <= xB) {
                    if (y >= yS && y <= yB) {
                        v=i;
                    }
                }
            }
        }else{
            for (int i = 0; i < playerBitmapCard.size(); i++) {
                float xS;
                float yS;
                if (playerBitmapCard.size() == 3) {
                    switch (i) {
                        case 0:
                            k = 2;
                            break;
                        case 1:
                            k = 1;
                            break;
                        case 2:
                            k = 0;
                    }
                    xS = ((getWidth()/scaleFactorX-tableCardWidth-(i*tableCardWidth))*scaleFactorX);
                    yS = ((getHeight()/scaleFactorY)- tableCardHigh)*scaleFactorY;
                } else if (playerBitmapCard.size() == 2) {


                    // Two cards: k is 2 then 1, matching playerCards' 960-3w and 960-2w.
                    xS = (((getWidth()/scaleFactorX)-tableCardWidth-(k*tableCardWidth)))*scaleFactorX;

                    yS = ((getHeight()/scaleFactorY) - tableCardHigh)*scaleFactorY;
                    k--;
                } else {
                    xS =( (float)(getWidth()/scaleFactorX-(tableCardWidth*0.75)-(k*tableCardWidth))*scaleFactorX);
                    yS = ((getHeight()/scaleFactorY)- tableCardHigh)*scaleFactorY;

                }

                float xB = (xS + (tableCardWidth * scaleFactorX));
                float yB = (yS + (tableCardHigh * scaleFactorY));

                if (x >= xS && x <= xB) {
                    if (y >= yS && y <= yB) {
                        xc = xS;
                        yc = yS;
                        if (playerBitmapCard.size() == 3) {

                            switch (i) {
                                case 0:
                                    v = 2;
                                    break;
                                case 1:
                                    v = 1;
                                    break;
                                case 2:
                                    v = 0;
                                    break;
                            }
                        } else {
                            v = i;
                        }
                    }
                }

            }
        }
        // With a selection, a touch in the box at buttonX, buttonY scaled to pixels, 75% of the
        // pressed red image wide, sets button 1.
        if (multiSelect.size() > 0) {
            float xS = (buttonX * scaleFactorX);
            float yS = (buttonY * scaleFactorY);

            float xB = (xS + ((redButtonBitmapPressed.getWidth()* scaleFactorX)*re/100));
            float yB = (yS + (redButtonBitmapPressed.getHeight()* scaleFactorY));

            if (x >= xS && x <= xB) {
                if (y >= yS && y <= yB) {
                    button = 1;
                }
            }
        }

        return v;
    }
    /**
     * Toggles the table card under x,y in multiSelect, using the logical positions from openCards
     * scaled to pixels. A selected card is removed and the method returns; otherwise it is added.
     */
    public void checkMulti(){
        for (int i = 0; i < openBitmapCard.size(); i++) {
            float xS = (xMulti.get(openBitmapCard.get(i))* scaleFactorX);
            float yS = (yMulti.get(openBitmapCard.get(i))* scaleFactorY);

            float xB = (xS + (openBitmapCard.get(i).getWidth() * scaleFactorX));
            float yB = (yS + (openBitmapCard.get(i).getHeight() * scaleFactorY));

            if (x >= xS && x <= xB) {
                if (y >= yS && y <= yB) {

                    for (int j=0;j<multiSelect.size();j++) {
                        if (multiSelect.get(j)==i) {
                            // indexOf turns the value i into its position, so remove(int) drops
                            // the right entry.
                            multiSelect.remove(multiSelect.indexOf(i));
                            return;
                        }

                    }



                    multiSelect.add(i);

                }

            }

        }

    }
    /**
     * Reads the finger position recorded for bit in xxF/yyF and sets d true when it lies inside
     * 200..866.67 by 173.33..540 logical units; outside, d and g are cleared. The result is always
     * false; callers read d.
     */
    public Boolean checks(Bitmap bit) {

        float xS = 0;
        float yS = 0;

        if (xxF != null && yyF != null) {

            xS = xxF.get(bit);
            yS = yyF.get(bit);

        }
        if (xS > 200.0 * scaleFactorX && xS < 866.6666666666666 * scaleFactorX
                && yS > 173.33333333333334 * scaleFactorY && yS < 540.0 * scaleFactorY) {

            d = true;

        } else {

            d = false;
            g = false;

        }

        return false;
    }
    /**
     * Checks a selection capture. num is the digits of the hand card's name and sum the digits of
     * each selected table card's name, e.g. table names with digits 2 and 5 for a hand card with
     * 7. On a match dropCalc allows, the capture is animated and applied; on a match it refuses,
     * the card it names is shown; otherwise the sums are shown as not equal. Every path clears
     * button, multiCard and waitForPlayer.
     */
    public void multiCalc(Bitmap bit) {

        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        waitForPlayer = true;
        ArrayList<Integer> list = new ArrayList<>();
        // replaceAll drops every non-digit, so a name such as diamonds7 gives 7; a name without
        // digits would make parseInt throw NumberFormatException.
        int num = Integer.parseInt(BitmapToString.get(bit).replaceAll("\\D+", ""));
        selectedCards = new ArrayList<String>();
        int sum = 0;
        for (int i = 0; i < multiSelect.size(); i++) {

            list.add(multiSelect.get(i));
            sum = sum+ Integer.parseInt(BitmapToString.get(openBitmapCard.get(multiSelect.get(i))).replaceAll("\\D+", ""));
            selectedCards.add(BitmapToString.get(openBitmapCard.get(multiSelect.get(i))));

        }

        ArrayList<String> openList = new ArrayList<>();
        for (int i=0;i<openBitmapCard.size();i++){
            openList.add(BitmapToString.get(openBitmapCard.get(i)));
        }

        String go = dropCalc.drop(openList, BitmapToString.get(bit));

        // Accepted when the sums match and dropCalc answered "no" or null, or only one card is
        // selected; a matching multi-card selection with any other answer goes to the red strip
        // showing that answer.
        if (num == sum&&(go == "no" || go == null || multiSelect.size() == 1)) {//take the one card by multi


            cardPlayr = bit;
            error.clear();
            error.addAll(selectedCards);
            lastCard = BitmapToString.get(bit);
            ffff = 0;
            errorOrOk = 0;

            wfe = true;
            wfe2 = false;
            turn = 3; // turn = 3 when on the game and playr of pool
            // stageTurn is parked at 3 for the capture and restored from xturn at the end.
            byte xturn = 3;
            if (stageTurn == 1){
                xturn=1;
            } else if (stageTurn==0){
                xturn=0;
            }
            stageTurn = 3;


            f = -1;
            sweep = true;
            playerBitmapCard.remove(bit);//remove card from the player array
            // First leg of the card's flight; draw advances ffP, so this loop ends after ten
            // frames.
            ffP = 0;
            while (ffP <10) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            TreeSet<Integer> oi2 = new TreeSet<Integer>(Collections.reverseOrder());
            for (int i = 0; i < multiSelect.size(); i++) {
                int a = multiSelect.get(i);
                oi2.add(a);
            }
            // remove from the highest index so the lower indexes stay valid
            Collections.sort(multiSelect);
            Collections.reverse(multiSelect);

            ArrayList<Integer> po = new ArrayList<>();

            for (int i=0;i<multiSelect.size();i++){
                po.add(multiSelect.get(i));
            }

            try {
                Thread.sleep(sleepPc);
            } catch (InterruptedException e) {
            }

            multiSelect.clear();

            // Each selected table card, highest index first, is removed and animated into the
            // player's pile; gameStage2 advances playerGetCardToKopaPC.
            for (int i=0;i<po.size();i++) {
                int a = po.get(i);
                pcChooseOpenCard =  openBitmapCard.get(a);
                playerGetCardToKopaPC = 0;
                openBitmapCard.remove(a);
                while (playerGetCardToKopaPC < 10) {
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }if (soundPlay){
                    cardSlide = MediaPlayer.create(getContext(),R.raw.greenred);
                    cardSlide.start();}

                playerKopa.add(pcChooseOpenCard);
            }

            // Second leg to the pile, then the hand card joins it.
            wfe1 = true;
            ffPP = 0;
            while (ffPP <10) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            playerKopa.add(bit);

            g = false;
            // Table emptied: a shkoba, kept as a 67% copy of the capturing card.
            if (openBitmapCard.isEmpty()){
                shkobaPlayerCounter++;
                Bitmap scale=Bitmap.createScaledBitmap(bit,bit.getWidth()*67 /100,bit.getHeight()*67/100,true);
                playerShkobaCard.add(scale);
                if (soundPlay){
                    cheer = MediaPlayer.create(getContext(),R.raw.cheer);
                    cheer.start();
                }

            }

            eatLast=true;
            wfe2 = true;
            wfe = false;
            wfe1 = false;
            // turn 1 then turn() leaves turn 0, the computer's turn.
            turn = 1;
            stageTurn = xturn;

            turn();


        } else if (num == sum) {
            if (soundPlay){
                cardSlide=MediaPlayer.create(getContext(),R.raw.errorcard);
                cardSlide.start();
            }

            error.clear();
            error.add(go);
            lastCard = BitmapToString.get(bit);
            ffff = 0;
            errorOrOk = 1;

            f=-1;
            multiSelect.clear();
        } else {
            // Sums differ: the selection and the card are shown with a not-equal sign.
            error.clear();
            error.addAll(selectedCards);
            lastCard = BitmapToString.get(bit);
            ffff = 0;
            errorOrOk = 4;
            if (soundPlay){
                cardSlide=MediaPlayer.create(getContext(),R.raw.errorcard);
                cardSlide.start();
            }
            f=-1;
            multiSelect.clear();
        }

        button = 0;
        multiCard=null;
        waitForPlayer = false;

    }

    /**
     * Capture with a card released over the table and nothing selected. dropCalc.drop gets the
     * table names and the card's name: "no" gives the red strip, a name is taken as the single
     * card captured, and null means nothing can be taken, so the card may go on the table. The
     * card is read from cardPlayEmuteble, not from the argument.
     */
    public void getCardsIfEqual(Bitmap cardie) {


        // Playereat is raised and the method waits while mainThaerd.runningInside is true before
        // reading the table.
        MainThaerd.Playereat=true;

        while(mainThaerd.runningInside){
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        Bitmap cardi = cardPlayEmuteble;
        waitForPlayer = true;

        list = new ArrayList<>();

        for (int i = 0; i < openBitmapCard.size(); i++) {
            list.add(BitmapToString.get(openBitmapCard.get(i)));
        }

        String take = dropCalc.drop(list, BitmapToString.get(cardi));

        if (take == "no") {

            if (soundPlay){
                cardSlide=MediaPlayer.create(getContext(),R.raw.errorcard);
                cardSlide.start();
            }

            errorOrOk = 1;

            ffff = 0;

            f = -1;
            g = false;
            sweep = true;
            boolSweep=false;
            cardPlay=null;

            MainThaerd.Playereat=false;

        } else if (take != null) {

            error.clear();
            error.add(take);
            errorOrOk = 0;
            ffff=0;

            wfe2 = true;


            turn = 3; // turn = 3 when on the game and playr of pool
            byte xturn = 3;
            if (stageTurn == 1){
                xturn=1;
            } else if (stageTurn==0){
                xturn=0;
            }
            stageTurn = 3;

            wfe = true;

            f = -1;
            cardPlayr=cardi;
            ffP = 0;

            // The card leaves the hand before the flight starts, so playerCards no longer draws
            // it.
            playerBitmapCard.remove(playerBitmapCard.indexOf(cardi));

            MainThaerd.Playereat=false;

            while (ffP <10) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }


            Bitmap bitmap = StringToBitmap.get(take);
            int r = openBitmapCard.indexOf(bitmap);
            // The captured card is highlighted for sleepPc ms, then moved to the pile.
            multiSelect.add(r);
            try {
                Thread.sleep(sleepPc);
            } catch (InterruptedException e) {

            }
            ffff = 0;
            multiSelect.clear();

            pcChooseOpenCard = StringToBitmap.get(take);
            playerGetCardToKopaPC = 0;
            openBitmapCard.remove(openBitmapCard.indexOf(StringToBitmap.get(take)));
            while (playerGetCardToKopaPC < 10) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            playerKopa.add(StringToBitmap.get(take));
            wfe1 = true;
            ffPP = 0;
            boolean d = true;
            while (ffPP <10) {
                // Sound once, at the third frame of the second leg.
                if (ffPP==3&&soundPlay&&d){
                    cardSlide1 = MediaPlayer.create(getContext(), R.raw.greenred);
                    cardSlide1.start();
                    d=false;
                }
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            playerKopa.add(cardPlay);
            turn = 1;
            stageTurn = xturn;
            f=-1;
            g = false;
            cardPlay=null;
            eatLast=true;
            wfe = false;
            wfe1 = false;
            turn();

            // Checked after turn(); the shkoba shows the captured table card's bitmap.
            if (openBitmapCard.isEmpty()){
                shkobaPlayerCounter++;
                playerShkobaCard.add(bitmap);
                if (soundPlay){
                    cheer= MediaPlayer.create(getContext(),R.raw.cheer);
                    cheer.start();
                }

            }

        } else {

            g = false;
            sweep = true;
            // Nothing to take: a release inside the drop zone sets sweep false, and the next
            // playerCards frame puts the card on the table and passes the turn; outside it, the
            // card returns to the hand.
            if (x > 200.0 * scaleFactorX && x < 866.6666666666666 * scaleFactorX
                    && y > 173.33333333333334 * scaleFactorY && y < 540.0 * scaleFactorY) {
                boolSweep=true;
            }

            if (boolSweep) {

                sweep = false;
            }else{
                sweep = true;
            }

            MainThaerd.Playereat=false;

        }
        waitForPlayer = false;

    }
    /**
     * Tests x,y against the red box at the bottom left (red image width, green image height) and
     * the green box at the bottom right, in logical units scaled to pixels. Sets and returns
     * button: 1 red, 2 green, 0 neither.
     */
    public int buttunFinder() {

        int v;

        float xS = 0 * scaleFactorX;
        float yS = (HEIGHT - greenButtonBitmapPressed.getHeight()) * scaleFactorY;

        float xB = 0 + redButtonBitmapPressed.getWidth() * scaleFactorX;
        float yB = HEIGHT * scaleFactorY;

        if (x >= xS && x <= xB && y >= yS && y <= yB) {

            v = 1;
            button = 1;

        } else {

            xS = (WIDTH -  greenButtonBitmapPressed.getWidth())  * scaleFactorX;
            yS = (HEIGHT - greenButtonBitmapPressed.getHeight()) * scaleFactorY;

            xB = WIDTH*scaleFactorX;
            yB = HEIGHT * scaleFactorY;

            if (x >= xS && x <= xB && y >= yS && y <= yB) {
                v = 2;
                button=2;
            } else {
                v = 0;
                button = 0;
            }
        }
        return v;

    }
    /**
     * 1 becomes 0, 0 becomes 1, and the capture value 3 becomes 0.
     */
    private void turn() {
        turn++;
        turn %=2;

    }
    /**
     * Plays the computer's move. It clears the two TherdTheard flags others wait on, waits for
     * okToStart and sleepPc, and lets the level's calculator pick pcCard and the table cards
     * pcCalc to take. It then animates either the capture into pcKopa or the card onto the table.
     * The finally block passes the turn and sets both flags back, so waiters are released even on
     * an exception.
     */
    public void pcPlay0 (){

        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        TherdTheard.waitFor = false;

        TherdTheard.waitfor0 = false;

        while (!okToStart) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        DropCalc0 dropCalc = new DropCalc0();

        try {
            Thread.sleep(sleepPc);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        try {


            ArrayList<String> listopen = new ArrayList<>();
            for (int i = 0; i < openBitmapCard.size(); i++) {
                listopen.add(BitmapToString.get(openBitmapCard.get(i)));
            }
            pcCalc.clear();
            int chack = 0;
            pcCard = "";

            // Level 0: DropCalc0 is asked about each hand card in turn and pcCalc is checked after
            // each call; the first card that leaves it non-empty is played. With no capture pcCard
            // is left as the last hand card, which then goes to the table.
            if (level == 0) {
                for (int i = 0; i < pcBitmapListCards.size(); i++) {
                    pcCard = BitmapToString.get(pcBitmapListCards.get(i));

                    dropCalc.drop(listopen, pcCard);
                    if (!pcCalc.isEmpty()) {
                        chack++;
                        break;
                    }
                }

            }else{
                // Other levels: the calculator gets the table, hand size, both piles and the hand
                // as names and leaves its answer in static fields: StaticPlayerCards names the
                // card to play and StaticopenCards the cards to take. The static lists are cleared
                // first so an old answer is not reused.
                DropCalc1.StaticopenCards.clear();

                ArrayList<String> openStringCard = new ArrayList<>();
                ArrayList<String> kopaPcStringCards = new ArrayList<>();
                ArrayList<String> kopaPlayerStringCards = new ArrayList<>();
                ArrayList<String> pcStringHand = new ArrayList<>();

                for (int i = 0; i < openBitmapCard.size(); i++) {
                    openStringCard.add(BitmapToString.get(openBitmapCard.get(i)));
                }
                for (int i = 0; i < pcKopa.size(); i++) {
                    kopaPcStringCards.add(BitmapToString.get(pcKopa.get(i)));
                }
                for (int i = 0; i < playerKopa.size(); i++) {
                    kopaPlayerStringCards.add(BitmapToString.get(playerKopa.get(i)));
                }
                for (int i = 0; i < pcBitmapListCards.size(); i++) {
                    pcStringHand.add(BitmapToString.get(pcBitmapListCards.get(i)));
                }

                ArrayList<String> taken = DropCalc1.StaticopenCards;
                if (level == 1) {
                    DropCalc1 dropCalc1 = new DropCalc1();
                    dropCalc1.drop(openStringCard, pcBitmapListCards.size(), kopaPlayerStringCards, kopaPcStringCards, pcStringHand);
                    pcCard = DropCalc1.StaticPlayerCards;
                } else {
                    DropCalc2.StaticopenCards.clear();
                    new DropCalc2().drop(openStringCard, pcBitmapListCards.size(), kopaPlayerStringCards, kopaPcStringCards, pcStringHand);
                    taken = DropCalc2.StaticopenCards;
                    pcCard = DropCalc2.StaticPlayerCards;
                }
                if (!taken.isEmpty()) {
                    pcCalc.addAll(taken);
                    chack++;
                }

            }

            // errorOrOk 2 draws pcCalc and pcCard as a black equation in gameStage2.
            errorOrOk = 2;
            ffff = 0;
            for (int i = 0; i < pcBitmapListCards.size(); i++) {
                String a = BitmapToString.get(pcBitmapListCards.get(i));
            }
            if (chack > 0) {//if ther is card for eat

                // Capture: the cards to take are highlighted, and the played card is shown face up
                // for sleepPc+1200 ms, 2700 with the default.
                xAnimation = 316;
                yAnimation = 43;

                for (int i = 0; i < pcCalc.size(); i++) {

                    int x = openBitmapCard.indexOf(StringToBitmap.get(pcCalc.get(i)));
                    multiSelect.add(x);
                }

                pcChooseCard = StringToBitmap.get(pcCard);
                cardAppear = true;
                try {
                    Thread.sleep(sleepPc+1200);
                } catch (InterruptedException e) {

                }

                multiSelect.clear();

                // Each taken card is removed and animated to the computer's pile; gameStage2
                // drives pcGetCardToKopaPC to 10.
                for (int i = 0; i < pcCalc.size(); i++) {
                    pcChooseOpenCard = StringToBitmap.get(pcCalc.get(i));
                    pcGetCardToKopaPC = 0;
                    openBitmapCard.remove(openBitmapCard.indexOf(StringToBitmap.get(pcCalc.get(i))));
                    while (pcGetCardToKopaPC < 10) {
                        try {
                            Thread.sleep(5);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    pcKopa.add(StringToBitmap.get(pcCalc.get(i)));
                }

                // The played card is removed from the hand and flies toward 316,43; gameStage2
                // sets pcMove back to 0 at the end.
                pcMove = 1;

                cardAppear = false;
                pcBitmapListCards.remove(pcBitmapListCards.indexOf(StringToBitmap.get(pcCard)));

                while (pcMove != 0) {
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }


                pcKopa.add(StringToBitmap.get(pcCard));

                // Table emptied: a shkoba for the computer, shown as a 61% copy of its card.
                if (openBitmapCard.isEmpty()) {//pc eat all
                    if (soundPlay){
                        cardSlide = MediaPlayer.create(getContext(),R.raw.shkoba_pc);
                        cardSlide.start();
                    }
                    shkobaPcCounter++;
                    Bitmap cardsscale = Bitmap.createScaledBitmap(StringToBitmap.get(pcCard), StringToBitmap.get(pcCard).getWidth() * 61 / 100, StringToBitmap.get(pcCard).getHeight() * 61 / 100, true);


                    pcShkobaCards.add(cardsscale);
                }
                // eatLast false records the computer as last to capture; pcMove 2 keeps the
                // finished flight from replaying.
                eatLast=false;
                pcMove = 2;
                pcCalc.clear();
                pcChooseCard = StringToBitmap.get(pcCard);

            } else {

                // No capture: the card is rescaled to table size (20/30) and its map entries
                // swapped to the new bitmap. The hand swap below leaves the hand one card shorter;
                // after the flight toward 497,220 the card joins the table.
                xAnimation = 497;
                yAnimation = 220;
                Bitmap b = StringToBitmap.get(pcCard);
                String S = BitmapToString.get(b);
                BitmapToString.remove(b);
                pcBitmapListCards.remove(pcBitmapListCards.indexOf(b));
                Bitmap cardsscale = Bitmap.createScaledBitmap(b, b.getWidth() * 20 / 30, b.getHeight() * 20 / 30, true);

                StringToBitmap.put(S, cardsscale);
                BitmapToString.put(cardsscale, S);

                pcBitmapListCards.add(StringToBitmap.get(S));

                for (int i = 0; i < pcBitmapListCards.size(); i++) {
                    String a = BitmapToString.get(pcBitmapListCards.get(i));
                }
                int y = pcBitmapListCards.indexOf(StringToBitmap.get(pcCard));

                pcBitmapListCards.remove(y);

                pcChooseCard = b;
                pcMove = 1;

                while (pcMove != 0) {
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                openBitmapCard.add(cardsscale);




            }

        } finally {

            turn();

            TherdTheard.waitFor = true;

            TherdTheard.waitfor0 = true;

        }
    }

    //reset
    private void clearAll1() {
        // Resets round state and reloads the bitmaps much like clearAll, but leaves gameStage, the
        // coin toss fields, the flight flags and waitForPlayer alone and sets space to 10.
        // openCards, playerCard and pcStringListCards are only assigned by dealing, so they must
        // exist before it runs.
        calcs=false;
        f=-2;
        q=0;
        bTurn=0;
        sizeTwenty=100;
        comperdCard = "";

        eatLast=true;

        pcMove = 0;
        pcChooseCard=null;
        pcChooseOpenCard=null;
        ii=0;
        cardAppear=false;
        okToStart=false;
        ix=0;

        pcGetCardToKopaPC=0;
        playerGetCardToKopaPC=0;

        xAnimation=0;
        yAnimation=0;
        preesing=false;
        errorOrOk=-1;

        takeOrDrop = 0;

        lastCard = "";

        error.clear();
        pcCalc.clear();
        time=0;
        startime=0;

        openCardDealer = true;
        splitesCard.clear();
        bitmap=null;
        startShowCardSplit = 0;
        scaleFactorX = 1.f;
        scaleFactorY = 1.f;
        once=1;
        pOnce=1;
        splited=0;
        text="";
        delay=0;
        playerKopa.clear();
        shkobaPlayerCounter=0;
        shkobaPcCounter =0;
        playerShkobaCard.clear();
        pcShkobaCards.clear();
        pcKopa.clear();
        shkobaPc =0;
        pcShkobaCard=null;
        scorePlayer=0;
        scorePc=0;
        count7player = 0;
        count7pc = 0;
        count6player = 0;
        count6pc = 0;
        count7Diamondsplayer = 0;
        countDiamondsplayer = 0;
        countDiamondspc = 0;
        ff=100;
        ffpc=100;
        ffO=100;
        counterO=100;
        counter = 4;
        counterPc=4;
        ffff=0;
        col=false;
        chooseButtun=false;
        kopaplayer=false;
        BitmapToString.clear();
        StringToBitmap.clear();


        buttonPress = false;
        cardsPack.clear();

        xConstant = 262;
        xBox = 577;
        space = 10;
        tableCardHigh=0;
        tableCardWidth=0;
        multiSelect.clear();
        openCards.clear();
        playerBitmapCard.clear();
        openBitmapCard.clear();
        boolSweep=false;
        d=false;
        g=false;
        startTime=0;
        sTime=0;
        playerCard.clear();
        sweep=true;
        io=0;
        poi=170;
        button=0;
        buttonX=0;
        buttonY=563;
        pcBitmapListCards.clear();
        pcStringListCards.clear();
        counter3=0;
        xF = new HashMap<Bitmap, Float>();
        yF = new HashMap<Bitmap, Float>();
        xF0 = new HashMap<Bitmap, Float>();
        yF0 = new HashMap<Bitmap, Float>();
        xxF = new HashMap<Bitmap, Float>();
        yyF = new HashMap<Bitmap, Float>();
        xMulti= new HashMap<Bitmap, Float>();
        yMulti= new HashMap<Bitmap, Float>();
        BitmapToString= new HashMap<Bitmap, String>();
        StringToBitmap= new HashMap<String, Bitmap>();
        equalRed = BitmapFactory.decodeResource(getResources(), R.drawable.equal_red);
        equalGreen = BitmapFactory.decodeResource(getResources(), R.drawable.equal_green);
        plusRed = BitmapFactory.decodeResource(getResources(), R.drawable.plus_red);
        plusGreen = BitmapFactory.decodeResource(getResources(), R.drawable.plus_green);
        equalBlack = BitmapFactory.decodeResource(getResources(), R.drawable.equal_black);
        plusBlack = BitmapFactory.decodeResource(getResources(), R.drawable.plus_black);
        pcBitmapListCards = new ArrayList<Bitmap>();


        backCard = BitmapFactory.decodeResource(getResources(), R.drawable.back_card);

        playerKopa = new ArrayList<Bitmap>();
        dropCalc = new DropCalc();
        multiSelect = new ArrayList<Integer>();
        Bitmap next = BitmapFactory.decodeResource(getResources(), R.drawable.next);
        xStart = next.getWidth();
        yStart = next.getHeight();
        playerShkobaCard= new ArrayList<>();
        pcShkobaCards = new ArrayList<Bitmap>();
        background = BitmapFactory.decodeResource(getResources(), R.drawable.a_dark);
        background_b = BitmapFactory.decodeResource(getResources(), R.drawable.a_bright);
        StringOfCards list = new StringOfCards();
        cards = new Cards(getContext());
        kopa= BitmapFactory.decodeResource(getResources(),R.drawable.kopaot_full);
        kopaa= BitmapFactory.decodeResource(getResources(),R.drawable.kopaota);
        kopaHalfe= BitmapFactory.decodeResource(getResources(),R.drawable.kopaot_half);
        player= BitmapFactory.decodeResource(getResources(),R.drawable.player);

        if (level==0) {
            pc = BitmapFactory.decodeResource(getResources(), R.drawable.pc1);
        }else if (level==1){
            pc = BitmapFactory.decodeResource(getResources(), R.drawable.pc2);
        }else{
            pc = BitmapFactory.decodeResource(getResources(), R.drawable.pc);
        }
        cardsPack=list.listOfCards();
        pcKopa = new ArrayList<Bitmap>();
        handNoT = BitmapFactory.decodeResource(getResources(), R.drawable.hand_no_t);
        handT = BitmapFactory.decodeResource(getResources(), R.drawable.hand);
        redButtonBitmapPressed = BitmapFactory.decodeResource(getResources(),R.drawable.button_one);
        redButtonBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.button_tow);
        greenButtonBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.button_green);
        greenButtonBitmapPressed = BitmapFactory.decodeResource(getResources(),R.drawable.button_greenone);

    }
    /**
     * Next round: the side that did not start this one starts, and the game goes back to the deck
     * screen; the match totals stay.
     */
    private void changeTurn() {
        if (stageTurn == 1) {
            stageTurn = 0;
            turn=0;

        } else {
            stageTurn = 1;
            turn=1;
        }
        gameStage=0;

    }
    /**
     * Pauses the shared music player when music is enabled and keeps its position in length.
     */
    public void soundStop() {

        if (music){
            Music.player.pause();
            length= Music.player.getCurrentPosition();
        }
    }
    /**
     * Re-reads the music preference and, if on, starts the music through Music.SoundPlayer.
     */
    public void soundContinue() {
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        music= prefs.getBoolean("music", true);
        if (music){
            Music.SoundPlayer(getContext(), R.raw.beethoven_silence);
        }
    }
    /**
     * Waits until TherdTheard.waitfor0 is true, which pcPlay0 holds false during a computer move,
     * and until waitForPlayer is false. If WelcomeScreen.pause was already set the music is
     * stopped, and with the screen on both loops are told to stop. It always leaves
     * WelcomeScreen.pause true, so a pause after the menu cleared it only arms the flag.
     */
    public void onPause() {


        while (TherdTheard.waitfor0==false) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
        while (waitForPlayer){
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }

        if (WelcomeScreen.pause) {
            if (Music.player != null) {
                if (Music.player.isPlaying()) {
                    Music.player.stop();
                }
            }

            PowerManager mPowerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
            boolean mockingtrue = !mPowerManager.isScreenOn();
            if (mockingtrue) {
                if (Music.player != null) {
                    if (Music.player.isPlaying()) {
                        Music.player.stop();
                    }
                }
            } else {
                SecanderyTheard.running=false;
                MainThaerd.running2 = false;
            }
        }

        WelcomeScreen.pause = true;

    }

    /**
     * Starts a fresh mainThaerd at top priority and sec at lowest priority, each switched on
     * before start; th3 is created and switched on but not started here.
     */
    public void onResume() {
        mainThaerd = new MainThaerd(getHolder(), this);
        mainThaerd.update(true);
        mainThaerd.update2(true);
        mainThaerd.updateInside(true);
        mainThaerd.setPriority(Thread.MAX_PRIORITY);
        mainThaerd.start();

        th3 = new TherdTheard(this);
        th3.update(true);

        sec = new SecanderyTheard(this);
        sec.update(true);
        sec.setPriority(Thread.MIN_PRIORITY);
        sec.start();

    }

    /**
     * Mutes sound, waits until TherdTheard.waitFor is true, which pcPlay0 holds false during a
     * computer move, then stores the state needed to resume. Card lists are stored as names
     * through cardNames and shkoba pictures as parcelable bitmaps; onRestoreInstanceState rebuilds
     * the card bitmaps.
     */
    public void onSaveInstanceState(Bundle savedInstanceState) {
        soundPlay=false;
        while (TherdTheard.waitFor == false) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        savedInstanceState.putInt("gameStage", gameStage);
        savedInstanceState.putInt("counter",counter);
        savedInstanceState.putInt("counterO",counterO);
        savedInstanceState.putInt("counterPc",counterPc);
        savedInstanceState.putInt("ff",ff);
        savedInstanceState.putInt("ffO",ffO);
        savedInstanceState.putInt("ffpc",ffpc);

        savedInstanceState.putFloat("tableCardHigh",tableCardHigh);
        savedInstanceState.putFloat("tableCardWidth",tableCardWidth);

        savedInstanceState.putByte("stageTurn", stageTurn);
        savedInstanceState.putInt("turn", turn);
        savedInstanceState.putInt("counterO", counterO);


        savedInstanceState.putBoolean("okToStart", okToStart);
        savedInstanceState.putBoolean("eatLast", eatLast);


        savedInstanceState.putInt("scorePlayerAll", scorePlayerAll);
        savedInstanceState.putInt("scorePcAll", scorePcAll);

        savedInstanceState.putStringArrayList("cardsPack", cardsPack);
        savedInstanceState.putStringArrayList("openCards",openCards);
        savedInstanceState.putStringArrayList("openBitmapCard",cardNames(openBitmapCard));
        savedInstanceState.putStringArrayList("playerKopa",cardNames(playerKopa));
        savedInstanceState.putStringArrayList("playerCard",playerCard);

        savedInstanceState.putStringArrayList("playerBitmapCard",cardNames(playerBitmapCard));


        savedInstanceState.putInt("shkobaPlayerCounter",shkobaPlayerCounter);
        savedInstanceState.putInt("shkobaPcCounter", shkobaPcCounter);
        savedInstanceState.putParcelableArrayList("playerShkobaCard",playerShkobaCard);
        savedInstanceState.putParcelableArrayList("pcShkobaCards",pcShkobaCards);
        savedInstanceState.putStringArrayList("pcKopa",cardNames(pcKopa));
        savedInstanceState.putStringArrayList("pcBitmapListCards",cardNames(pcBitmapListCards));

        savedInstanceState.putStringArrayList("pcStringListCards",pcStringListCards);
        savedInstanceState.putBoolean("openCardDealer", openCardDealer);
        savedInstanceState.putBoolean("ready", ready);

        savedInstanceState.putByte("takeOrDrop", takeOrDrop);



    }
    /**
     * The names of the given cards, which the saved state keeps in place of their bitmaps.
     */
    private ArrayList<String> cardNames(ArrayList<Bitmap> list) {
        // One name per bitmap in list order; a bitmap missing from BitmapToString gives a null
        // entry.
        ArrayList<String> names = new ArrayList<String>();
        for (Bitmap b : list) names.add(BitmapToString.get(b));
        return names;
    }

    /**
     * Draws each named card anew at the given size and enters it in both maps.
     */
    private ArrayList<Bitmap> cardBitmaps(ArrayList<String> names, int size) {
        // Each name gets a new bitmap; a duplicate name leaves StringToBitmap pointing at its last
        // bitmap.
        ArrayList<Bitmap> list = new ArrayList<Bitmap>();
        for (String S : names) {
            Bitmap b = cards.cards(S, size);
            list.add(b);
            BitmapToString.put(b, S);
            StringToBitmap.put(S, b);
        }
        return list;
    }
    /**
     * A saved stage of 2 or more resumes the play screen, so stages 3 and 4 also come back as 2;
     * earlier stages restart from the deck screen, keeping only the match totals and who starts.
     * Table cards and piles are rebuilt with the 20 variant and hands with 30.
     */
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        gameStage = savedInstanceState.getInt("gameStage");
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        soundPlay = prefs.getBoolean("sound", true);

        if (gameStage>=2){

            gameStage=2;

            counter=savedInstanceState.getInt("counter");
            counterO=savedInstanceState.getInt("counterO");
            counterPc=savedInstanceState.getInt("counterPc");


            eatLast=savedInstanceState.getBoolean("eatLast");
            ready =savedInstanceState.getBoolean("ready");


            ff=savedInstanceState.getInt("ff");
            ffO=savedInstanceState.getInt("ffO");
            ffpc=savedInstanceState.getInt("ffpc");

            openCardDealer= savedInstanceState.getBoolean("openCardDealer");

            takeOrDrop = savedInstanceState.getByte("takeOrDrop");

            // The maps are filled again by cardBitmaps as each list is restored.
            StringToBitmap = new HashMap<String, Bitmap>();
            BitmapToString = new HashMap<Bitmap, String>();

            tableCardHigh=savedInstanceState.getFloat("tableCardHigh");
            tableCardWidth=savedInstanceState.getFloat("tableCardWidth");

            stageTurn = savedInstanceState.getByte("stageTurn");
            turn = savedInstanceState.getInt("turn");

            counterO = savedInstanceState.getInt("counterO");

            scorePlayerAll=savedInstanceState.getInt("scorePlayerAll");
            scorePcAll=savedInstanceState.getInt("scorePcAll");

            cardsPack=savedInstanceState.getStringArrayList("cardsPack");
            openCards =savedInstanceState.getStringArrayList("openCards");
            openBitmapCard=cardBitmaps(savedInstanceState.getStringArrayList("openBitmapCard"),20);
            playerKopa=cardBitmaps(savedInstanceState.getStringArrayList("playerKopa"),20);
            playerCard =savedInstanceState.getStringArrayList("playerCard");
            playerBitmapCard=cardBitmaps(savedInstanceState.getStringArrayList("playerBitmapCard"),30);
            shkobaPlayerCounter=savedInstanceState.getInt("shkobaPlayerCounter");
            shkobaPcCounter =savedInstanceState.getInt("shkobaPcCounter");

            playerShkobaCard= savedInstanceState.getParcelableArrayList("playerShkobaCard");
            pcShkobaCards=savedInstanceState.getParcelableArrayList("pcShkobaCards");
            pcKopa=cardBitmaps(savedInstanceState.getStringArrayList("pcKopa"),20);
            pcBitmapListCards=cardBitmaps(savedInstanceState.getStringArrayList("pcBitmapListCards"),30);

            pcStringListCards=savedInstanceState.getStringArrayList("pcStringListCards");

            okToStart=savedInstanceState.getBoolean("okToStart");


        }else{
            gameStage=0;


            scorePlayerAll=savedInstanceState.getInt("scorePlayerAll");
            scorePcAll=savedInstanceState.getInt("scorePcAll");


            stageTurn = savedInstanceState.getByte("stageTurn");
            turn = savedInstanceState.getInt("turn");

        }



    }

    /**
     * Draws the exit dialog for the current language at 137,126; a leng outside 1 to 3 draws
     * nothing.
     */
    public void exit(Canvas canvas){

        if (leng == 1) {
            Bitmap bit = BitmapFactory.decodeResource(getResources(), R.drawable.back_en);
            canvas.drawBitmap(bit, 137, 126, null);
        }else if (leng == 2) {
            Bitmap bit = BitmapFactory.decodeResource(getResources(), R.drawable.back_heb);
            canvas.drawBitmap(bit, 137, 126, null);
        }  else if (leng == 3) {
            Bitmap bit = BitmapFactory.decodeResource(getResources(), R.drawable.back_arab);
            canvas.drawBitmap(bit, 137, 126, null);
        }

    }

    /**
     * Gives every card still on the table to the side that captured last, as eatLast records. All
     * indexes are selected and taken from the highest down, so each remove(a) leaves the lower
     * pending indexes valid; each card is animated into the pile before the next. After a 1.5 s
     * pause the score sheet (gameStage 3) follows.
     */
    public void eatLast() {

        Log.e("lolk","ready: " +ready);

        multiSelect.clear();


        for (int i =0;i<openBitmapCard.size();i++){


            multiSelect.add(i);

        }


        if (!eatLast) {


            TreeSet<Integer> oi2 = new TreeSet<Integer>(Collections.reverseOrder());
            for (int i = 0; i < multiSelect.size(); i++) {
                int a = multiSelect.get(i);
                oi2.add(a);
            }
            Collections.sort(multiSelect);
            Collections.reverse(multiSelect);

            ArrayList<Integer> po = new ArrayList<>();

            for (int i=0;i<multiSelect.size();i++){
                po.add(multiSelect.get(i));
            }

            multiSelect.clear();

            for (int i=0;i<po.size();i++) {
                int a = po.get(i);
                pcChooseOpenCard =  openBitmapCard.get(a);
                pcGetCardToKopaPC = 0;
                openBitmapCard.remove(a);
                while (pcGetCardToKopaPC < 10) {
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }if (soundPlay){
                    cardSlide = MediaPlayer.create(getContext(),R.raw.greenred);
                    cardSlide.start();}

                pcKopa.add(pcChooseOpenCard);
            }


            po.clear();
            oi2.clear();
        } else {



            TreeSet<Integer> oi2 = new TreeSet<Integer>(Collections.reverseOrder());
            for (int i = 0; i < multiSelect.size(); i++) {
                int a = multiSelect.get(i);
                oi2.add(a);
            }
            Collections.sort(multiSelect);
            Collections.reverse(multiSelect);

            ArrayList<Integer> po = new ArrayList<>();

            for (int i=0;i<multiSelect.size();i++){
                po.add(multiSelect.get(i));
            }

            multiSelect.clear();

            for (int i=0;i<po.size();i++) {
                int a = po.get(i);
                pcChooseOpenCard =  openBitmapCard.get(a);
                playerGetCardToKopaPC = 0;
                openBitmapCard.remove(a);
                while (playerGetCardToKopaPC < 10) {
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }if (soundPlay){
                    cardSlide = MediaPlayer.create(getContext(),R.raw.greenred);
                    cardSlide.start();}

                playerKopa.add(pcChooseOpenCard);
            }


            po.clear();
            oi2.clear();

        }

        pcChooseOpenCard = null;
        try {
            Thread.sleep(1500);
        } catch (InterruptedException e) {

        }
        gameStage=3;


    }
    public void clearAll() {
        // New round from the coin toss. TherdTheard.waitFor is set first so code waiting on it is
        // released. Everything of the round is reset and the bitmaps, lists and maps are rebuilt
        // as in surfaceCreated; scorePlayerAll, scorePcAll, stageTurn, turn, level and score are
        // kept.
        TherdTheard.waitFor=true;
        space = 7;
        ready = false;
        ready2=false;
        eat = false;
        waitForPlayer = false;
        preesing = false;
        calcs = false;
        i = 0;
        ix = 0;
        iy = 0;
        eat = false;
        th = false;
        coin = 0;
        coinRising = true;
        coinInAir = true;
        cuntinueGame = false;
        io = 0;
        f = -2;
        fCoin = -2;
        xCoin = 0;
        yCoin = 0;
        xStart = 0;
        yStart = 0;
        q = 0;
        bTurn = 0;
        sizeTwenty = 100;
        ffP = 10;
        ffPP = 10;
        comperdCard = "";

        eatLast=true;

        pcMove = 0;
        pcChooseCard=null;
        pcChooseOpenCard=null;
        ii=0;
        cardAppear=false;
        okToStart=false;
        list.clear();
        poi=170;
        dont=false;

        pcGetCardToKopaPC=0;
        playerGetCardToKopaPC=0;
        playerGetCardToKopa=0;

        xAnimation=0;
        yAnimation=0;
        // -1 here lets the image block below cut the coin frames again; onTouchEvent then moves on
        // to 4.
        gameStage=-1;
        errorOrOk=-1;

        takeOrDrop = 0;



        lastCard = "";
        lastCardPc = "";
        error.clear();
        pcCalc.clear();
        time=0;
        startime=0;

        openCardDealer = true;
        splitesCard.clear();
        bitmap=null;
        bitmap1=null;
        startShowCardSplit = 0;
        scaleFactorX = 1.f;
        scaleFactorY = 1.f;
        once=1;
        pOnce=1;
        splited=0;
        text="";
        delay=0;
        playerKopa.clear();
        shkobaPlayerCounter=0;
        shkobaPcCounter =0;
        playerShkobaCard.clear();
        pcShkobaCards.clear();
        pcKopa.clear();
        shkobaPc =0;
        pcShkobaCard=null;
        scorePlayer=0;
        scorePc=0;
        count7player = 0;
        count7pc = 0;
        count6player = 0;
        count6pc = 0;
        count7Diamondsplayer = 0;
        countDiamondsplayer = 0;
        countDiamondspc = 0;
        waitfor0 = true;
        ff=100;
        ffpc=100;
        ffO=100;
        counterO=100;
        counter = 4;
        counterPc=4;
        ffff=0;
        col=false;
        chooseButtun=false;
        kopaplayer=false;
        BitmapToString.clear();
        StringToBitmap.clear();
        buttonPress = false;
        cardsPack.clear();

        xConstant = 262;
        xBox = 577;
        tableCardHigh=0;
        tableCardWidth=0;
        multiSelect.clear();
        // openCards, playerCard and pcStringListCards are only assigned by dealing, so this reset
        // expects at least one hand to have been dealt.
        openCards.clear();
        playerBitmapCard.clear();
        openBitmapCard.clear();
        boolSweep=false;
        d=false;
        g=false;
        startTime=0;
        sTime=0;
        playerCard.clear();
        sweep=true;
        button=0;
        buttonX=0;
        buttonY=563;
        pcBitmapListCards.clear();
        pcStringListCards.clear();
        counter3=0;
        alive=false;
        wfe=false;
        wfe1=false;
        wfe2=false;
        multiCard=null;
        exit=false;
        case4=false;
        if (level==0){
            if (gameStage==-1) {
                image = new Bitmap[12];
                Bitmap spritesheet0 = BitmapFactory.decodeResource(getResources(), R.drawable.coin_player2_1);
                for (int i = 0; i < image.length; i++) {
                    image[i] = Bitmap.createBitmap(spritesheet0, 0 + i * 128, 0,
                            128, 128);
                }}

        } else if (level==1){
            if (gameStage==-1) {
                image = new Bitmap[12];
                Bitmap spritesheet1 = BitmapFactory.decodeResource(getResources(), R.drawable.coin_player2_2);
                for (int i = 0; i < image.length; i++) {
                    image[i] = Bitmap.createBitmap(spritesheet1, 0 + i * 128, 0,
                            128, 128);
                }
            }
        }  else{
            if (gameStage==-1) {
                image = new Bitmap[12];
                Bitmap spritesheet2 = BitmapFactory.decodeResource(getResources(), R.drawable.coin_player2);
                for (int i = 0; i < image.length; i++) {
                    image[i] = Bitmap.createBitmap(spritesheet2, 0 + i * 128, 0,
                            128, 128);
                }
            }
        }
        alive = true;
        xF = new HashMap<Bitmap, Float>();
        yF = new HashMap<Bitmap, Float>();
        xF0 = new HashMap<Bitmap, Float>();
        yF0 = new HashMap<Bitmap, Float>();
        xxF = new HashMap<Bitmap, Float>();
        yyF = new HashMap<Bitmap, Float>();
        xMulti= new HashMap<Bitmap, Float>();
        yMulti= new HashMap<Bitmap, Float>();

        BitmapToString= new HashMap<Bitmap, String>();
        StringToBitmap= new HashMap<String, Bitmap>();

        equalRed = BitmapFactory.decodeResource(getResources(), R.drawable.equal_red);
        equalGreen = BitmapFactory.decodeResource(getResources(), R.drawable.equal_green);
        equalBlack = BitmapFactory.decodeResource(getResources(), R.drawable.equal_black);
        plusBlack = BitmapFactory.decodeResource(getResources(), R.drawable.plus_black);
        plusRed = BitmapFactory.decodeResource(getResources(), R.drawable.plus_red);
        plusGreen = BitmapFactory.decodeResource(getResources(), R.drawable.plus_green);
        pcBitmapListCards = new ArrayList<Bitmap>();


        backCard = BitmapFactory.decodeResource(getResources(), R.drawable.back_card);

        playerKopa = new ArrayList<Bitmap>();
        dropCalc = new DropCalc();
        multiSelect = new ArrayList<Integer>();
        Bitmap next = BitmapFactory.decodeResource(getResources(), R.drawable.next);
        xStart = next.getWidth();
        yStart = next.getHeight();
        playerShkobaCard= new ArrayList<>();
        pcShkobaCards = new ArrayList<Bitmap>();
        background = BitmapFactory.decodeResource(getResources(), R.drawable.a_dark);
        background_b = BitmapFactory.decodeResource(getResources(), R.drawable.a_bright);
        // A local list hides the field list cleared above; it only supplies a fresh pack for
        // cardsPack.
        StringOfCards list = new StringOfCards();
        cards = new Cards(getContext());
        kopa= BitmapFactory.decodeResource(getResources(),R.drawable.kopaot_full);
        kopaa= BitmapFactory.decodeResource(getResources(),R.drawable.kopaota);
        kopaHalfe= BitmapFactory.decodeResource(getResources(),R.drawable.kopaot_half);
        player= BitmapFactory.decodeResource(getResources(),R.drawable.player);
        if (level==0) {
            pc = BitmapFactory.decodeResource(getResources(), R.drawable.pc1);
        }else if (level==1){
            pc = BitmapFactory.decodeResource(getResources(), R.drawable.pc2);
        }else{
            pc = BitmapFactory.decodeResource(getResources(), R.drawable.pc);
        }
        cardsPack=list.listOfCards();
        pcKopa = new ArrayList<Bitmap>();
        handNoT = BitmapFactory.decodeResource(getResources(), R.drawable.hand_no_t);
        handT = BitmapFactory.decodeResource(getResources(), R.drawable.hand);
        redButtonBitmapPressed = BitmapFactory.decodeResource(getResources(),R.drawable.button_one);
        redButtonBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.button_tow);
        greenButtonBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.button_green);
        greenButtonBitmapPressed = BitmapFactory.decodeResource(getResources(),R.drawable.button_greenone);

    }

}
