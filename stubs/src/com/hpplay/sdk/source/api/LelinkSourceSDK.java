// Stand-in for the Lelink cast SDK's entry point: there is no cast receiver on this machine, so
// browsing finds no device and sending media goes nowhere. It lets the player's cast code run.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

public class LelinkSourceSDK {
    public interface IBrowseListener {
        void onBrowse(int resultCode, List<LelinkServiceInfo> list);
    }

    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    /** Reports the devices found: none, as no receiver can answer here. */
    public void startBrowse(IBrowseListener listener) {
        listener.onBrowse(0, new ArrayList<LelinkServiceInfo>());
    }

    /** Would send the url to the device to play; there is no device to send it to. */
    public void startPlayMedia(LelinkServiceInfo info, String url) {
    }
}
