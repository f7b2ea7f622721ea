package app.vpn.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UrlConfig {
    public static class Entry {
        @SerializedName("hosts")
        public List<String> hosts;
        @SerializedName("domains")
        public List<String> domains;
        @SerializedName("urls")
        public List<String> urls;

        /**
         * Outside the tunnel every domain may be used; inside it only the hosts' own.
         */
        public List<String> selectDomains(boolean direct) {
            return direct ? domains : hosts;
        }
    }
}
