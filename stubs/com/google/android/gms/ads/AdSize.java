// Stand-in for Google's ad SDK, which is not served: a banner size that nothing reads, since the
// stand-in AdView shows nothing.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize FULL_BANNER = new AdSize(468, 60);

    /**
     * Size dropped here; the real AdSize keeps width and height.
     */
    public AdSize(int width, int height) {
    }
}
