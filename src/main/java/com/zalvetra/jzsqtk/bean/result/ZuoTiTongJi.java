/*
 * Response with practice totals: the answered count, the correct count and the correct rate.
 */
package com.zalvetra.jzsqtk.bean.result;

/**
 * 做题统计
 */
public class ZuoTiTongJi extends BaseResult {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        /**
         * An integer percent; for example, 45 correct out of 60 corresponds to 75.
         */
        private int Rate; // 正确率（%）
        private int TotoalNum;
        private int CorrectNum;

        public int getRate() {
            return Rate;
        }

        public int getTotoalNum() {
            return TotoalNum;
        }

        public int getCorrectNum() {
            return CorrectNum;
        }
    }
}
