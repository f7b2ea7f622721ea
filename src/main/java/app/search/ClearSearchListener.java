/*
 * Resets the search screen on click: it empties the result list and tells the adapter, hides the
 * clear button, blanks the query field and shows the info view again.
 */
package app.search;

import android.view.View;

import com.allaro.runningstatus.AD_InstaProfile.Search_Frag;

public class ClearSearchListener implements View.OnClickListener {
  public final Search_Frag fragment;

  public ClearSearchListener(Search_Frag fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.users.clear();
    fragment.adapter.notifyDataSetChanged();
    fragment.clearSearchButton.setVisibility(View.GONE);
    fragment.searchEditText.setText("");
    fragment.infoView.setVisibility(View.VISIBLE);
  }
}
