/*
 * Pins Target's type range, time step and fall duration for given first arguments, drawing 1000
 * times wherever the result is random.
 */
package com.landevio.twofingers;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class TargetTest {

    @Test
    public void typeIsOneToFive() {
        Set<Integer> types = new HashSet<Integer>();
        for (int i = 0; i < 1000; i++) {
            types.add(new Target(0, 0).type);
        }
        assertEquals(Set.of(1, 2, 3, 4, 5), types);
    }

    @Test
    public void timeIsOneOrTwoStepsAfterTheGivenTime() {
        Set<Long> steps = new HashSet<Long>();
        for (int i = 0; i < 1000; i++) {
            steps.add(new Target(100, 1000).time - 1000);
            steps.add(new Target(159, 1000).time - 1000);
            steps.add(new Target(160, 1000).time - 1000);
            steps.add(new Target(300, 1000).time - 1000);
        }
        // The step is 500 minus the first argument, floored at 340 from 160 on, and a target lands
        // one or two steps later: 100 gives 400 or 800, and 159 gives 341 or 682.
        assertEquals(Set.of(400L, 800L, 341L, 682L, 340L, 680L), steps);
    }

    @Test
    public void durationShrinksWithDifficultyDownTo1600() {
        assertEquals(3200, new Target(0, 0).duration);
        assertEquals(2200, new Target(100, 0).duration);
        assertEquals(1600, new Target(160, 0).duration);
        // Duration is 3200 minus ten times the first argument, stopping at 1600 from 160 on: 100
        // gives 2200.
        assertEquals(1600, new Target(300, 0).duration);
    }
}
