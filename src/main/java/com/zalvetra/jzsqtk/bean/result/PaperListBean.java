/*
 * Response listing papers with their id, title, progress status, button label and difficulty
 * stars.
 */
package com.zalvetra.jzsqtk.bean.result;

import java.util.List;

/**
 * 试卷列表
 */
public class PaperListBean extends BaseResult {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private int PaperId;
        private String PaperTitle;
        private int BtnStatus; // 0 未开始，1 进行中，2 已做完未交卷，3 已交卷
        /**
         * The label is sent alongside BtnStatus, so the button text comes from the server rather
         * than being derived from the status code.
         */
        private String BtnText;
        private int Degree; // 星级

        public int getPaperId() {
            return PaperId;
        }

        public String getPaperTitle() {
            return PaperTitle;
        }

        public int getBtnStatus() {
            return BtnStatus;
        }

        public String getBtnText() {
            return BtnText;
        }

        public int getDegree() {
            return Degree;
        }
    }
}
