package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK: the user's answer to the exit dialog. */
public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
