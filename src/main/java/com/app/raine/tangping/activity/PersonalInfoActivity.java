/*
 * Sets up a settings-style menu from nine row views in the layout. Each row gets its title from
 * the setting_items array by position, plus an icon, and tapping a row shows a toast naming it.
 * The logout button asks for confirmation and then only finishes this activity.
 */
package com.app.raine.tangping.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.raine.tangping.R;

public class PersonalInfoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);

        // Indexed in parallel with buttonIds, so the array needs at least nine entries.
        String[] menuItems = getResources().getStringArray(R.array.setting_items);

        int[] buttonIds = {
                R.id.btn_orders,
                R.id.btn_account,
                R.id.btn_coupons,
                R.id.btn_security,
                R.id.btn_family,
                R.id.btn_report,
                R.id.btn_help,
                R.id.btn_share,
                R.id.btn_about
        };

        // Parallel to buttonIds by index. Every row uses the same drawable.
        int[] iconResIds = {
                R.drawable.ic_home_black_24dp,
                R.drawable.ic_home_black_24dp,
                R.drawable.ic_home_black_24dp,
                R.drawable.ic_home_black_24dp,
                R.drawable.ic_home_black_24dp,
                R.drawable.ic_home_black_24dp,
                R.drawable.ic_home_black_24dp,
                R.drawable.ic_home_black_24dp,
                R.drawable.ic_home_black_24dp
        };

        for (int i = 0; i < buttonIds.length; i++) {
            // The lambda needs an effectively final copy of the loop index.
            final int position = i;
            View view = findViewById(buttonIds[i]);

            // Each row is a layout holding its own tv_title and iv_icon. Looking them up inside
            // the row resolves the repeated IDs to that row's children.
            TextView titleTextView = view.findViewById(R.id.tv_title);
            ImageView iconImageView = view.findViewById(R.id.iv_icon);

            titleTextView.setText(menuItems[i]);
            iconImageView.setImageResource(iconResIds[i]);

            view.setOnClickListener(v -> Toast.makeText(
                    PersonalInfoActivity.this,
                    "点击了：" + menuItems[position],
                    Toast.LENGTH_SHORT
            ).show());
        }

        findViewById(R.id.btn_logout).setOnClickListener(v -> {
            // Confirming calls finish and nothing else in this code. Cancelling just closes the
            // dialog.
            new AlertDialog.Builder(PersonalInfoActivity.this).setTitle("确认退出").setMessage("确定要退出当前账号吗？").setPositiveButton("确定", (dialog, which) -> finish()).setNegativeButton("取消", null).show();
        });
    }
}
