/*
 * Opens the live video screen, points its VideoView at the configured stream address and starts
 * playback at once during creation.
 */
package elrevan.igemcity.com;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

public class VideoPlayerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        VideoView videoView = findViewById(R.id.videoView);
        // The live stream's address is a setting in res/values/strings.xml.
        videoView.setVideoURI(Uri.parse(getString(R.string.live_stream_url)));
        videoView.start();
    }
}
