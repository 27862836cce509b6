/*
 * Holds the settings for one capture item: crop rectangle, rotation, quality, transform, request
 * and completion future. It also holds a tag taken from the config's hash and one zeroed stage id
 * for each configured stage.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DrawableItem {
    /**
     * This is the only mutable field, and it starts at -1.
     */
    public int stage = -1;
    public final int requestIndex;
    public final ConfigRegistry registry;
    public final int quality;
    public final int rotation;
    public final Rect cropRect;
    public final Matrix transform;
    public final CaptureRequest2 request;
    public final String tagKey;
    public final ArrayList stageIds;
    public final CompletionFuture future;

    public DrawableItem(ApiConfig apiConfig, ConfigRegistry configRegistry, Rect rect, int i, int i2, Matrix matrix, CaptureRequest2 captureRequest2, CompletionFuture completionFuture, int i3) {
        this.requestIndex = i3;
        this.registry = configRegistry;
        this.quality = i2;
        this.rotation = i;
        this.cropRect = rect;
        this.transform = matrix;
        this.request = captureRequest2;
        // The tag is the config's hash code in decimal, so configs with equal hash codes share a
        // tag.
        this.tagKey = String.valueOf(apiConfig.hashCode());
        this.stageIds = new ArrayList<>();
        List stages = apiConfig.stages;
        // A null stage list throws NullPointerException here, before the loop runs.
        Objects.requireNonNull(stages);
        // Adds one 0 per stage, so stageIds has the same size as the config's stage list. A null
        // entry throws NullPointerException at getClass.
        for (StageEntry stageEntry : (List<StageEntry>) stages) {
            stageEntry.getClass();
            this.stageIds.add(0);
        }
        this.future = completionFuture;
    }
}
