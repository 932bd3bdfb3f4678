// Stand-in for the game runner, a host engine.
package com.yoyogames.runner;

public class RunnerJNILib
{
    public static android.content.Context ms_context;
}
