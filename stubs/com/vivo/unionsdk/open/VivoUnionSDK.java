package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;

/** Stand-in for the vivo union SDK: its exit dialog is a plain AlertDialog. */
public class VivoUnionSDK {
    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("Cancel", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
