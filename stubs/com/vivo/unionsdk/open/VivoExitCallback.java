// Stand-in for vivo's union SDK (not served, not rebuilt): the exit dialog's answer.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
