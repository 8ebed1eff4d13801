/*
 * Wraps one MediaPlayer so a single call toggles playback of a URL stream. The first call prepares
 * the player asynchronously and onPrepared starts it. Later calls use the clicks counter to
 * alternate between pause and start. Stop resets the counter so the next call builds a fresh
 * player.
 */
package elrevan.igemcity.com;

import android.media.MediaPlayer;

import java.io.IOException;

public class AudioSerivce implements MediaPlayer.OnPreparedListener {
    MediaPlayer player;
    /**
     * 0 means nothing has started since construction or Stop; after onPrepared an odd count means
     * playing and an even nonzero count means paused, e.g. 1 pause→2, 2 start→3.
     */
    int clicks = 0;

    public AudioSerivce() {
    }


    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {

            mediaPlayer.start();
            clicks++;
    }

   public boolean Play_Pause(String url) {
       // clicks stays 0 until onPrepared runs, so every call before then builds and prepares a new
       // player; the one before it, stopped or still preparing, is released first.
       if(clicks == 0) {
           if(player != null) {
               player.release();
           }
           player = new MediaPlayer();
           try {
               player.setDataSource(url);
           } catch (IOException e) {
               e.printStackTrace();
               return false;
           }
           player.setOnPreparedListener(this);
           player.prepareAsync();

       }
       else
       {
            if ((clicks % 2) != 0) {
                player.pause();
                clicks++;
            } else {
                player.start();
                clicks++;
            }
       }
       return  true;
   }

    public boolean Stop(boolean playNow) {
        // The stopped player is kept, and the next Play_Pause releases it before creating a new
        // one.
        player.stop();
        clicks = 0;
        return  true;
    }

    public boolean isPlaying(){
        return  player.isPlaying();
    }

    public boolean isFirstTime(){
        return  clicks == 0;
    }
}
