/*
 * Shows the radio screen and hands both button presses to one AudioSerivce kept for the activity's
 * life. Play/Pause passes the stream address on every press, and Stop reaches the player only
 * after a first play.
 */
package elrevan.igemcity.com;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class RadioPlayerActivity extends AppCompatActivity {
    AudioSerivce audioSerivce = new AudioSerivce();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio_player);
    }

    public void PlayButton_Click(View view){
        // The radio stream's address is a setting in res/values/strings.xml.
        audioSerivce.Play_Pause(getString(R.string.radio_stream_url));
    }

    public void StopButton_Click(View view){
        // Before the first play there is no player to stop.
        if(!audioSerivce.isFirstTime()) {
            audioSerivce.Stop(false);
        }
    }
}
