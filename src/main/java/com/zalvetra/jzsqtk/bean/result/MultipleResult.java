/*
 * Response whose info is the list of playback speeds offered for replays.
 */
package com.zalvetra.jzsqtk.bean.result;

import java.util.List;

/**
 * 直播回看倍速
 */
public class MultipleResult extends BaseResult {
    private List<Float> info; // 可选的回看倍速

    public List<Float> getInfo() {
        return info;
    }
}
