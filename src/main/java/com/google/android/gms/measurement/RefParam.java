package com.google.android.gms.measurement;

/**
 * Holds install referrer data. Tostring returns only mReffer, or "null" when it is unset.
 */
public class RefParam {
    public String mReffer;
    public String mInstallVersion;
    public long refferClickTime;//referrer click time
    public long appInstalledTime; //app install time
    public long refferClickServerTime;
    public long appInstalledServerTime;
    public boolean instantExperienceLaunched;// instant app

    public String Tostring(){
        return mReffer+"";
    }
}
