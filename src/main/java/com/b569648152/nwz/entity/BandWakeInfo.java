/*
 * Sums a list of band activities in one pass. Walking stretches and running stretches each add
 * their steps, distance and calories to their own totals, and every other type is skipped. The
 * overall totals are then the walk and run sums added together.
 */
package com.b569648152.nwz.entity;

import java.util.List;

import lombok.Getter;

/** The sums of the walking (11) and running (12) stretches of a list of band activities. */
@Getter
public class BandWakeInfo {
    private int steps, distances, calories;
    private int walkSteps, walkDistances, walkCalories;
    private int runSteps, runDistances, runCalories;

    public BandWakeInfo(List<BandActivity> activities) {
        for (BandActivity activity : activities) {
            if (activity.getType() == 11) {
                walkSteps += activity.getSteps();
                walkDistances += activity.getDistance();
                walkCalories += activity.getCalories();
            } else if (activity.getType() == 12) {
                runSteps += activity.getSteps();
                runDistances += activity.getDistance();
                runCalories += activity.getCalories();
            }
        }
        // An empty list, or one with no walking or running, leaves every total at 0.
        steps = walkSteps + runSteps;
        distances = walkDistances + runDistances;
        calories = walkCalories + runCalories;
    }
}
