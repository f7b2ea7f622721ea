// Stand-in for the nend SDK's banner response (renamed package response).
package response;

public class AdResponse {

    public enum AdType {
        NONE, ADVIEW, WEBVIEW, DYNAMICRETARGETING, THIRD_PARTY_AD_SERVING
    }

    public AdType adType = AdType.NONE;
    public int width;
    public int height;
    public int refreshInterval;
    public String adViewUrl;
    public String clickUrl;
    public String bodyText;
    public String headline;
    public String subtitle;
    public String htmlSnippet;
    public String thirdPartyHtml;
    public String[] thirdPartyUrls = new String[0];
    public boolean expandable;

    public AdType getAdType() {
        return adType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    public String getAdViewUrl() {
        return adViewUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getBodyText() {
        return bodyText;
    }

    public String getHeadline() {
        return headline;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getHtmlSnippet() {
        return htmlSnippet;
    }

    public String getThirdPartyHtml() {
        return thirdPartyHtml;
    }

    public String[] getThirdPartyUrls() {
        return thirdPartyUrls;
    }

    public boolean isExpandable() {
        return expandable;
    }
}
