// Stand-in for the Lelink cast SDK's LelinkServiceInfo: a plain stand-in for one found cast device.
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
    private String name;

    public String getName() {
        return name;
    }
}
