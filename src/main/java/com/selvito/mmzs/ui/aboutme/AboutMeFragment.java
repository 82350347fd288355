/*
 * Builds the about-me screen from fragment_aboutme and turns three rows into navigation links. The
 * feedback row opens FeedbackActivity directly. The other two rows both open WebViewActivity with
 * a bundle holding a page address under "weburl" and a screen title under "title", and differ only
 * in the constant and title they put there.
 */
package com.selvito.mmzs.ui.aboutme;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.selvito.mmzs.FeedbackActivity;
import com.selvito.mmzs.R;
import com.selvito.mmzs.WebViewActivity;
import com.selvito.mmzs.utils.PreferenceHelper.WebUrl;

public class AboutMeFragment extends Fragment {

    private LinearLayout feedbackLayout;
    private LinearLayout agreementLayout;
    private LinearLayout privacyLayout;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_aboutme, container, false);
        feedbackLayout = root.findViewById(R.id.yhfk);
        agreementLayout = root.findViewById(R.id.yhxy);
        privacyLayout = root.findViewById(R.id.yszc);

        feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent);
            }
        });

        agreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The address comes from PreferenceHelper.WebUrl.xy and the title is fixed text.
                // The privacy row below repeats this with WebUrl.ys and its own title.
                bundle.putString("weburl", WebUrl.xy);
                bundle.putString("title", "用户协议");
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("weburl", WebUrl.ys);
                bundle.putString("title", "隐私政策");
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        return root;
    }

}
