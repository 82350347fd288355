/*
 * Builds the main screen: a ViewPager over three fragments, and three text tabs whose selected
 * state follows the current page. Tab clicks move the pager, and the page-change listener then
 * updates the tabs, so both paths end in selectTab. Until consent is stored, every start shows a
 * dialog that cannot be dismissed. Agreeing stores the flag and starts statistics through
 * InitManager; refusing finishes the activity.
 */
package com.selvito.mmzs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selvito.mmzs.ui.aboutme.AboutMeFragment;
import com.selvito.mmzs.ui.home.HomeFragment;
import com.selvito.mmzs.ui.notifications.NotificationsFragment;
import com.selvito.mmzs.utils.AppInfoSPManager;
import com.selvito.mmzs.utils.InitManager;

/**
 * The launcher: three pages in a ViewPager with a bottom bar of word tabs. Until the user agrees
 * to the user agreement and privacy policy, every launch asks first.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * tabs and the fragments array share one order: 0 home, 1 memo, 2 about me. onClick and
     * selectTab rely on that order.
     */
    private ViewPager pager;
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        pager = findViewById(R.id.pager);
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_memo), findViewById(R.id.tab_me)};
        Fragment[] fragments = {new HomeFragment(), new NotificationsFragment(), new AboutMeFragment()};
        // BEHAVIOR_SET_USER_VISIBLE_HINT calls HomeFragment.setUserVisibleHint as its page shows.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // onPageSelected does not fire for the page shown at start, so the home tab is marked
        // here.
        selectTab(0);
        // When consent is already stored, App.onCreate has run InitManager.init at launch, and the
        // dialog is skipped.
        if (!AppInfoSPManager.getInstance().isAgreement()) {
            showAgreement();
        }
    }

    @Override
    public void onClick(View view) {
        // Matches the clicked view by reference against the three tabs. The pager's listener then
        // highlights the tab.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                pager.setCurrentItem(i);
            }
        }
    }

    /**
     * Marks the tab at position as selected and clears the other two.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
    }

    private void showAgreement() {
        // setCancelable(false) keeps the back key and outside touches from closing the dialog, so
        // the user has to pick a button.
        new AlertDialog.Builder(this)
                .setTitle("用户协议和隐私政策")
                .setMessage("请阅读并同意《用户协议》和《隐私政策》。密码和备忘录只保存在本机，同意后才会开始使用统计服务。")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppInfoSPManager.getInstance().setIsAgreement();
                        // Statistics start right away here, because App.onCreate only starts them
                        // when consent was already stored at launch.
                        InitManager.init((App) getApplication());
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Refusing stores nothing, so the dialog appears again on the next launch.
                        finish();
                    }
                })
                .show();
    }
}
