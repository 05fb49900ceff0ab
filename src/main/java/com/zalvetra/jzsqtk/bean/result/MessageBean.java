/*
 * Response listing messages, each with a title, content and creation time. CreateTime stays the
 * string the server sent and is not parsed into a date.
 */
package com.zalvetra.jzsqtk.bean.result;

import java.util.List;

/**
 * 消息
 */
public class MessageBean extends BaseResult {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private String Title;
        private String Content;
        private String CreateTime;

        public String getTitle() {
            return Title;
        }

        public String getContent() {
            return Content;
        }

        public String getCreateTime() {
            return CreateTime;
        }
    }
}
