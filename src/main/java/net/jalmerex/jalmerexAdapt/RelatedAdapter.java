package net.jalmerex.jalmerexAdapt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import net.jalmerex.jalmerexBase.R;
import net.jalmerex.jalmerexBase.acMainF;
import net.jalmerex.jalmerexBase.acMainHome;
import net.jalmerex.jalmerexBase.acSingMov;
import net.jalmerex.jalmerexConf.setupAPP;
import net.jalmerex.jalmerexFrag.HomeFragment;
import net.jalmerex.jalmerexItem.ItemListChannel;

public class RelatedAdapter extends RecyclerView.Adapter<RelatedAdapter.ItemRowHolder> {

    private ArrayList<ItemListChannel> dataList;
    private Context mContext;
    private InterstitialAd mInterstitialAd;

    public RelatedAdapter(Context context, ArrayList<ItemListChannel> dataList) {
        this.dataList = dataList;
        this.mContext = context;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemrelated, parent, false);
        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(final ItemRowHolder holder, final int i) {
        final ItemListChannel singleItem = dataList.get(i);
        if (acMainHome.dISP.toLowerCase().startsWith("google")) {
            holder.midletext.setText(singleItem.getChannelName().substring(0, Math.min(2, singleItem.getChannelName().length())).toUpperCase());
        } else if (acMainHome.dISP.toLowerCase().startsWith("incapsula")) {
            holder.midletext.setText(singleItem.getChannelName().substring(0, Math.min(2, singleItem.getChannelName().length())).toUpperCase());
        } else {
            Picasso.with(mContext).load(setupAPP.imgmovie + singleItem.getImage()).placeholder(R.drawable.bgitem).into(holder.image);
        }
        holder.quality.setText(singleItem.getChannelQuality());
        holder.year.setText(singleItem.getChannelYear());
        final Activity mContext = (Activity) this.mContext;
        holder.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (setupAPP.AD_COUNT >= HomeFragment.count_show) {
                    Intent intent = new Intent(mContext, acMainF.class);
                    intent.putExtra("Id", String.valueOf(singleItem.getId()));
                    intent.putExtra("Title", String.valueOf(singleItem.getChannelName()));
                    intent.putExtra("Quality", String.valueOf(singleItem.getChannelQuality()));
                    intent.putExtra("Year", String.valueOf(singleItem.getChannelYear()));
                    intent.putExtra("Image", String.valueOf(singleItem.getImage()));
                    intent.putExtra("URL", String.valueOf(singleItem.getChannelUrl()));
                    intent.putExtra("Subtitle", String.valueOf(singleItem.getChannelSubtitle()));
                    intent.putExtra("Genre", String.valueOf(singleItem.getCategoryName()));
                    intent.putExtra("Download", String.valueOf(singleItem.getDownload()));
                    intent.putExtra("Trailer", String.valueOf(singleItem.getChannelTrailer()));
                    intent.putExtra("Description", String.valueOf(singleItem.getDescription()));
                    mContext.startActivity(intent);
                    setupAPP.AD_COUNT = 0;
                } else {
                    Intent intent = new Intent(mContext, acSingMov.class);
                    intent.putExtra("Id", String.valueOf(singleItem.getId()));
                    intent.putExtra("Title", String.valueOf(singleItem.getChannelName()));
                    intent.putExtra("Quality", String.valueOf(singleItem.getChannelQuality()));
                    intent.putExtra("Year", String.valueOf(singleItem.getChannelYear()));
                    intent.putExtra("Image", String.valueOf(singleItem.getImage()));
                    intent.putExtra("URL", String.valueOf(singleItem.getChannelUrl()));
                    intent.putExtra("Subtitle", String.valueOf(singleItem.getChannelSubtitle()));
                    intent.putExtra("Genre", String.valueOf(singleItem.getCategoryName()));
                    intent.putExtra("Download", String.valueOf(singleItem.getDownload()));
                    intent.putExtra("Trailer", String.valueOf(singleItem.getChannelTrailer()));
                    intent.putExtra("Description", String.valueOf(singleItem.getDescription()));
                    mContext.startActivity(intent);
                    setupAPP.AD_COUNT++;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (null != dataList ? dataList.size() : 0);
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title, year, quality, text, midletext;
        public CardView lyt_parent;

        public ItemRowHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            quality = view.findViewById(R.id.qualitymovies);
            year = view.findViewById(R.id.txtyear);
            midletext = view.findViewById(R.id.textmidle);
            lyt_parent = view.findViewById(R.id.rootLayout);
        }
    }
}
