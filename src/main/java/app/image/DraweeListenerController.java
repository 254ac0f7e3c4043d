/*
 * Connects an image pipeline's request lifecycle to ImageEventListener callbacks. One
 * ImageRequestState, made in the constructor, is shared by every helper that initialize builds,
 * and this object is handed to two of them as their ImageStateListener. setEnabled(true) builds
 * the helpers once and passes them to c0, h and d0 of dataSourceFactory, while setEnabled(false)
 * passes the same instances to s0, N and t0. While enabled with listeners, each stage callback
 * turns the shared state into an r9.e_2 snapshot for every listener.
 */
package app.image;

import android.graphics.Rect;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequest;

import e9.k_2;
import e9.l_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DraweeListenerController implements ImageStateListener {

    /**
     * Null until the first addStageListener call; copy-on-write iteration lets listeners be added
     * or cleared mid-dispatch without ConcurrentModificationException.
     */
    private List<ImageEventListener> listeners;

    private boolean enabled;

    private ImageRequestState requestState;

    private OriginListenerAdapter originListenerAdapter;
    private ImageOriginListener imageOriginListener;
    private s9.c_2 cacheKeyFactory;
    private s9.a_2 bitmapCacheHelper;
    private final k9.b_2 pipeline;
    private final p9.d_2 dataSourceFactory;
    private final k_2<Boolean> visibilitySupplier;
    private ab.c_2 imageInfoHelper;

    public DraweeListenerController(k9.b_2 pipeline, p9.d_2 dataSourceFactory,
                                    k_2<Boolean> visibilitySupplier) {
        this.pipeline = pipeline;
        this.dataSourceFactory = dataSourceFactory;
        this.requestState = new ImageRequestState();
        this.visibilitySupplier = visibilitySupplier;
    }

    /**
     * Order matters: the adapter wraps imageOriginListener, and imageInfoHelper takes
     * cacheKeyFactory and the adapter, so reordering would pass nulls. Existing helpers are reused
     * rather than rebuilt.
     */
    private void initialize() {
        if (this.bitmapCacheHelper == null) {
            this.bitmapCacheHelper = new s9.a_2(pipeline, requestState,
                    this, visibilitySupplier, l_2.b);
        }
        if (this.cacheKeyFactory == null) {
            this.cacheKeyFactory = new s9.c_2(pipeline, requestState);
        }
        if (this.imageOriginListener == null) {
            this.imageOriginListener = new s9.b_2(requestState, this);
        }
        // The adapter reports its stored id rather than its call argument, so
        // dataSourceFactory.s() is re-read on every enable.
        if (this.originListenerAdapter == null) {
            this.originListenerAdapter = new OriginListenerAdapter(dataSourceFactory.s(), this.imageOriginListener);
        } else {
            this.originListenerAdapter.setImageId(dataSourceFactory.s());
        }
        if (this.imageInfoHelper == null) {
            this.imageInfoHelper = new ab.c_2(this.cacheKeyFactory, this.originListenerAdapter);
        }
    }

    @Override
    public void onStageEnded(ImageRequestState state, int stage) {
        if (enabled && listeners != null && !listeners.isEmpty()) {
            r9.e_2 request = state.build();
            for (ImageEventListener listener : listeners) {
                listener.onStageStarted(request, stage);
            }
        }
    }

    @Override
    public void onStageStarted(ImageRequestState state, int stage) {
        // Stored before the enabled check, so the stage number lands in visibility even while
        // disabled or without listeners.
        state.setVisibility(stage);
        if (enabled && listeners != null && !listeners.isEmpty()) {
            if (stage == 3) {
                updateViewSize();
            }
            r9.e_2 request = state.build();
            for (ImageEventListener listener : listeners) {
                listener.onStageEnded(request, stage);
            }
        }
    }

    public void addStageListener(ImageEventListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
        }
        listeners.add(listener);
    }

    /**
     * Copies the bounds size only when c() and its d() are non-null, e.g. Rect(10,20,210,120)
     * gives 200 by 100; otherwise the old size stays, which is -1 after a reset.
     */
    public void updateViewSize() {
        aa.b_2 info = dataSourceFactory.c();
        if (info != null && info.d() != null) {
            Rect bounds = info.d().getBounds();
            requestState.setImageWidth(bounds.width());
            requestState.setImageHeight(bounds.height());
        }
    }

    public void clearStageListeners() {
        if (listeners != null) {
            listeners.clear();
        }
    }

    /**
     * Helpers survive release, so a later setEnabled(true) reuses them with the shared state back
     * at its defaults.
     */
    public void release() {
        clearStageListeners();
        setEnabled(false);
        requestState.reset();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            initialize();
            if (imageOriginListener != null) {
                dataSourceFactory.c0(imageOriginListener);
            }
            if (bitmapCacheHelper != null) {
                dataSourceFactory.h(bitmapCacheHelper);
            }
            if (imageInfoHelper != null) {
                dataSourceFactory.d0(imageInfoHelper);
            }
        } else {
            // If the controller was never enabled, the helpers are still null and nothing is
            // passed.
            if (imageOriginListener != null) {
                dataSourceFactory.s0(imageOriginListener);
            }
            if (bitmapCacheHelper != null) {
                dataSourceFactory.N(bitmapCacheHelper);
            }
            if (imageInfoHelper != null) {
                dataSourceFactory.t0(imageInfoHelper);
            }
        }
    }

    /**
     * Maps the builder's n(), o() and m() positionally to the low-res, thumbnail and prefetch
     * requests.
     */
    public void applyBuilderState(AbstractDraweeControllerBuilder<p9.e_2, ImageRequest, i9.a_2<ya.c_2>, ya.g_2> builder) {
        requestState.setImageRequests(builder.n(), builder.o(), builder.m());
    }
}
