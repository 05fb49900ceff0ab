package com.zalvetra.jzsqtk.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class TiKuKaoShiActivity extends AppCompatActivity {

    ImageView mBtnBack;
    TextView mTvTitle;
    TextView mTvCurrentNum;
    TextView mTvTotalNum;
    View mBottomLine;
    ViewPager mVpTikukaoshiContent;
    RelativeLayout layoutDatika;
    LinearLayout ll_content;
    RecyclerView rlc_datika;
    TextView tv_datika_des;
    TextView tv_total_time;
    RelativeLayout kaoshi_title;
    ImageView iv_datika;
    TextView tv_special_titile;
    ImageView iv_tuya;
    ImageView iv_more;
    RelativeLayout ll_top;
    ImageView iv_question_mask;
    FrameLayout fl_content;

    public void onClick(View view) {
    }
}
