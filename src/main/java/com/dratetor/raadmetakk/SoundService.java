/*
 * Plays one sound per start request, named by the intent's "audio_url" extra. Content, web and
 * data paths are opened as URIs, and any other name is opened as an asset through the runner's
 * context. The started player is stored in this service and also published through
 * GenericTest.m_player.
 */
package com.dratetor.raadmetakk;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.yoyogames.runner.RunnerJNILib;

public class SoundService extends Service
{
    /**
     * Each start command replaces this with the newly started player.
     */
    MediaPlayer player;

	public SoundService() {
		super();
	}
	
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is driven only through start
        // intents.
        return null;
    }
 
    @Override
    public void onCreate() {
    }
 
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try {
            Log.i("yoyo", "SERVICE: " + intent.getStringExtra("audio_url") );
            // Content URIs, web URLs and data paths are played directly; anything else is an asset name
            if (intent.getStringExtra("audio_url").startsWith("content://") ||
                    intent.getStringExtra("audio_url").startsWith("http://") ||
                    intent.getStringExtra("audio_url").startsWith("https://") ||
                    intent.getStringExtra("audio_url").startsWith("/data/")
            )
            {
                Log.i("yoyo", "External Sound" );
                player = MediaPlayer.create(this, Uri.parse( intent.getStringExtra("audio_url")) );
                player.setLooping(false);
            }
            else
            {
                Log.i("yoyo", "INTERNAL Sound");
                AssetFileDescriptor afd = RunnerJNILib.ms_context.getAssets().openFd( intent.getStringExtra("audio_url") );
                player = new MediaPlayer();
                // The asset's offset and length select its bytes within the file the descriptor
                // refers to.
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                player.setLooping(false);
                // A player built with new needs a blocking prepare before start;
                // MediaPlayer.create already returns it prepared.
                player.prepare();
            }
            player.start();

            GenericTest.m_player = player;

        } catch (Throwable e) {
            // Any failure, such as a missing extra or an unopenable asset, is logged and not
            // rethrown.
            Log.i("yoyo", "SERVICE error: " + e.getMessage() + "; ", e );
        }
        return START_STICKY;
    }
    @Override
    public void onDestroy() {
        stopSelf();
		super.onDestroy();
    }
}
