package adventure;

import android.opengl.GLSurfaceView;

/**
 * A wine adventure chapter's scene: the two GL views it renders into. Render requests lock the scene, so they
 * don't interleave with code that changes it.
 */
public final class AdventureScene {
    public final GLSurfaceView primaryRenderer;
    public final GLSurfaceView secondaryRenderer;

    public AdventureScene(GLSurfaceView primaryRenderer, GLSurfaceView secondaryRenderer) {
        this.primaryRenderer = primaryRenderer;
        this.secondaryRenderer = secondaryRenderer;
    }
}
