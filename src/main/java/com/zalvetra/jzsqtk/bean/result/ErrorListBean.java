/*
 * Response listing papers that have wrong or collected questions, each with its id, name and
 * count. The same shape serves both lists, so Count holds whichever figure was requested.
 */
package com.zalvetra.jzsqtk.bean.result;

import java.util.List;

/**
 * 有错题或收藏题的试卷列表
 */
public class ErrorListBean extends BaseResult {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private int PaperId;
        private String PaperName;
        private int Count; // 错题数或收藏数

        public int getPaperId() {
            return PaperId;
        }

        public String getPaperName() {
            return PaperName;
        }

        public int getCount() {
            return Count;
        }
    }
}
