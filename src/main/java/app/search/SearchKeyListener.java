/*
 * Key listener for the query field that runs the same non-empty search as the search button on key
 * code 66 with action 0.
 */
package app.search;

import android.view.KeyEvent;
import android.view.View;

import com.allaro.runningstatus.AD_InstaProfile.Search_Frag;

public class SearchKeyListener implements View.OnKeyListener {
  public final Search_Frag fragment;

  public SearchKeyListener(Search_Frag fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onKey(View v, int keyCode, KeyEvent event) {
    if (event.getAction() == 0)
      if (keyCode == 66) {
        String entered = fragment.searchEditText.getText().toString();
        if (!entered.equals(""))
          fragment.search(entered); 
        // That key is consumed even when the query is empty; every other key returns false so the
        // field handles it.
        return true;
      }  
    return false;
  }
}
