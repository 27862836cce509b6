/*
 * Delivers one stored value to a result's handler, choosing the handler method by classId.
 */
package unnamed;

public final class DispatchListener implements ValueListener {
    public final int classId;
    public final Object value;

    public DispatchListener(int i, Object obj) {
        this.classId = i;
        this.value = obj;
    }

    @Override // unnamed.ValueListener
    public final void onResult(ResultHandler result) {
        // Id 0 sends the value as ContentStorage, 1 as ResourceRef and any other id as
        // MessageEncoding; a value of another type fails the cast.
        switch (this.classId) {
            case 0:
                result.handler.handleStorage((ContentStorage) this.value);
                return;
            case 1:
                result.handler.handleResource((ResourceRef) this.value);
                return;
            default:
                result.handler.handleEncoding((MessageEncoding) this.value);
                return;
        }
    }
}
