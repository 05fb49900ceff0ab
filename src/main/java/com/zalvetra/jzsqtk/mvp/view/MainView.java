/*
 * Two callbacks hand an implementing view a NoticeBean and a VersionBeen, each independently of
 * the other.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.NoticeBean;
import com.zalvetra.jzsqtk.bean.result.VersionBeen;

public interface MainView extends IView {
    void showNoticePop(NoticeBean noticeBean);
    void showVersion(VersionBeen versionBeen);
}
