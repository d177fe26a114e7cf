/*
 * Reads the movie's "Id", "Name" and "Image" extras, then shows the name and the poster. When Send
 * is tapped and a network is up, sendReport GETs setupAPP.reportmovie with the URL-encoded name
 * appended. The task disables Send while the request runs. It then toasts the server's message or,
 * when the answer is empty, failed or has another shape, the nodata string.
 */
package net.jalmerex.jalmerexBase;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import net.jalmerex.jalmerexConf.jUtil;
import net.jalmerex.jalmerexConf.setupAPP;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports a movie that does not play: shows the movie and sends its name to setupAPP.reportmovie.
 */
public class acRep extends AppCompatActivity {
    String Id, Name, Image;
    Button btnSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_report);

        Intent i = getIntent();
        Id = i.getStringExtra("Id");
        Name = i.getStringExtra("Name");
        Image = i.getStringExtra("Image");
        setTitle("Report Movie");

        ((TextView) findViewById(R.id.txt_name)).setText(Name);
        // Uses the same image base URL and placeholder as the category tiles.
        Picasso.with(this).load(setupAPP.imgmovie + Image).placeholder(R.drawable.bgitem)
                .into((ImageView) findViewById(R.id.img_channel));

        btnSend = (Button) findViewById(R.id.btn_send);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jUtil.isNetworkAvailable(acRep.this)) {
                    try {
                        // The name is encoded so spaces and symbols are safe in a query, e.g.
                        // "Quiet Cellar" becomes "Quiet+Cellar". Java requires UTF-8 support, so
                        // the catch is a formality.
                        new sendReport().execute(setupAPP.reportmovie + URLEncoder.encode(Name, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    // When offline, nothing is sent and the button stays enabled.
                    Toast.makeText(acRep.this, getString(R.string.conne_msg1), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private class sendReport extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Disabling Send stops a second tap from sending a duplicate report while the first is
            // in flight; onPostExecute enables it again.
            btnSend.setEnabled(false);
        }

        @Override
        protected String doInBackground(String... params) {
            // jUtil.getJSONString returns null on an IO failure or a non-200 status; both lead to
            // the nodata toast.
            return jUtil.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            btnSend.setEnabled(true);
            String msg = getString(R.string.nodata);
            if (result != null && result.length() != 0) {
                try {
                    // Expects {arrayname: [{MSG: text}]}. An empty array or a missing key throws
                    // JSONException, and msg keeps the nodata text.
                    msg = new JSONObject(result).getJSONArray(setupAPP.arrayname).getJSONObject(0).getString(setupAPP.MSG);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Toast.makeText(acRep.this, msg, Toast.LENGTH_LONG).show();
        }
    }
}
