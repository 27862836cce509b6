/*
 * Resumption frame for ImageDownloader.download: invokeSuspend stores the resumed value in result,
 * sets the top bit of label and calls download again, passing this frame and nulls for the other
 * arguments.
 */
package unnamed;

public final class CoroutineContinuation extends ContinuationBase {

    public RequestUrl job;

    public Object result;

    public int label;

    public CoroutineContinuation(ContinuationHandle completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ImageDownloader.download(null, null, null, null, null, null, null, this);
    }
}
