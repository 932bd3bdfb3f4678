/*
 * Manual Robolectric run that reuses SoundServiceTest's device setup, starts the service once and
 * prints whether the shared player ended up playing.
 */
package com.dratetor.raadmetakk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlaySound
{
    @Test
    public void play() {
        new SoundServiceTest().setUpDevice();
        ShadowLog.stream = System.out;
        // When the audio_url system property is unset, this passes a null intent.
        SoundServiceTest.start(System.getProperty("audio_url"));
        System.out.println("playing: " + (GenericTest.m_player != null && GenericTest.m_player.isPlaying()));
    }
}
