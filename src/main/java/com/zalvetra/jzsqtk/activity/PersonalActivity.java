/*
 * Profile screen that shows the head image and nickname. The head image is loaded with Glide from
 * the stored URL and cropped to a circle. The nickname is refreshed in onResume, so a change made
 * in ModifyNickNameActivity appears on return. Tapping the head row opens an image picker. The
 * result is read into memory, wrapped as a multipart part, and uploaded through the presenter.
 * showData stores the returned info as the new head portrait on a "001" reply and reloads the
 * image; any other code shows the error.
 */
package com.zalvetra.jzsqtk.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.base.BaseMVPActivity;
import com.zalvetra.jzsqtk.bean.result.UploadPictureDataResult;
import com.zalvetra.jzsqtk.customView.TGTitle;
import com.zalvetra.jzsqtk.mvp.presenter.PersonalPresenter;
import com.zalvetra.jzsqtk.mvp.view.PersonalView;
import com.zalvetra.jzsqtk.utils.TGConfig;

import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;

/**
 * 个人资料
 */
public class PersonalActivity extends BaseMVPActivity<PersonalView, PersonalPresenter> implements PersonalView {
    /**
     * Request code used to recognise the picker's result in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 1;

    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.ll_head)
    View llHead;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected PersonalPresenter initPresenter() {
        return new PersonalPresenter();
    }

    @Override
    protected void preInit() {
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        showHead();
    }

    @Override
    protected void initListener() {
        title.setTitleListener(new BackTitleListener(this));
        llHead.setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE));
        tvNickname.setOnClickListener(v -> readyGo(ModifyNickNameActivity.class));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        // Updated here rather than in initView, so returning from the nickname editor shows the
        // saved name.
        super.onResume();
        tvNickname.setText("昵称：" + TGConfig.getNickName());
    }

    private void showHead() {
        // The head_portrait drawable is shown as a placeholder while the image loads.
        Glide.with(this).load(TGConfig.getMyHeadPortrait())
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.head_portrait)).into(ivHead);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, a cancelled pick, or a result without a URI are all
        // ignored.
        if (requestCode != REQUEST_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // The resolver may not know the MIME type; in that case the body is sent as image/png.
        String type = getContentResolver().getType(uri);
        // try-with-resources closes the stream. The whole image is read into one byte array, so
        // memory use grows with the file size.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            RequestBody body = RequestBody.create(MediaType.parse(type == null ? "image/png" : type),
                    Okio.buffer(Okio.source(in)).readByteArray());
            // Sent as form field "img" with the file name "head".
            p.uploadPicture(TGConfig.getUserID(), MultipartBody.Part.createFormData("img", "head", body));
        } catch (Exception e) {
            // Any exception while opening or reading the image ends with one error message and no
            // upload.
            onError("无法读取该图片");
        }
    }

    @Override
    public void showData(UploadPictureDataResult result) {
        if ("001".equals(result.getMsgCode())) {
            // The value returned by the server becomes the stored head portrait, which showHead
            // then loads.
            TGConfig.setMyHeadPortrait(result.getInfo());
            showHead();
        } else {
            onError(result.getErrMsg());
        }
    }
}
