/*
 * Shows the language picker and gives each of its two language buttons a LanguageClickListener,
 * distinguished only by index 0 for English and 1 for Bengali.
 */
package app.tallalin.com.activity;

import feed.LanguageClickListener;

import android.os.Bundle;

import app.tallalin.com.R;

import base.BaseActivity;

public class LanguageChanger extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language_changer);

        findViewById(R.id.englishLanguage).setOnClickListener(new LanguageClickListener(LanguageChanger.this, 0));

        findViewById(R.id.bengaliLanguage).setOnClickListener(new LanguageClickListener(LanguageChanger.this, 1));
    }
}
