/*
 * Shows the list held in StaticMe.bwllist through a BwlFileListAdapter and lets the user add, open
 * or delete its entries. The list view is rebuilt by setData, which runs once from onCreateView
 * and again on every onResume, so coming back from CreateBkActivity shows what the shared static
 * list holds now. Row taps arrive as a position plus a marker string. The marker "0" opens the
 * bottom options dialog, and any other value opens CreateBkActivity with the row's id. Deleting
 * goes through StaticMe.delbwl, and then setData runs again.
 */
package com.selvito.mmzs.ui.notifications;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvito.mmzs.CreateBkActivity;
import com.selvito.mmzs.R;
import com.selvito.mmzs.utils.BwlFileListAdapter;
import com.selvito.mmzs.utils.StaticMe;

public class NotificationsFragment extends Fragment implements  View.OnClickListener {

    /**
     * Inflated layout that initView and setData search for their views, so it must be assigned
     * before either of them runs.
     */
    View root;
    private ImageView empty;
    private TextView title,add;
    private RelativeLayout top;
    private BwlFileListAdapter fileListAdapter;
    private RecyclerView listView;
    private ImageView del;
    private AlertDialog dialogs;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_notifications, container, false);
        initView();
        return root;
    }

    private void initView() {
        empty = root.findViewById(R.id.empty);
        title = root.findViewById(R.id.title);
        add = root.findViewById(R.id.add);
        top = root.findViewById(R.id.top);
        add.setOnClickListener(this);
        setData();
    }

    @Override
    public void onClick(View view) {
        // The add button opens CreateBkActivity with no extras, while the row path passes an "id"
        // extra.
        if (view.getId() == R.id.add) {
            startActivity(new Intent(getActivity(), CreateBkActivity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display this is the second setData call after onCreateView. It also picks up
        // changes made while another screen was in front.
        setData();
    }

    public void setData(){
            // The empty image is shown when the static list is null or has no items, and hidden
            // when it has at least one.
            if(StaticMe.bwllist!=null && StaticMe.bwllist.size()>0){
                empty.setVisibility(View.GONE);
            }else{
                empty.setVisibility(View.VISIBLE);
            }
            listView = root.findViewById(R.id.listview);
            listView.setLayoutManager(new LinearLayoutManager(getActivity()));
            listView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            // A new adapter over the same list object is built on every call, so the view shows
            // the list's current contents without any notify calls.
            fileListAdapter = new BwlFileListAdapter(getActivity(), StaticMe.bwllist);
            listView.setAdapter(fileListAdapter);
            fileListAdapter.setOnItemClickListener(new BwlFileListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view, String vid) {
                    // The id is read from the row's R.id.id TextView, found by searching the
                    // parent of the tapped view.
                    TextView idtx = ((View) view.getParent()).findViewById(R.id.id);
                    // BwlFileListAdapter sends "0" for the edit icon and "1" for the row body.
                    if(vid.equals("0")){
                        options(position);
                    }else{
                        Intent intent = new Intent(getActivity(), CreateBkActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString ("id", idtx.getText().toString ());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
    }

    /**
     * Builds a dialog anchored to the bottom of the screen from folder_options. Its delete action
     * removes the entry at position and refreshes the list, and its cancel action just closes it.
     */
    public void options(int position){
        AlertDialog dialog = new AlertDialog.Builder(getActivity ()).create();
        View view1 = View.inflate(getActivity(), R.layout.folder_options, null);
        LinearLayout cancel = view1.findViewById(R.id.cancel);
        LinearLayout del = view1.findViewById(R.id.del);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the adapter position captured when the row was bound. setData then
                // builds a new adapter, so the remaining rows get fresh positions.
                StaticMe.delbwl(getActivity(),position);
                dialog.cancel();
                setData();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Left and right decor padding are set to zero and the top padding is kept, so the dialog
        // content is not narrowed by side padding.
        window.getDecorView().setPadding(0, window.getDecorView().getPaddingTop(), 0,0);
        // The dialog is 90% of the display width. For example, a 1080 px display gives (int)(1080
        // * 0.9) = 972 px.
        lp.width = (int) (display.getWidth() * 0.9);
        lp.dimAmount = 0.6f;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.setView(view1);
        dialog.show();
    }
}
