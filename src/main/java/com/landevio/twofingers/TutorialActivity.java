/*
 * Runs a scripted demonstration of the game. After the instruction text fades in, touching the
 * continue text starts five tiles falling in fixed columns along with a timeline of finger images
 * that rise to the three buttons, flash them white and drop away. The falling images, their specs
 * and their animators sit in three parallel lists indexed by spec order, which update listeners
 * use to remove a tile when its button combination is shown. Every finger and colour step is
 * scheduled up front through start delays measured from that one touch, and the button row fades
 * out after the last step.
 */
package com.landevio.twofingers;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TutorialActivity extends Activity {

    TextView gameOverText;
    LinearLayout basicLayout;
    Button leftButton;
    Button rightButton;
    Button middleButton;
    LinearLayout buttonLayout;
    LinearLayout spaceLayout;
    TextView continueText;
    /**
     * Display size in pixels, read once in onCreate; all tile and finger geometry is derived from
     * it.
     */
    int screenWidth;
    int screenHeight;
    String instructionText;

    /**
     * fallingImages, fallingSpecs and fallingAnimators are filled in step, so entry k of each
     * belongs to the kth spec rather than to the kth tile to start falling; 20 is only an initial
     * capacity.
     */
    ArrayList<ImageView> fallingImages = new ArrayList<ImageView>(20);
    /**
     * Each entry is a pair of tile type and start delay in ms.
     */
    ArrayList<int[]> fallingSpecs = new ArrayList<int[]>(20);
    ImageView leftFinger;
    ImageView spareFingerA;
    ImageView middleFinger;
    ImageView spareFingerB;
    ImageView rightFinger;
    ArrayList<ObjectAnimator> fallingAnimators = new ArrayList<ObjectAnimator>(20);
    /**
     * Plays at most one stream at a time and is released in onDestroy.
     */
    SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
    /**
     * Holds sound IDs returned by load, not raw resource IDs.
     */
    int solveSoundId;
    int looseSoundId;
    ImageView spareImage = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        leftButton = (Button) findViewById(R.id.buttonLeftTTT);
        middleButton = (Button) findViewById(R.id.buttonMiddleTTT);
        rightButton = (Button) findViewById(R.id.buttonRightTTT);
        gameOverText = (TextView) findViewById(R.id.textViewNiveliGameOverTTT);
        continueText = (TextView) findViewById(R.id.textContinueTTT);
        basicLayout = (LinearLayout) findViewById(R.id.LinearLayoutBazikTTT);
        spaceLayout =
                (LinearLayout) findViewById(R.id.LinearLayoutHapsiraERaketaveTTT);
        buttonLayout = (LinearLayout) findViewById(R.id.LinearLayoutButonatTTT);
        instructionText = getResources().getString(R.string.str_instructions);
        // Starts the 3 s fade-in; gameOverText gets its text a few lines below, still inside
        // onCreate.
        fadeInMessages();

        // Touching the continue text launches the whole scripted sequence.
        continueText.setOnTouchListener(new TutorialStartTouchListener(this));

        // Sounds are looked up by name in the raw resources; getIdentifier returns 0 when no such
        // resource exists.
        int solveId =
                getResources().getIdentifier("solve", "raw", getPackageName());
        solveSoundId = soundPool.load(this, solveId, 1);

        int looseId =
                getResources().getIdentifier("loose", "raw", getPackageName());
        looseSoundId = soundPool.load(this, looseId, 1);

        gameOverText.setText(instructionText);
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        // Each finger is a fifth of the screen wide and a sixth tall, and is parked 5 px below the
        // bottom edge so it starts out of sight.
        leftFinger = new ImageView(this);
        leftFinger.setImageResource(R.drawable.thefinger);
        leftFinger.setLayoutParams(new ViewGroup.LayoutParams(screenWidth / 5, screenHeight / 6));
        this.addContentView(leftFinger, leftFinger.getLayoutParams());
        leftFinger.setY(screenHeight + 5);

        spareFingerA = new ImageView(this);
        spareFingerA.setImageResource(R.drawable.thefinger);
        spareFingerA.setLayoutParams(new ViewGroup.LayoutParams(screenWidth / 5, screenHeight / 6));
        this.addContentView(spareFingerA, spareFingerA.getLayoutParams());
        spareFingerA.setY(screenHeight + 5);

        middleFinger = new ImageView(this);
        middleFinger.setImageResource(R.drawable.thefinger);
        middleFinger.setLayoutParams(new ViewGroup.LayoutParams(screenWidth / 5, screenHeight / 6));
        this.addContentView(middleFinger, middleFinger.getLayoutParams());
        middleFinger.setY(screenHeight + 5);

        spareFingerB = new ImageView(this);
        spareFingerB.setImageResource(R.drawable.thefinger);
        spareFingerB.setLayoutParams(new ViewGroup.LayoutParams(screenWidth / 5, screenHeight / 6));
        this.addContentView(spareFingerB, spareFingerB.getLayoutParams());
        spareFingerB.setY(screenHeight + 5);

        rightFinger = new ImageView(this);
        rightFinger.setImageResource(R.drawable.thefinger);
        rightFinger.setLayoutParams(new ViewGroup.LayoutParams(screenWidth / 5, screenHeight / 6));
        this.addContentView(rightFinger, rightFinger.getLayoutParams());
        rightFinger.setY(screenHeight + 5);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        soundPool.release();
    }

    void fadeInMessages() {
        // A single animation instance drives both texts, so they fade together.
        AlphaAnimation anima = new AlphaAnimation(0, 1);
        anima.setDuration(3000);
        gameOverText.startAnimation(anima);
        continueText.startAnimation(anima);
    }

    /**
     * Schedules one demo press of the middle button relative to startDelay ms. The finger rises
     * from 10 px below the screen to a seventh of the height above the bottom during +4000..+5000,
     * the button turns white at +5000 and blue again at +5300, and the finger drops back during
     * +6000..+7000. Example with startDelay 0 and screenHeight 1920: endY = 1920 - 274 = 1646,
     * white at 5000 ms, blue at 5300 ms.
     */
    void animateMiddleFingerPress(int startDelay) {
        // Sets the finger a fifth of the button's width in from its left edge; getWidth() / 5 uses
        // integer division.
        float x = middleButton.getX() + middleButton.getWidth() / 5;
        float startY = screenHeight + 10;
        float endY = screenHeight - screenHeight / 7;
        middleFinger.setY(startY);
        middleFinger.setX(x);
        ObjectAnimator anima1 = ObjectAnimator.ofFloat(middleFinger, "translationY", startY, endY);
        ObjectAnimator anima2 = ObjectAnimator.ofFloat(middleFinger, "translationY", endY, startY);

        // The animated value is ignored because the listener paints a fixed colour on each update;
        // with the default 300 ms duration, the white phase ends about when the colour step at
        // +5300 begins.
        ValueAnimator colorAnimation = ValueAnimator.ofInt(Color.parseColor("#FFFFFF"));
        colorAnimation.addUpdateListener(new TutorialWhiteStep2Listener(this));

        ValueAnimator colorAnimationB = ValueAnimator.ofInt(Color.parseColor("#6699CC"));
        colorAnimationB.addUpdateListener(new TutorialBlueTintListener(this));

        // All four animators are started at once and each waits out its own delay, so calls with
        // different startDelay values overlap on one shared timeline.
        anima1.setStartDelay(startDelay + 4000);
        anima1.setDuration(1000);

        anima2.setStartDelay(startDelay + 6000);
        anima2.setDuration(1000);

        colorAnimation.setStartDelay(startDelay + 5000);
        colorAnimationB.setStartDelay(startDelay + 5300);

        colorAnimation.start();
        colorAnimationB.start();

        anima1.start();
        anima2.start();
    }

    void fadeOutMessages() {
        // The views are set to GONE right after the fade starts rather than when it ends, and GONE
        // also stops the continue text from receiving further touches.
        AlphaAnimation anima = new AlphaAnimation(1, 0);
        anima.setDuration(300);
        gameOverText.startAnimation(anima);
        continueText.startAnimation(anima);
        gameOverText.setVisibility(View.GONE);
        continueText.setVisibility(View.GONE);
    }

    /**
     * Uses the same timeline as the middle press, applied to the left finger and button and ending
     * on the orange idle colour.
     */
    void animateLeftFingerPress(int startDelay) {
        float x = leftButton.getX() + leftButton.getWidth() / 5;
        float startY = screenHeight + 10;
        float endY = screenHeight - screenHeight / 7;
        leftFinger.setY(startY);
        leftFinger.setX(x);
        ObjectAnimator anima1 = ObjectAnimator.ofFloat(leftFinger, "translationY", startY, endY);
        ObjectAnimator anima2 = ObjectAnimator.ofFloat(leftFinger, "translationY", endY, startY);

        ValueAnimator colorAnimation = ValueAnimator.ofInt(Color.parseColor("#FFFFFF"));
        colorAnimation.addUpdateListener(new TutorialWhiteStep3Listener(this));

        ValueAnimator colorAnimationB = ValueAnimator.ofInt(Color.parseColor("#FF9900"));
        colorAnimationB.addUpdateListener(new TutorialOrangeListener(this));

        anima1.setStartDelay(startDelay + 4000);
        anima1.setDuration(1000);

        anima2.setStartDelay(startDelay + 6000);
        anima2.setDuration(1000);

        colorAnimation.setStartDelay(startDelay + 5000);
        colorAnimationB.setStartDelay(startDelay + 5300);

        colorAnimation.start();
        colorAnimationB.start();

        anima1.start();
        anima2.start();
    }

    /**
     * Specs must be loaded before spawning because spawnFallingImages iterates fallingSpecs; each
     * call appends another five specs and creates images for every spec in the list.
     */
    void startFallingSequence() {
        loadFallingSpecs();
        spawnFallingImages();
    }

    /**
     * Uses the same timeline again for the right finger and button, ending on the #9C9284 idle
     * colour.
     */
    void animateRightFingerPress(int startDelay) {

        float x = rightButton.getX() + rightButton.getWidth() / 5;
        float startY = screenHeight + 10;
        float endY = screenHeight - screenHeight / 7;
        rightFinger.setY(startY);
        rightFinger.setX(x);
        ObjectAnimator anima1 = ObjectAnimator.ofFloat(rightFinger, "translationY", startY, endY);
        ObjectAnimator anima2 = ObjectAnimator.ofFloat(rightFinger, "translationY", endY, startY);

        ValueAnimator colorAnimation = ValueAnimator.ofInt(Color.parseColor("#FFFFFF"));
        colorAnimation.addUpdateListener(new TutorialWhiteStep0Listener(this));

        ValueAnimator colorAnimationB = ValueAnimator.ofInt(Color.parseColor("#9C9284"));
        colorAnimationB.addUpdateListener(new TutorialRightBrownListener(this));

        anima1.setStartDelay(startDelay + 4000);
        anima1.setDuration(1000);

        anima2.setStartDelay(startDelay + 6000);
        anima2.setDuration(1000);

        colorAnimation.setStartDelay(startDelay + 5000);
        colorAnimationB.setStartDelay(startDelay + 5300);

        colorAnimation.start();
        colorAnimationB.start();

        anima1.start();
        anima2.start();
    }

    /**
     * Defines the five demo tiles in column order; sorted by delay they start at 1000 (CYAN,
     * column 2), 3000 (RED, column 3), 5000 (TRIPLE, column 0), 9000 (BLUE, column 1) and 13000 ms
     * (TAN, column 4).
     */
    void loadFallingSpecs() {
        // Type, delay
        int[][] s = new int[5][2];
        s[0][0] = Target.TRIPLE;
        s[0][1] = 5000;
        s[1][0] = Target.BLUE;
        s[1][1] = 9000;
        s[2][0] = Target.CYAN;
        s[2][1] = 1000;
        s[3][0] = Target.RED;
        s[3][1] = 3000;
        s[4][0] = Target.TAN;
        s[4][1] = 13000;

        // Rows are appended, so list index equals row index only on the first call.
        for (int p = 0; p < 5; p++)
            fallingSpecs.add(s[p]);
    }

    /**
     * Presses the left and middle buttons together, both flashing white at startDelay + 5000. For
     * the call with 9000 that is 14000 ms after the touch, when the middle white listener removes
     * tile 1, the BLUE tile that started falling at 9000 ms and is then five ninths of the way
     * down.
     */
    void animateLeftAndMiddleFingers(int startDelay) {
        float x = leftButton.getX() + leftButton.getWidth() / 5;
        float startY = screenHeight + 10;
        float endY = screenHeight - screenHeight / 7;
        leftFinger.setY(startY);
        leftFinger.setX(x);
        ObjectAnimator anima1 = ObjectAnimator.ofFloat(leftFinger, "translationY", startY, endY);
        ObjectAnimator anima2 = ObjectAnimator.ofFloat(leftFinger, "translationY", endY, startY);

        ValueAnimator colorAnimation = ValueAnimator.ofInt(Color.parseColor("#FFFFFF"));
        colorAnimation.addUpdateListener(new TutorialLeftWhiteListener(this));

        ValueAnimator colorAnimationB = ValueAnimator.ofInt(Color.parseColor("#FF9900"));
        colorAnimationB.addUpdateListener(new TutorialLeftOrangeListener(this));

        anima1.setStartDelay(startDelay + 4000);
        anima1.setDuration(1000);

        anima2.setStartDelay(startDelay + 6000);
        anima2.setDuration(1000);

        colorAnimation.setStartDelay(startDelay + 5000);
        colorAnimationB.setStartDelay(startDelay + 5300);

        colorAnimation.start();
        colorAnimationB.start();

        anima1.start();
        anima2.start();

        // The middle finger uses the same offsets as the left one, so both presses land in the
        // same frames.
        float x2 = middleButton.getX() + middleButton.getWidth() / 5;
        float startY2 = screenHeight + 10;
        float endY2 = screenHeight - screenHeight / 7;
        middleFinger.setY(startY2);
        middleFinger.setX(x2);
        ObjectAnimator anima12 = ObjectAnimator.ofFloat(middleFinger, "translationY", startY2, endY2);
        ObjectAnimator anima22 = ObjectAnimator.ofFloat(middleFinger, "translationY", endY2, startY2);

        ValueAnimator colorAnimation2 = ValueAnimator.ofInt(Color.parseColor("#FFFFFF"));
        colorAnimation2.addUpdateListener(new TutorialMiddleWhiteListener(this));

        ValueAnimator colorAnimationB2 = ValueAnimator.ofInt(Color.parseColor("#6699CC"));
        colorAnimationB2.addUpdateListener(new TutorialBlueListener(this));

        anima12.setStartDelay(startDelay + 4000);
        anima12.setDuration(1000);

        anima22.setStartDelay(startDelay + 6000);
        anima22.setDuration(1000);

        colorAnimation2.setStartDelay(startDelay + 5000);
        colorAnimationB2.setStartDelay(startDelay + 5300);

        colorAnimation2.start();
        colorAnimationB2.start();

        anima12.start();
        anima22.start();
    }

    /**
     * Creates one image per spec, a fifth of the screen wide and a tenth tall, placed in column k
     * with an indent of a tenth of a column. Each falls linearly for 9000 ms after its own delay,
     * from just above the top edge to its own height plus a fifth of the screen above the bottom.
     * Example with a 1080 x 1920 screen: width 216, height 192, column 2 at x = 432 + 21 = 453,
     * falling from -192 to 1920 - 384 - 192 = 1344.
     */
    void spawnFallingImages() {
        int width = screenWidth / 5;
        int length = screenHeight / 10;
        for (int k = 0; k < fallingSpecs.size(); k++) {
            fallingImages.add(new ImageView(this));
            fallingImages.get(fallingImages.size() - 1).setLayoutParams(
                    new ViewGroup.LayoutParams(width, length));
            int[] specs = fallingSpecs.get(k);
            // A type with no case keeps an empty image but still takes a column and an animator,
            // so the three lists stay aligned.
            switch (specs[0]) {
            case Target.RED:
                fallingImages.get(fallingImages.size() - 1).setImageResource(R.drawable.a);
                break;
            case Target.BLUE:
                fallingImages.get(fallingImages.size() - 1).setImageResource(R.drawable.b);
                break;
            case Target.CYAN:
                fallingImages.get(fallingImages.size() - 1).setImageResource(R.drawable.c);
                break;
            case Target.TAN:
                fallingImages.get(fallingImages.size() - 1).setImageResource(R.drawable.d);
                break;
            case Target.TRIPLE:
                fallingImages.get(fallingImages.size() - 1).setImageResource(R.drawable.e);
                break;
            default:
            }
            this.addContentView(fallingImages.get(fallingImages.size() - 1),
                    fallingImages.get(fallingImages.size() - 1).getLayoutParams());
            // Starts fully above the visible area so the tile slides in from the top.
            float startY = -fallingImages.get(fallingImages.size() - 1).getLayoutParams().height;
            float endY =
                    screenHeight - screenHeight / 5
                            - fallingImages.get(fallingImages.size() - 1).getLayoutParams().height;
            fallingImages.get(fallingImages.size() - 1).setX(k * width + width / 10);
            fallingImages.get(fallingImages.size() - 1).setY(startY);
            ObjectAnimator anim =
                    ObjectAnimator.ofFloat(fallingImages.get(fallingImages.size() - 1),
                            "translationY", startY, endY);
            anim.setDuration(9000);
            anim.setStartDelay(specs[1]);
            anim.setInterpolator(new LinearInterpolator());
            // FallingEndListener receives the lifecycle callbacks of each fall.
            anim.addListener(new FallingEndListener(this));
            anim.start();
            // The animator is stored at the same index as its image and spec, so a listener can
            // cancel one specific tile.
            fallingAnimators.add(anim);
        }
    }

    /**
     * Final demo step: the middle and right buttons are pressed together, then the button row
     * fades out over 1 s from startDelay + 7000. With startDelay 12000 the presses flash white at
     * 17000 ms and the fade runs from 19000 to 20000 ms.
     */
    void animateMiddleAndRightFingers(int startDelay) {
        float x = middleButton.getX() + middleButton.getWidth() / 5;
        float startY = screenHeight + 10;
        float endY = screenHeight - screenHeight / 7;
        middleFinger.setY(startY);
        middleFinger.setX(x);
        ObjectAnimator anima1 = ObjectAnimator.ofFloat(middleFinger, "translationY", startY, endY);
        ObjectAnimator anima2 = ObjectAnimator.ofFloat(middleFinger, "translationY", endY, startY);

        ValueAnimator colorAnimation = ValueAnimator.ofInt(Color.parseColor("#FFFFFF"));
        colorAnimation.addUpdateListener(new TutorialWhiteListener(this));

        ValueAnimator colorAnimationB = ValueAnimator.ofInt(Color.parseColor("#6699CC"));
        colorAnimationB.addUpdateListener(new TutorialBlueFadeListener(this));

        anima1.setStartDelay(startDelay + 4000);
        anima1.setDuration(1000);

        anima2.setStartDelay(startDelay + 6000);
        anima2.setDuration(1000);

        colorAnimation.setStartDelay(startDelay + 5000);
        colorAnimationB.setStartDelay(startDelay + 5300);

        colorAnimation.start();
        colorAnimationB.start();

        anima1.start();
        anima2.start();

        float x2 = rightButton.getX() + rightButton.getWidth() / 5;
        float startY2 = screenHeight + 10;
        float endY2 = screenHeight - screenHeight / 7;
        rightFinger.setY(startY2);
        rightFinger.setX(x2);
        ObjectAnimator anima12 = ObjectAnimator.ofFloat(rightFinger, "translationY", startY2, endY2);
        ObjectAnimator anima22 = ObjectAnimator.ofFloat(rightFinger, "translationY", endY2, startY2);

        ValueAnimator colorAnimation2 = ValueAnimator.ofInt(Color.parseColor("#FFFFFF"));
        colorAnimation2.addUpdateListener(new TutorialWhiteStep4Listener(this));

        ValueAnimator colorAnimationB2 = ValueAnimator.ofInt(Color.parseColor("#9C9284"));
        colorAnimationB2.addUpdateListener(new TutorialTanListener(this));

        anima12.setStartDelay(startDelay + 4000);
        anima12.setDuration(1000);

        anima22.setStartDelay(startDelay + 6000);
        anima22.setDuration(1000);

        colorAnimation2.setStartDelay(startDelay + 5000);
        colorAnimationB2.setStartDelay(startDelay + 5300);

        colorAnimation2.start();
        colorAnimationB2.start();

        anima12.start();
        anima22.start();

        // The row is marked INVISIBLE straight away, and TutorialEndListener is notified through
        // the fade's animation callbacks.
        AlphaAnimation anima3 = new AlphaAnimation(1, 0);
        anima3.setStartOffset(startDelay + 7000);
        anima3.setDuration(1000);
        buttonLayout.startAnimation(anima3);
        buttonLayout.setVisibility(View.INVISIBLE);
        anima3.setAnimationListener(new TutorialEndListener(this));
    }
}
