/*
 * Volley error callback for the request that FragmentMoreApp.fetchOnlineData sends. It closes the
 * loading dialog it shares with AppsResponseListener, then shows the error text in a short toast
 * on the fragment's activity.
 */
package com.valrebex.BelajarBahasaSunda.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AppsErrorListener implements Response.ErrorListener {
    public final FragmentMoreApp fragment;
    public final ProgressDialog dialog;

    public AppsErrorListener(FragmentMoreApp fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog is not cancelable, so it closes only here or in the response listener.
        dialog.dismiss();
        Toast.makeText(fragment.getActivity(), "Error: " + error.toString(),
                        Toast.LENGTH_SHORT)
                .show();
    }
}
