/*
 * Reads and stores the article font size in the private "setting" preferences file, returning 2
 * when nothing has been saved yet.
 */
package com.valrebex.BelajarBahasaSunda.TheoryUI.TheoryActivity;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

    public final SharedPreferences.Editor editor;
    public final SharedPreferences preferences;


    public SharedPref(Context mContext) {
        preferences = mContext.getSharedPreferences("setting", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }


    public Integer getFontSize() {
        return preferences.getInt("font_size", 2);
    }

    /**
     * One editor is reused for every call. apply writes in the background.
     */
    public void updateFontSize(int fontSize) {
        editor.putInt("font_size", fontSize);
        editor.apply();
    }

}
