/*
 * Shows a two-column grid of other apps, read from a JSON object whose "More" array holds id,
 * title, image and link for each app. onCreateView creates the empty list and the recycler view.
 * It loads through fetchOnlineData when ManagerAds.ON_OFF_DATA is "1" and a connection is up, and
 * from the bundled descripct.json asset otherwise. The online path parses in AppsResponseListener
 * and AppsErrorListener, which write into this fragment's apps and recyclerView fields, so both
 * fields must be set before a request is sent.
 */
package com.valrebex.BelajarBahasaSunda.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.model.MoreApp;
import com.valrebex.helper.ManagerAds;
import com.valrebex.helper.MoreAdapter;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentMoreApp extends Fragment {

    /**
     * Host activity used by loadJSONFromAsset to reach the assets. It is set in onCreate and set
     * again in onCreateView.
     */
    public FragmentActivity activity;
    /**
     * Raw list of MoreApp entries, filled by offlineDataAppCourse or AppsResponseListener and
     * given to the adapter.
     */
    public ArrayList apps;
    /**
     * Shared with AppsResponseListener, which sets the adapter on it when the network response
     * arrives.
     */
    public RecyclerView recyclerView;

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * Reads the asset into one UTF-8 string, with the buffer sized from available() and filled by
     * a single read(). It returns null when opening or reading throws IOException, or when no
     * bytes are read, for example for an empty asset.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = activity.getAssets().open("descripct.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            int readBytes = is.read(buffer);
            is.close();
            if (readBytes > 0) {
                json = new String(buffer, StandardCharsets.UTF_8);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return json;
    }

    /**
     * Parses the same way as AppsResponseListener, except that a missing "More" key raises
     * JSONException and is reported with the exception message. A null from loadJSONFromAsset
     * shows "Failed to load JSON data" instead.
     */
    public void offlineDataAppCourse() {
        String jsonData = loadJSONFromAsset();
        if (jsonData != null) {
            try {
                JSONArray jsonArray = new JSONObject(jsonData).getJSONArray("More");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    MoreApp quiz1 = new MoreApp(
                            jsonObject.getInt("id"),
                            jsonObject.getString("title"),
                            jsonObject.getString("image"),
                            jsonObject.getString("link"));
                    apps.add(quiz1);
                }
                MoreAdapter adapter = new MoreAdapter(apps, getContext());
                recyclerView.setAdapter(adapter);
            } catch (JSONException e) {
                Toast.makeText(getContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getContext(), "Failed to load JSON data", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_more_apps, container, false);

        recyclerView = rootView.findViewById(R.id.moreRecycler);
        recyclerView.setHasFixedSize(true);
        // Two cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // Created before any loading starts, because both loading paths add to this list.
        apps = new ArrayList<>();

        activity = getActivity();
        try {
            // The network is used only when this flag equals "1"; any other value goes straight to
            // the asset.
            if (ManagerAds.ON_OFF_DATA.equals("1")) {
                //Create a connectivity manager which will manage the state of the network
                ConnectivityManager cm = (ConnectivityManager) getContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();

                // A null NetworkInfo means there is no active network, and the device then falls
                // back to the asset.
                if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {
                    fetchOnlineData();
                } else {
                    offlineDataAppCourse();
                }
            } else {
                offlineDataAppCourse();
            }
        } catch (NullPointerException e) {
            Toast.makeText(getContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        activity = getActivity();
        return rootView;
    }

    public final void fetchOnlineData() {
        // Made non-cancelable, so the dialog stays up until one of the two listeners dismisses it.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();

        // The same dialog goes to both listeners, so it is closed whether the request succeeds or
        // fails.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, " "
                , new AppsResponseListener(this, dialog)
                , new AppsErrorListener(this, dialog)
        );
        // A new request queue is created on every call, and stopped once its request is done.
        RequestQueue queue = Volley.newRequestQueue(getActivity());
        queue.addRequestFinishedListener(request -> queue.stop());
        queue.add(stringRequest);

    }


}
