/*
 * Builds the menu screen with a notice, a profile shortcut and a list of update, group, feedback
 * and version items. onCreateView reads the shared AppInitData once, shows its notice if there is
 * one, and fills the list. onItemClick maps list taps by index to the POSITION_* constants. The
 * version item compares the installed versionName with the latest one from the init data and
 * appends the latest when they differ.
 */
package com.app.raine.tangping.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.raine.tangping.R;
import com.app.raine.tangping.activity.FeedbackActivity;
import com.app.raine.tangping.activity.PersonalInfoActivity;
import com.app.raine.tangping.activity.ViewActivity;
import com.app.raine.tangping.bean.AppInitData;
import com.app.raine.tangping.bean.CommonData;
import com.app.raine.tangping.bean.Notice;

import java.util.ArrayList;
import java.util.List;

public class MenuFragment extends Fragment implements AdapterView.OnItemClickListener{
    private final String TAG = "MenuFragment";
    private List<String> menuArrayList = new ArrayList();
    private ArrayAdapter menuArrayAdapter;
    /**
     * Captured in onCreateView and used as the context for the intents that open other screens.
     */
    private Context mContext;
    /**
     * Read once per view creation and may be null. initNotice, the version label and onItemClick
     * all check it first.
     */
    private AppInitData appInitData;

    private static final int MESSAGE_GET_NOTICE = 1001;
    private static final int MESSAGE_SHOW_NOTICE = 1002;

    private TextView tvNotice;
    private Notice notice = null;

    private final int POSITION_UPDATE = 0;
    private final int POSITION_GROUP = 1;
    private final int POSITION_FEEDBACK = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);

        mContext = this.getContext();
        appInitData = CommonData.getAppInitData();

        tvNotice = view.findViewById(R.id.tv_notice);

        initNotice();
        view.findViewById(R.id.profile_image).setOnClickListener(
                v -> startActivity(new Intent(mContext, PersonalInfoActivity.class)));

        // Order matters: the index of each item is its POSITION_* value. A recreated view starts
        // from an empty list.
        menuArrayList.clear();
        menuArrayList.add(getString(R.string.menu_update));
        menuArrayList.add(getString(R.string.menu_group));
        menuArrayList.add(getString(R.string.menu_feedback));
        // The version entry sits at index 3. onItemClick has no case for it, so tapping it does
        // nothing.
        menuArrayList.add(getVersionTabString());

        ListView listView = view.findViewById(R.id.listview);
        menuArrayAdapter = new ArrayAdapter(mContext, android.R.layout.simple_list_item_1, menuArrayList);
        listView.setAdapter(menuArrayAdapter);
        listView.setOnItemClickListener(this);

        return view;
    }

    private String getVersionTabString() {
        String version = getVersionName();
        if(appInitData != null) {
            String latestVersion = appInitData.getLatestVersionName();
            // Any difference counts, not only a newer number. Installed "1.0" with latest "1.1"
            // shows the label, "1.0" and then "1.1" in parentheses.
            if(!latestVersion.equals(version))
                return getString(R.string.menu_version) + getVersionName() + "（新版本：" + latestVersion + ")";
        }
        return getString(R.string.menu_version) + getVersionName();
    }

    private void initNotice() {
        if(appInitData != null) {
            notice = appInitData.getNotice();
            if(notice != null) {
                // Visibility follows the notice's flag. The text and focus are set either way.
                tvNotice.setVisibility(notice.isVisibility() ? View.VISIBLE : View.GONE);
                tvNotice.setText(notice.getContent());
                tvNotice.setFocusable(true);
                tvNotice.requestFocus();
            }
        }
    }

    private String getVersionName() {
        // Stays empty if the package lookup throws, so the label then shows only its prefix and
        // any non-empty latest version counts as different.
        String versionName = "";
        try {
            versionName = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(),
                    0).versionName;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Update and group need the init data; without it only feedback opens.
        if (appInitData == null && position != POSITION_FEEDBACK) return;
        switch (position){
            case POSITION_UPDATE:
                // Opens the download URL from the init data in a viewer chosen by the system.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appInitData.getDownloadUrl()));
                startActivity(intent);
                break;
            case POSITION_GROUP:
                startMyActivity(appInitData.getQqGroupUrl(), ViewActivity.class);
                break;
            case POSITION_FEEDBACK:
                startActivity(new Intent(mContext, FeedbackActivity.class));
                break;
        }
    }

    /**
     * Sends the URL and a true flag under fixed extra keys, then starts the given activity class.
     */
    private void startMyActivity(String url, Class<?> className) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_EXTRA_NAME_URL", url);
        intent.putExtra("INTENT_EXTRA_NAME_SELF", true);
        intent.setClass(mContext, className);
        startActivity(intent);
    }
}
