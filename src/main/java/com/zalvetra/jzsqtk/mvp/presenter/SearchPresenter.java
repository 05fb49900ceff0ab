/*
 * Searches by keyword one page at a time and shows either the result or an error message on the
 * view. Both outcomes dismiss the progress first.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.result.TiKuKaoShiBeanOld;
import com.zalvetra.jzsqtk.http.TGOnHttpCallBack;
import com.zalvetra.jzsqtk.http.TGSubscriber;
import com.zalvetra.jzsqtk.mvp.model.SearchModel;
import com.zalvetra.jzsqtk.mvp.view.SearchView;

public class SearchPresenter extends BasePresenter<SearchView> {
    public SearchModel model =new SearchModel();

    public void getSearchDate(int currentPage, String keyword){
        view.showProgress("加载中...",false);
        addSubscribe(model.getSearchDate(currentPage,keyword).subscribe(new TGSubscriber<TiKuKaoShiBeanOld>(new TGOnHttpCallBack<TiKuKaoShiBeanOld>() {
            @Override
            public void onSuccessful(TiKuKaoShiBeanOld result) {
                view.cancleProgress();
                // msgCode is dereferenced before the comparison, so the reply must carry one.
                // "001" shows the data, and any other code shows errMsg through showErrorMessage.
                if (result.getMsgCode().equals("001")){
                    view.showSearchData(result);
                } else {
                    view.showErrorMessage(result.getErrMsg());
                }
            }

            @Override
            public void onFaild(String msg) {
                view.cancleProgress();
                // Transport failures go to the same showErrorMessage used for server-side errors,
                // not to onError.
                view.showErrorMessage(msg);
            }
        })));
    }
}
