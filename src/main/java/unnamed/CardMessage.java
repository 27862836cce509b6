/*
 * Represents a card-type in-app message with a title, a body, two image references, an action URL
 * and primary and secondary actions, and passes the campaign info, the CARD type and a map to the
 * base class. equals and hashCode look only at these seven card fields, never at the campaign info
 * or map. Two cards from different campaigns with the same content are therefore equal.
 */
package unnamed;

import com.google.firebase.inappmessaging.model.MessageType;

import java.util.Map;

public final class CardMessage extends CampaignMessage {
    public final MessageText title;
    public final MessageText body;
    public final NameKey imageData;
    public final NameKey secondaryImageData;
    public final String actionUrl;
    public final MessageAction primaryButton;
    public final MessageAction secondaryButton;

    public CardMessage(CampaignInfo campaignInfo, MessageText title, MessageText body, NameKey nameKey, NameKey nameKey2, String str, MessageAction primaryAction, MessageAction secondaryAction, Map map) {
        super(campaignInfo, MessageType.CARD, map);
        this.title = title;
        this.body = body;
        this.imageData = nameKey;
        this.secondaryImageData = nameKey2;
        this.actionUrl = str;
        this.primaryButton = primaryAction;
        this.secondaryButton = secondaryAction;
    }

    /**
     * Returns the primary image data, not either button, as the base class's action value.
     */
    @Override
    public final NameKey getAction() {
        return this.imageData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CardMessage)) {
            return false;
        }
        CardMessage cardMessage = (CardMessage) obj;
        // Different hash codes return false before any field is compared.
        if (hashCode() != cardMessage.hashCode()) {
            return false;
        }
        MessageText body = this.body;
        // Body, secondary button and both image fields may be null on either side: two nulls
        // match, and a null against a non-null does not.
        if ((body == null && cardMessage.body != null) || (body != null && !body.equals(cardMessage.body))) {
            return false;
        }
        MessageAction secondary = this.secondaryButton;
        if ((secondary == null && cardMessage.secondaryButton != null) || (secondary != null && !secondary.equals(cardMessage.secondaryButton))) {
            return false;
        }
        NameKey nameKey = this.imageData;
        if ((nameKey == null && cardMessage.imageData != null) || (nameKey != null && !nameKey.equals(cardMessage.imageData))) {
            return false;
        }
        NameKey nameKey2 = this.secondaryImageData;
        // Title, primary button and action URL are dereferenced without null checks, so they must
        // be non-null on this card.
        return (nameKey2 != null || cardMessage.secondaryImageData == null) && (nameKey2 == null || nameKey2.equals(cardMessage.secondaryImageData)) && this.title.equals(cardMessage.title) && this.primaryButton.equals(cardMessage.primaryButton) && this.actionUrl.equals(cardMessage.actionUrl);
    }

    @Override
    public final int hashCode() {
        MessageText body = this.body;
        int hashCode = body != null ? body.hashCode() : 0;
        MessageAction secondary = this.secondaryButton;
        int hashCode2 = secondary != null ? secondary.hashCode() : 0;
        NameKey nameKey = this.imageData;
        int hashCode3 = nameKey != null ? nameKey.key.hashCode() : 0;
        NameKey nameKey2 = this.secondaryImageData;
        // Adds the field hashes together. A null optional field adds 0, and an image field adds
        // only its key's hash; title, primary button and action URL must be non-null here too.
        return this.actionUrl.hashCode() + this.primaryButton.hashCode() + this.title.hashCode() + hashCode + hashCode2 + hashCode3 + (nameKey2 != null ? nameKey2.key.hashCode() : 0);
    }
}
