/*
 * Names two ad layout modes, FullScreen and LP, each with a fixed integer code.
 */
package ads.mediation;

public interface AdLayout {
    public enum AdLayoutMode {
        FullScreen(1),
        LP(2);
        public final int code;
        AdLayoutMode (int code){
            this.code = code;
        }
    }
}
