/*
 * A dialog button handler whose onClick is empty, so a click starts no action of its own.
 */
package com.valrebex.BelajarBahasaSunda.fragment;

import android.content.DialogInterface;

public final class RewardAdDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
