/*
 * Response listing the user's red packets with an amount, remark, validity text and applicable
 * project text.
 */
package com.zalvetra.jzsqtk.bean.result;

import java.util.List;

/**
 * 红包列表
 */
public class RedEnvelopesBean extends BaseResult {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        /**
         * Account is an int, so amounts arrive as whole numbers.
         */
        private int Account; // 金额
        private String Remark;
        private String Timetext; // 有效期
        private String Xiangmu; // 适用项目

        public int getAccount() {
            return Account;
        }

        public String getRemark() {
            return Remark;
        }

        public String getTimetext() {
            return Timetext;
        }

        public String getXiangmu() {
            return Xiangmu;
        }
    }
}
