package com.allaro.runningstatus.AD_Activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.Locale;

/**
 * The language setting. The chosen code is stored in "AppLangPref" under the key "en", where the
 * application and the screens read it when they start.
 */
public class AD_Setting_Act extends AppCompatActivity {
    public static final String[] languageCodes = {"en", "hi", "es", "pt", "fr", "ar"};
    public ListView languageList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        languageList = new ListView(this);
        setContentView(languageList);

        // Each language is named in its own language, e.g. "español" for "es".
        String[] names = new String[languageCodes.length];
        for (int i = 0; i < languageCodes.length; i++) {
            Locale locale = new Locale(languageCodes[i]);
            names[i] = locale.getDisplayLanguage(locale);
        }
        languageList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        languageList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // As at startup, a missing or empty stored code means English.
        String current = getSharedPreferences("AppLangPref", MODE_PRIVATE).getString("en", "");
        int checked = Arrays.asList(languageCodes).indexOf(current.isEmpty() ? "en" : current);
        if (checked >= 0) {
            languageList.setItemChecked(checked, true);
        }
        languageList.setOnItemClickListener((parent, view, position, id) -> selectLanguage(languageCodes[position]));
    }

    /**
     * Stores the code and applies it to the application's resources, so the screens opened from
     * now on use it.
     */
    public void selectLanguage(String code) {
        SharedPreferences.Editor editor = getSharedPreferences("AppLangPref", MODE_PRIVATE).edit();
        editor.putString("en", code);
        editor.apply();
        Resources resources = getApplicationContext().getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = new Locale(code);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        finish();
    }
}
