/*
 * Base for in-app messages, holding metadata, a MessageType and a data map fixed at construction.
 * getAction returns null unless a subclass overrides it.
 */
package unnamed;

import com.google.firebase.inappmessaging.model.MessageType;

import java.util.Map;

public abstract class InAppMessage
{
    public final MessageMetadata metadata;
    public final MessageType messageType;
    public final Map data;
    
    public InAppMessage(final MessageMetadata metadata, final MessageType messageType, final Map data) {
        this.metadata = metadata;
        this.messageType = messageType;
        this.data = data;
    }
    
    public Action getAction() {
        return null;
    }
}
