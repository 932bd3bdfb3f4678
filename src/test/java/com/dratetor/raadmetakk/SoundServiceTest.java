/*
 * Robolectric tests that start SoundService and check the player it leaves in
 * GenericTest.m_player. setUpDevice gives the host runner an application context, gives every
 * shadow player media info for any source, and emulates invalid-state errors instead of throwing.
 */
package com.dratetor.raadmetakk;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowMediaPlayer.*;

import android.content.Intent;

import com.yoyogames.runner.RunnerJNILib;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SoundServiceTest
{
    @Before
    public void setUpDevice() {
        RunnerJNILib.ms_context = RuntimeEnvironment.getApplication();
        setMediaInfoProvider(source -> new MediaInfo());
        setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(InvalidStateBehavior.EMULATE));
    }

    static int start(String url) {
        // A null url sends a null intent, as Android does when restarting a sticky service.
        Intent intent = url == null ? null : new Intent().putExtra("audio_url", url);
        return Robolectric.buildService(SoundService.class).create().get().onStartCommand(intent, 0, 1);
    }

    static void assertPlays(String url) {
        // Cleared first, so a start that sets no player fails here with NullPointerException
        // instead of passing on an earlier test's player.
        GenericTest.m_player = null;
        start(url);
        assertTrue(url, GenericTest.m_player.isPlaying());
        assertFalse(GenericTest.m_player.isLooping());
    }

    @Test
    public void urlsPlayDirectly() {
        for (String url : new String[] {"content://m/1", "http://h/a", "https://h/a", "/data/a"})
            assertPlays(url);
    }

    @Test
    public void otherNamesPlayFromAssets() {
        assertPlays("beep.wav");
    }

    @Test
    public void failureKeepsPreviousPlayer() {
        // Seeds an unplayed player; both a missing asset and a null intent must return
        // START_STICKY and leave this exact instance.
        Object previous = GenericTest.m_player = new android.media.MediaPlayer();
        for (String url : new String[] {"missing.wav", null}) {
            assertEquals(SoundService.START_STICKY, start(url));
            assertSame(previous, GenericTest.m_player);
        }
    }
}
