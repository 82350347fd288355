/*
 * Shows a list of strings in a RecyclerView, one row per string, with each string put into the
 * row's id_tx view. The adapter holds the caller's list by reference, so later changes to that
 * list reach the adapter only after the caller notifies it. Attaching to a RecyclerView records
 * the view and rebuilds per-row values, and detaching clears that reference.
 */
package com.selvito.mmzs.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvito.mmzs.R;

import java.util.ArrayList;
import java.util.List;

public class StrFileListAdapter extends RecyclerView.Adapter<StrFileListAdapter.DataViewHolder> {

    private List<String> mList;
    private Context mContext;
    private ArrayList<Integer> mHeight;
    private RecyclerView recyclerView;

    public StrFileListAdapter() {
    }

    public StrFileListAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }


    /**
     * Rebuilds mHeight with the value 80 for each item; it reflects the list size at the moment it
     * runs, not later changes to mList.
     */
    public ArrayList<Integer> initHeight() {
        mHeight = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            mHeight.add(80);

        }
        return mHeight;
    }

    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root layout params from the XML, so the next
        // lines set the row to fill the width and wrap its content.
        View view = LayoutInflater.from(mContext).inflate(R.layout.str_list_item, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);

        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DataViewHolder holder, final int position) {


        holder.id_tx.setText(mList.get(position));

        // Stores the position current at bind time so code holding only the view can read it back.
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up id_tx and qr once per inflated row so binding avoids repeated searches; binding
     * sets only id_tx.
     */
    public static class DataViewHolder extends RecyclerView.ViewHolder {

        TextView id_tx;
        ImageView qr;

        public DataViewHolder(View itemView) {
            super(itemView);

            id_tx = itemView.findViewById(R.id.id_tx);
            qr = itemView.findViewById(R.id.qr);
        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        initHeight();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    protected StrFileListAdapter.OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(StrFileListAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(int position, View view);
    }

    protected StrFileListAdapter.OnLongClickListener mLongItemClickListener;

    public void setOnLongItemClickListener(StrFileListAdapter.OnLongClickListener mLongItemClickListener) {
        this.mLongItemClickListener = mLongItemClickListener;
    }

    public interface OnLongClickListener {

        void onLongItemClick(int position, View view);
    }
}
