/*
 * Volley success callback for FragmentMoreApp.fetchOnlineData. It closes the shared loading dialog
 * and parses the body as a JSON object. Each entry of the "More" array becomes a MoreApp appended
 * to the fragment's apps list, then a new MoreAdapter over that list is bound to the fragment's
 * recycler view. A missing "More" key or a parse failure shows a toast instead.
 */
package com.valrebex.BelajarBahasaSunda.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.valrebex.BelajarBahasaSunda.model.MoreApp;
import com.valrebex.helper.MoreAdapter;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AppsResponseListener implements Response.Listener<String> {
    public final FragmentMoreApp fragment;
    public final ProgressDialog dialog;

    public AppsResponseListener(FragmentMoreApp fragment,
                                ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        // Dismissed before parsing, so the dialog closes on every outcome, including a JSON
        // failure.
        dialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("More")) {
                JSONArray jsonArray = jsonObject.getJSONArray("More");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    MoreApp quiz1 = new MoreApp(
                            jsonObject1.getInt("id"),
                            jsonObject1.getString("title"),
                            jsonObject1.getString("image"),
                            jsonObject1.getString("link")
                    );
                    // Adds to the list that onCreateView created. If a later entry fails to parse,
                    // the entries already added stay in the list but are not shown, because the
                    // adapter is set only after the loop.
                    fragment.apps.add(quiz1);
                }
                MoreAdapter adapter = new MoreAdapter(fragment.apps, fragment.getContext());
                fragment.recyclerView.setAdapter(adapter);
            } else {
                Toast.makeText(fragment.getActivity(), "Invalid response", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(fragment.getActivity(), "Error parsing JSON", Toast.LENGTH_SHORT).show();
        }
    }
}
