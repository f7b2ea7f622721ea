// Stand-in for the old support library's AppCompatActivity, the type JiaoZiVideoPlayer 6 (built
// before AndroidX) looks the player's activity up as. The app's screens are AndroidX activities,
// none of them this type, so the player takes its plain Activity route.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
