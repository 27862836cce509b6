/*
 * Turns the attribution SDK's data into a campaign label: the acquisition source, followed by what
 * BillAnalyticsHelper.concat2 makes of a dash and the campaign when a campaign is given. The label
 * is stored in the application's pendingValue, and then the attribution is reported as a
 * user-campaign event.
 */
package unnamed;

import ir.elrira.ghabzino.GhabzinoApplication;
import ir.elrira.ghabzino.analytics.AnalyticsEvents;
import ir.dorravo.attribution.AttributionData;
import ir.dorravo.attribution.OnAttributionChangeListener;

/** The attribution SDK's listener MainActivity sets: keeps the campaign on the application and reports it. */
public final class SuccessListener implements OnAttributionChangeListener {
    public final GhabzinoApplication ghabzinoApplication;

    public SuccessListener(GhabzinoApplication ghabzinoApplication) {
        this.ghabzinoApplication = ghabzinoApplication;
    }

    @Override
    public void onAttributionChanged(AttributionData attributionData) {
        String acquisitionSource = attributionData.getAcquisitionSource();
        String campaign = "";
        // With no source the label stays empty, even when a campaign is present, so a campaign
        // alone is never kept.
        if (acquisitionSource != null && acquisitionSource.length() != 0) {
            String source = attributionData.getAcquisitionSource();
            String acquisitionCampaign = attributionData.getAcquisitionCampaign();
            if (acquisitionCampaign != null && acquisitionCampaign.length() != 0) {
                campaign = BillAnalyticsHelper.concat2("-", attributionData.getAcquisitionCampaign());
            }
            campaign = source + campaign;
        }
        // Written on every callback, so a later attribution replaces the earlier label.
        ghabzinoApplication.pendingValue = campaign;
        AnalyticsEvents.GeneralEvents.INSTANCE.reportUserCampaignEvent(attributionData);
    }
}
