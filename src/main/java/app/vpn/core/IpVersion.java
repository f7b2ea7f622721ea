/*
 * Holds an address with a CIDR prefix length, which is either given directly or derived from a
 * dotted netmask, and prints the pair as address/prefix.
 */
package app.vpn.core;

import androidx.annotation.NonNull;

import java.util.Locale;

public class IpVersion {

    public String address;
    public int prefixLength;

    public IpVersion(@NonNull final String address, @NonNull final String mask) {
        this.address = address;

        // Compute CIDR prefix from netmask
        long cidr_suffix = mask(ipToLong(mask));
        int cidr_prefix = 0;
        while ((cidr_suffix & 1L) == 0L) {
            cidr_suffix >>= 1;
            cidr_prefix += 1;
        }
        if (cidr_suffix != (0x1FFFFFFFFL >> cidr_prefix)) {
            this.prefixLength = 32;
        } else {
            this.prefixLength = 32 - cidr_prefix;
        }
    }

    /**
     * Eliminates the face that java hasn't unsigned-ints.
     *
     * @param mask The input value.
     * @return Mask value in range of unsigned int.
     */
    private static long mask(final long mask) {
        return mask + 0x100000000L;
    }

    public static long ipToLong(@NonNull final String ip) {
        // Expects four dot-separated decimal parts; fewer parts throw
        // ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
        final String[] parts = ip.split("\\.");
        long lip = 0;
        lip += Long.parseLong(parts[0]) << 24;
        lip += Integer.parseInt(parts[1]) << 16;
        lip += Integer.parseInt(parts[2]) << 8;
        lip += Integer.parseInt(parts[3]);
        return lip;
    }

    public IpVersion(@NonNull final String address, final int prefixLength) {
        this.prefixLength = prefixLength;
        this.address = address;
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "%s/%d", address, prefixLength);
    }

}
