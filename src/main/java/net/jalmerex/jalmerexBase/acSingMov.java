package net.jalmerex.jalmerexBase;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.squareup.picasso.Picasso;

import java.net.HttpCookie;
import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import net.jalmerex.jalmerexConf.db_help;
import net.jalmerex.jalmerexConf.HttpHandler;
import net.jalmerex.jalmerexConf.jUtil;
import net.jalmerex.jalmerexConf.setupAPP;
import net.jalmerex.jalmerexFrag.RelatedFragment;
import net.jalmerex.jalmerexItem.ItemListChannel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class acSingMov extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {
	private static String LOG_TAG = "EXAMPLE";
	public AdView fbView;
	private View mFab;
	private int mMaxScrollSize;
	private boolean mIsImageHidden;
	private static final int PERCENTAGE_TO_SHOW_IMAGE = 20;
	db_help dbhelp;

	boolean isShow = true;
	int scrollRange = -1;
	ImageView imgFavourite,PlayMovies;
	ImageView imgChannel,imgChannel2,mProfileImage,imgReport,download;
	RelativeLayout tm_gambar;
	ArrayList<ItemListChannel> mListItem;
	ArrayList<ItemListChannel> mListItemRelated;
	ProgressBar mProgressBar;
	LinearLayout lyt_may_you,ChoseServ,loadbg;
	private FragmentManager fragmentManager;
	TextView txtDescription, genre,quality,year;
	RelativeLayout layloading,showserver,rserv1,rserv2,rserv3,rserv4,rserv5,rserv6,rserv7,rserv8,rserv9,rserv10;

	String Id, Title, Description, Year,Quality;
	String URL,Subtitle,Download;
	String Image,Genre,Trailer;
	String videoId,subtitle,gdriveUrl;
	Button btnTrailer;

	public com.google.android.gms.ads.AdView mAdView;
	public int adsCount;

	NestedScrollView mScrollView;


	public static ArrayList<HttpCookie> cookies = new ArrayList<HttpCookie>();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent i = getIntent();

		Id                      = i.getStringExtra("Id");
		Title                   = i.getStringExtra("Title");
		Image                   = i.getStringExtra("Image");
		URL                     = i.getStringExtra("URL");
		Subtitle                = i.getStringExtra("Subtitle");
		Trailer                 = i.getStringExtra("Trailer");
		Description             = i.getStringExtra("Description");
		Year                    = i.getStringExtra("Year");
		Quality                 = i.getStringExtra("Quality");
		Download                = i.getStringExtra("Download");
		Genre                   = i.getStringExtra("Genre");

		setContentView(R.layout.ac_detail);
		btnTrailer = (Button) findViewById(R.id.trailer);
		showserver       = (RelativeLayout) findViewById(R.id.showserver);
		Toolbar toolbar = (Toolbar) findViewById(R.id.flexible_example_toolbar);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		toolbar.setTitle(Title);
		final AppBarLayout appbar = (AppBarLayout) findViewById(R.id.flexible_example_appbar);
		appbar.addOnOffsetChangedListener(this);


		if (jUtil.isNetworkAvailable(this)) {
			new getMovid().execute(setupAPP.singelmovieurl+Id);
		}


		fragmentManager = getSupportFragmentManager();
		dbhelp = new db_help(getApplicationContext());

		mProfileImage = (ImageView) findViewById(R.id.img_channel);
		imgChannel = (ImageView) findViewById(R.id.img_channel);
		imgChannel2 = (ImageView) findViewById(R.id.img_channel2);
		lyt_may_you = (LinearLayout) findViewById(R.id.lyt_may_you);
		ChoseServ = (LinearLayout) findViewById(R.id.Lay_server);
		layloading  = (RelativeLayout) findViewById(R.id.lay_loading);
		imgFavourite          = (ImageView) findViewById(R.id.image_favourite);
		rserv1       = (RelativeLayout) findViewById(R.id.rserv1);
		rserv2       = (RelativeLayout) findViewById(R.id.rserv2);
		rserv3       = (RelativeLayout) findViewById(R.id.rserv3);
		rserv4       = (RelativeLayout) findViewById(R.id.rserv4);
		rserv5       = (RelativeLayout) findViewById(R.id.rserv5);
		rserv6       = (RelativeLayout) findViewById(R.id.rserv6);
		rserv7       = (RelativeLayout) findViewById(R.id.rserv7);
		rserv8       = (RelativeLayout) findViewById(R.id.rserv8);
		rserv9       = (RelativeLayout) findViewById(R.id.rserv9);
		rserv10      = (RelativeLayout) findViewById(R.id.rserv10);
		quality       = (TextView) findViewById(R.id.quality);
		genre         = (TextView) findViewById(R.id.genre);
		year          = (TextView) findViewById(R.id.rate);
		PlayMovies          = (ImageView) findViewById(R.id.playmovie);
		imgReport = (ImageView)findViewById(R.id.image_report);
		txtDescription        = (TextView) findViewById(R.id.txt_details);
		mScrollView        = (NestedScrollView) findViewById(R.id.fronthome);
		mProgressBar    = (ProgressBar) findViewById(R.id.progressBarloading);
		download         = (ImageView) findViewById(R.id.download);

		mListItem                   = new ArrayList<>();
		mListItemRelated             = new ArrayList<>();


		genre.setText(Genre);
		year.setText(Year);
		quality.setText(Quality);

		if (Quality.equals("HD")) {
			quality.setBackgroundColor(Color.parseColor("#00701a"));
		} else if (Quality.equals("HDTC")) {
			quality.setBackgroundColor(Color.parseColor("#CEEC4918"));
		} else if (Quality.equals("BLURAY")) {
			quality.setBackgroundColor(Color.parseColor("#e0098bd1"));
		} else if (Quality.equals("CAM")) {
			quality.setBackgroundColor(Color.parseColor("#b1c90a0a"));
		} else {
			quality.setBackgroundColor(Color.parseColor("#b1c90a0a"));
		}

        Picasso.with(this).load(setupAPP.imgmovie+Image).transform(new BlurTransformation(this,13,1)).into(imgChannel2);
        if(acMainHome.dISP.toLowerCase().startsWith("google")){
            PlayMovies.setVisibility(View.GONE);
            txtDescription.setText(Html.fromHtml("Description is the pattern of narrative development that aims to make vivid a place, object, character, or group. Description is one of four rhetorical modes (also known asto modes of discourse), along with exposition, argumentation, and narration. In practice it would be difficult to write literature that drew on just one of the four basic modes"));

        }else if (acMainHome.dISP.toLowerCase().startsWith("incapsula")){
            PlayMovies.setVisibility(View.GONE);
            txtDescription.setText(Html.fromHtml("Description is the pattern of narrative development that aims to make vivid a place, object, character, or group. Description is one of four rhetorical modes (also known asto modes of discourse), along with exposition, argumentation, and narration. In practice it would be difficult to write literature that drew on just one of the four basic modes"));

        }  else {
            PlayMovies.setVisibility(View.VISIBLE);
            Picasso.with(this).load(setupAPP.imgmovie+Image).into(imgChannel);
            txtDescription.setText(Html.fromHtml(Description));
        }


		LinearLayout adContainer =((LinearLayout) findViewById(R.id.adView));
		if (acSplsh.status.equals("admob")) {
			mAdView = new com.google.android.gms.ads.AdView(this);
			mAdView.setAdUnitId(acSplsh.ads_banner);
			AdSize adSize = AdSize.SMART_BANNER;
			adContainer .addView(mAdView);
			AdRequest adRequest = new AdRequest.Builder()
					.build();
			mAdView.setAdSize(adSize);
			mAdView.loadAd(adRequest);
		} else  {
			fbView = new com.facebook.ads.
					AdView(this, acSplsh.ads_banner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
			adContainer.addView(fbView);
			fbView.loadAd();
		}


		btnTrailer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(
						new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/results?search_query=" + Uri.encode(Title) + "+Trailer")));
			}

		});

		download.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(
						new Intent(Intent.ACTION_VIEW, Uri.parse(Download)));
			}

		});



		imgReport.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(acSingMov.this, acRep.class);
				i.putExtra("Id", Id);
				i.putExtra("Name", Title);
				i.putExtra("Image", Image);
				startActivity(i);
			}
		});


		if (dbhelp.getFavouriteById(Id)) {
			imgFavourite.setImageResource(R.drawable.ic_favorite_hover);
		} else {
			imgFavourite.setImageResource(R.drawable.fav);
		}

		imgFavourite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ContentValues fav = new ContentValues();
				if (dbhelp.getFavouriteById(Id)) {
					dbhelp.removeFavouriteById(Id);

					imgFavourite.setImageResource(R.drawable.fav);
					Toast.makeText(acSingMov.this, getString(R.string.favourite_remove), Toast.LENGTH_SHORT).show();

				} else {
					fav.put("id", Id);
					fav.put("title", Title);
					fav.put("year", Year);
					fav.put("quality", Quality);
					fav.put("url", URL);
					fav.put("image", Image);
					fav.put("subtitle", Subtitle);
					fav.put("genre", Genre);
					fav.put("director", Trailer);
					fav.put("description", Description);
					fav.put("download", Download);
					dbhelp.addFavourite("favourite", fav,null);

					imgFavourite.setImageResource(R.drawable.ic_favorite_hover);

					Toast.makeText(acSingMov.this, getString(R.string.favourite_add), Toast.LENGTH_SHORT).show();
				}
			}
		});
		PlayMovies.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				if(!URL.isEmpty()){
					final String []serverIds =  URL.split("~");
					if(serverIds.length <= 1) {

						videoId = "https://drive.google.com/uc?id=" + serverIds[0];
						subtitle = "No Subtitle-https://pastebin.com/raw/";
						new GetGdrive().execute();
						ChoseServ.setVisibility(View.GONE);
					} else {
						ChoseServ.setVisibility(View.VISIBLE);
						for (int ss = 0; ss < serverIds.length; ss++) {
							String s = serverIds[ss];
							if (ss == 0) {
								rserv1.setVisibility(View.VISIBLE);
								rserv1.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										videoId = "https://drive.google.com/uc?id=" + serverIds[0];
										subtitle = Subtitle;
										new GetGdrive().execute();
										ChoseServ.setVisibility(View.GONE);
										layloading.setVisibility(View.VISIBLE);
										mScrollView.setVisibility(View.GONE);
									}
								});

							}
							if (ss == 1) {
								rserv2.setVisibility(View.VISIBLE);
								rserv2.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										videoId = "https://drive.google.com/uc?id=" + serverIds[1];
										subtitle = Subtitle;
										new GetGdrive().execute();
										ChoseServ.setVisibility(View.GONE);
										layloading.setVisibility(View.VISIBLE);
										mScrollView.setVisibility(View.GONE);
									}
								});
							}
							if (ss == 2) {
								rserv3.setVisibility(View.VISIBLE);
								rserv3.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										videoId = "https://drive.google.com/uc?id=" + serverIds[2];
										subtitle = Subtitle;
										new GetGdrive().execute();
										ChoseServ.setVisibility(View.GONE);
										layloading.setVisibility(View.VISIBLE);
										mScrollView.setVisibility(View.GONE);
									}
								});
							}
							if (ss == 3) {
								rserv4.setVisibility(View.VISIBLE);
								rserv4.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										videoId = "https://drive.google.com/uc?id=" + serverIds[3];
										subtitle = Subtitle;
										new GetGdrive().execute();
										ChoseServ.setVisibility(View.GONE);
										layloading.setVisibility(View.VISIBLE);
										mScrollView.setVisibility(View.GONE);
									}
								});
							}
							if (ss == 4) {
								rserv5.setVisibility(View.VISIBLE);
								rserv5.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										videoId = "https://drive.google.com/uc?id=" + serverIds[4];
										subtitle = Subtitle;
										new GetGdrive().execute();
										ChoseServ.setVisibility(View.GONE);
										layloading.setVisibility(View.VISIBLE);
										mScrollView.setVisibility(View.GONE);
									}
								});
							}
							if (ss == 5) {
								rserv6.setVisibility(View.VISIBLE);
								rserv6.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										videoId = "https://drive.google.com/uc?id=" + serverIds[5];
										subtitle = Subtitle;
										new GetGdrive().execute();
										ChoseServ.setVisibility(View.GONE);
										layloading.setVisibility(View.VISIBLE);
										mScrollView.setVisibility(View.GONE);
									}
								});
							}
							if (ss == 6) {
								rserv7.setVisibility(View.VISIBLE);
								rserv7.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										videoId = "https://drive.google.com/uc?id=" + serverIds[6];
										subtitle = Subtitle;
										new GetGdrive().execute();
										ChoseServ.setVisibility(View.GONE);
										layloading.setVisibility(View.VISIBLE);
										mScrollView.setVisibility(View.GONE);
									}
								});
							}
							if (ss == 7) {
								rserv8.setVisibility(View.VISIBLE);
								rserv8.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										videoId = "https://drive.google.com/uc?id=" + serverIds[7];
										subtitle = Subtitle;
										new GetGdrive().execute();
										ChoseServ.setVisibility(View.GONE);
										layloading.setVisibility(View.VISIBLE);
										mScrollView.setVisibility(View.GONE);
									}
								});
							}
							if (ss == 8) {
								rserv9.setVisibility(View.VISIBLE);
								rserv9.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										videoId = "https://drive.google.com/uc?id=" + serverIds[8];
										subtitle = Subtitle;
										new GetGdrive().execute();
										ChoseServ.setVisibility(View.GONE);
										layloading.setVisibility(View.VISIBLE);
										mScrollView.setVisibility(View.GONE);
									}
								});
							}
							if (ss == 9) {
								rserv10.setVisibility(View.VISIBLE);
								rserv10.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										videoId = "https://drive.google.com/uc?id=" + serverIds[9];
										subtitle = Subtitle;
										new GetGdrive().execute();
										ChoseServ.setVisibility(View.GONE);
										layloading.setVisibility(View.VISIBLE);
										mScrollView.setVisibility(View.GONE);
									}
								});
							}

						}
					}



					ChoseServ.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ChoseServ.setVisibility(View.GONE);
						}
					});
				}
			}
		});

	}



	private void setResult() {

		if (!mListItemRelated.isEmpty()) {
			RelatedFragment relatedFragment = RelatedFragment.newInstance(mListItemRelated);
			fragmentManager.beginTransaction()
					.replace(R.id.Container, relatedFragment)
					.commitAllowingStateLoss();

		} else {
			lyt_may_you.setVisibility(View.GONE);
		}
	}


	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		if (mMaxScrollSize == 0)
			mMaxScrollSize = appBarLayout.getTotalScrollRange();

		int currentScrollPercentage = (Math.abs(verticalOffset)) * 100
				/ mMaxScrollSize;

		if (currentScrollPercentage >= PERCENTAGE_TO_SHOW_IMAGE) {
			if (!mIsImageHidden) {
				mIsImageHidden = true;

				ViewCompat.animate(mFab).scaleY(0).scaleX(0).start();
			}
		}

		if (currentScrollPercentage < PERCENTAGE_TO_SHOW_IMAGE) {
			if (mIsImageHidden) {
				mIsImageHidden = false;
				ViewCompat.animate(mFab).scaleY(1).scaleX(1).start();
			}
		}


		if (scrollRange == -1) {
			scrollRange = appBarLayout.getTotalScrollRange();
		}
		if (scrollRange + verticalOffset == 0) {
            isShow = true;
			Animation animation = AnimationUtils.loadAnimation(this,
					R.anim.scaledown);
			imgChannel.startAnimation(animation);
			imgChannel.setVisibility(View.GONE);
		} else if (isShow) {
			Animation animation = AnimationUtils.loadAnimation(this,
					R.anim.scaleup);
			imgChannel.startAnimation(animation);
			imgChannel.setVisibility(View.VISIBLE);
			imgChannel.setVisibility(View.VISIBLE);
			isShow = false;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		switch (menuItem.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(menuItem);
		}
	}


    private class GetGdrive extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            HttpHandler sh = new HttpHandler();

            // The service call returns the confirm code appended to the drive link
            String url =videoId;
            String conf = sh.makeServiceCall(url);
            gdriveUrl=url+"&confirm="+conf;
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

           layloading.setVisibility(View.GONE);
           mScrollView.setVisibility(View.VISIBLE);

            Intent intent = new Intent(acSingMov.this, acPlayer.class);
            intent.putExtra("Id",Id);
            intent.putExtra("Title",Title);
            intent.putExtra("FIRSTURL",URL);
            intent.putExtra("Trailer",Trailer);
            intent.putExtra("Description",Description);
            intent.putExtra("Image",Image);
            intent.putExtra("fsub",subtitle);
            intent.putExtra("furl",gdriveUrl);
            startActivity(intent);


        }
    }
	private class getMovid extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			return jUtil.getJSONString(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result != null && result.length() != 0) {
				try {

					JSONObject objRelated;
					JSONObject mainObject = new JSONObject(result);
					JSONArray movieArray = mainObject.getJSONArray("GOMOV");
					for (int i = 0; i < movieArray.length(); i++) {
						JSONObject objMovie = movieArray.getJSONObject(i);
						JSONArray relatedArray = objMovie.getJSONArray("related");
						if (relatedArray.length() != 0) {
							for (int j = 0; j < relatedArray.length(); j++) {
								objRelated = relatedArray.getJSONObject(j);
								ItemListChannel objItem = new ItemListChannel();
								objItem.setId(objRelated.getInt("id"));
								objItem.setChannelName(objRelated.getString("channel_title"));
								objItem.setChannelYear(objRelated.getString("year"));
								objItem.setChannelQuality(objRelated.getString("channel_quality"));
								objItem.setImage(objRelated.getString("channel_thumbnail"));
								objItem.setChannelUrl(objRelated.getString("channel_url"));
								objItem.setChannelSubtitle(objRelated.getString("channel_subtitle"));
								objItem.setDescription(objRelated.getString("channel_desc"));
								objItem.setDownload(objRelated.getString("download"));
								objItem.setChannelTrailer(objRelated.getString("channel_trailer"));
								objItem.setCategoryName(objRelated.getString("category_name"));
								mListItemRelated.add(objItem);
							}
						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
				setResult();
			}
		}
	}








}
