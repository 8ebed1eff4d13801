/*
 * Shows the launch layout, then after SPLASH_TIME_OUT milliseconds (3000, so three seconds) opens
 * MainActivity and finishes itself so Back does not return to the splash.
 */
package elrevan.igemcity.com;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class LaunchScreenActivity extends AppCompatActivity {

    private static int SPLASH_TIME_OUT = 3000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launchscreen);

        Runnable r = new Runnable() {

            @Override
            public void run() {
                Intent intent = new Intent(LaunchScreenActivity.this,MainActivity.class);
                startActivity(intent);

                // close this activity
                finish();
            }
        };

        // Created in onCreate on the main thread, so the handler posts the runnable back onto the
        // UI thread.
        Handler h = new Handler();

        h.postDelayed(r, SPLASH_TIME_OUT);

    }
}
