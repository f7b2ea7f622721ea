/*
 * Carries the Search_Frag that SearchUserAdapter's row click handler reads users and database
 * from.
 */
package app.search;

import com.allaro.runningstatus.AD_InstaProfile.Search_Frag;

public class SearchHelper extends SearchBase {
  public final Search_Frag fragment;

  public SearchHelper(Search_Frag fragment) {
    this.fragment = fragment;
  }


}
