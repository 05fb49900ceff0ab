/*
 * Shows three gift offers, lets a logged-in user claim them, and delivers the third as a
 * downloaded PDF shared to another app. onResume refreshes button labels from locally stored task
 * flags and asks the presenter for the server-side prize state. showPrizeState then records which
 * of the first two gifts are claimed and their amounts. A button click sets mGiftsType and sends a
 * claim through the presenter; showSucceed reads that field to know which gift the success dialog
 * describes. For the third gift the presenter returns a URL, dowmloadPdf reuses a saved copy or
 * downloads one, and sendFileByApp opens a share chooser for the file.
 */
package com.zalvetra.jzsqtk.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.base.BaseMVPActivity;
import com.zalvetra.jzsqtk.bean.request.GetRedPacketBean;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.bean.result.PrizeStateBean;
import com.zalvetra.jzsqtk.bean.result.ThirdGiftResult;
import com.zalvetra.jzsqtk.customView.GiftsDialog;
import com.zalvetra.jzsqtk.customView.TGTitle;
import com.zalvetra.jzsqtk.http.PdfDownload.HttpPdfOnNextListener;
import com.zalvetra.jzsqtk.http.PdfDownload.PdfDownManager;
import com.zalvetra.jzsqtk.http.PdfDownload.PdfInfo;
import com.zalvetra.jzsqtk.mvp.presenter.TripleGiftsPresenter;
import com.zalvetra.jzsqtk.mvp.view.TripleGiftsView;
import com.zalvetra.jzsqtk.utils.TGCommonUtils;
import com.zalvetra.jzsqtk.utils.TGConfig;
import com.zalvetra.jzsqtk.utils.TGCustomToast;

import java.io.File;
import java.util.List;

public class TripleGiftsActivity extends BaseMVPActivity<TripleGiftsView, TripleGiftsPresenter> implements TripleGiftsView {

    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.btn_first_gifts)
    TextView btnFirstGifts;
    @BindView(R.id.btn_second_gifts)
    TextView btnSecondGifts;
    @BindView(R.id.btn_third_gifts)
    TextView btnThirdGifts;
    @BindView(R.id.tv_gifts_first_content)
    TextView tvGiftsFirstContent;
    @BindView(R.id.tv_gifts_second_content)
    TextView tvGiftsSecondContent;
    @BindView(R.id.tv_gifts_third_content)
    TextView tvGiftsThirdContent;

    //true为已领取
    private boolean firstGiftsHasGet;

    //true为已领取
    private boolean secondGiftsHasGet;

    //true为已领取
    private boolean thirdGiftsHasGet;

    /**
     * Created on the first successful claim and reused after that, so its text and click listener
     * are set again on every showSucceed.
     */
    private GiftsDialog giftsDialog;

    /**
     * Gift amounts from the last prize-state response. They stay 0 until showPrizeState succeeds,
     * and they are sent as the amount in claim requests.
     */
    private int redFirst;
    private int redSecond;

    /**
     * Both stay null until the first download starts, which is why onError checks them before
     * stopping.
     */
    private PdfDownManager mPdfDownManager;
    private PdfInfo mPdfInfo;
    /**
     * Records which claim is in flight: 1 or 2 is set just before posting, and 0 means none has
     * been sent yet.
     */
    private int mGiftsType = 0;
    /**
     * Callbacks for the PDF download. onNext and updateProgress do nothing, so the progress dialog
     * shows no percentage.
     */
    private HttpPdfOnNextListener mListener = new HttpPdfOnNextListener() {
        @Override
        public void onNext(Object t) {
        }

        @Override
        public void onStart() {
            startProgressDialog("文件下载中，请稍后", false);
        }

        @Override
        public void onComplete(Object t) {
            PdfInfo downInfo = (PdfInfo) t;
            // Saves the path under the id that dowmloadPdf sets to the URL. The next
            // TGConfig.getPdf(url) lookup can then find this file and skip the download.
            TGConfig.setDownPdf(downInfo.getId(),downInfo.getSavePath());
            stopProgressDialog();
            String filePath = downInfo.getSavePath();
            // The share chooser opens only while this activity is in the foreground; otherwise the
            // file stays recorded for the next tap.
            if (TGCommonUtils.isForeground(mContext,TripleGiftsActivity.class.getSimpleName())) {
                sendFileByApp(mContext,filePath);
                mPdfDownManager.stopDown();
            }
        }

        @Override
        public void updateProgress(long readLength, long countLength) {

        }

        @Override
        public void onError(Throwable e) {
            stopProgressDialog();
            if (mPdfDownManager != null && mPdfInfo != null) {
                mPdfDownManager.stopDown();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_triple_gifts;
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected TripleGiftsPresenter initPresenter() {
        return new TripleGiftsPresenter();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

        title.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                TripleGiftsActivity.this.onBackPressed();
            }

            @Override
            public void onRight() {

            }
        });

    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a task finished on another screen is reflected once the user
        // comes back.
        if (TGConfig.getHasTask2Completed()) {
            btnSecondGifts.setText("立即领取");
        }

        if (TGConfig.getHasTask3Completed()) {
            btnThirdGifts.setText("点击下载");
        }

        // A logged-out user queries with a null phone.
        String userPhone = TGConfig.getIsLogin() ? TGConfig.getUserPhone() : null;
        p.getPrizeState(userPhone);

    }

    @Override
    public void showPrizeState(PrizeStateBean prizeStateBean) {
        // Any msgCode other than 001 leaves the flags, amounts and buttons unchanged.
        if (TextUtils.equals(prizeStateBean.getMsgCode(), "001")) {
            List<PrizeStateBean.InfoBean.TableBean> table = prizeStateBean.getInfo().getTable();
            // Expects at least two table rows: the first for the first gift and the second for the
            // second. A state of 1 means claimed.
            PrizeStateBean.InfoBean.TableBean firsTableBean = table.get(0);
            PrizeStateBean.InfoBean.TableBean twoTableBean = table.get(1);
            firstGiftsHasGet = firsTableBean.getState() == 1;
            secondGiftsHasGet = twoTableBean.getState() == 1;
            redFirst = firsTableBean.getRedValue();
            redSecond = twoTableBean.getRedValue();
            // One text is filled through getString format arguments and the other through
            // String.format; both insert the amount into a string resource.
            tvGiftsFirstContent.setText(getString(R.string.gifts_first, redFirst));
            tvGiftsSecondContent.setText(String.format(getString(R.string.gifts_second), redSecond));
            // These only switch a button to its claimed look. A false flag leaves the current
            // label, such as one set in onResume, in place.
            changeFirstButtonState();
            changeSecondButtonState();

        }
    }

    @Override
    public void showSucceed(BaseResult baseResult) {
        // Only a 001 result updates state and shows the dialog; any other result shows nothing.
        if (TextUtils.equals(baseResult.getMsgCode(), "001")) {
            if (giftsDialog == null) {
                giftsDialog = new GiftsDialog(mContext);
            }

            switch (mGiftsType) {
                case 1:
                    firstGiftsHasGet = true;
                    changeFirstButtonState();
                    String str = String.valueOf(redFirst);
                    String moneyStr = "成功领取" + "¥" + str + "元" + "见面礼";
                    SpannableString spannableStringMoney = new SpannableString(moneyStr);
                    // With redFirst 30, moneyStr is 成功领取¥30元见面礼. The four leading characters plus
                    // the currency sign take indices 0 to 4, so the span 5 to 7 enlarges exactly
                    // the digits 30.
                    spannableStringMoney.setSpan(new RelativeSizeSpan(1.75f), 5, str.length() + 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    giftsDialog.setGiftsMoney(spannableStringMoney);

                    String nameStr = "¥" + redFirst + "元" + "见面礼";
                    SpannableString spannableStringName = new SpannableString(nameStr);
                    // Here the digits start right after the single currency sign, so for 30 the
                    // range 1 to 3 enlarges and bolds "30".
                    spannableStringName.setSpan(new RelativeSizeSpan(1.46f), 1, str.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStringName.setSpan(new StyleSpan(Typeface.BOLD), 1, str.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    giftsDialog.setGiftsName(spannableStringName);
                    break;
                case 2:
                    secondGiftsHasGet = true;
                    changeSecondButtonState();
                    // Uses the same layout as case 1 with a different suffix, so the same offsets
                    // pick out the digits of redSecond.
                    String str2 = String.valueOf(redSecond);
                    String moneyStr2 = "成功领取" + "¥" + str2 + "元全场通用红包";
                    SpannableString spannableStringMoney2 = new SpannableString(moneyStr2);
                    spannableStringMoney2.setSpan(new RelativeSizeSpan(1.75f), 5, str2.length() + 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    giftsDialog.setGiftsMoney(spannableStringMoney2);

                    String nameStr2 = "¥" + str2 + "元全场通用红包";
                    SpannableString spannableStringName2 = new SpannableString(nameStr2);
                    spannableStringName2.setSpan(new RelativeSizeSpan(1.46f), 1, str2.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStringName2.setSpan(new StyleSpan(Typeface.BOLD), 1, str2.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    giftsDialog.setGiftsName(spannableStringName2);
                    break;
            }

            // Applied for every type, including 0, where the switch sets no money or name text.
            giftsDialog.setGiftsDec("红包可在我的-我的红包中进行查看");
            giftsDialog.setOnClickListener_get(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the dialog and opens MyRedPacketActivity.
                    giftsDialog.dismiss();
                    readyGo(MyRedPacketActivity.class);
                }
            });
            giftsDialog.show();
        }
    }

    @Override
    public void showThirdGift(ThirdGiftResult thirdGiftResult) {
        // A download starts only when the code is 001 and the URL in info is non-empty; anything
        // else shows the network toast.
        if (TextUtils.equals("001", thirdGiftResult.getMsgCode()) && !TextUtils.isEmpty(thirdGiftResult.getInfo())) {
            dowmloadPdf(thirdGiftResult.getInfo());
        } else {
            TGCustomToast.showInCenter("亲，请检查网络");
        }
    }

    /**
     * Works one way only: nothing here restores the unclaimed look, so a claimed button keeps it
     * while the activity is alive.
     */
    private void changeFirstButtonState() {
        if (firstGiftsHasGet) {
            btnFirstGifts.setText("已领取");
            btnFirstGifts.setBackgroundResource(R.drawable.gifts_btn_unenable);
            btnFirstGifts.setTextColor(getResources().getColor(R.color.tg_color4));
        }
    }

    private void changeSecondButtonState() {
        if (secondGiftsHasGet) {
            btnSecondGifts.setText("已领取");
            btnSecondGifts.setBackgroundResource(R.drawable.gifts_btn_unenable);
            btnSecondGifts.setTextColor(getResources().getColor(R.color.tg_color4));
        }
    }

    @OnClick({R.id.btn_first_gifts, R.id.btn_second_gifts, R.id.btn_third_gifts})

    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            // The first gift needs only a login, and a tap on an already claimed gift does
            // nothing.
            case R.id.btn_first_gifts:
                if (islogin()) {
                    if (!firstGiftsHasGet) {
                        String phone = TGConfig.getUserPhone();
                        GetRedPacketBean bean = new GetRedPacketBean(8, phone, redFirst, 1);
                        // Must be set before the request so showSucceed formats the matching
                        // dialog.
                        mGiftsType = 1;
                        p.postPrizeState(bean);
                    } else {
                        break;
                    }
                } else {
                    break;
                }
                break;

            case R.id.btn_second_gifts:
                // The second gift needs the locally stored task-2 flag. Without it, the user is
                // sent to the paper list with special_id 2.
                if (!secondGiftsHasGet) {
                    if (TGConfig.getHasTask2Completed()) {
                        // A logged-out user is sent to login by islogin, and no claim is posted.
                        if (islogin()) {
                            String phone = TGConfig.getUserPhone();
                            GetRedPacketBean bean = new GetRedPacketBean(8, phone, redSecond, 2);
                            mGiftsType = 2;
                            p.postPrizeState(bean);
                        }

                    } else {
                        bundle = new Bundle();
                        bundle.putInt("special_id", 2);
                        readyGo(PaperListActivity.class, bundle);
                    }
                } else {
                    break;
                }
                break;

            case R.id.btn_third_gifts:
                // No claimed check is made here, so each tap after task 3 is done fetches the URL
                // again, and dowmloadPdf then reuses a saved file. Without the task, special_id 4
                // opens the paper list.
                if (TGConfig.getHasTask3Completed()) {
                    if (islogin()) {
                        p.getThirdGift();

                    }
                } else {
                    bundle = new Bundle();
                    bundle.putInt("special_id", 4);
                    readyGo(PaperListActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Returns the stored login flag and, when it is false, also opens the SMS login screen, so
     * callers only need to stop.
     */
    private boolean islogin() {
        boolean isLogin = TGConfig.getIsLogin();
        if (!isLogin) {
            readyGo(SMSLoginActivity.class);
        }

        return isLogin;
    }

    private void dowmloadPdf(String path) {
        // A saved copy is shared at once without using the network. An empty stored path or a
        // missing file falls through to a fresh download.
        String filePath = TGConfig.getPdf(path);
        File file = new File(filePath);
        if (!TextUtils.isEmpty(filePath) && file.exists()) {
            sendFileByApp(mContext,filePath);
            return;
        }

        if (!TGCommonUtils.isNetworkConnected(mContext)) {
            TGCustomToast.showInCenter("亲，请检查网络");
            return;
        }

        // The save path is the app's PDF folder joined with a file name taken from the URL.
        File saveFlie = TGCommonUtils.createPdfDir(mContext, getResources().getString(R.string.pdfDownLoadPath));
        String path_save = saveFlie.getAbsolutePath();
        String path_name = TGCommonUtils.getNameFromUrl(path);
        String savePath = path_save + "/" + path_name;
        // The URL serves as both id and source, which ties the completion record to later getPdf
        // lookups.
        mPdfInfo = new PdfInfo();
        mPdfInfo.setId(path);
        mPdfInfo.setDownUrl(path);
        mPdfInfo.setSavePath(savePath);
        mPdfInfo.setListener(mListener);
        mPdfDownManager = PdfDownManager.getInstance();
        mPdfDownManager.startDown(mPdfInfo);
    }

    public void sendFileByApp(Context context, String path) {
        File file = new File(path);
        if (file.exists()) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                Uri contentUri = FileProvider.getUriForFile(mContext,mContext.getResources().getString(R.string.fileProviderAuthorities), file);
                intent.putExtra(Intent.EXTRA_STREAM, contentUri);
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            }
            intent.setType("application/pdf");
            // Lets the receiving app read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // A failure to start the chooser is only logged; a missing file skips sharing
            // entirely.
            try {
                context.startActivity(Intent.createChooser(intent, "分享至"));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // The extracted metadata is not used; the result is always "text/plain".
    public String getMimeType(String filePath) {
        // A null path skips the retriever. Any failure inside setDataSource or extraction is
        // caught, and the last catch discards it silently.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        String mime = "text/plain";
        if (filePath != null) {
            try {
                mmr.setDataSource(filePath);
                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Throwable e) {
            }
        }
        return mime;
    }
}
