// Stand-in for the nend SDK's native ad (net.nend.android.NendAdNative), with the members the
// project's files use under their short names: j the ad id, k the placement, c the click URL.
package net.nend.android;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import ads.mediation.AdUtils;

public class NendAdNative implements Parcelable {

    public String j;
    public String k;
    public String c;
    public String informationUrl;
    public boolean impressionCounted;

    public NendAdNative() {
    }

    /** Opens the ad's information page. */
    public void b(Context context) {
        AdUtils.openUrl(context, informationUrl);
    }

    /** Counts the ad's impression, once. */
    public void c() {
        impressionCounted = true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(j);
        out.writeString(k);
        out.writeString(c);
        out.writeString(informationUrl);
    }

    public static final Creator<NendAdNative> CREATOR = new Creator<NendAdNative>() {
        @Override
        public NendAdNative createFromParcel(Parcel in) {
            NendAdNative ad = new NendAdNative();
            ad.j = in.readString();
            ad.k = in.readString();
            ad.c = in.readString();
            ad.informationUrl = in.readString();
            return ad;
        }

        @Override
        public NendAdNative[] newArray(int size) {
            return new NendAdNative[size];
        }
    };
}
