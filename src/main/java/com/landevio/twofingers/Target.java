package com.landevio.twofingers;

public class Target {
	int type;
	long time; // At what time should it get on
	long duration;

	/**
	 * type is uniform in 1..5. time is 1 or 2 times (500 - difficulty), with a floor of 340 from
	 * difficulty 160 on. For example, difficulty 100 gives 400 or 800 ms past timeToAdd.
	 */
	public Target(int difficulty, long timeToAdd) {
		type = 1 + (int) (5 * Math.random());
		
		time = 1 + (long)(2*Math.random());
		if(difficulty < 160)
			time *= 500-difficulty;
		else
			time *= 340;
		time += timeToAdd;
		// Difficulty-based time you have to hit the target
		duration = 3200 - 10 * difficulty;
		if (duration < 1600) {
			duration = 1600;
		}
	}
	public final static int RED = 1;
	public final static int BLUE = 2;
	public final static int CYAN = 3;
	public final static int TAN = 4;
	public final static int TRIPLE = 5;
}
