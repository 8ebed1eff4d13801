/*
 * Home screen showing the selected branch's display name and local time, starting with Ibadan. A
 * Timer refreshes both labels once a minute, handing the work to the UI thread because Timer tasks
 * run on a background thread, and onDestroy cancels it. The change button opens
 * ChangeBranchActivity for a result, and onActivityResult applies the returned branch id; the
 * other two buttons open the video and radio players.
 */
package elrevan.igemcity.com;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {

    public String SelectedBranch = Utility.Ibadan;
    Timer everyOneMinute  = new Timer();
    /**
     * 60,000 ms, used as both the first delay and the repeat period.
     */
    long interval =  (1000 * 60);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TextView txtCity = findViewById(R.id.txtCity);
        TextView txtLocalTime = findViewById(R.id.txtLocalTime);
        // getDisplayName goes first because it builds the branch list that getLocalTime reads
        // directly.
        txtCity.setText(Utility.getDisplayName(SelectedBranch));
        txtLocalTime.setText(Utility.getLocalTime(SelectedBranch));

        // The first refresh comes one interval after onCreate, which is why the labels are filled
        // directly above.
        everyOneMinute.schedule(new TimerTask() {
            @Override
            public void run() {

                Runnable r = new Runnable() {

                    @Override
                    public void run() {
                        TextView txtCity = findViewById(R.id.txtCity);
                        TextView txtLocalTime = findViewById(R.id.txtLocalTime);
                        txtCity.setText(Utility.getDisplayName(SelectedBranch));
                        txtLocalTime.setText(Utility.getLocalTime(SelectedBranch));
                    }
                };

                // Views may only be changed on the UI thread.
                MainActivity.this.runOnUiThread(r);

            }
        }, interval,interval);


    }


    protected void onResume(){
        super.onResume();
    }

    protected void onDestroy(){
        // Stops the timer thread so it no longer posts updates for a destroyed activity.
        everyOneMinute.cancel();
        super.onDestroy();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Only 1, the code ChangeBranchActivity sets on OK, applies a change; pressing Back gives
        // RESULT_CANCELED (0) and keeps the current branch.
        if(resultCode == 1){
             SelectedBranch = data.getStringExtra(Utility.BranchExtra);
            TextView txtCity = findViewById(R.id.txtCity);
            TextView txtLocalTime = findViewById(R.id.txtLocalTime);
            txtCity.setText(Utility.getDisplayName(SelectedBranch));
            txtLocalTime.setText(Utility.getLocalTime(SelectedBranch));

        }

    }

    public void ChangeButton_Click(View view){
        Intent intent = new Intent(this, ChangeBranchActivity.class);
        startActivityForResult(intent,0);
    }

    public void LiveButton_Click(View view){
        Intent intent = new Intent(this,VideoPlayerActivity.class);
        startActivity(intent);
    }

    public void RadioButton_Click(View view){
        Intent intent = new Intent(this,RadioPlayerActivity.class);
        startActivity(intent);
    }
}
