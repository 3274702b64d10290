// Stand-in for fetch2 (com.tonyodev.fetch2.NetworkType): the network a download may run on.
package com.tonyodev.fetch2;

public enum NetworkType {
    ALL, WIFI_ONLY
}
