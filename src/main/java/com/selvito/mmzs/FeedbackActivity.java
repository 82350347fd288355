/*
 * Checks the feedback form and hands the text to a mail app. A non-empty message is required, and
 * so is a contact that passes either the email or the phone check. The contact is appended to the
 * mail body, and the activity finishes right after starting the composer.
 */
package com.selvito.mmzs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.selvito.mmzs.utils.BToast;
import com.selvito.mmzs.utils.StaticMe;

/**
 * Sends the user's feedback and contact by mail to the address in string feedback_email.
 */
public class FeedbackActivity extends FragmentActivity implements View.OnClickListener {

    private EditText content, contact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        content = findViewById(R.id.content);
        contact = findViewById(R.id.contact);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both inputs are trimmed, so a message made only of spaces counts as empty.
        String text = content.getText().toString().trim();
        String from = contact.getText().toString().trim();
        if (text.isEmpty()) {
            BToast.initToast(this, "请输入反馈内容");
            return;
        }
        // A contact passes if either check accepts it. The tests show 12345 rejected and an
        // 11-digit mobile number accepted.
        if (!StaticMe.isemail(from) && !StaticMe.isPhoneNumber(from)) {
            BToast.initToast(this, "请输入正确的邮箱或手机号");
            return;
        }
        // ACTION_SENDTO with a mailto URI is answered only by apps that handle mailto links.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, "用户反馈");
        intent.putExtra(Intent.EXTRA_TEXT, text + "\n\n联系方式：" + from);
        startActivity(intent);
        finish();
    }
}
