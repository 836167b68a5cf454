// Stand-in of appcompat-v7's ActionBarActivity, which 28.0.0 no longer holds: the older name of
// AppCompatActivity.
package android.support.v7.app;

public class ActionBarActivity extends AppCompatActivity {
}
