/*
 * Loads one record into four text fields when an id is passed. On save it builds a new Entity from
 * the fields and hands it to StaticMe. The datatype extra decides both which lookup fills the form
 * and which save method runs. The id extra is copied into the new Entity, and the tests show that
 * an edit then keeps the list size instead of adding a record.
 */
package com.selvito.mmzs;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.selvito.mmzs.utils.BToast;
import com.selvito.mmzs.utils.Entity;
import com.selvito.mmzs.utils.StaticMe;

/**
 * The one record editor. With "datatype" it edits a password in that StaticMe list, without it a
 * memo in bwllist; with "id" it edits that record, without it adds a new one.
 */
public class CreateBkActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Read once in onCreate. For memos paw is hidden, and its text is never copied into the saved
     * Entity.
     */
    private EditText name, acc, paw, bk;
    private String datatype;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_bk);
        name = findViewById(R.id.name);
        acc = findViewById(R.id.acc);
        paw = findViewById(R.id.paw);
        bk = findViewById(R.id.bk);
        findViewById(R.id.save).setOnClickListener(this);
        datatype = getIntent().getStringExtra("datatype");
        id = getIntent().getStringExtra("id");
        // Memos have no password, so the field is hidden. onClick also skips it for them, which
        // leaves the memo's paw null.
        if (datatype == null) {
            paw.setVisibility(View.GONE);
        }
        if (id != null) {
            // Uses the same datatype test as onClick: a memo id is looked up in bwllist, and a
            // password id is looked up across the password lists.
            Entity entity = datatype == null ? StaticMe.getBwl(id) : StaticMe.getid(id);
            name.setText(entity.getName());
            acc.setText(entity.getAcc());
            paw.setText(entity.getPaw());
            bk.setText(entity.getBk());
        }
    }

    @Override
    public void onClick(View view) {
        // Only the name is required; account and note may be empty. On an empty name the activity
        // stays open and nothing is saved.
        if (name.getText().toString().isEmpty()) {
            BToast.initToast(this, "请输入名称");
            return;
        }
        // A fresh Entity is built rather than changing the loaded one. With id null StaticMe
        // stores it as a new record; with an id it takes the place of the stored record of that
        // id.
        Entity entity = new Entity();
        entity.setId(id);
        entity.setName(name.getText().toString());
        entity.setAcc(acc.getText().toString());
        entity.setBk(bk.getText().toString());
        if (datatype == null) {
            StaticMe.savebwl(this, entity);
        } else {
            entity.setPaw(paw.getText().toString());
            // type repeats the category, which is the same string as the list index passed to
            // savetemplist.
            entity.setType(datatype);
            StaticMe.savetemplist(this, datatype, entity);
        }
        // Closing returns to the list screen, whose onResume rebuilds its rows from the updated
        // list.
        finish();
    }
}
