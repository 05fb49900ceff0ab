/*
 * Uploads a picture for a user as a multipart part and hands the server's reply to the view. It
 * uses a plain rx Subscriber with debug logging at each stage. The progress opens in onStart and
 * closes in onCompleted or onError.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.result.UploadPictureDataResult;
import com.zalvetra.jzsqtk.mvp.model.PersonalModel;
import com.zalvetra.jzsqtk.mvp.view.PersonalView;
import com.zalvetra.jzsqtk.utils.DebugUtil;

import okhttp3.MultipartBody;

import rx.Subscriber;

public class PersonalPresenter extends BasePresenter<PersonalView> {
    public static final String TAG = "MainPresenter";
    private PersonalModel model = new PersonalModel();

    public void uploadPicture(int userId, MultipartBody.Part image){
        addSubscribe(model.uploadPicture(userId,image).subscribe(new Subscriber<UploadPictureDataResult>() {
            @Override
            public void onStart() {
                view.showProgress("加载中...", false);

            }

            @Override
            public void onCompleted() {
                view.cancleProgress();
                DebugUtil.d("获取数据","数据信息完成");

            }

            @Override
            public void onError(Throwable e) {
                // On failure the error is only logged, and the view gets no error message.
                view.cancleProgress();
                DebugUtil.d("获取数据","数据信息失败"+e);

            }

            @Override
            public void onNext(UploadPictureDataResult result) {
                // Unlike onError, this path does not dismiss the progress; onCompleted does that
                // after the reply is shown.
                DebugUtil.d("获取数据","数据信息"+"=============="+result.toString());
                view.showData(result);
            }
        }));
    }
}
