/*
 * Loads one page of red envelope entries of a given type for the stored user. It shows the info
 * list together with its total count, or the server's error message.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.result.RedEnvelopesBean;
import com.zalvetra.jzsqtk.http.TGOnHttpCallBack;
import com.zalvetra.jzsqtk.http.TGSubscriber;
import com.zalvetra.jzsqtk.mvp.model.RedEnvelopesModel;
import com.zalvetra.jzsqtk.mvp.view.RedEnvelopesView;
import com.zalvetra.jzsqtk.utils.TGConfig;

public class RedEnvelopesPresenter extends BasePresenter<RedEnvelopesView> {
    RedEnvelopesModel model =new RedEnvelopesModel();

    public void getRedEnvelopesList(int type,int pageIndex){
        view.showProgress("加载中...",false);
        // The user id is read from TGConfig when the request starts rather than passed in, so it
        // is whatever value is stored there at that moment.
        addSubscribe(model.getRedEnvelopesList(type, TGConfig.getUserID(),pageIndex).subscribe(new TGSubscriber<RedEnvelopesBean>(new TGOnHttpCallBack<RedEnvelopesBean>() {
            @Override
            public void onSuccessful(RedEnvelopesBean bean) {
                view.cancleProgress();
                // Only msgCode "001" shows data; any other code, null included, shows errMsg.
                if ("001".equals(bean.getMsgCode())){
                    view.showdata(bean.getInfo(),bean.getTotalCount());

                }else {
                    view.onError(bean.getErrMsg());
                }
            }

            @Override
            public void onFaild(String msg) {
                view.cancleProgress();
            }
        })));

    }
}
