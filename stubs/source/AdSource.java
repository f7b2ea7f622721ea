// Stand-in for the nend SDK's banner ad source (renamed package source): what a banner source offers.
package source;

import response.AdResponse;

public interface AdSource {
    AdResponse.AdType getAdType();

    String[] getThirdPartyUrls();

    String getHtmlSnippet();

    String getThirdPartyHtml();

    String getAdViewUrl();

    String getBodyText();

    String getHeadline();

    String getSubtitle();

    String getClickUrl();

    String getUserAgent();

    int getHeight();

    int getWidth();

    int getRefreshInterval();

    boolean isExpandable();

    boolean isLoadFinished();

    boolean load();

    void cancelRequest();

    void clearListener();
}
