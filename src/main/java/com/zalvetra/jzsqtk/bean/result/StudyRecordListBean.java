/*
 * Response listing finished practice records with the paper name, time and report id.
 */
package com.zalvetra.jzsqtk.bean.result;

import java.util.List;

/**
 * 做题记录
 */
public class StudyRecordListBean extends BaseResult {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private String PaperName;
        private String CreateTime;
        /**
         * A string, the same form TiKuTiJiaoResult returns as the report id after handing in.
         */
        private String ReportID;

        public String getPaperName() {
            return PaperName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getReportID() {
            return ReportID;
        }
    }
}
