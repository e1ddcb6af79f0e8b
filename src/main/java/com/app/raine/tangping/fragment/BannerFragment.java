/*
 * Shows one banner as a single page. newInstance stores the Banner in the arguments Bundle,
 * onCreate reads it back, and onCreateView loads its image URL into the ImageView with Glide and
 * sets its message as the text. Keeping the banner in the arguments rather than in a constructor
 * lets the framework rebuild the fragment with the same banner after recreation.
 */
package com.app.raine.tangping.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.raine.tangping.R;
import com.app.raine.tangping.bean.Banner;
import com.bumptech.glide.Glide;

public class BannerFragment extends Fragment {

    private static final String ARG_BANNER = "banner";
    private Banner banner;

    public static BannerFragment newInstance(Banner banner) {
        BannerFragment fragment = new BannerFragment();
        Bundle args = new Bundle();
        // The key ARG_BANNER is the same one onCreate reads back.
        args.putSerializable(ARG_BANNER, banner);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            banner = (Banner) getArguments().getSerializable(ARG_BANNER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_banner, container, false);

        ImageView imageView = view.findViewById(R.id.imageView);
        TextView textView = view.findViewById(R.id.textView);

        // Glide.with(this) ties the image request to this fragment's lifecycle, so the load is
        // dropped when the fragment is destroyed.
        Glide.with(this).load(banner.getImageUrl()).into(imageView);
        textView.setText(banner.getMessage());

        return view;
    }
}
