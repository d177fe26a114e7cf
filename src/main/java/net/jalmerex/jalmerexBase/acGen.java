/*
 * Lists the movies of one genre, chosen by the "Id" and "name" intent extras, in a three-column
 * grid. onCreate sets the title from the name and prepares the grid. When a network is available,
 * it starts getCategory on gen_itemurl followed by the id, then adds the banner chosen by
 * acSplsh.status. getCategory fetches the JSON off the main thread and turns each "GOMOV" entry
 * into an ItemListChannel. displayData then binds these items and shows the not-found panel when
 * none arrive.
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

public class acGen extends AppCompatActivity {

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
        setContentView(R.layout.ac_genre);

        Intent i=getIntent();
        Id=i.getStringExtra("Id");
        // The "name" extra becomes the action-bar title, and the "Id" extra selects which genre
        // feed is requested.
        Name=i.getStringExtra("name");

        setTitle(Name);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must exist before the task is started below, because onPostExecute appends to it.
        mListItem=new ArrayList<>();

        imgChannel2=(ImageView)findViewById(R.id.img_channel2);
        Picasso.with(this)
                .load(R.drawable.bg)
                .transform(new BlurTransformation(this,13,1))
                .into(imgChannel2);
        lyt_not_found = (LinearLayout)findViewById(R.id.lyt_not_found);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        recyclerView = (RecyclerView)findViewById(R.id.vertical_courses_list);
        recyclerView.setHasFixedSize(true);

        int mNoOfColumns = 3;
        recyclerView.setLayoutManager(new GridLayoutManager(this,mNoOfColumns));
        ItemDec itemDecoration = new ItemDec(this, R.dimen.item_offset);
        recyclerView.addItemDecoration(itemDecoration);

        if (jUtil.isNetworkAvailable(this)) {
            // The id is appended straight to gen_itemurl, so an id of "12" requests gen_itemurl +
            // "12"; a missing extra appends the text "null" through string concatenation.
            new getCategory().execute(setupAPP.gen_itemurl + Id);
        }

        LinearLayout banner = (LinearLayout) findViewById(R.id.adView);
        // Any status other than "admob" uses the Facebook 50dp banner; both networks read their
        // unit id from acSplsh.ads_banner.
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
    }

    /**
     * Parses the same "GOMOV" layout as the task in acFeatr; the only URL used is the first one
     * passed to execute.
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
            // Hiding progress first makes the grid visible before any items are bound.
            showProgress(false);
            // A null or empty body shows the not-found panel and never sets an adapter.
            if (s != null && s.length() != 0) {
                try {
                    JSONObject mainJson = new JSONObject(s);
                    // A missing key in any entry throws JSONException, which stops the loop;
                    // entries already added stay in mListItem and are still shown.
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
                        objItem.setChannelTrailer(objJson.getString("channel_trailer"));
                        objItem.setDownload(objJson.getString("download"));
                        objItem.setChannelYear(objJson.getString("year"));
                        objItem.setCategoryName(objJson.getString("category_name"));
                        mListItem.add(objItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Called even after a parse error, so a body with no usable entries still falls
                // through to the not-found panel.
                displayData();
            } else {
                lyt_not_found.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces the adapter on each call; zero items shows the not-found panel, and one or more
     * hides it.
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
     * True hides the grid and the not-found panel behind the progress bar; false shows the grid
     * and leaves the panel unchanged.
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
        // Home/Up is consumed through onBackPressed; every other item returns the superclass
        // result.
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
