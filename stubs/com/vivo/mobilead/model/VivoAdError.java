// Stand-in for vivo's ad SDK (not served, not rebuilt): a failed ad's error.
package com.vivo.mobilead.model;

public class VivoAdError {
    public int mErrorCode;
    private final String mErrorMsg;

    public VivoAdError(int errorCode, String errorMsg) {
        mErrorCode = errorCode;
        mErrorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    @Override
    public String toString() {
        return "VivoAdError{" + mErrorCode + ", " + mErrorMsg + "}";
    }
}
