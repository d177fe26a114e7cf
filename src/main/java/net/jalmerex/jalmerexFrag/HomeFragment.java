/*
 * Shows a home screen of horizontally scrolling movie rows, a category strip, an optional update
 * banner and an optional message panel, all filled from one JSON feed. onCreateView binds every
 * view, gives each row a horizontal layout, wires the buttons and, when a network is available,
 * starts the Home task. Home fetches the feed on a background thread and parses the "GOMOV" object
 * into the row lists and into public static fields. It then calls setResult, which attaches
 * adapters and decides which sections and panels are visible. The genre buttons read the static
 * category ids that the parse writes, so their extras depend on a load having finished.
 */
package net.jalmerex.jalmerexFrag;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import net.jalmerex.jalmerexAdapt.MovieAdapter;
import net.jalmerex.jalmerexAdapt.FronCatAdapter;
import net.jalmerex.jalmerexBase.R;
import net.jalmerex.jalmerexBase.acFeatr;
import net.jalmerex.jalmerexBase.acGen;
import net.jalmerex.jalmerexBase.acMainHome;
import net.jalmerex.jalmerexBase.acNewu;
import net.jalmerex.jalmerexConf.jUtil;
import net.jalmerex.jalmerexConf.setupAPP;
import net.jalmerex.jalmerexItem.ItemDec;
import net.jalmerex.jalmerexItem.ItemListCategory;
import net.jalmerex.jalmerexItem.ItemListChannel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {
    /**
     * One horizontal row per section; mCatView holds the category strip and the other ten show
     * movie items.
     */
    RecyclerView mLatestView, mCatView,
            mFeaturedView, mActionView,
            mAnimationView, mAdventureView,
            mScifiView, mHorthriView,
            mDraromView, mComcrimeView,
            mRequestView;

    /**
     * Each adapter is created in setResult only when its list is non-empty, so an adapter stays
     * null for a section that had no items.
     */
    MovieAdapter mLatestAdapter, mFeaturedAdapter,
            mRequestAdapter, mHorthriAdapter,
            mAnimationAdapter, mAdventureAdapter,
            mDraromAdapter, mComcrimeAdapter,
            mScifiAdapter, mActionAdapter;

    /**
     * Built in setResult for every load that reaches it, even when the category list is empty.
     */
    FronCatAdapter mCatadapter;

    /**
     * Filled by the parse loops in onPostExecute and handed to the adapters in setResult; each
     * list is created fresh in onCreateView.
     */
    ArrayList<ItemListChannel> mLatestList, mRequestList,
            mFeaturedList, mActionList,
            mDraromList, mAnimationList,
            mComcrimeList, mAdventureList,
            mScifiList, mHorthriList;

    /**
     * Category entries from the "categorylist" array, shown through mCatadapter in mCatView.
     */
    ArrayList<ItemListCategory> mListItem;

    /**
     * Section containers whose visibility follows the emptiness of the matching list, plus the
     * update banner (lupdate), the no-data panel and the message panel (msgFront).
     */
    RelativeLayout lupdate, noData, rnewrelease, msgFront,
            raction, radventure,
            ranimation, rscifi, rhororthriler, rdramaromance,
            rcomedycrime, rrequest, rpopular;

    ImageView imgUpdate;
    TextView txtpesan, txtLink;
    Button btnDismiss, btnUpdate, btnnewUpdate, btnPopular,
            btnAction, btnAdventure, btnAnimation, btnScifi,
            btnHorthri, btnDrarom, btnComcrime, btnRequest;
    private ProgressBar progressBar;
    NestedScrollView mScrollView;

    private FragmentManager fragmentManager;
    /**
     * Category ids taken from the "cat_id" key of each genre array and sent by the genre buttons.
     * Being static, they keep their last value across fragment instances in the same process and
     * are null until something assigns them.
     */
    public static String bAction, bAdventure,
            bAnimation, bScifi, bHorthri,
            bDrarom, bComcrime;
    /**
     * Text and store id from the "app" array; a non-empty Message makes setResult show the message
     * panel instead of the main content.
     */
    public static String Message = "";
    public static String Link = "";
    /**
     * Numeric form of count_showawal, set only when the "app" entry parses completely.
     */
    public static int count_show;
    public static String count_showawal;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must contain every id looked up below; each findViewById result is
        // used later without a null check.
        View itemView = inflater.inflate(R.layout.fr_dash, container, false);

        // Main scrolling content; its visibility is switched against the progress bar, the no-data
        // panel and the message panel.
        mScrollView = itemView.findViewById(R.id.fronthome);
        msgFront = itemView.findViewById(R.id.msgfront);

        mLatestView = itemView.findViewById(R.id.rv_latest);
        mActionView = itemView.findViewById(R.id.rv_action);
        mAnimationView = itemView.findViewById(R.id.rv_animation);
        getActivity().setTitle(R.string.app_name);

        progressBar = itemView.findViewById(R.id.progressBar);
        lupdate = itemView.findViewById(R.id.l_update);
        noData = itemView.findViewById(R.id.nodata);

        rnewrelease = itemView.findViewById(R.id.newrelease);
        rpopular = itemView.findViewById(R.id.popular);
        raction = itemView.findViewById(R.id.action);
        radventure = itemView.findViewById(R.id.adventure);
        ranimation = itemView.findViewById(R.id.animation);
        rscifi = itemView.findViewById(R.id.scifi);
        rhororthriler = itemView.findViewById(R.id.hororthriler);
        rdramaromance = itemView.findViewById(R.id.dramaromance);
        rcomedycrime = itemView.findViewById(R.id.comedycrime);
        rrequest = itemView.findViewById(R.id.requestmovi);

        mCatView = itemView.findViewById(R.id.rv_category);
        mAdventureView = itemView.findViewById(R.id.rv_adventure);
        mScifiView = itemView.findViewById(R.id.rv_scifi);
        mHorthriView = itemView.findViewById(R.id.rv_horthri);
        mDraromView = itemView.findViewById(R.id.rv_drarom);
        mComcrimeView = itemView.findViewById(R.id.rv_comcrime);
        mRequestView = itemView.findViewById(R.id.rv_request);
        mFeaturedView = itemView.findViewById(R.id.rv_featured);

        imgUpdate = itemView.findViewById(R.id.pic_update);
        txtpesan = itemView.findViewById(R.id.psn);
        txtLink = itemView.findViewById(R.id.link);
        btnDismiss = itemView.findViewById(R.id.dismiss);
        btnUpdate = itemView.findViewById(R.id.tomupdate);
        btnnewUpdate = itemView.findViewById(R.id.btn_update);
        btnPopular = itemView.findViewById(R.id.btn_popular);

        btnAction = itemView.findViewById(R.id.btn_action);
        btnAdventure = itemView.findViewById(R.id.btn_adventure);
        btnAnimation = itemView.findViewById(R.id.btn_animation);
        btnScifi = itemView.findViewById(R.id.btn_scifi);
        btnHorthri = itemView.findViewById(R.id.btn_horthri);
        btnDrarom = itemView.findViewById(R.id.btn_drarom);
        btnComcrime = itemView.findViewById(R.id.btn_comcrime);
        btnRequest = itemView.findViewById(R.id.btn_requestmovi);

        // New empty lists on each view creation, so a recreated view starts with no items instead
        // of adding the next load to an earlier one.
        mListItem = new ArrayList<ItemListCategory>();
        mLatestList = new ArrayList<ItemListChannel>();
        mActionList = new ArrayList<ItemListChannel>();
        mAnimationList = new ArrayList<ItemListChannel>();
        mAdventureList = new ArrayList<ItemListChannel>();
        mScifiList = new ArrayList<ItemListChannel>();

        mHorthriList = new ArrayList<ItemListChannel>();
        mDraromList = new ArrayList<ItemListChannel>();
        mComcrimeList = new ArrayList<ItemListChannel>();
        mRequestList = new ArrayList<ItemListChannel>();
        mFeaturedList = new ArrayList<ItemListChannel>();

        //create object for the Fragment manager
        fragmentManager = getActivity().getSupportFragmentManager();

        // Nested scrolling is turned off so these horizontal rows inside the NestedScrollView
        // leave vertical scrolling to the outer view.
        mLatestView.setHasFixedSize(false);
        mLatestView.setNestedScrollingEnabled(false);
        mLatestView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // One decoration instance, built from R.dimen.item_offset, is added to all eleven rows.
        ItemDec itemDecoration = new ItemDec(getActivity(), R.dimen.item_offset);
        mLatestView.addItemDecoration(itemDecoration);

        mCatView.setHasFixedSize(false);
        mCatView.setNestedScrollingEnabled(false);
        mCatView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mCatView.addItemDecoration(itemDecoration);

        mFeaturedView.setHasFixedSize(false);
        mFeaturedView.setNestedScrollingEnabled(false);
        mFeaturedView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mFeaturedView.addItemDecoration(itemDecoration);

        mActionView.setHasFixedSize(false);
        mActionView.setNestedScrollingEnabled(false);
        mActionView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mActionView.addItemDecoration(itemDecoration);

        mAdventureView.setHasFixedSize(false);
        mAdventureView.setNestedScrollingEnabled(false);
        mAdventureView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mAdventureView.addItemDecoration(itemDecoration);

        mAnimationView.setHasFixedSize(false);
        mAnimationView.setNestedScrollingEnabled(false);
        mAnimationView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mAnimationView.addItemDecoration(itemDecoration);

        mScifiView.setHasFixedSize(false);
        mScifiView.setNestedScrollingEnabled(false);
        mScifiView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mScifiView.addItemDecoration(itemDecoration);

        mHorthriView.setHasFixedSize(false);
        mHorthriView.setNestedScrollingEnabled(false);
        mHorthriView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mHorthriView.addItemDecoration(itemDecoration);

        mDraromView.setHasFixedSize(false);
        mDraromView.setNestedScrollingEnabled(false);
        mDraromView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mDraromView.addItemDecoration(itemDecoration);

        mComcrimeView.setHasFixedSize(false);
        mComcrimeView.setNestedScrollingEnabled(false);
        mComcrimeView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mComcrimeView.addItemDecoration(itemDecoration);

        mRequestView.setHasFixedSize(false);
        mRequestView.setNestedScrollingEnabled(false);
        mRequestView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRequestView.addItemDecoration(itemDecoration);

        // The feed is requested only when jUtil reports a network; otherwise a toast is shown, no
        // task runs and the lists stay empty.
        if (jUtil.isNetworkAvailable(getActivity())) {
            new Home().execute(setupAPP.mainurlhome);
        } else {
            showToast(getString(R.string.conne_msg1));

        }

        // Opens the store listing for acMainHome.linkUpdate, which the parse sets from
        // "update_link". The market: scheme is tried first; when no installed app handles it,
        // startActivity throws ActivityNotFoundException and the same id is opened through the web
        // store address.
        imgUpdate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                            + acMainHome.linkUpdate)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                            + acMainHome.linkUpdate)));
                }
            }
        });

        // Closes the message panel and shows the main content that setResult hid when Message was
        // non-empty.
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mScrollView.setVisibility(View.VISIBLE);
                msgFront.setVisibility(View.GONE);
            }
        });

        // Opens the web store page for the id in Link from the "app" array, then closes the
        // message panel like the dismiss button.
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + Link)));
                msgFront.setVisibility(View.GONE);
                mScrollView.setVisibility(View.VISIBLE);
            }
        });

        btnnewUpdate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(getContext(), acNewu.class));
            }
        });

        btnPopular.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(getContext(), acFeatr.class));
            }
        });

        // Genre buttons open acGen with the row's category id under "Id" and a screen title under
        // "name". For example, if the last "actionchannels" entry had cat_id "7", this sends Id
        // "7" and name "Chose Your Action"; a tap before any load sends whatever bAction currently
        // holds.
        btnAction.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent objAc = new Intent(getContext(), acGen.class);
                objAc.putExtra("Id", HomeFragment.bAction);
                objAc.putExtra("name", "Chose Your Action");
                startActivity(objAc);
            }
        });

        btnAdventure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent objAc = new Intent(getContext(), acGen.class);
                objAc.putExtra("Id", HomeFragment.bAdventure);
                objAc.putExtra("name", "Adventure Time");
                startActivity(objAc);

            }
        });

        btnAnimation.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent objAc = new Intent(getContext(), acGen.class);
                objAc.putExtra("Id", HomeFragment.bAnimation);
                objAc.putExtra("name", "Enjoy Animation");
                startActivity(objAc);
            }
        });

        btnScifi.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent objAc = new Intent(getContext(), acGen.class);
                objAc.putExtra("Id", HomeFragment.bScifi);
                objAc.putExtra("name", "More Science Fiction");
                startActivity(objAc);
            }
        });

        btnHorthri.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent objAc = new Intent(getContext(), acGen.class);
                objAc.putExtra("Id", HomeFragment.bHorthri);
                objAc.putExtra("name", "Don't Watch Alone");
                startActivity(objAc);

            }
        });

        btnDrarom.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent objAc = new Intent(getContext(), acGen.class);
                objAc.putExtra("Id", HomeFragment.bDrarom);
                objAc.putExtra("name", "More Drama and Romance");
                startActivity(objAc);
            }
        });

        // Last of the seven genre buttons; each one follows the same pattern with its own static
        // id and title.
        btnComcrime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent objAc = new Intent(getContext(), acGen.class);
                objAc.putExtra("Id", HomeFragment.bComcrime);
                objAc.putExtra("name", "Just Fun and Crime");
                startActivity(objAc);

            }
        });


        return itemView;
    }

    /**
     * Loads the home feed off the main thread: onPreExecute shows the progress bar, doInBackground
     * downloads the text and onPostExecute parses it and fills the screen.
     */
    private class Home extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The content is hidden while loading so the empty rows are not shown; onPostExecute
            // brings it back.
            mScrollView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            // Only the first argument is used as the address. A null or empty return counts as no
            // data in onPostExecute.
            return jUtil.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The fragment may have left its activity (the screen closed or turned) while loading.
            if (!isAdded()) {
                return;
            }
            // The view is restored here, but the branches below and setResult may hide it again,
            // so the last of these calls decides what the user sees.
            progressBar.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);

            // No text at all: a toast and the no-data panel are shown, and setResult is not
            // called, so every section keeps its layout default.
            if ((null == result || result.length() == 0)) {
                showToast(getString(R.string.nodata));
                mScrollView.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);

            } else {
                mScrollView.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);

                try {
                    // All sections are read from one "GOMOV" object; a missing key or a wrong type
                    // throws JSONException and ends the parse at that point.
                    JSONObject mainJson = new JSONObject(result);
                    JSONObject jsonHome = mainJson.getJSONObject("GOMOV");

                    // Every entry sets the banner's visibility, so the last entry decides; an
                    // empty "update_link" hides the banner and a non-empty one shows it, stores
                    // the id for the banner click and loads the image from setupAPP.imgmovie plus
                    // "update_gambar". An empty array leaves the banner as it was.
                    JSONArray jsonUp = jsonHome.getJSONArray("list_update");
                    for (int i = 0; i < jsonUp.length(); i++) {
                        JSONObject objJsonUpdate = jsonUp.getJSONObject(i);
                        if (objJsonUpdate.getString("update_link").isEmpty()) {
                            lupdate.setVisibility(View.GONE);
                        } else {
                            lupdate.setVisibility(View.VISIBLE);
                            acMainHome.linkUpdate = objJsonUpdate.getString("update_link");
                            Picasso.with(getActivity())
                                    .load(setupAPP.imgmovie + objJsonUpdate.getString("update_gambar"))
                                    .into(imgUpdate);
                        }
                    }

                    // Each category needs "cid" as an int plus a name and an image string.
                    JSONArray jsonCategory = jsonHome.getJSONArray("categorylist");
                    for (int i = 0; i < jsonCategory.length(); i++) {
                        JSONObject objJsonCategory = jsonCategory.getJSONObject(i);
                        ItemListCategory objItem = new ItemListCategory();
                        objItem.setCategoryId(objJsonCategory.getInt("cid"));
                        objItem.setCategoryName(objJsonCategory.getString("category_name"));
                        objItem.setCategoryImage(objJsonCategory.getString("category_image"));

                        mListItem.add(objItem);
                    }

                    // "randomchannels" fills the request row. This loop and the nine after it read
                    // the same eleven keys for each item, and any missing key stops the whole
                    // parse, leaving later lists empty.
                    JSONArray jsonReq = jsonHome.getJSONArray("randomchannels");
                    for (int i = 0; i < jsonReq.length(); i++) {
                        JSONObject objJsonRe = jsonReq.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();
                        objItem.setId(objJsonRe.getInt("id"));
                        objItem.setChannelName(objJsonRe.getString("channel_title"));
                        objItem.setChannelQuality(objJsonRe.getString("channel_quality"));
                        objItem.setImage(objJsonRe.getString("channel_thumbnail"));
                        objItem.setChannelUrl(objJsonRe.getString("channel_url"));
                        objItem.setChannelSubtitle(objJsonRe.getString("channel_subtitle"));
                        objItem.setDescription(objJsonRe.getString("channel_desc"));
                        objItem.setChannelTrailer(objJsonRe.getString("channel_trailer"));
                        objItem.setDownload(objJsonRe.getString("download"));
                        objItem.setChannelYear(objJsonRe.getString("year"));
                        objItem.setCategoryName(objJsonRe.getString("category_name"));
                        mRequestList.add(objItem);

                    }

                    // "new_channels" fills the new-release row.
                    JSONArray jsonLatest = jsonHome.getJSONArray("new_channels");
                    for (int i = 0; i < jsonLatest.length(); i++) {
                        JSONObject objJson = jsonLatest.getJSONObject(i);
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
                        mLatestList.add(objItem);

                    }

                    // "popular_channels" fills the popular row shown through mFeaturedView.
                    JSONArray jsonFeatured = jsonHome.getJSONArray("popular_channels");
                    for (int i = 0; i < jsonFeatured.length(); i++) {
                        JSONObject objJsonFeature = jsonFeatured.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();
                        objItem.setId(objJsonFeature.getInt("id"));
                        objItem.setChannelName(objJsonFeature.getString("channel_title"));
                        objItem.setChannelQuality(objJsonFeature.getString("channel_quality"));
                        objItem.setImage(objJsonFeature.getString("channel_thumbnail"));
                        objItem.setChannelUrl(objJsonFeature.getString("channel_url"));
                        objItem.setChannelSubtitle(objJsonFeature.getString("channel_subtitle"));
                        objItem.setDescription(objJsonFeature.getString("channel_desc"));
                        objItem.setChannelTrailer(objJsonFeature.getString("channel_trailer"));
                        objItem.setDownload(objJsonFeature.getString("download"));
                        objItem.setChannelYear(objJsonFeature.getString("year"));
                        objItem.setCategoryName(objJsonFeature.getString("category_name"));
                        mFeaturedList.add(objItem);

                    }

                    // Genre arrays also carry "cat_id"; bAction is overwritten for every item, so
                    // it ends as the last item's id, and an empty array leaves the earlier value
                    // in place.
                    JSONArray jsonAction = jsonHome.getJSONArray("actionchannels");
                    for (int i = 0; i < jsonAction.length(); i++) {
                        JSONObject objJsonAction = jsonAction.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();
                        objItem.setId(objJsonAction.getInt("id"));
                        objItem.setChannelName(objJsonAction.getString("channel_title"));
                        objItem.setChannelQuality(objJsonAction.getString("channel_quality"));
                        objItem.setImage(objJsonAction.getString("channel_thumbnail"));
                        objItem.setChannelUrl(objJsonAction.getString("channel_url"));
                        objItem.setChannelSubtitle(objJsonAction.getString("channel_subtitle"));
                        objItem.setDescription(objJsonAction.getString("channel_desc"));
                        objItem.setChannelTrailer(objJsonAction.getString("channel_trailer"));
                        objItem.setDownload(objJsonAction.getString("download"));
                        objItem.setChannelYear(objJsonAction.getString("year"));
                        objItem.setCategoryName(objJsonAction.getString("category_name"));
                        bAction = objJsonAction.getString("cat_id");
                        mActionList.add(objItem);

                    }

                    // Same parse as the action array, writing bAdventure and mAdventureList.
                    JSONArray jsonAdventure = jsonHome.getJSONArray("adventurechannels");
                    for (int i = 0; i < jsonAdventure.length(); i++) {
                        JSONObject objJsonAdventure = jsonAdventure.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();
                        objItem.setId(objJsonAdventure.getInt("id"));
                        objItem.setChannelName(objJsonAdventure.getString("channel_title"));
                        objItem.setChannelQuality(objJsonAdventure.getString("channel_quality"));
                        objItem.setImage(objJsonAdventure.getString("channel_thumbnail"));
                        objItem.setChannelUrl(objJsonAdventure.getString("channel_url"));
                        objItem.setChannelSubtitle(objJsonAdventure.getString("channel_subtitle"));
                        objItem.setDescription(objJsonAdventure.getString("channel_desc"));
                        objItem.setChannelTrailer(objJsonAdventure.getString("channel_trailer"));
                        objItem.setDownload(objJsonAdventure.getString("download"));
                        objItem.setChannelYear(objJsonAdventure.getString("year"));
                        objItem.setCategoryName(objJsonAdventure.getString("category_name"));
                        bAdventure = objJsonAdventure.getString("cat_id");
                        mAdventureList.add(objItem);

                    }

                    // Same parse, writing bAnimation and mAnimationList.
                    JSONArray jsonAnimation = jsonHome.getJSONArray("animationchannels");
                    for (int i = 0; i < jsonAnimation.length(); i++) {
                        JSONObject objJsonAnimation = jsonAnimation.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();
                        objItem.setId(objJsonAnimation.getInt("id"));
                        objItem.setChannelName(objJsonAnimation.getString("channel_title"));
                        objItem.setChannelQuality(objJsonAnimation.getString("channel_quality"));
                        objItem.setImage(objJsonAnimation.getString("channel_thumbnail"));
                        objItem.setChannelUrl(objJsonAnimation.getString("channel_url"));
                        objItem.setChannelSubtitle(objJsonAnimation.getString("channel_subtitle"));
                        objItem.setDescription(objJsonAnimation.getString("channel_desc"));
                        objItem.setChannelTrailer(objJsonAnimation.getString("channel_trailer"));
                        objItem.setDownload(objJsonAnimation.getString("download"));
                        objItem.setChannelYear(objJsonAnimation.getString("year"));
                        objItem.setCategoryName(objJsonAnimation.getString("category_name"));
                        bAnimation = objJsonAnimation.getString("cat_id");
                        mAnimationList.add(objItem);

                    }

                    // Same parse, writing bScifi and mScifiList.
                    JSONArray jsonScifi = jsonHome.getJSONArray("scifichannels");
                    for (int i = 0; i < jsonScifi.length(); i++) {
                        JSONObject objJsonScifi = jsonScifi.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();
                        objItem.setId(objJsonScifi.getInt("id"));
                        objItem.setChannelName(objJsonScifi.getString("channel_title"));
                        objItem.setChannelQuality(objJsonScifi.getString("channel_quality"));
                        objItem.setImage(objJsonScifi.getString("channel_thumbnail"));
                        objItem.setChannelUrl(objJsonScifi.getString("channel_url"));
                        objItem.setChannelSubtitle(objJsonScifi.getString("channel_subtitle"));
                        objItem.setDescription(objJsonScifi.getString("channel_desc"));
                        objItem.setChannelTrailer(objJsonScifi.getString("channel_trailer"));
                        objItem.setDownload(objJsonScifi.getString("download"));
                        objItem.setChannelYear(objJsonScifi.getString("year"));
                        objItem.setCategoryName(objJsonScifi.getString("category_name"));
                        bScifi = objJsonScifi.getString("cat_id");
                        mScifiList.add(objItem);

                    }

                    // Same parse, writing bHorthri and mHorthriList.
                    JSONArray jsonHor = jsonHome.getJSONArray("horthrichannels");
                    for (int i = 0; i < jsonHor.length(); i++) {
                        JSONObject objJsonHor = jsonHor.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();
                        objItem.setId(objJsonHor.getInt("id"));
                        objItem.setChannelName(objJsonHor.getString("channel_title"));
                        objItem.setChannelQuality(objJsonHor.getString("channel_quality"));
                        objItem.setImage(objJsonHor.getString("channel_thumbnail"));
                        objItem.setChannelUrl(objJsonHor.getString("channel_url"));
                        objItem.setChannelSubtitle(objJsonHor.getString("channel_subtitle"));
                        objItem.setDescription(objJsonHor.getString("channel_desc"));
                        objItem.setChannelTrailer(objJsonHor.getString("channel_trailer"));
                        objItem.setDownload(objJsonHor.getString("download"));
                        objItem.setChannelYear(objJsonHor.getString("year"));
                        objItem.setCategoryName(objJsonHor.getString("category_name"));
                        bHorthri = objJsonHor.getString("cat_id");
                        mHorthriList.add(objItem);

                    }

                    // Same parse, writing bDrarom and mDraromList.
                    JSONArray jsonDrarom = jsonHome.getJSONArray("draromchannels");
                    for (int i = 0; i < jsonDrarom.length(); i++) {
                        JSONObject objJsonDrarom = jsonDrarom.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();
                        objItem.setId(objJsonDrarom.getInt("id"));
                        objItem.setChannelName(objJsonDrarom.getString("channel_title"));
                        objItem.setChannelQuality(objJsonDrarom.getString("channel_quality"));
                        objItem.setImage(objJsonDrarom.getString("channel_thumbnail"));
                        objItem.setChannelUrl(objJsonDrarom.getString("channel_url"));
                        objItem.setChannelSubtitle(objJsonDrarom.getString("channel_subtitle"));
                        objItem.setDescription(objJsonDrarom.getString("channel_desc"));
                        objItem.setChannelTrailer(objJsonDrarom.getString("channel_trailer"));
                        objItem.setDownload(objJsonDrarom.getString("download"));
                        objItem.setChannelYear(objJsonDrarom.getString("year"));
                        objItem.setCategoryName(objJsonDrarom.getString("category_name"));
                        bDrarom = objJsonDrarom.getString("cat_id");
                        mDraromList.add(objItem);

                    }

                    // Same keys in a different order; the order of reads does not change the
                    // result, since any missing key ends the parse.
                    JSONArray jsonCom = jsonHome.getJSONArray("comcrimechannels");
                    for (int i = 0; i < jsonCom.length(); i++) {
                        JSONObject objJsonCom = jsonCom.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();
                        objItem.setId(objJsonCom.getInt("id"));
                        objItem.setChannelName(objJsonCom.getString("channel_title"));
                        objItem.setChannelYear(objJsonCom.getString("year"));
                        objItem.setChannelQuality(objJsonCom.getString("channel_quality"));
                        objItem.setImage(objJsonCom.getString("channel_thumbnail"));
                        objItem.setChannelUrl(objJsonCom.getString("channel_url"));
                        objItem.setChannelSubtitle(objJsonCom.getString("channel_subtitle"));
                        objItem.setDownload(objJsonCom.getString("download"));
                        objItem.setDescription(objJsonCom.getString("channel_desc"));
                        objItem.setChannelTrailer(objJsonCom.getString("channel_trailer"));
                        objItem.setCategoryName(objJsonCom.getString("category_name"));
                        bComcrime = objJsonCom.getString("cat_id");
                        mComcrimeList.add(objItem);

                    }


                    // Message, Link and count_showawal are reassigned for each entry, so the last
                    // entry wins; with an empty array they keep their earlier static values.
                    JSONArray jsonApdetail = jsonHome.getJSONArray("app");
                    for (int i = 0; i < jsonApdetail.length(); i++) {
                        JSONObject objJsonApdetail = jsonApdetail.getJSONObject(i);
                        Message = objJsonApdetail.getString("message");
                        Link = objJsonApdetail.getString("link");
                        count_showawal = objJsonApdetail.getString("count_show");
                        // "count_show" arrives as a string and is converted to an int here; a
                        // value that is not a number stops the parse like a missing key.
                        count_show = Integer.parseInt(count_showawal);
                    }


                } catch (JSONException | NumberFormatException e) {
                    // A failed parse is only logged. Lists already filled stay filled, so with a
                    // break in "adventurechannels" the request, new, popular and action rows still
                    // show while the later genre rows are hidden.
                    e.printStackTrace();
                }

                // Runs after every non-empty response, whether or not the parse completed, so the
                // screen always reflects what was read.
                setResult();
            }
        }
    }

    /**
     * Turns the parsed lists and the app message into visible sections; it must run after the
     * parse because it reads the lists and Message only once.
     */
    private void setResult() {

        // The same rule holds for each of the ten movie rows: a non-empty list gets a new adapter
        // and its container is shown, and an empty list hides the container and attaches no
        // adapter.
        if (!mLatestList.isEmpty()) {
            mLatestAdapter = new MovieAdapter(getActivity(), mLatestList);
            mLatestView.setAdapter(mLatestAdapter);
            rnewrelease.setVisibility(View.VISIBLE);
        } else {
            rnewrelease.setVisibility(View.GONE);
        }

        if (!mActionList.isEmpty()) {
            mActionAdapter = new MovieAdapter(getActivity(), mActionList);
            mActionView.setAdapter(mActionAdapter);
            raction.setVisibility(View.VISIBLE);
        } else {
            raction.setVisibility(View.GONE);
        }

        if (!mAdventureList.isEmpty()) {
            mAdventureAdapter = new MovieAdapter(getActivity(), mAdventureList);
            mAdventureView.setAdapter(mAdventureAdapter);
            radventure.setVisibility(View.VISIBLE);
        } else {
            radventure.setVisibility(View.GONE);
        }

        if (!mAnimationList.isEmpty()) {
            mAnimationAdapter = new MovieAdapter(getActivity(), mAnimationList);
            mAnimationView.setAdapter(mAnimationAdapter);
            ranimation.setVisibility(View.VISIBLE);
        } else {
            ranimation.setVisibility(View.GONE);
        }

        if (!mScifiList.isEmpty()) {
            mScifiAdapter = new MovieAdapter(getActivity(), mScifiList);
            mScifiView.setAdapter(mScifiAdapter);
            rscifi.setVisibility(View.VISIBLE);
        } else {
            rscifi.setVisibility(View.GONE);
        }

        if (!mFeaturedList.isEmpty()) {
            mFeaturedAdapter = new MovieAdapter(getActivity(), mFeaturedList);
            mFeaturedView.setAdapter(mFeaturedAdapter);
            rpopular.setVisibility(View.VISIBLE);
        } else {
            rpopular.setVisibility(View.GONE);
        }

        if (!mHorthriList.isEmpty()) {
            mHorthriAdapter = new MovieAdapter(getActivity(), mHorthriList);
            mHorthriView.setAdapter(mHorthriAdapter);
            rhororthriler.setVisibility(View.VISIBLE);
        } else {
            rhororthriler.setVisibility(View.GONE);
        }

        if (!mDraromList.isEmpty()) {
            mDraromAdapter = new MovieAdapter(getActivity(), mDraromList);
            mDraromView.setAdapter(mDraromAdapter);
            rdramaromance.setVisibility(View.VISIBLE);
        } else {
            rdramaromance.setVisibility(View.GONE);
        }

        if (!mComcrimeList.isEmpty()) {
            mComcrimeAdapter = new MovieAdapter(getActivity(), mComcrimeList);
            mComcrimeView.setAdapter(mComcrimeAdapter);
            rcomedycrime.setVisibility(View.VISIBLE);
        } else {
            rcomedycrime.setVisibility(View.GONE);
        }

        if (!mRequestList.isEmpty()) {
            mRequestAdapter = new MovieAdapter(getActivity(), mRequestList);
            mRequestView.setAdapter(mRequestAdapter);
            rrequest.setVisibility(View.VISIBLE);
        } else {
            rrequest.setVisibility(View.GONE);
        }

        // The category strip has no empty check, so it gets an adapter even with zero categories.
        mCatadapter = new FronCatAdapter(getActivity(), mListItem);
        mCatView.setAdapter(mCatadapter);

        // The message panel and the main content swap places. For example, Message "Hello" with
        // Link "" shows the panel with that text, hides the content and hides the update button;
        // dismiss then brings the content back.
        if (Message.isEmpty()) {
            msgFront.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
        } else {
            msgFront.setVisibility(View.VISIBLE);
            txtpesan.setText(Message);
            mScrollView.setVisibility(View.GONE);

            // The update button is shown only when there is a store id for it to open.
            if (!Link.isEmpty()) {
                btnUpdate.setVisibility(View.VISIBLE);
            } else {
                btnUpdate.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows a long toast against the host activity.
     */
    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }
}
