/*
 * Search button listener that passes the query text to Search_Frag.search unless it is empty; the
 * text is not trimmed, so spaces alone still search.
 */
package app.search;

import android.view.View;

import com.allaro.runningstatus.AD_InstaProfile.Search_Frag;

public class SearchClickListener implements View.OnClickListener {
  public final Search_Frag fragment;

  public SearchClickListener(Search_Frag fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    String entered = fragment.searchEditText.getText().toString();
    if (!entered.equals("")) {
      fragment.search(entered);
    }
  }
}
