package com.zalvetra.jzsqtk.media.lelinkplayer;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/**
 * Told which found cast device was tapped in the device list.
 */
public interface OnItemClickListener {
    void onClick(int position, LelinkServiceInfo info);
}
