/*
 * Holds a static count and activity list for the whole process, which any class can read or change
 * directly.
 */
package com.renlavex.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class PublicWay {

    public static int num = 4;
    public static List<Activity> activityList = new ArrayList<Activity>();
}
