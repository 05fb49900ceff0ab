/*
 * Feeds the home screen from three independent requests: practice statistics for a user and
 * directory, carousel items for a directory, and a page of free lessons. None of them opens a
 * progress dialog. Only the statistics request reports failure to the view; carousel and
 * free-lesson failures are dropped, so those sections stay as they were.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.result.FreeClassListBean;
import com.zalvetra.jzsqtk.bean.result.LunBoBean;
import com.zalvetra.jzsqtk.bean.result.ZuoTiTongJi;
import com.zalvetra.jzsqtk.http.TGOnHttpCallBack;
import com.zalvetra.jzsqtk.http.TGSubscriber;
import com.zalvetra.jzsqtk.mvp.model.HomeModel;
import com.zalvetra.jzsqtk.mvp.view.HomeView;

public class HomePresenter extends BasePresenter<HomeView> {

    private HomeModel model = new HomeModel();

    /** 做题统计：用户 id、科目 */
    public void getTongJi(int userId, int directoryId) {
        // Results go to the view unchecked, so a reply with any msgCode still reaches showTongJi.
        addSubscribe(model.getTongji(userId, directoryId).subscribe(new TGSubscriber<ZuoTiTongJi>(new TGOnHttpCallBack<ZuoTiTongJi>() {
            @Override
            public void onSuccessful(ZuoTiTongJi bean) {
                view.showTongJi(bean);
            }

            @Override
            public void onFaild(String msg) {
                view.onError(msg);
            }
        })));
    }

    /** 轮播：考试级别 */
    public void getLunBo(int directoryId) {
        addSubscribe(model.getLunBo(directoryId).subscribe(new TGSubscriber<LunBoBean>(new TGOnHttpCallBack<LunBoBean>() {
            @Override
            public void onSuccessful(LunBoBean bean) {
                view.showLunBo(bean);
            }

            // A failed carousel load makes no view call and shows no message.
            @Override
            public void onFaild(String msg) {
            }
        })));
    }

    /** 免费课：页码、科目 */
    public void getFreeClass(int pageIndex, int directoryId) {
        addSubscribe(model.getFreeClass(pageIndex, directoryId).subscribe(new TGSubscriber<FreeClassListBean>(new TGOnHttpCallBack<FreeClassListBean>() {
            @Override
            public void onSuccessful(FreeClassListBean bean) {
                view.showFreeClass(bean);
            }

            @Override
            public void onFaild(String msg) {
            }
        })));
    }
}
