/*
 * Shows one password list from StaticMe in a RecyclerView, reusing the memo page's layout. list
 * holds the StaticMe list object itself, taken in onCreate. After the editor or a delete changes
 * that list, setData only needs a new adapter over the same object. Row taps open the editor with
 * the record's id; the edit icon opens a bottom dialog that deletes by position.
 */
package com.selvito.mmzs;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvito.mmzs.utils.BwlFileListAdapter;
import com.selvito.mmzs.utils.Entity;
import com.selvito.mmzs.utils.StaticMe;

import java.util.Arrays;
import java.util.List;

/**
 * Lists the password records of one category, the way NotificationsFragment lists memos. "type" is
 * the title and "datatype" ("0" to "6") picks StaticMe.tempsmlist0 to tempsmlist6.
 */
public class PwListActivity extends FragmentActivity implements View.OnClickListener {

    private String datatype;
    private List<Entity> list;
    private ImageView empty;
    private RecyclerView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_notifications);
        datatype = getIntent().getStringExtra("datatype");
        // Arrays.asList keeps the seven lists in index order, so datatype "2" gives tempsmlist2. A
        // value outside 0 to 6, or one that is not a number, throws.
        list = Arrays.asList(StaticMe.tempsmlist0, StaticMe.tempsmlist1, StaticMe.tempsmlist2, StaticMe.tempsmlist3,
                StaticMe.tempsmlist4, StaticMe.tempsmlist5, StaticMe.tempsmlist6).get(Integer.parseInt(datatype));
        TextView title = findViewById(R.id.title);
        title.setText(getIntent().getStringExtra("type"));
        empty = findViewById(R.id.empty);
        listView = findViewById(R.id.listview);
        listView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.add).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only datatype is sent and no id, so the editor adds a new record.
        startActivity(new Intent(this, CreateBkActivity.class).putExtra("datatype", datatype));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the rows are first filled here.
        setData();
    }

    public void setData() {
        // The empty image is toggled from the list size on each rebuild.
        empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter is made on each call instead of notifying the old one, so the rows always
        // match the list as it is now.
        BwlFileListAdapter fileListAdapter = new BwlFileListAdapter(this, list);
        listView.setAdapter(fileListAdapter);
        fileListAdapter.setOnItemClickListener(new BwlFileListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view, String vid) {
                // "0" comes from the edit icon and offers delete; a click on the row opens the editor.
                if (vid.equals("0")) {
                    options(position);
                } else {
                    // The editor looks the record up by id, so the id is passed, not the position.
                    startActivity(new Intent(PwListActivity.this, CreateBkActivity.class)
                            .putExtra("datatype", datatype).putExtra("id", list.get(position).getId()));
                }
            }
        });
    }

    /**
     * The dialog is created first so that both click handlers can cancel it. position is the row's
     * adapter position at the time of the icon click.
     */
    public void options(int position) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view1 = View.inflate(this, R.layout.folder_options, null);
        view1.findViewById(R.id.del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes by index through StaticMe, then rebuilds the rows and the empty image
                // from the changed list.
                StaticMe.deltempsmlist(PwListActivity.this, datatype, position);
                dialog.cancel();
                setData();
            }
        });
        view1.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        // Set before show, so the dialog opens at the bottom of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setView(view1);
        dialog.show();
    }
}
