// Stand-in for AppCompat's AppCompatActivity: the framework's Activity.
package appcompat;

import android.app.Activity;

public class CompatActivity extends Activity {
}
