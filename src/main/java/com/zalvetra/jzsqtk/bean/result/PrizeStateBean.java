/*
 * Response with the state of the gift packs: Table lists each pack's red packet value and whether
 * it has been claimed.
 */
package com.zalvetra.jzsqtk.bean.result;

import java.util.List;

public class PrizeStateBean extends BaseResult {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private List<TableBean> Table; // 两个礼包

        public List<TableBean> getTable() {
            return Table;
        }

        public static class TableBean {
            /**
             * An int, the same type GetRedPacketBean sends as RedValue when claiming.
             */
            private int RedValue;
            private int State; // 1 已领取

            public int getRedValue() {
                return RedValue;
            }

            public int getState() {
                return State;
            }
        }
    }
}
