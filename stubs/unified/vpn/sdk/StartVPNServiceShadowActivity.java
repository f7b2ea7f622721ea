// Stand-in for the VPN SDK's permission screen: it asks the system for the VPN permission and answers whether it is granted.
package unified.vpn.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;

import f.c.a.d_2;
import f.c.a.k_2;

import app.vpn.core.VpnException;

public class StartVPNServiceShadowActivity extends Activity {
    public static k_2 start(Context context, d_2 token) {
        return VpnService.prepare(context) == null ? k_2.i(null) : k_2.h(new VpnException("VPN permission is not granted"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent prepare = getIntent().getBooleanExtra("extra:stop", false) ? null : VpnService.prepare(this);
        if (prepare != null) {
            startActivityForResult(prepare, 1);
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }
}
