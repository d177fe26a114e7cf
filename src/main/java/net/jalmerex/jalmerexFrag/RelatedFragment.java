/*
 * newInstance stores the related movies in the arguments Bundle as a Serializable, so the list
 * survives when the fragment is recreated. onCreateView reads the list back from the arguments and
 * shows it in one horizontal RecyclerView through RelatedAdapter, with each item spaced by
 * ItemDec.
 */
package net.jalmerex.jalmerexFrag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import net.jalmerex.jalmerexAdapt.RelatedAdapter;
import net.jalmerex.jalmerexBase.R;
import net.jalmerex.jalmerexItem.ItemDec;
import net.jalmerex.jalmerexItem.ItemListChannel;

/**
 * The "may you like" row of the detail screen: the related movies in one horizontal list.
 */
public class RelatedFragment extends Fragment {
    private static final String ARG_LIST = "related";

    /**
     * This works because ArrayList and ItemListChannel are both Serializable; always create the
     * fragment through this method so the arguments are present in onCreateView.
     */
    public static RelatedFragment newInstance(ArrayList<ItemListChannel> related) {
        RelatedFragment fragment = new RelatedFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_LIST, related);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.fr_related, container, false);
        // The unchecked cast holds only because newInstance stored an ArrayList of ItemListChannel
        // under the same key.
        ArrayList<ItemListChannel> mListItem = (ArrayList<ItemListChannel>) getArguments().getSerializable(ARG_LIST);
        RecyclerView mRelatedView = itemView.findViewById(R.id.rv_related);
        // Not fixed size, so the row may resize when its content changes.
        mRelatedView.setHasFixedSize(false);
        // Turning nested scrolling off keeps this row from taking vertical scroll from the detail
        // screen around it.
        mRelatedView.setNestedScrollingEnabled(false);
        mRelatedView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRelatedView.addItemDecoration(new ItemDec(getActivity(), R.dimen.item_offset));
        mRelatedView.setAdapter(new RelatedAdapter(getActivity(), mListItem));
        return itemView;
    }
}
