/*
 * Shows the home feed of posts with paging, plus shortcuts to the search, category, hot and
 * assistant screens and a switch for a background monitor. updatePosts() resets to page 1, and
 * updatePosts(page) sends {"page": n} to the "get_post" cloud endpoint. getPosts parses the reply,
 * clears the list only when currentPage is 1, and appends the posts. On the UI thread it then
 * notifies the adapter, clears the loading state and advances currentPage. The scroll listener
 * asks for currentPage once the last item is visible and no load is pending, so isLoading and
 * currentPage decide which request may run next. The monitor switch keeps its state in
 * SharedPreferences and needs the FOREGROUND_SERVICE permission; the settings dialog stores the
 * delay and keyword and broadcasts the change.
 */
package com.app.raine.tangping.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bmob.v3.AsyncCustomEndpoints;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

import com.app.raine.tangping.R;
import com.app.raine.tangping.activity.CategoryPostsActivity;
import com.app.raine.tangping.activity.DeepSeekActivity;
import com.app.raine.tangping.activity.HotPostsActivity;
import com.app.raine.tangping.activity.SearchPostsActivity;
import com.app.raine.tangping.adapter.PostsAdapter;
import com.app.raine.tangping.bean.CommonData;
import com.app.raine.tangping.bean.Post;
import com.app.raine.tangping.utils.MonitorUtil;
import com.app.raine.tangping.utils.SharedPreferencesUtil;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LatestPostsFragment extends Fragment {
    private final String TAG = "LatestPostFragment";

    private PostsAdapter adapter;
    private List<Post> postArrayList = new ArrayList<>();

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private FloatingActionButton floatingActionButton;

    private CardView categoryCardView;
    private CardView hotCardView;

    /**
     * The next page to request. It starts at 1, a refresh resets it to 1, and it only increments
     * after a page's results are applied, so it always names the page the next load-more will
     * fetch.
     */
    private int currentPage = 1;
    /**
     * True from the start of a request until its reply is applied or fails. It keeps the scroll
     * listener from sending overlapping page requests.
     */
    private boolean isLoading = false;

    private ImageView ivSetting;
    private ImageView ivGuide;
    private Switch monitorSwitch;
    /**
     * Request code that pairs this permission request with its reply in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_FOREGROUND_SERVICE = 1001;

    public LatestPostsFragment() {
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_posts_latest, container, false);

        categoryCardView = v.findViewById(R.id.layoutCategoryBanner);
        hotCardView = v.findViewById(R.id.layoutHotBanner);
        v.findViewById(R.id.search_box).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), SearchPostsActivity.class));
            }
        });
        categoryCardView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getContext(), CategoryPostsActivity.class));
                    }
                });
        hotCardView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getContext(), HotPostsActivity.class));
                    }
                });
        v.findViewById(R.id.layoutDeepSeekBanner).setOnClickListener(
                view -> startActivity(new Intent(getContext(), DeepSeekActivity.class)));

        mSwipeRefreshLayout = v.findViewById(R.id.swipe_refresh_layout);
        // Pull-to-refresh restarts from page 1, which makes getPosts clear the list before adding.
        mSwipeRefreshLayout.setOnRefreshListener(() -> updatePosts());

        final RecyclerView recyclerView = v.findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null)
                    return;
                // canScrollVertically(-1) is false when nothing lies above, so the back-to-top
                // button hides at the top of the list.
                boolean isTop = !recyclerView.canScrollVertically(-1);
                floatingActionButton.setVisibility(isTop ? View.GONE : View.VISIBLE);

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // Loads more once the last adapter item is on screen. For example, 6 visible
                // children starting at position 14 out of 20 items gives 6 + 14 = 20 >= 20, which
                // triggers a load.
                boolean shouldLoadMore = visibleItemCount + firstVisibleItemPosition >= totalItemCount;
                // isLoading keeps repeated scroll events from sending the same page again while a
                // request is pending.
                if (shouldLoadMore && !isLoading) {
                    updatePosts(currentPage);
                }
            }
        });

        floatingActionButton = v.findViewById(R.id.fab_top);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls back to the first post. The button then hides through the isTop check in
                // the scroll listener.
                recyclerView.smoothScrollToPosition(0);
            }
        });

        adapter = new PostsAdapter(getContext(), postArrayList);
        recyclerView.setAdapter(adapter);
        // At creation, posts are only fetched once the app data is reinitialized. Otherwise the
        // list stays empty until a pull-to-refresh.
        if(CommonData.isReInitialized())
            updatePosts();

        ivSetting = v.findViewById(R.id.iv_setting);
        ivGuide = v.findViewById(R.id.iv_guide);
        monitorSwitch = v.findViewById(R.id.switch_monitor);
        Glide.with(getContext())
                .load(R.drawable.ic_guide_right)
                .into(ivGuide);
        // The stored flag restores both the switch and the settings icon. setChecked runs here
        // before the listener below is attached, so restoring the state neither starts the service
        // nor asks for permission.
        boolean monitorIsGoing = SharedPreferencesUtil.getBoolean("KEY_MONITOR_IS_GOING", false);
        ivSetting.setVisibility(monitorIsGoing ? View.VISIBLE : View.INVISIBLE);
        monitorSwitch.setChecked(monitorIsGoing);

        // The fragment's inflater and container are passed on so the dialog layout is inflated
        // with the same parent parameters.
        ivSetting.setOnClickListener(view -> showMonitorSetting(inflater, container));

        monitorSwitch.setOnCheckedChangeListener((CompoundButton compoundButton, boolean isChecked) -> {
            if (isChecked) {
                // Without the permission, the switch is turned back off and the flag cleared
                // before asking for it. Turning the switch off runs this listener again with
                // false, which also stores false and hides the icon. The return skips starting the
                // service.
                if (ContextCompat.checkSelfPermission(getContext(),
                        Manifest.permission.FOREGROUND_SERVICE)
                        != PackageManager.PERMISSION_GRANTED) {
                    //没有权限申请权限
                    monitorSwitch.setChecked(false);
                    ivSetting.setVisibility(View.INVISIBLE);
                    SharedPreferencesUtil.putBoolean("KEY_MONITOR_IS_GOING", false);
                    // Calling the fragment's requestPermissions sends the reply to this fragment's
                    // onRequestPermissionsResult.
                    requestPermissions(new String[]{Manifest.permission.FOREGROUND_SERVICE}, MY_PERMISSIONS_REQUEST_FOREGROUND_SERVICE);
                    return;
                }
                MonitorUtil.startMonitorService(getContext());
            } else {
                // Monitoring is stopped by broadcasting the shutdown action that the service
                // listens for.
                getActivity().sendBroadcast(new Intent(MonitorUtil.ACTION_SHUTDOWN_SERVICE));
            }
            // Reached only after the service was started or the shutdown broadcast was sent, so
            // the stored flag matches what was done.
            SharedPreferencesUtil.putBoolean("KEY_MONITOR_IS_GOING", isChecked);
            ivSetting.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
        });

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the spinner is reset here. isLoading keeps its value until the pending reply is
        // handled.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Reply to the request made when the switch is turned on. On grant the switch is turned
            // on again, and its handler, now past the check, starts the service and stores the flag.
            case MY_PERMISSIONS_REQUEST_FOREGROUND_SERVICE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted, turn the switch on to start the monitor service
                    monitorSwitch.setChecked(true);
                } else {
                    // permission denied, tell the user
                    Toast.makeText(getContext(), R.string.permission_foreground_service_denied_tips, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    private void showMonitorSetting(LayoutInflater inflater,ViewGroup container) {
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.monitor_setting, container, false);
        RadioGroup radioGroup = linearLayout.findViewById(R.id.rg_delay);
        // The delay is in milliseconds and defaults to 30000 (30 s). Any stored value other than
        // 30000 checks the 60 s button.
        long delay = SharedPreferencesUtil.getLong("KEY_MONITOR_TIME_DELAY", 30000);
        RadioButton rb30s = linearLayout.findViewById(R.id.rb_30s);
        RadioButton rb60s = linearLayout.findViewById(R.id.rb_60s);
        rb30s.setChecked(delay == 30000);
        rb60s.setChecked(delay != 30000);
        EditText etKeyword = linearLayout.findViewById(R.id.et_keyword);
        etKeyword.setText(SharedPreferencesUtil.getString("KEY_MONITOR_KEYWORD", MonitorUtil.DEFAULT_KEYWORD));

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The dialog can then only be closed through its two buttons.
        builder.setCancelable(false);
        builder.setView(linearLayout);
        builder.setPositiveButton("确认修改", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // If neither button is checked, the stored delay stays unchanged, yet the
                // broadcast below is still sent.
                switch (radioGroup.getCheckedRadioButtonId()){
                    case R.id.rb_30s:
                        SharedPreferencesUtil.putLong("KEY_MONITOR_TIME_DELAY", 30000);
                        break;
                    case R.id.rb_60s:
                        SharedPreferencesUtil.putLong("KEY_MONITOR_TIME_DELAY", 60000);
                        break;
                    default:
                        break;
                }
                //更新服务的监控频率
                getActivity().sendBroadcast(new Intent(MonitorUtil.ACTION_SET_TIME_DELAY));
                // An empty keyword field keeps the keyword stored before instead of saving an
                // empty one.
                Editable editable = etKeyword.getText();
                if(editable != null) {
                    String keyword = editable.toString();
                    if(!keyword.isEmpty()) {
                        SharedPreferencesUtil.putString("KEY_MONITOR_KEYWORD", keyword);
                    }
                }
                // Called whether or not a new keyword was stored.
                MonitorUtil.updateKeyWord();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    private void updatePosts() {
        currentPage = 1;
        updatePosts(currentPage);
    }

    private void updatePosts(int page) {
        // Setting loading first means scroll events during the request cannot start another one.
        changeLoadingStatus(true);
        //使用云端逻辑，获取文章列表
        AsyncCustomEndpoints aSyncCustomEndpoints = new AsyncCustomEndpoints();
        JSONObject json = new JSONObject();
        try {
            json.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        aSyncCustomEndpoints.callEndpoint("get_post", json, new CloudCodeListener() {
            @Override
            public void done(Object object, BmobException e) {
                if (e == null) {
                    String result = object.toString(); //获取云端逻辑返回的结果
                    getPosts(result);
                } else {
                    Log.e(TAG, " " + e.getMessage());
                    // On failure currentPage is not advanced, so the next scroll or refresh asks
                    // for the same page again.
                    changeLoadingStatus(false);
                }
            }
        });
    }

    private void getPosts(String result) {
        Gson gson = new Gson();
        Post[] posts = gson.fromJson(result, Post[].class);
        // currentPage still names the page just requested, because it only advances in the
        // UI-thread block below. Page 1 replaces the list and later pages append. For example,
        // after a refresh the list is cleared and refilled, then currentPage becomes 2 so
        // load-more asks for page 2.
        if (currentPage == 1) {
            postArrayList.clear();
        }
        for (Post post : posts) {
            postArrayList.add(post);
            Log.d(TAG, "getpostlist() called with: result = [" + post.getTitle() + "]");
        }

        // If the fragment is detached, the posts are still added, but loading is not cleared and
        // currentPage does not advance.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                adapter.notifyDataSetChanged();
                changeLoadingStatus(false);
                // Incremented after the adapter is notified, so each increment matches a page that
                // was applied.
                currentPage++;
            });
        }
    }

    /**
     * Keeps the spinner and the isLoading guard in step by changing both together.
     */
    private void changeLoadingStatus(boolean isLoading) {
        mSwipeRefreshLayout.setRefreshing(isLoading);
        this.isLoading = isLoading;
    }
}
