/*
 * Response listing the course packages on sale, each with an id, name, level type, elective id,
 * image and price.
 */
package com.zalvetra.jzsqtk.bean.result;

import java.util.List;

/**
 * 选课：课程包列表
 */
public class BuyClassResult extends BaseResult {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private int PackageId;
        private String PackageName;
        private int LevelType; // 1 选修班
        private int ElectiveId;
        private String PackageImg;
        /**
         * Price arrives as text and is kept as given; nothing here turns it into a number.
         */
        private String Price;

        public int getPackageId() {
            return PackageId;
        }

        public String getPackageName() {
            return PackageName;
        }

        public int getLevelType() {
            return LevelType;
        }

        public int getElectiveId() {
            return ElectiveId;
        }

        public String getPackageImg() {
            return PackageImg;
        }

        public String getPrice() {
            return Price;
        }
    }
}
