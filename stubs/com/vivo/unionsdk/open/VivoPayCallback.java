// Stand-in for vivo's union SDK (billing, not served, not rebuilt): the payment's answer.
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
    void onVivoPayResult(String transNo, boolean success, String msg);
}
