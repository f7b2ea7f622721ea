/*
 * Click listener that compares the query text with the empty string and ignores the outcome; the
 * click has no other effect.
 */
package app.search;

import android.view.View;

import com.allaro.runningstatus.AD_InstaProfile.Search_Frag;

public class EmptyQueryListener implements View.OnClickListener {
  public final Search_Frag fragment;

  public EmptyQueryListener(Search_Frag fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.searchEditText.getText().toString().equals("");
  }
}
