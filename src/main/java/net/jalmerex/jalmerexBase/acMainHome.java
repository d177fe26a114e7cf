package net.jalmerex.jalmerexBase;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import net.jalmerex.jalmerexConf.jUtil;
import net.jalmerex.jalmerexConf.setupAPP;
import net.jalmerex.jalmerexFrag.HomeFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen: looks up the viewer's ISP, then hosts the home feed (HomeFragment) and opens the
 * favourites.
 */
public class acMainHome extends AppCompatActivity {
    /**
     * The app's code, sent as "kod" with every catalogue request.
     */
    public static final String IdPack = "net.jalmerex.jalmerexBase";
    /**
     * The viewer's ISP from setupAPP.configip. Until the lookup answers it holds a neutral name.
     */
    public static String dISP = "unresolved";
    /**
     * Package id of the update banner, set by HomeFragment.
     */
    public static String linkUpdate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_main);

        findViewById(R.id.btn_favorite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(acMainHome.this, acFavv.class));
            }
        });

        if (savedInstanceState == null) {
            // AsyncTask runs its tasks one after another, so the lookup ends before the feed that
            // HomeFragment starts is loaded.
            if (jUtil.isNetworkAvailable(this)) {
                new getIsp().execute(setupAPP.configip);
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, new HomeFragment())
                    .commit();
        }
    }

    private static class getIsp extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {
            String result = jUtil.getJSONString(params[0]);
            if (result != null && result.length() != 0) {
                try {
                    dISP = new JSONObject(result).getString("isp");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }
}
