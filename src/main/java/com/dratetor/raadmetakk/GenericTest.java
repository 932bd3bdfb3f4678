/*
 * Shared static MediaPlayer slot that tests reset, then inspect after starting the service.
 */
package com.dratetor.raadmetakk;

public class GenericTest
{
    public static android.media.MediaPlayer m_player;
}
