/*
 * Runs a game of tiles that fall down the screen: onCreate binds the views, attaches touch
 * listeners and loads two sounds, then shows the start screen. resetGame zeroes score and level
 * and calls startRound, which builds a batch of 50 Target objects in generateTiles and then, in
 * layoutTiles, gives each one an ImageView in a lane with a delayed linear drop animation. The
 * tiles, tileViews and animators lists hold one entry per tile in the same order and are rebuilt
 * together each round. onStop cancels the drops, hides the tiles and compares the score with the
 * best stored in private shared preferences, which also hold the sound setting, a launch count and
 * a rated flag.
 */
package com.landevio.twofingers;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;

import java.util.ArrayList;

public class MainActivity extends com.google.b.a.a.a {

	String appName="Two Fingers";
    String appPackage="com.landevio.twofingers";
	
	
    int level;
    int score;
	/**
	 * Both lists start with capacity 20, but layoutTiles fills them with one entry per Target, 50
	 * per batch; index 0 of each refers to the same tile, which showFailure relies on.
	 */
	ArrayList<Target> tiles = new ArrayList<Target>(20);
	ArrayList<ImageView> tileViews = new ArrayList<ImageView>(20);

	ImageButton newGameButton;
	ImageButton leaderboardButton;
	Button leftButton;
	Button middleButton;
	Button rightButton;
	Button shareButton;
	TextView scoreText;
	TextView tutorialText;
	TextView rateText;
	TextView gameOverText;

	LinearLayout playfieldLayout;
	LinearLayout tileAreaLayout;
	LinearLayout buttonsLayout;
	CheckBox soundCheckBox;
	
	boolean gameOver;

	/**
	 * Holds one drop animator per tile view, in tile order, so onStop can cancel every running
	 * drop.
	 */
	ArrayList<Animator> animators = new ArrayList<Animator>(20);
	
	AdView adView;
	    
    /**
     * The pool plays at most one stream at a time and is released in onDestroy, so no sound may be
     * loaded or played after that.
     */
    SoundPool soundPool=new SoundPool(1,AudioManager.STREAM_MUSIC,0);
	int solveSoundId;
	int looseSoundId;
	
	String leaderboardId;
	boolean pendingLeaderboard=false;
	

    
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		
		newGameButton = (ImageButton) findViewById(R.id.buttonNewGame);
		leaderboardButton = (ImageButton) findViewById(R.id.buttonViewLeaderBoard);
		leftButton = (Button) findViewById(R.id.buttonLeft);
		middleButton = (Button) findViewById(R.id.buttonMiddle);
		rightButton = (Button) findViewById(R.id.buttonRight);
		shareButton = (Button) findViewById(R.id.buttonShare);
		scoreText = (TextView) findViewById(R.id.textViewNiveli);
		tutorialText = (TextView) findViewById(R.id.textViewTutorial);
		rateText = (TextView) findViewById(R.id.textViewRateIt);
		gameOverText = (TextView) findViewById(R.id.textViewNiveliGameOver);
		playfieldLayout = (LinearLayout) findViewById(R.id.LinearLayoutBazik);
		tileAreaLayout = (LinearLayout) findViewById(R.id.LinearLayoutHapsiraERaketave);
		buttonsLayout = (LinearLayout) findViewById(R.id.LinearLayoutButonat);
		soundCheckBox = (CheckBox) findViewById(R.id.checkBoxButtonSound);
		
		newGameButton.setOnTouchListener(new ResetTouchListener(this));
		leaderboardButton.setOnTouchListener(new StartGameTouchListener(this));
		tutorialText.setOnTouchListener(new TutorialTouchListener(this));
		rateText.setOnTouchListener(new RateAppTouchListener(this));
		rateText.setVisibility(View.INVISIBLE);

		leftButton.setOnTouchListener(new MainOrangeTouchListener(this));
		middleButton.setOnTouchListener(new MainBlueTouchListener(this));
		rightButton.setOnTouchListener(new GameTouchListener(this));
		shareButton.setOnTouchListener(new ShareTouchListener(this));
		soundCheckBox.setOnCheckedChangeListener(new SoundToggleListener(this));
		
		// Copies the stored preference, which defaults to on, into the checkbox.
		soundCheckBox.setChecked(isSoundOn());
		
	    // getIdentifier looks up the raw resources by name at runtime and returns 0 when none has
	    // that name.
	    int resIDSolve=MainActivity.this.getResources().getIdentifier("solve", "raw",
		         getPackageName());
	    solveSoundId=soundPool.load(this,resIDSolve,1);

	    int resIDLoose=MainActivity.this.getResources().getIdentifier("loose", "raw",
		        getPackageName());
	    looseSoundId=soundPool.load(this,resIDLoose,1);

	    leaderboardId=getResources().getString(R.string.leaderboard_id);
	    
	    adView=(AdView)findViewById(R.id.adView);
	    
		showStartScreen();
		
		e().b(0);
		
		// Called with readOnly true, so the stored count is not raised here; the rate text fades
		// in over two seconds only when the app is not marked rated and the stored count is at
		// least 5.
		if (countLaunch(true))
		{
			AlphaAnimation anim=new AlphaAnimation(0f,1f);
			anim.setDuration(2000);
			rateText.startAnimation(anim);
			rateText.setVisibility(View.VISIBLE);
		}
		
	}
	
	
	
	
	
	
	/**
	 * Carries each Target's time into the next one while a batch is built; startRound sets it back
	 * to 0 after layout, so every batch starts from time 0.
	 */
	long elapsedTime=0;
	
	/**
	 * Set back to -1 by resetGame at the start of each game.
	 */
	byte pressedIndex=-1;
	
	/**
	 * Stays -1 until the first tile is laid out, then is fixed for the activity's life at the tile
	 * area height minus one tile height, the y where every drop ends.
	 */
	float bottomY=-1;
	
	@Override
	protected void onStop() 
	{
		super.onStop();

		// Cancelling first stops the drops before their views are faded and hidden below.
		for (Animator a:animators)
		{
			a.cancel();
		}
		
		// One half-to-zero alpha fade of 300 ms is shared by all tile views.
		AlphaAnimation anim=new AlphaAnimation(0.5f,0);
		anim.setDuration(300);
		
		
		for (ImageView iv:tileViews)
		{
			iv.startAnimation(anim);
			iv.setVisibility(View.INVISIBLE);
		}
		
		adView.setVisibility(View.VISIBLE);
		
		tutorialText.setVisibility(View.VISIBLE);
		shareButton.setVisibility(View.VISIBLE);
		buttonsLayout.setVisibility(View.INVISIBLE);

		gameOverText.setVisibility(View.VISIBLE);
		newGameButton.setVisibility(View.VISIBLE);
		leaderboardButton.setVisibility(View.VISIBLE);

		gameOverText.setVisibility(View.VISIBLE);

		scoreText.setVisibility(View.GONE);
		
		soundCheckBox.setVisibility(View.VISIBLE);
		
		// Reads the stored best before saving, so the message can show both values; for example,
		// score 12 over a stored 8 saves 12 and shows 12 and 8.
		int recordScore=getBestScore();
		if (score>recordScore)
		{
			saveScore(score);
			gameOverText.setText(getResources().getString(R.string.str_new_record) + " " + score+getResources().getString(R.string.str_old_record)+ " "+recordScore);
			// The new best is submitted only when f().c() returns true.
			if (f().c())
			{
				submitScore(getBestScore());
			}
		}
		else
		{
			gameOverText.setText(getResources().getString(R.string.str_score)+ " " + score+ getResources().getString(R.string.str_record)+ " " +recordScore);
		}
		
	}


	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		soundPool.release();
	}



	void showStartScreen()
	{
		scoreText.setVisibility(View.INVISIBLE);
		gameOverText.setVisibility(View.INVISIBLE);
		buttonsLayout.setVisibility(View.INVISIBLE);
		
		showAds();
	}
	
	/**
	 * Score and level are zeroed before startRound, so generateTiles numbers the new Targets from
	 * level 0.
	 */
	void resetGame()
	{
		gameOver=false;
		
		// Guarded because deadTileView starts null.
		if (null!=deadTileView)
			deadTileView.setVisibility(View.GONE);
		
		scoreText.setText("Points "+score);
        
		newGameButton.setVisibility(View.INVISIBLE);
		leaderboardButton.setVisibility(View.INVISIBLE);
		gameOverText.setVisibility(View.INVISIBLE);
		buttonsLayout.setVisibility(View.VISIBLE);
		scoreText.setVisibility(View.VISIBLE);
		soundCheckBox.setVisibility(View.INVISIBLE);
		
		// Clears any fade left by onStop before layoutTiles takes these views off the screen.
		for (ImageView iv:tileViews)
		{
			iv.clearAnimation();
			iv.setVisibility(View.INVISIBLE);
		}
		
		score=0;
		level=0;

		scoreText.setText(getResources().getString(R.string.str_score)+" " + score);
		
		
        startRound();
        
		scoreText.setVisibility(View.VISIBLE);

		adView.setVisibility(View.GONE);
		tutorialText.setVisibility(View.INVISIBLE);
		shareButton.setVisibility(View.INVISIBLE);
		
		elapsedTime=0;

		pressedIndex=-1;
		
		leftButton.setPressed(false);
		middleButton.setPressed(false);
		rightButton.setPressed(false);
		
	}
	
	/**
	 * generateTiles must run first, since layoutTiles reads the new Targets' type, time and
	 * duration.
	 */
	void startRound()
	{
		generateTiles();
		layoutTiles();
		elapsedTime=0;
	}
	
	
	/**
	 * Ends the game by adding a white overlay the size of the playfield that fades from half to
	 * zero alpha in 300 ms, then giving the first tile view its dead image with width and height
	 * swapped.
	 */
	void showFailure()
	{
		gameOver = true;

		// Plays the solve sound when sound is on, as a hit does.
		playSolveSound(playfieldLayout);
		
		final FrameLayout fl=new FrameLayout(this);
		
		fl.setLayoutParams(new ViewGroup.LayoutParams(playfieldLayout.getWidth(),playfieldLayout.getHeight()));
		fl.setBackgroundColor(Color.WHITE);

		MainActivity.this.addContentView(fl,fl.getLayoutParams());
		
		AlphaAnimation anim=new AlphaAnimation(0.5f,0);
		anim.setDuration(300);
		fl.startAnimation(anim);
		fl.setVisibility(View.INVISIBLE);
		
		// Swaps the first tile's width and height; for example, 200 by 100 becomes 100 by 200.
		int width=tileViews.get(0).getLayoutParams().width;
		
		int height=tileViews.get(0).getLayoutParams().height;
		
		tileViews.get(0).getLayoutParams().width=height;
		tileViews.get(0).getLayoutParams().height=width;
    	// A type with no case here keeps its normal image.
    	switch (tiles.get(0).type)
    	{
    	case Target.RED:
    		tileViews.get(0).setImageResource(R.drawable.adead);
    		break;
    	case Target.BLUE:
    		tileViews.get(0).setImageResource(R.drawable.bdead);
    		break;
    	case Target.CYAN:
    		tileViews.get(0).setImageResource(R.drawable.cdead);
    		break;
    	case Target.TAN:
    		tileViews.get(0).setImageResource(R.drawable.ddead);
    		break;
    	case Target.TRIPLE:
    		tileViews.get(0).setImageResource(R.drawable.edead);
    		break;
    	}
    	
		adView.setVisibility(View.VISIBLE);

	}
	
	
	/**
	 * Empties the list, then adds 50 Targets, each built from the current level and the previous
	 * Target's time; level rises by one per Target, so one batch started at level 0 leaves it at
	 * 50.
	 */
	void generateTiles()
	{
		tiles.removeAll(tiles);

		int i;
		
		for (i=0;i<50;i++)
		{
			tiles.add(new Target(level, elapsedTime));
			level++;
			elapsedTime=tiles.get(i).time;
		}
	}

	void layoutTiles()
	{
		// The last batch's tiles and the flashes that ended a game leave the content view; its
		// first child is the layout itself.
		ViewGroup content=(ViewGroup) findViewById(android.R.id.content);
		content.removeViews(1,content.getChildCount()-1);
		tileViews.removeAll(tileViews);
		animators.removeAll(animators);

		int i;
	
		
		// Tiles are a fifth of the playfield width and a tenth of its height; a 1000 by 2000
		// playfield gives 200 by 200 tiles.
		int tileWidth=playfieldLayout.getWidth()/5;
		int tileHeight=playfieldLayout.getHeight()/10;

		int[] lanes=new int[4];
		
		ArrayList<Integer> lanesList=new ArrayList<Integer>(tiles.size());
		
		for (i=0;i<lanes.length;i++)
		{
			// Division happens before the multiply, so a 1000 wide playfield gives lanes at x 0,
			// 250, 500 and 750.
			lanes[i]=playfieldLayout.getWidth()/4*i;
		}
		
		int randomIndex=0;
		
		for (i=0;i<tiles.size();i++)
		{
			// Picks an index from 0 to 3 with equal chance.
			randomIndex=(int) (Math.random()*(((lanes.length-1)-0) +1)) + 0;
			if (i!=0)
			{
				// pick a lane different from the previous tile's lane
				while (lanes[randomIndex]==lanesList.get(i-1))
				{
					randomIndex=(int) (Math.random()*(((lanes.length-1)-0) +1)) + 0;
				}
				
				// lanesList ends with one x per tile, no two neighbours sharing a lane.
				lanesList.add(lanes[randomIndex]);
				
			}
			else
			{
				lanesList.add(lanes[randomIndex]);
			}
		
		}
		
		for (i=0;i<tiles.size();i++)
		{
			// Each view is sized to a tile and added straight to the content view, over the
			// layout.
			tileViews.add(new ImageView(this));
			tileViews.get(tileViews.size()-1).setLayoutParams(new ViewGroup.LayoutParams(tileWidth,tileHeight));
			 switch (tiles.get(i).type)
		    	{
		    	case Target.RED:
		    		tileViews.get(tileViews.size()-1).setImageResource(R.drawable.a);
		    		break;
		    	case Target.BLUE:
		    		tileViews.get(tileViews.size()-1).setImageResource(R.drawable.b);
		    		break;
		    	case Target.CYAN:
		    		tileViews.get(tileViews.size()-1).setImageResource(R.drawable.c);
		    		break;
		    	case Target.TAN:
		    		tileViews.get(tileViews.size()-1).setImageResource(R.drawable.d);
		    		break;
		    	case Target.TRIPLE:
		    		tileViews.get(tileViews.size()-1).setImageResource(R.drawable.e);
		    		break;
		    	}
			 MainActivity.this.addContentView(tileViews.get(tileViews.size()-1),tileViews.get(tileViews.size()-1).getLayoutParams());
			 // Each tile starts one tile height above the top edge, so it enters from off screen.
			 float top=-tileViews.get(tileViews.size()-1).getLayoutParams().height;
			 if (bottomY==-1)
			 {
				 bottomY=tileAreaLayout.getHeight()-tileViews.get(tileViews.size()-1).getLayoutParams().height;
			 }
			 // Removing from the front takes the lanes in tile order.
			 tileViews.get(tileViews.size()-1).setX(lanesList.remove(0));
			 tileViews.get(tileViews.size()-1).setY(top);
			 // Every animator starts now, and each tile's start delay of its Target time staggers
			 // the drops; the linear interpolator keeps the fall speed constant over the tile's
			 // duration.
			 ObjectAnimator animation = ObjectAnimator.ofFloat(tileViews.get(tileViews.size()-1), "translationY", top, bottomY);
			 animation.setDuration(tiles.get(i).duration);
			 animation.setStartDelay(tiles.get(i).time);
			 animation.setInterpolator(new LinearInterpolator());
			 animation.addListener(new GameOverListener(this));
			 animation.start();
			 animators.add(animation);

			 
		}
	}
	
    
    /**
     * Stores the best score under "key"; commit writes the change before returning.
     */
    void saveScore(int recordScore)
    {
        int mode = Activity.MODE_PRIVATE;
        SharedPreferences mySharedPreferences = getSharedPreferences("myPrefsKey", mode); 
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putInt("key",recordScore);
        editor.commit(); 
    	
    }
    
    /**
     * Returns 0 when no score has been saved yet.
     */
    int getBestScore()
    {
        int mode = Activity.MODE_PRIVATE;
        SharedPreferences mySharedPreferences = getSharedPreferences("myPrefsKey", mode); 
        return mySharedPreferences.getInt("key", 0);
    }
    
	/**
	 * Starts a new sound task for each call, and only when sound is on.
	 */
	void playLooseSound(View v)
    {
    	if (isSoundOn())
    	{
        	PlaySoundTask psTask=new PlaySoundTask(MainActivity.this);
        	psTask.execute("");
    	}
    	
		
    }
	
	/**
	 * Sets the flag that countLaunch checks, after which the rate text is no longer shown.
	 */
	void markRated()
	{
        int mode = Activity.MODE_PRIVATE;
        SharedPreferences mySharedPreferences = getSharedPreferences("myPrefsKey", mode); 
        SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putBoolean("rated", true);
		editor.commit();
	}
	
	
	void playSolveSound(View v)
    {
    	if (isSoundOn())
    	{
			PlayAlternateSoundTask psTask=new PlayAlternateSoundTask(MainActivity.this);
			psTask.execute("");
    	}
    	
    }
    
    void setSoundEnabled(boolean val)
    {
        int mode = Activity.MODE_PRIVATE;
        SharedPreferences mySharedPreferences = getSharedPreferences("myPrefsKey", mode); 
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putBoolean("sound", val);
        editor.commit(); 
    }

    boolean isSoundOn()
    {
        int mode = Activity.MODE_PRIVATE;
        SharedPreferences mySharedPreferences = getSharedPreferences("myPrefsKey", mode); 
        return mySharedPreferences.getBoolean("sound", true);
    }
    
    
	@Override
	public void d_() 
	{
	}
	
	/**
	 * Submits the stored best, then opens the leaderboard when pendingLeaderboard is set, clearing
	 * the flag first so it opens only once.
	 */
	@Override
	public void e_() 
	{
		submitScore(getBestScore());
		if (pendingLeaderboard) 
		{
			pendingLeaderboard=false;
			showLeaderboard();
		}
	}
	
	void submitScore(int recordScore)
	{
		com.google.android.gms.games.c.h.a(f(),leaderboardId,recordScore);
	}
	
	void showLeaderboard()
	{
		// When f().c() is false, e().d() is called instead and nothing is submitted.
		if (f().c())
		{
			pendingLeaderboard=false;
			submitScore(getBestScore());
			startActivityForResult(com.google.android.gms.games.c.h.a(f(),leaderboardId), 0);
		}
		else
			e().d();
	}
	
//Help for counting app launches for rating property
	boolean countLaunch(boolean readOnly)
	{
		int mode = Activity.MODE_PRIVATE;
        SharedPreferences mySharedPreferences = getSharedPreferences("myPrefsKey", mode); 
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        // Adds one to the stored count before any test; with readOnly false the count is stored
        // only while it stays at or below 5, so it stops at 5.
        long launchCount = mySharedPreferences.getLong("launch_count", 0) + 1;
        if (!readOnly && launchCount<=5)
        {
        	editor.putLong("launch_count", launchCount);
        }
        // Commits even when nothing was put.
        editor.commit();
        
        boolean retVal=false;
        
        // Stored 5 gives 6, which exceeds 5 and returns true if not rated; stored 4 gives 5 and
        // returns false.
        if ((!mySharedPreferences.getBoolean("rated",false))&&(launchCount>5))
        {
        	retVal=true;
        }	
        return retVal;
	}
	
	
	
	
	
	
	/**
	 * Starts null; resetGame hides it only once it has been set.
	 */
	ImageView deadTileView=null;
	
	void showAds()
	{
		TelephonyManager tm = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
		
		// Builds an ad request and passes it to the ad view.
		b_2 adRequest= (new d_2()).a();
		adView.a(adRequest);
	}
	
	
}
