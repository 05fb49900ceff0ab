/*
 * Drives a home screen that rebuilds a subject drop-down from the directory list in TGConfig and
 * refreshes the title each time the fragment becomes visible or resumes. When
 * defaultPage.showNoLoginLayout() returns true, that refresh issues three data requests on p. The
 * HomeView callbacks showTongJi, showLunBo and showFreeClass put statistics, banner images and
 * free classes on screen. Picking a subject stores its id and name in TGConfig and reloads. A PDF
 * banner is downloaded once, its path recorded in TGConfig under its URL, and later clicks share
 * that stored file straight away.
 */
package com.zalvetra.jzsqtk.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.activity.ChooseExamActivity;
import com.zalvetra.jzsqtk.activity.FreeClassDetailActivity;
import com.zalvetra.jzsqtk.activity.HtmlActivity;
import com.zalvetra.jzsqtk.activity.MainActivity;
import com.zalvetra.jzsqtk.activity.PaperListActivity;
import com.zalvetra.jzsqtk.activity.TiKuKaoShiActivity;
import com.zalvetra.jzsqtk.activity.TripleGiftsActivity;
import com.zalvetra.jzsqtk.activity.ViewPagerActivity;
import com.zalvetra.jzsqtk.base.BaseMVPFragment;
import com.zalvetra.jzsqtk.bean.result.DirectoryListBean;
import com.zalvetra.jzsqtk.bean.result.FreeClassListBean;
import com.zalvetra.jzsqtk.bean.result.LunBoBean;
import com.zalvetra.jzsqtk.bean.result.ZuoTiTongJi;
import com.zalvetra.jzsqtk.customView.DefaultPage;
import com.zalvetra.jzsqtk.customView.LoginDialog;
import com.zalvetra.jzsqtk.http.PdfDownload.HttpPdfOnNextListener;
import com.zalvetra.jzsqtk.http.PdfDownload.PdfDownManager;
import com.zalvetra.jzsqtk.http.PdfDownload.PdfInfo;
import com.zalvetra.jzsqtk.http.Urls;
import com.zalvetra.jzsqtk.mvp.presenter.HomePresenter;
import com.zalvetra.jzsqtk.mvp.view.HomeView;
import com.zalvetra.jzsqtk.utils.DensityUtil;
import com.zalvetra.jzsqtk.utils.TGCommonUtils;
import com.zalvetra.jzsqtk.utils.TGConfig;
import com.zalvetra.jzsqtk.utils.TGCustomToast;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * com.zalvetra.jzsqtk.fragment
 * Mark 首页
 */
public class HomeFragment extends BaseMVPFragment<HomeView, HomePresenter> implements HomeView, OnBannerListener {

    /**
     * Request code for ChooseExamActivity; onActivityResult acts on OK results carrying only this
     * code.
     */
    private static final int Request_ChooseExam = 10000;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_xiala)
    ImageView ivXiala;
    @BindView(R.id.tv_accuracy)
    TextView tvAccuracy;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.home_banner)
    Banner banner;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.tv_shipinke)
    TextView tv_shipinke;
    @BindView(R.id.rv_classes)
    RecyclerView rvClasses;
    /**
     * Created once in initPopup and reused; showPopup refills its list before each display.
     */
    private PopupWindow mPopupWindow;
    private RecyclerView recyclerView;
    /**
     * Backing list of the popup adapter; setDirectorys always ends it with a synthetic row, and
     * both the binder and the click handler treat the last position as that row.
     */
    private List<DirectoryListBean.InfoBean> items;
    private CommonAdapter adapter;
    private DefaultPage defaultPage;
    /**
     * Kept parallel to mImage so that banner position i maps to mAdverBeans index i in
     * OnBannerClick.
     */
    private List<LunBoBean.InfoBean> mAdverBeans = new ArrayList<>();
    /**
     * Backing list of classAdapter; it is cleared and refilled in place so the adapter keeps the
     * same reference.
     */
    private ArrayList<FreeClassListBean.InfoBean> datas = new ArrayList<>();
    private CommonAdapter<FreeClassListBean.InfoBean> classAdapter;
    private List<String> mImage = new ArrayList<>();
    /**
     * Set by dowmloadPdf and checked by the listener's onError before stopping the manager.
     */
    private PdfInfo mPdfInfo;
    private PdfDownManager mPdfDownManager;
    private LoginDialog loginDialog;

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initListener() {
    }

    @Override
    protected boolean isNeedStatistics() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onFragmentFirstVisible() {
    }

    /**
     * This and onResume both rebuild the drop-down and call setTitle, so becoming visible and
     * resuming each reload the screen data.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            setDirectorys();
            setTitle();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // setDirectorys calls notifyDataSetChanged on the adapter built in initPopup, so initView
        // must have run first.
        setDirectorys();
        setTitle();
    }

    @Override
    protected void initView() {
        // refresh re-runs setTitle, which repeats the three requests when showNoLoginLayout
        // returns true.
        defaultPage = new DefaultPage(mContext) {
            @Override
            public void refresh() {
                setTitle();
            }
        };
        fl_content.addView(defaultPage);

        initPopup();

        initShiting();

        // Prompts for login as soon as the view is built for a user who is not logged in.
        if (!TGConfig.getIsLogin()) {
            showLoginDialog();
        }
    }

    /**
     * 初始化试听课
     */
    private void initShiting() {
        // Binds each free class: name, learner count with a suffix, and a center-cropped cover
        // that shows the same drawable while loading and on failure.
        classAdapter = new CommonAdapter<FreeClassListBean.InfoBean>(mContext, R.layout.item_shouye_shiting, datas) {
            @Override
            protected void convert(ViewHolder holder, FreeClassListBean.InfoBean item, int position) {
                holder.setText(R.id.tv_class_name, item.getClassName());
                holder.setText(R.id.tv_renshu, item.getLearnCount() + "人已听");
                ImageView iv_img = holder.getView(R.id.iv_img);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.shhouye_zhanweitu_shipinke)
                        .error(R.drawable.shhouye_zhanweitu_shipinke)
                        .centerCrop();
                Glide.with(mContext)
                        .load(item.getClassImg())
                        .apply(options)
                        .into(iv_img);
            }
        };
        classAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // position indexes datas directly because classAdapter was built on that same
                // list.
                FreeClassListBean.InfoBean itemscur = datas.get(position);
                Intent intent = new Intent(mContext, FreeClassDetailActivity.class);
                intent.putExtra("classid", itemscur.getClassId());
                intent.putExtra("classname", itemscur.getClassName());
                intent.putExtra("class_type", itemscur.getClassShowType());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rvClasses.setLayoutManager(new LinearLayoutManager(mContext));
        rvClasses.setAdapter(classAdapter);
    }

    /**
     * Except the title and arrow, which open the subject popup, and the gifts image, each entry
     * logs an analytics event and opens an activity whose extra selects the mode: special_id 2 or
     * 4 for PaperListActivity, TiKU_TYPE 1, 2 or 3 for ViewPagerActivity.
     */
    @OnClick({R.id.tv_title, R.id.iv_xiala, R.id.tv_zhineng, R.id.tv_zhenti,
            R.id.tv_zhangjie, R.id.tv_cuoti, R.id.tv_shoucang, R.id.tv_jilu, R.id.iv_gifts})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_title:
            case R.id.iv_xiala: {
                // Avoids calling showAsDropDown again on a popup that is already on screen.
                if (!mPopupWindow.isShowing()) {
                    showPopup();
                }
            }
            break;
            case R.id.tv_zhineng: {
                MobclickAgent.onEvent(mContext, "HOME_ZHINENGLIANXI");
                intent = new Intent(mContext, TiKuKaoShiActivity.class);
                intent.putExtra("tag", "intelligenBrush");
                startActivity(intent);
            }
            break;
            case R.id.tv_zhenti: {
                MobclickAgent.onEvent(mContext, "HOME_ZHENTIMOKAO");
                intent = new Intent(mContext, PaperListActivity.class);
                intent.putExtra("special_id", 2);
                startActivity(intent);
            }
            break;
            case R.id.tv_zhangjie: {
                MobclickAgent.onEvent(mContext, "HOME_ZHANGJIELIANXI");
                intent = new Intent(mContext, PaperListActivity.class);
                intent.putExtra("special_id", 4);
                startActivity(intent);
            }
            break;
            case R.id.tv_cuoti: {
                MobclickAgent.onEvent(mContext, "HOME_ZUOCUODETI");
                intent = new Intent(mContext, ViewPagerActivity.class);
                intent.putExtra("TiKU_TYPE", 1);
                startActivity(intent);
            }
            break;
            case R.id.tv_shoucang: {
                MobclickAgent.onEvent(mContext, "HOME_SHOUCANGDETI");
                intent = new Intent(mContext, ViewPagerActivity.class);
                intent.putExtra("TiKU_TYPE", 2);
                startActivity(intent);
            }
            break;
            case R.id.tv_jilu: {
                MobclickAgent.onEvent(mContext, "HOME_ZUOTIJILU");
                intent = new Intent(mContext, ViewPagerActivity.class);
                intent.putExtra("TiKU_TYPE", 3);
                startActivity(intent);
            }
            break;
            case R.id.iv_gifts: {
                startActivity(new Intent(mContext, TripleGiftsActivity.class));
            }
            break;
            default:
                break;
        }
    }

    private void initPopup() {
        // Full width, height of its content; being outside-touchable with a background lets taps
        // outside close it, and focusable lets it take key input.
        mPopupWindow = new PopupWindow();
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setOutsideTouchable(true);
        ColorDrawable cd = new ColorDrawable();
        mPopupWindow.setBackgroundDrawable(cd);
        mPopupWindow.setFocusable(true);
        items = new ArrayList<>();
        // Inflated with no parent, so the popup's own size applies.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_home, null);
        recyclerView = contentView.findViewById(R.id.recycler);
        LinearLayoutManager mLayoutManger = new LinearLayoutManager(mContext);
        mLayoutManger.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManger);
        DividerItemDecoration itemDecorate = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.divider_thin);
        itemDecorate.setDrawable(drawable);
        recyclerView.addItemDecoration(itemDecorate);
        adapter = new CommonAdapter<DirectoryListBean.InfoBean>(mContext, R.layout.item_text, items) {
            @Override
            protected void convert(ViewHolder holder, DirectoryListBean.InfoBean item, int position) {

                TextView textView = holder.getView(R.id.tv_text);
                // The subject prefix depends only on whether getDirectoryID2() is 4.
                String str = TGConfig.getDirectoryID2() == 4 ? "二建" : "一建";
                // The last row is the synthetic entry and shows its bare name; other rows are
                // prefixed, and only the one whose id equals getDirectoryID3() gets tg_color1.
                // Example: ids [11, 12] plus that row with DirectoryID3 = 12 give row 0 tg_color3,
                // row 1 tg_color1, row 2 unprefixed.
                if (position == items.size() - 1) {
                    textView.setTextColor(getResources().getColor(R.color.tg_color1));
                    textView.setText(item.getDirectoryName());
                } else {
                    if (item.getDirectoryID() == TGConfig.getDirectoryID3()) {
                        textView.setTextColor(getResources().getColor(R.color.tg_color1));
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.tg_color3));
                    }
                    textView.setText(str + item.getDirectoryName());
                }
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The synthetic last row opens the subject chooser for a result; any other row
                // saves its id and name as the current subject and reloads through setTitle. The
                // popup closes in both cases.
                if (position == items.size() - 1) {
                    startActivityForResult(new Intent(mContext, ChooseExamActivity.class), Request_ChooseExam);
                } else {
                    TGConfig.setDirectoryID3(items.get(position).getDirectoryID());
                    TGConfig.setDirectoryName3(items.get(position).getDirectoryName());
                    setTitle();
                }
                mPopupWindow.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // A tap on the content view around the list closes the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        mPopupWindow.setContentView(contentView);

    }

    /**
     * Rebuilds the list first so the popup reflects the latest stored subjects, then anchors it
     * under the title.
     */
    private void showPopup() {
        setDirectorys();
        mPopupWindow.showAsDropDown(tvTitle);
    }

    /**
     * Clears and refills items in place so the adapter's list stays valid; an empty stored list
     * leaves only the synthetic row. That row gets a name but no directory id, which is why click
     * and bind code identify it by position.
     */
    private void setDirectorys() {
        items.clear();
        List<DirectoryListBean.InfoBean> directoryList3 = TGConfig.getDirectoryList3();
        items.addAll(directoryList3);
        DirectoryListBean.InfoBean infoBean = new DirectoryListBean.InfoBean();
        infoBean.setDirectoryName("更多科目");
        items.add(infoBean);
        adapter.notifyDataSetChanged();
    }

    /**
     * Slides a view vertically by fractions of its own height over 300 ms, slowing at the end; for
     * example, -1 to 0 moves it from one full height above into place.
     */
    private Animation createVerticalAnimation(float fromYValue, float toYValue) {
        Animation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromYValue,
                Animation.RELATIVE_TO_SELF, toYValue);
        anim.setDuration(300);
        anim.setInterpolator(new DecelerateInterpolator());
        return anim;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a subject is chosen, reopening the popup rebuilds it from the updated directory
        // list and setTitle reloads data for the new subject.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Request_ChooseExam) {
                showPopup();
                setTitle();
            }
        }
    }

    /**
     * The title is the same prefix as the popup rows plus the stored subject name; the requests
     * use getDirectoryID3() for statistics and classes but getDirectoryID2() for the banner.
     */
    private void setTitle() {
        String str = TGConfig.getDirectoryID2() == 4 ? "二建" : "一建";
        tvTitle.setText(str + TGConfig.getDirectoryName3());
        if (defaultPage.showNoLoginLayout()) {
            p.getTongJi(TGConfig.getUserID(), TGConfig.getDirectoryID3());
            p.getLunBo(TGConfig.getDirectoryID2());
            p.getFreeClass(1, TGConfig.getDirectoryID3());
        }
    }

    @Override
    public void showTongJi(ZuoTiTongJi bean) {
        // Only the trailing percent sign is shrunk: rate 85 gives "85%", and the span over index 2
        // to 3 draws "%" at 0.29 of normal size.
        String str = bean.getInfo().getRate() + "%";
        SpannableString spannableString = new SpannableString(str);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.29F);
        spannableString.setSpan(sizeSpan, str.length() - 1, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAccuracy.setText(spannableString);
        tvSum.setText(bean.getInfo().getTotoalNum() + "道");
        tvRight.setText(bean.getInfo().getCorrectNum() + "道");
    }

    @Override
    public void showLunBo(LunBoBean bean) {
        // A null or empty response leaves the current banner and click data unchanged.
        if (bean == null || bean.getInfo() == null || bean.getInfo().size() <= 0) {
            return;
        }
        // mAdverBeans is replaced with a new list while mImage is cleared in place, and both are
        // then refilled together.
        mAdverBeans = new ArrayList<>();
        if (mImage != null && mImage.size() != 0) {
            mImage.clear();
        }
        // Example: entries whose images are "a", "" and "c" give mImage [a, c] and mAdverBeans
        // [entry 0, entry 2], so clicking banner page 1 opens entry 2.
        for (int i = 0; i < bean.getInfo().size(); i++) {
            String newImage = bean.getInfo().get(i).getNewImage();
            // Entries with an empty image address are not added to the banner images, nor to the
            // click data, so that banner positions match the entries.
            if (!TextUtils.isEmpty(newImage)) {
                mImage.add(newImage);
                mAdverBeans.add(bean.getInfo().get(i));
            }
        }

        // Circle indicator centered, 3-second auto-play, this fragment as click listener; start()
        // applies the new image list.
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setImageLoader(new MyLoader())
                .setImages(mImage)
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(3000)
                .isAutoPlay(true)
                .setIndicatorGravity(BannerConfig.CENTER)
                .setOnBannerListener(this)
                .start();
    }

    @Override
    public void showFreeClass(FreeClassListBean freeClassListBean) {
        // A null or empty info list hides both the section title and the list; otherwise both are
        // shown and the adapter is told to rebind.
        datas.clear();
        if (freeClassListBean.getInfo() != null && freeClassListBean.getInfo().size() > 0) {
            datas.addAll(freeClassListBean.getInfo());
        }
        if (datas.size() <= 0) {
            tv_shipinke.setVisibility(View.GONE);
            rvClasses.setVisibility(View.GONE);
        } else {
            tv_shipinke.setVisibility(View.VISIBLE);
            rvClasses.setVisibility(View.VISIBLE);
            classAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // position indexes the filtered mAdverBeans. Link type 0 opens a web page at the server
        // URL built from newSrc, adding newSrc as share URL only when isShare is non-zero; type 6
        // downloads a PDF; other types do nothing.
        LunBoBean.InfoBean itemsBean = mAdverBeans.get(position);
        Intent intent = new Intent();
        switch (itemsBean.getLinkType()) {
            case 0:
                intent.setClass(mContext, HtmlActivity.class);
                intent.putExtra("webview_url", Urls.getServerUrl(mAdverBeans.get(position).getNewSrc(), mContext));
                if (mAdverBeans.get(position).getIsShare() != 0) {
                    intent.putExtra("WEBVIEW_SHARE_URL", mAdverBeans.get(position).getNewSrc());
                }
                startActivity(intent);
                break;
            case 6:
                //PDF轮播
                dowmloadPdf(itemsBean);
                break;
        }
    }


    /**
     * Needs network and login, showing a toast or the login dialog otherwise. If TGConfig has a
     * path for this URL and that file exists it is shared without downloading; otherwise a
     * download starts into the PDF directory.
     */
    private void dowmloadPdf(LunBoBean.InfoBean infoBean) {
        if (!TGCommonUtils.isNetworkConnected(mContext)) {
            TGCustomToast.showInCenter("亲，请检查网络");
            return;
        }
        if (!TGConfig.getIsLogin()) {
            showLoginDialog();
            return;
        }

        String url = infoBean.getNewSrc();
        String name = infoBean.getNewTitle();
        // The stored path is looked up by URL, matching onComplete, which saves it under
        // info.getId(), set below to the same URL.
        String pdf = TGConfig.getPdf(url);
        File file = new File(pdf);
        if (  !TextUtils.isEmpty(pdf)) {
            if (file.exists()) {
                sendFileByApp(mContext, pdf);
                return;
            }
        }
        //创建文件保存地址
        File dir = TGCommonUtils.createPdfDir(mContext, getResources().getString(R.string.pdfDownLoadPath));
        // The file is named after the banner title: title "A/B" saves as "A_B.pdf" in that
        // directory.
        String savePath = dir.getAbsolutePath() + "/" + toFileName(name) + ".pdf";
        mPdfInfo = new PdfInfo();
        mPdfInfo.setId(url);
        mPdfInfo.setDownUrl(url);
        mPdfInfo.setSavePath(savePath);
        mPdfInfo.setListener(mListener);
        mPdfDownManager = PdfDownManager.getInstance();
        mPdfDownManager.startDown(mPdfInfo);
    }

    /**
     * String.valueOf turns a null title into "null"; both slash kinds become underscores so the
     * title stays a single name within the directory. Example: "a\b/c" gives "a_b_c".
     */
    private static String toFileName(String name) {
        return String.valueOf(name).replace('/', '_').replace('\\', '_');
    }

    /**
     * onStart shows a non-cancelable progress dialog; onComplete and onError both hide it, and
     * onNext and updateProgress do nothing.
     */
    private HttpPdfOnNextListener mListener = new HttpPdfOnNextListener() {
        @Override
        public void onComplete(Object o) {
            PdfInfo info = (PdfInfo) o;
            // The path is recorded before the foreground check, so a later banner click reuses the
            // file even when sharing is skipped here.
            TGConfig.setDownPdf(info.getId(), info.getSavePath());
            stopProgressDialog();
            String savePath = info.getSavePath();
            // The share chooser opens, and the manager is stopped, only while MainActivity is in
            // the foreground.
            if (TGCommonUtils.isForeground(mContext, MainActivity.class.getSimpleName())) {
                //分享
                sendFileByApp(mContext, savePath);
                mPdfDownManager.stopDown();//下完停止
            }
        }

        @Override
        public void onNext(Object o) {

        }

        @Override
        public void onStart() {
            startProgressDialog("文件下载中，请稍后", false);
        }

        @Override
        public void onError(Throwable e) {
            stopProgressDialog();
            if (mPdfDownManager != null && mPdfInfo != null) {
                mPdfDownManager.stopDown();
            }
        }

        @Override
        public void updateProgress(long readLength, long countLength) {
        }
    };

    /**
     * Loads banner images: each path is cast to String because setImages receives mImage, and the
     * image is center-cropped before 5 dp rounded corners are applied, so the corners follow the
     * cropped bounds.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions options = new RequestOptions();
            options.transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(context, 5)));
            Glide.with(context).load((String) path).apply(options).into(imageView);
        }
    }

    /**
     * The dialog is created once and reused, and is shown only if not already on screen, so
     * repeated calls do not stack dialogs.
     */
    private void showLoginDialog() {
        if (loginDialog == null) {
            loginDialog = new LoginDialog(mContext);
        }
        if (!loginDialog.isShowing()) {
            loginDialog.show();
        }
    }

    public void sendFileByApp(Context context, String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Uri uri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //对文件处理
                uri = FileProvider.getUriForFile(mContext, mContext.getResources().getString(R.string.fileProviderAuthorities), file);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(Intent.createChooser(intent, "分享至"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getMimeType(String path) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        if (path != null) {
            try {
                mmr.setDataSource(path);
                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                return "text/plain";
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return "text/plain";
    }
}
