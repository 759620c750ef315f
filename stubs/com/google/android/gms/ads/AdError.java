// Stand-in for Google Mobile Ads (not served here; an ad service is not rebuilt): only the members the app calls.
package com.google.android.gms.ads;

public class AdError {
}
