// Stand-in for the nend SDK's image ad info (renamed package response): the image and where a tap goes.
package response;

public class AdInfo {

    public final String imageUrl;
    public final String clickUrl;

    public AdInfo(String imageUrl, String clickUrl) {
        this.imageUrl = imageUrl;
        this.clickUrl = clickUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }
}
