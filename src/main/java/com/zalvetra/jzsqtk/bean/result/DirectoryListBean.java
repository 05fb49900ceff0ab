/*
 * Response holding the exam directory as a two-level tree of InfoBean.
 */
package com.zalvetra.jzsqtk.bean.result;

import java.util.List;

/**
 * 考试目录：info 为级别（一级 3、二级 4），ChildList 为各级别下的科目
 */
public class DirectoryListBean extends BaseResult {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private int DirectoryID;
        private String DirectoryName;
        /**
         * InfoBean nests itself here, so a level and the subjects under it share one type.
         */
        private List<InfoBean> ChildList;

        public int getDirectoryID() {
            return DirectoryID;
        }

        public String getDirectoryName() {
            return DirectoryName;
        }

        /**
         * The only setter, so a display name can be changed after parsing while the id and
         * children stay as received.
         */
        public void setDirectoryName(String directoryName) {
            DirectoryName = directoryName;
        }

        public List<InfoBean> getChildList() {
            return ChildList;
        }
    }
}
