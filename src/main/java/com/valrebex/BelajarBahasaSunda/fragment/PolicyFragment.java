/*
 * Page that shows a web document loaded from ManagerAds.Privacy_police under its own toolbar.
 * onCreateView makes that toolbar the host's action bar, so the host must be an AppCompatActivity
 * or the cast fails. It then adds a back arrow and loads the page. The back arrow plays the click
 * sound and a vibration when enabled, pops one back stack entry, and stops the app sound when
 * nothing else remains.
 */
package com.valrebex.BelajarBahasaSunda.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.valrebex.BelajarBahasaSunda.AppController;
import com.valrebex.BelajarBahasaSunda.Constant;
import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.helper.ManagerAds;
import com.valrebex.helper.SettingsPreferences;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class PolicyFragment extends Fragment {

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.policy, container, false);

        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar())
                .setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar())
                .setDisplayShowHomeEnabled(true);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_back_arrow, null);
        // The drawable may be null if the resource cannot be loaded, and the toolbar then shows no
        // navigation icon.
        toolbar.setNavigationIcon(drawable);
        // The tap is handled on the toolbar itself and is not routed through the activity's
        // options menu.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SettingsPreferences.getSoundEnableDisable(getContext())) {
                    Constant.backSoundonclick(getContext());
                }
                if (SettingsPreferences.getVibration(getContext())) {
                    Constant.vibrate(getContext(), 100);
                }

                // Only one entry is popped, so a deeper stack returns to the screen that opened
                // this page.
                requireActivity().getSupportFragmentManager().popBackStack();
                // When no back stack entry remains, the app sound is stopped. The pop lands later,
                // so the count still holds this page's entry. An IllegalStateException from that
                // is logged and ignored.
                if (requireActivity().getSupportFragmentManager().getBackStackEntryCount() <= 1) {
                    try {
                        AppController.StopSound();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        WebView webview = rootView.findViewById(R.id.wv1);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
        webview.loadUrl(ManagerAds.Privacy_police);
        return rootView;
    }
}
