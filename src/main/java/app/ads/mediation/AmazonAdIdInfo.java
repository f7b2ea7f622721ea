/*
 * Holds an Amazon advertising id and its limit-ad-tracking flag as a ContextInfo.IdInfo, and hides
 * the id whenever AdUtils.shouldRestrictData() is true.
 */
package app.ads.mediation;

import app.ads.AdUtils;

/**
 * Amazon Advertising Id info
 */
public final class AmazonAdIdInfo implements ContextInfo.IdInfo {
  public final String advertisingId;
  public final boolean limitAdTracking;

  public AmazonAdIdInfo(final String advertisingId, final int limitAdTracking) {
    this.advertisingId = advertisingId;
    // Any nonzero value counts as limited, not only 1; 0 means not limited.
    this.limitAdTracking = (limitAdTracking != 0);
  }

  @Override
  public boolean isLimitAdTracking() {
    return limitAdTracking;
  }

  @Override
  public String getId() {
    if (AdUtils.shouldRestrictData()) {
      return null;
    }

    return advertisingId;
  }

  @Override
  public String toString() {
    // Goes through getId, so a restricted id prints as null.
    return "AmazonAdvertisingIdInfo{"
        + "id='"
        + getId()
        + '\''
        + ", limitAdTracking="
        + limitAdTracking
        + '}';
  }
}
