package ir.dorravo.attribution;

/**
 * Stand-in for the attribution SDK's attribution of this install (ir.dorravo, not served): where
 * the user came from, as the attribution server tells it.
 */
public final class AttributionData {
    private final String acquisitionAd;
    private final String acquisitionAdSet;
    private final String acquisitionCampaign;
    private final String acquisitionSource;
    private final String acquisitionSubId;
    private final String attributionStatus;

    public AttributionData(String acquisitionAd, String acquisitionAdSet, String acquisitionCampaign,
                           String acquisitionSource, String acquisitionSubId, String attributionStatus) {
        this.acquisitionAd = acquisitionAd;
        this.acquisitionAdSet = acquisitionAdSet;
        this.acquisitionCampaign = acquisitionCampaign;
        this.acquisitionSource = acquisitionSource;
        this.acquisitionSubId = acquisitionSubId;
        this.attributionStatus = attributionStatus;
    }

    public String getAcquisitionAd() {
        return acquisitionAd;
    }

    public String getAcquisitionAdSet() {
        return acquisitionAdSet;
    }

    public String getAcquisitionCampaign() {
        return acquisitionCampaign;
    }

    public String getAcquisitionSource() {
        return acquisitionSource;
    }

    public String getAcquisitionSubId() {
        return acquisitionSubId;
    }

    public String getAttributionStatus() {
        return attributionStatus;
    }
}
