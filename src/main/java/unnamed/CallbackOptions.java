package unnamed;

public final class CallbackOptions {
    public boolean enabled = true;
    public boolean animated = true;
    public OneArgFunction onStart = ApiConfig.DEFAULT_ON_START;
    public OneArgFunction onEnd = ApiConfig.DEFAULT_ON_END;
    public OneArgFunction onCancel = ApiConfig.DEFAULT_ON_CANCEL;

    public final void setOnEnd(OneArgFunction block) {
        this.onEnd = block;
    }
}
