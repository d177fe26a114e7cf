/*
 * Fetches a movie feed as JSON on a background thread and shows it in a three-column grid, with a
 * blurred backdrop and an ad banner. onCreate builds the views and picks the banner network from
 * acSplsh.status. When a network is available, it starts getCategory on the URL from feedUrl. The
 * task toggles the progress bar and parses each entry of the "GOMOV" array into an ItemListChannel
 * appended to mListItem. It then hands the list to displayData, which binds a new adapter and
 * decides whether the not-found panel shows.
 */
package net.jalmerex.jalmerexBase;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import net.jalmerex.jalmerexAdapt.MovieGridAdapter;
import net.jalmerex.jalmerexConf.jUtil;
import net.jalmerex.jalmerexConf.setupAPP;
import net.jalmerex.jalmerexItem.ItemDec;
import net.jalmerex.jalmerexItem.ItemListChannel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class acFeatr extends AppCompatActivity{

    /**
     * Allocated in onCreate before the task starts; onPostExecute and displayData both run on the
     * main thread, so the list is only touched from that thread.
     */
    ArrayList<ItemListChannel> mListItem;
    String Id,Name;
    ImageView imgChannel2;
    private LinearLayout lyt_not_found;
    public RecyclerView recyclerView;

    MovieGridAdapter adapter;
    public com.google.android.gms.ads.AdView mAdView;
    public AdView fbView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_feat);
        Intent i=getIntent();
        Id=i.getStringExtra("Id");

        setTitle("Best Popular Movies");

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mListItem=new ArrayList<>();
        imgChannel2=(ImageView)findViewById(R.id.img_channel2);
        Picasso.with(this)
                .load(R.drawable.bg)
                .transform(new BlurTransformation(this,13,1))
                .into(imgChannel2);

        LinearLayout banner = (LinearLayout) findViewById(R.id.adView);
        // Any status other than "admob" selects the Facebook 50dp banner; both networks take the
        // unit id in acSplsh.ads_banner.
        if (acSplsh.status.equals("admob")) {
            mAdView = new com.google.android.gms.ads.AdView(this);
            mAdView.setAdUnitId(acSplsh.ads_banner);
            banner.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
            mAdView.loadAd(adRequest);
        } else {
            fbView = new AdView(this, acSplsh.ads_banner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            banner.addView(fbView);
            fbView.loadAd();
        }
        lyt_not_found = (LinearLayout)findViewById(R.id.lyt_not_found);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        recyclerView = (RecyclerView)findViewById(R.id.vertical_courses_list);
        recyclerView.setHasFixedSize(true);

        int mNoOfColumns = 3;
        recyclerView.setLayoutManager(new GridLayoutManager(this,mNoOfColumns));
        ItemDec itemDecoration = new ItemDec(this, R.dimen.item_offset);
        recyclerView.addItemDecoration(itemDecoration);

        // The request only starts when jUtil reports a network; otherwise nothing is fetched, and
        // the views keep the visibility their layout gives them.
        if (jUtil.isNetworkAvailable(this)) {
            new getCategory().execute(feedUrl());
        }
    }

    /**
     * The feed this grid shows; acNewu shows the latest movies through the same screen.
     */
    String feedUrl() {
        // Package-private and overridable, so a subclass in this package can point the same screen
        // at another feed; onCreate reads it once, when starting the task.
        return setupAPP.recommovi;
    }
    /**
     * Runs the request off the main thread; params[0] is the feed URL, and the raw response string
     * is passed to onPostExecute.
     */
    private class getCategory extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(true);
        }
        @Override
        protected String doInBackground(String... params) {
            return jUtil.getJSONString(params[0]);
        }
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Progress is hidden before parsing, which makes the grid visible even if the response
            // turns out empty.
            showProgress(false);
            // A null or empty response skips both parsing and displayData and shows the not-found
            // panel directly.
            if (s != null && s.length() != 0) {
                try {
                    JSONObject mainJson = new JSONObject(s);
                    // Every entry must carry each key read below, since getInt and getString throw
                    // JSONException on a missing key and end the loop. Items added so far are
                    // kept: if the third of five entries lacks "year", two items are shown.
                    JSONArray jsonArray = mainJson.getJSONArray("GOMOV");
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        JSONObject objJson = jsonArray.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();
                        objItem.setId(objJson.getInt("id"));
                        objItem.setChannelName(objJson.getString("channel_title"));
                        objItem.setChannelQuality(objJson.getString("channel_quality"));
                        objItem.setImage(objJson.getString("channel_thumbnail"));
                        objItem.setChannelUrl(objJson.getString("channel_url"));
                        objItem.setChannelSubtitle(objJson.getString("channel_subtitle"));
                        objItem.setDescription(objJson.getString("channel_desc"));
                        objItem.setDownload(objJson.getString("download"));
                        objItem.setChannelTrailer(objJson.getString("channel_trailer"));
                        objItem.setChannelYear(objJson.getString("year"));
                        objItem.setCategoryName(objJson.getString("category_name"));
                        mListItem.add(objItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the try block whether or not parsing threw, so a partly parsed feed
                // still shows; an unparseable body leaves the list empty and shows the not-found
                // panel.
                displayData();
            } else {
                lyt_not_found.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Builds a new adapter on each call; with zero items, the not-found panel is shown over the
     * empty grid.
     */
    private void displayData(){
        adapter = new MovieGridAdapter(this,mListItem);
        recyclerView.setAdapter(adapter);
        if (adapter.getItemCount()==0){
            lyt_not_found.setVisibility(View.VISIBLE);
        }else {
            lyt_not_found.setVisibility(View.GONE);
        }
    }
    /**
     * True shows only the progress bar; false reveals the grid and leaves the not-found panel for
     * onPostExecute or displayData to set.
     */
    private void showProgress(boolean show){
        if (show){
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            lyt_not_found.setVisibility(View.GONE);
        }else {
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Home/Up goes back through onBackPressed and counts as handled; other items return the
        // superclass result.
        boolean ret = true;
        switch (menuItem.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                ret = super.onOptionsItemSelected(menuItem);
                break;
        }
        return ret;
    }
}
