/*
 * Lets the user pick a branch from a spinner filled with Utility.getBranches() and returns its id
 * to the caller. onItemSelected looks up the chosen position in that same list, so spinner
 * position and list index always agree.
 */
package elrevan.igemcity.com;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

public class ChangeBranchActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    String selectedBranch;

    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        StreamingBranch branch = Utility.getBranches().get(pos);
        selectedBranch = branch.getId();
    }

    public void onNothingSelected(AdapterView<?> parent) {
        // Another interface callback
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_branch);
        Spinner spinner = findViewById(R.id.branchSpinner);
        spinner.setOnItemSelectedListener(this);
        ArrayAdapter adapter = new ArrayAdapter(this , R.layout.branch_view, Utility.getBranches());
        spinner.setAdapter(adapter);
    }

    public void OkButton_Click(View view){
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(Utility.BranchExtra,selectedBranch);
        // Result code 1 is the value MainActivity.onActivityResult checks before applying the
        // branch.
        setResult(1,intent);
        finish();
    }
}
