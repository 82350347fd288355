/*
 * RecyclerView adapter that binds each Entity of a list owned by the caller to a bwl_list_item row
 * showing its id, name, acc and bk text. Each row reports taps through a single
 * OnItemClickListener with a marker string: "0" from the edit icon and "1" from the lin_r area, so
 * the caller decides what each one means. The adapter keeps the list reference and does not copy
 * it, so counting and binding read the caller's list as it is at that moment.
 */
package com.selvito.mmzs.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvito.mmzs.R;

import java.util.ArrayList;
import java.util.List;

public class BwlFileListAdapter extends RecyclerView.Adapter<BwlFileListAdapter.DataViewHolder> {

    private RecyclerView recyclerView;
    private Context mContext;
    /**
     * Shared with the caller that passed it to the constructor. It must be non-null before the
     * adapter is attached or asked for its item count.
     */
    private List<Entity> mList;
    /**
     * Holds one entry of 80 per list item, filled by initHeight.
     */
    private ArrayList<Integer> mHeight;

    protected OnItemClickListener mItemClickListener;
    protected OnLongClickListener mLongItemClickListener;


    public BwlFileListAdapter(){}

    public BwlFileListAdapter(Context context, List<Entity> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Rebuilds mHeight with 80 for each item present now; for example, three items give [80, 80,
     * 80]. Later changes to the list do not resize it until this method is called again.
     */
    public ArrayList<Integer> initHeight() {
        mHeight = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            mHeight.add(80);
        }
        return mHeight;
    }

    @NonNull
    @Override
    public DataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so the explicit match_parent by wrap_content params
        // are required for full-width rows.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.bwl_list_item, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);
        return new DataViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DataViewHolder holder, int position) {
        holder.id.setText(mList.get(position).getId());
        holder.name.setText(mList.get(position).getName());
        holder.acc.setText(mList.get(position).getAcc());
        holder.bk.setText(mList.get(position).getBk());
        // Tags the row view with its position at bind time.
        holder.itemView.setTag(position);
        // Both click handlers capture this bind-time position. setOnItemClickListener must have
        // been called before any row is tapped.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.onItemClick(position,view,"0");
            }
        });
        holder.lin_r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.onItemClick(position,view,"1");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // Heights are sized when the adapter is attached, from the list size at that moment.
        initHeight();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    /**
     * Caches the row's child views once per created view, so binding does not repeat findViewById.
     */
    public static class DataViewHolder extends RecyclerView.ViewHolder {

        ImageView edit;
        TextView id;
        TextView name;
        TextView acc;
        TextView bk;
        RelativeLayout lin_r;

        public DataViewHolder(View itemView) {
            super(itemView);
            edit = itemView.findViewById(R.id.edit);
            id = itemView.findViewById(R.id.id);
            name = itemView.findViewById(R.id.name);
            acc = itemView.findViewById(R.id.acc);
            bk = itemView.findViewById(R.id.bk);
            lin_r = itemView.findViewById(R.id.lin_r);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnLongItemClickListener(OnLongClickListener listener) {
        mLongItemClickListener = listener;
    }

    /**
     * position is the bind-time adapter position, and view is the tapped child view, not the whole
     * row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view, String vid);
    }

    public interface OnLongClickListener {
        void onLongItemClick(int position, View view);

    }
}
