// Stand-in for AndroidX's ComponentActivity: the framework's Activity through CompatActivity.
package activities;

public class BaseActivity extends appcompat.CompatActivity {
}
