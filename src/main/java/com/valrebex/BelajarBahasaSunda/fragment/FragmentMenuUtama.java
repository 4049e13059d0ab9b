/*
 * Home menu screen that sets Roboto typefaces on its texts, loads interstitial ads, shows the menu
 * images and a search field, and adds a bottom banner ad. Six menu views share the fragment as
 * their click handler, and onClick dispatches on the view id. Quiz and more-app go through
 * InterstitialAdsManager.showAdIfReady with a MenuActionRunnable coded 0 or 1. Theory and saved
 * theory call the Listener given to setListener, and about and privacy start their activities
 * directly. If no listener has been set, taps on the two listener items do nothing.
 */
package com.valrebex.BelajarBahasaSunda.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.TheoryUI.TheoryActivity.SearchTheoryActivity;
import com.valrebex.BelajarBahasaSunda.activity.AboutCoursesBook;
import com.valrebex.BelajarBahasaSunda.activity.PrivacyActivity;
import com.valrebex.helper.BannerAdsManager;
import com.valrebex.helper.InterstitialAdsManager;
import com.valrebex.helper.Tools;

public class FragmentMenuUtama extends Fragment implements View.OnClickListener {

    public Listener listener = null;

    public FragmentMenuUtama() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.home_fragment, container, false);
        //displayed main theme text and object theme and description app
        TextView objectTheme = root.findViewById(R.id.objects_theme);
        TextView descApp = root.findViewById(R.id.description_app);
        objectTheme.setTypeface(Tools.RobotoMedium(getActivity()));
        descApp.setTypeface(Tools.RobotoMedium(getActivity()));

        applyBoldFont(R.id.text_quiz_list, root);
        applyBoldFont(R.id.text_saved_theory, root);
        applyBoldFont(R.id.teks_tentang, root);
        applyBoldFont(R.id.text_more_app, root);
        applyBoldFont(R.id.settings_button, root);
        applyBoldFont(R.id.text_lihat_theory, root);

        // Loaded when the view is built, ahead of the showAdIfReady calls made from onClick.
        InterstitialAdsManager.loadInterstitials(getActivity());

        // Displayed images main menu
        Tools.displayImageOriginal(getActivity(), root.findViewById(R.id.image_quiz_list), R.drawable.play);
        Tools.displayImageOriginal(getActivity(), root.findViewById(R.id.image_lihat_theory), R.drawable.list);
        Tools.displayImageOriginal(getActivity(), root.findViewById(R.id.img_saved_theory), R.drawable.splash_save);
        Tools.displayImageOriginal(getActivity(), root.findViewById(R.id.image_more_app), R.drawable.privacy_policy);
        Tools.displayImageOriginal(getActivity(), root.findViewById(R.id.image_settings), R.drawable.about);
        Tools.displayImageOriginal(getActivity(), root.findViewById(R.id.image_about), R.drawable.save);

        //Setups search theory
        final EditText search = root.findViewById(R.id.search_theory_editText);
        // Tapping the field opens SearchTheoryActivity rather than searching inside this screen.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchTheoryActivity.class));
            }
        });

        // Banner Ads
        FrameLayout adContainer = root.findViewById(R.id.banner_ad_container);
        BannerAdsManager.showBannerAd(requireActivity(), adContainer, "bottom", false);

        /**
         * Menu item click listener
         */
        int[] menus = new int[]{R.id.menu_quiz, R.id.menu_theory, R.id.menu_saved_theory, R.id.menu_more_app, R.id.menu_about, R.id.menu_privacy};

        // findViewById returns null for an id missing from home_fragment, so every id in menus
        // must exist in that layout.
        for (int m : menus) {
            View v = root.findViewById(m);
            v.setOnClickListener(this);
        }
        return root;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.menu_quiz) {
            // Code 0 marks the quiz action for the runnable, which also receives this fragment.
            InterstitialAdsManager.showAdIfReady(getActivity(), new MenuActionRunnable(this, 0));
        } else if (id == R.id.menu_theory) {
            if (listener != null) {
                listener.ListTheoryKategory();
            }
        } else if (id == R.id.menu_saved_theory) {
            if (listener != null) {
                listener.SimpanTheory();
            }
        } else if (id == R.id.menu_more_app) {
            // Code 1 marks the more-app action.
            InterstitialAdsManager.showAdIfReady(getActivity(), new MenuActionRunnable(this, 1));
        } else if (id == R.id.menu_about) {
            startActivity(new Intent(getActivity(), AboutCoursesBook.class));
        } else if (id == R.id.menu_privacy) {
            startActivity(new Intent(getActivity(), PrivacyActivity.class));
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    // Listener interface
    public interface Listener {
        /**
         * Only ListTheoryKategory and SimpanTheory are called from this class; the rest are for
         * implementers to call or handle elsewhere.
         */
        void ListTheoryKategory();

        void ListTheory();

        void SimpanTheory();

        void onStartGameRequested();

        void MoreApp();

        void PrivacyPolicy();
    }

    /**
     * The view found must be a TextView in rootView, because the result is used without a null or
     * type check.
     */
    public final void applyBoldFont(int textViewId, View rootView) {
        TextView textView = rootView.findViewById(textViewId);
        textView.setTypeface(Tools.RobotoBold(getActivity()));
    }

}
