/*
 * Shows the home dashboard and opens the list screen for a tapped category card. The dashboard
 * holds a day count since a stored start time, a total saved count and one record count per
 * category card. Refreshing goes through mHandler: onResume and setUserVisibleHint(true) each post
 * message 1000. The handler reads the start time from PreferenceHelper and the counts from
 * StaticMe's static lists, then writes them into the views found by initView, so initView must
 * have run before a message is handled. The seven cards share one click handler that maps each
 * layout id to a category label and a datatype index.
 */
package com.selvito.mmzs.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvito.mmzs.PwListActivity;
import com.selvito.mmzs.R;
import com.selvito.mmzs.utils.PreferenceHelper;
import com.selvito.mmzs.utils.StaticMe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class HomeFragment extends Fragment implements View.OnClickListener {

    private TextView savedCount;
    private TextView savedTime;
    private TextView commonCount;
    private TextView commonLabel;
    private TextView mailboxCount;
    private TextView cardCount;
    private TextView gameCount;
    private TextView networkCount;
    private TextView lifeCount;
    private TextView otherCount;

    private ImageView backgroundImage;
    private LinearLayout commonLayout;
    private LinearLayout mailboxLayout;
    private LinearLayout cardLayout;
    private LinearLayout gameLayout;
    private LinearLayout networkLayout;
    private LinearLayout lifeLayout;
    private LinearLayout otherLayout;

    /**
     * Inflated layout, kept so initView can look up child views after onCreateView assigns it.
     */
    private View root;


    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // root must be assigned before initView, which finds every view through it.
        root = inflater.inflate(R.layout.fragment_home, container, false);
        initView();
        return root;
    }

    private void initView() {
        commonCount = root.findViewById(R.id.cy_c);

        backgroundImage = root.findViewById(R.id.backimage);
        savedCount = root.findViewById(R.id.cfcount);
        savedTime = root.findViewById(R.id.cftime);

        commonLabel = root.findViewById(R.id.cy_t);
        commonLayout = root.findViewById(R.id.cy_l);
        mailboxCount = root.findViewById(R.id.yxiang_t);
        mailboxLayout = root.findViewById(R.id.yxiang_l);
        cardCount = root.findViewById(R.id.kh_t);
        cardLayout = root.findViewById(R.id.kh_l);
        gameCount = root.findViewById(R.id.yx_t);
        gameLayout = root.findViewById(R.id.yx_l);
        networkCount = root.findViewById(R.id.wl_t);
        networkLayout = root.findViewById(R.id.wl_l);
        lifeCount = root.findViewById(R.id.sh_t);
        lifeLayout = root.findViewById(R.id.sh_l);
        otherCount = root.findViewById(R.id.qt_t);
        otherLayout = root.findViewById(R.id.qt_l);

        // All seven cards route to this fragment's onClick, which tells them apart by view id.
        commonLayout.setOnClickListener(this);
        mailboxLayout.setOnClickListener(this);
        cardLayout.setOnClickListener(this);
        gameLayout.setOnClickListener(this);
        networkLayout.setOnClickListener(this);
        lifeLayout.setOnClickListener(this);
        otherLayout.setOnClickListener(this);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
     * Messages are therefore handled on that thread, in order, after the posting callback returns.
     * Only what == 1000 is acted on; other messages are ignored.
     */
    public Handler mHandler = new Handler() {
        //handleMessage为处理消息的方法
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {

                // The same pattern formats the stored start time and parses it back. A stored
                // value in any other layout makes parse fail, and the handler then throws a
                // RuntimeException.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String dateString = simpleDateFormat.format(new Date());
                Date start = null;
                String starttime = PreferenceHelper.readString(getActivity(), "starttime", "");
                // On first run no start time is stored, so the current time is saved and used as
                // the start, giving 0 days. Later runs parse the saved value, so the count grows
                // from that first refresh.
                if (starttime != null && !starttime.equals("")) {
                    try {
                        start = simpleDateFormat.parse(starttime);
                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    PreferenceHelper.write(getActivity(), "starttime", dateString);
                    start = new Date();
                }

                // Math.abs keeps the difference non-negative even if the stored time is ahead of
                // the device clock. TimeUnit.DAYS.convert then truncates: 36 hours (129,600,000
                // ms) gives 1 day.
                long timeDifference = Math.abs(new Date().getTime() - start.getTime());//时间差

                //convert转换时间   转换为天
                long days = TimeUnit.DAYS.convert(timeDifference, TimeUnit.MILLISECONDS);
                System.out.println("相差天数：" + days);
                savedTime.setText("累计保持时常:" + days + "天");
                savedCount.setText("累计存放密码:" + StaticMe.getcount() + "条");
                // Each card shows the current size of one StaticMe list, from tempsmlist0 for the
                // common card through tempsmlist6 for the last card. The lists are read as they
                // stand when the message is handled and are not reloaded here.
                commonCount.setText(StaticMe.tempsmlist0.size() + "条记录");
                mailboxCount.setText(StaticMe.tempsmlist1.size() + "条记录");
                cardCount.setText(StaticMe.tempsmlist2.size() + "条记录");
                gameCount.setText(StaticMe.tempsmlist3.size() + "条记录");
                networkCount.setText(StaticMe.tempsmlist4.size() + "条记录");
                lifeCount.setText(StaticMe.tempsmlist5.size() + "条记录");
                otherCount.setText(StaticMe.tempsmlist6.size() + "条记录");
            }
        }
    };

    /**
     * Each case opens PwListActivity with a "type" label and a "datatype" string from "0" to "6".
     * The number equals the index of the StaticMe list whose size the same card shows; for
     * example, yxiang_l sends "1" and its count comes from tempsmlist1. An id with no case does
     * nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cy_l:
                // intent and bundle0 are declared in this first case and reassigned in the later
                // ones, because all cases of a switch share one scope.
                Intent intent = new Intent(getActivity(), PwListActivity.class);
                Bundle bundle0 = new Bundle();
                bundle0.putString("type", "常用");
                bundle0.putString("datatype", "0");
                intent.putExtras(bundle0);
                startActivity(intent);
                break;
            case R.id.yxiang_l:
                intent = new Intent(getActivity(), PwListActivity.class);
                bundle0 = new Bundle();
                bundle0.putString("type", "邮箱");
                bundle0.putString("datatype", "1");
                intent.putExtras(bundle0);
                startActivity(intent);
                break;
            case R.id.kh_l:
                intent = new Intent(getActivity(), PwListActivity.class);
                bundle0 = new Bundle();
                bundle0.putString("type", "卡号");
                bundle0.putString("datatype", "2");
                intent.putExtras(bundle0);
                startActivity(intent);
                break;
            case R.id.yx_l:
                intent = new Intent(getActivity(), PwListActivity.class);
                bundle0 = new Bundle();
                bundle0.putString("type", "游戏");
                bundle0.putString("datatype", "3");
                intent.putExtras(bundle0);
                startActivity(intent);
                break;
            case R.id.wl_l:
                intent = new Intent(getActivity(), PwListActivity.class);
                bundle0 = new Bundle();
                bundle0.putString("type", "网络");
                bundle0.putString("datatype", "4");
                intent.putExtras(bundle0);
                startActivity(intent);
                break;
            case R.id.sh_l:
                intent = new Intent(getActivity(), PwListActivity.class);
                bundle0 = new Bundle();
                bundle0.putString("type", "生活");
                bundle0.putString("datatype", "5");
                intent.putExtras(bundle0);
                startActivity(intent);
                break;
            case R.id.qt_l:
                intent = new Intent(getActivity(), PwListActivity.class);
                bundle0 = new Bundle();
                bundle0.putString("type", "其他");
                bundle0.putString("datatype", "6");
                intent.putExtras(bundle0);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting on every resume redraws the day count and record counts when the user returns
        // from another activity. The bundle is empty; only what carries meaning.
        Message message = new Message();
        message.what = 1000;
        Bundle bundle = new Bundle();
        message.setData(bundle);
        mHandler.sendMessage(message);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Called when a paging host changes the fragment's visibility hint. Becoming visible posts the
     * same refresh message as onResume, while being hidden does nothing.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            Message message = new Message();
            message.what = 1000;
            Bundle bundle = new Bundle();
            message.setData(bundle);
            mHandler.sendMessage(message);
        }
    }

}
