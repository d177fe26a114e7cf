/*
 * Shows the user's saved favourite movies in a three-column grid, under a blurred background and
 * an ad banner. onCreate builds the views and the banner once. onResume reloads the favourites
 * from db_help and hands them to displayData, which swaps in a new MovieGridAdapter and toggles
 * the not-found panel. The data comes from local storage, so no background task or network check
 * is involved.
 */
package net.jalmerex.jalmerexBase;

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
import net.jalmerex.jalmerexConf.db_help;
import net.jalmerex.jalmerexItem.ItemDec;
import net.jalmerex.jalmerexItem.ItemListChannel;

public class acFavv extends AppCompatActivity {
    /**
     * Replaced on every onResume with the list returned by db_help.getFavourite(); displayData
     * binds whatever it holds at that moment.
     */
    ArrayList<ItemListChannel> mListItem;
    ImageView imgChannel2;
    private LinearLayout lyt_not_found;
    public RecyclerView recyclerView;
    db_help dbhelp;
    MovieGridAdapter adapter;
    public com.google.android.gms.ads.AdView mAdView;
    public AdView fbView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_fav);
        setTitle("Your Favorite Movies");

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Any status other than "admob" falls through to the Facebook banner; both networks take
        // their unit id from acSplsh.ads_banner.
        LinearLayout banner = (LinearLayout) findViewById(R.id.adView);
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

        // Created in onCreate so that onResume, which always runs after it, has a helper to query.
        dbhelp= new db_help(this);
        imgChannel2=(ImageView)findViewById(R.id.img_channel2);
        Picasso.with(this)
                .load(R.drawable.bg)
                .transform(new BlurTransformation(this,13,1))
                .into(imgChannel2);
        lyt_not_found = (LinearLayout)findViewById(R.id.lyt_not_found);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        recyclerView = (RecyclerView)findViewById(R.id.vertical_courses_list);
        recyclerView.setHasFixedSize(true);
        // With three columns, seven favourites, for example, lay out as rows of 3, 3 and 1.
        int mNoOfColumns = 3;
        recyclerView.setLayoutManager(new GridLayoutManager(this,mNoOfColumns));
        ItemDec itemDecoration = new ItemDec(this, R.dimen.item_offset);
        recyclerView.addItemDecoration(itemDecoration);
    }
    /**
     * Hides the progress bar and builds a fresh adapter over mListItem on each call, so the grid
     * matches the latest query; an empty list shows the not-found panel instead.
     */
    private void displayData(){
        progressBar.setVisibility(View.GONE);
        adapter = new MovieGridAdapter(acFavv.this,mListItem);
        recyclerView.setAdapter(adapter);

        if (adapter.getItemCount()==0){
            lyt_not_found.setVisibility(View.VISIBLE);
        }else {
            lyt_not_found.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Home/Up is handled here and reported as consumed; any other item goes to the superclass,
        // whose result is returned.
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
    /**
     * When true, only the progress bar is visible; when false, the grid is revealed and the
     * not-found panel keeps whatever visibility it had.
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
    public void onResume() {
        super.onResume();
        mListItem = dbhelp.getFavourite();
        displayData();
    }
}
