/*
 * Binds a list of ItemListCategory into tiles built from the list_category layout. Each tile loads
 * its picture with Picasso from setupAPP.imgmovie followed by the item's image name, and shows the
 * category name. A tap starts acGen with the category id as a String under "Id" and the name under
 * "name"; these are the same two extras GridTest.genre builds.
 */
package net.jalmerex.jalmerexAdapt;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import net.jalmerex.jalmerexBase.R;
import net.jalmerex.jalmerexBase.acGen;
import net.jalmerex.jalmerexConf.setupAPP;
import net.jalmerex.jalmerexItem.ItemListCategory;

/**
 * The category tiles of the home screen; a tap opens that category's grid.
 */
public class FronCatAdapter extends RecyclerView.Adapter<FronCatAdapter.ItemRowHolder> {

    /**
     * The caller's list, kept as given and not copied. A null list makes getItemCount report zero
     * rows, so no binding happens.
     */
    private ArrayList<ItemListCategory> dataList;
    private Context mContext;

    public FronCatAdapter(Context context, ArrayList<ItemListCategory> dataList) {
        this.dataList = dataList;
        this.mContext = context;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's own layout params apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_category, parent, false);
        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(final ItemRowHolder holder, final int i) {
        final ItemListCategory singleItem = dataList.get(i);
        // bgitem shows while Picasso loads the image for this holder.
        Picasso.with(mContext).load(setupAPP.imgmovie + singleItem.getCategoryImage()).placeholder(R.drawable.bgitem).into(holder.image);
        holder.name.setText(singleItem.getCategoryName());
        holder.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, acGen.class);
                // The id is an int but acGen reads a String extra, so category 2 travels as "2".
                intent.putExtra("Id", String.valueOf(singleItem.getCategoryId()));
                intent.putExtra("name", singleItem.getCategoryName());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (null != dataList ? dataList.size() : 0);
    }

    /**
     * Finds the three views once per holder, so each bind only sets the image, the text and the
     * listener.
     */
    public class ItemRowHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        public CardView lyt_parent;

        public ItemRowHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.txtcategory);
            lyt_parent = view.findViewById(R.id.rootLayout);
        }
    }
}
