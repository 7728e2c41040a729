// Stand-in for a Vungle SDK download request (Vungle not served): only handed on.
package com.vungle.ads.internal.downloader;

public class n_2 {
}
