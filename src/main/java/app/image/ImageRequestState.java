/*
 * Mutable record of one image request's inputs, timings, size and outcome, filled in piece by
 * piece through setters and turned into an r9.e_2 by build. Long and int fields use -1 for not yet
 * set. reset returns everything except id to its defaults so one instance can serve the next
 * request, while resetTimes clears only the timestamps.
 */
package app.image;

import com.facebook.imagepipeline.request.ImageRequest;

public class ImageRequestState {

    private Object callerContext;

    private String tag;

    private String id;

    private ImageRequest imageRequest;
    private ImageRequest lowResRequest;
    private ImageRequest thumbnailRequest;
    private ImageRequest[] prefetchRequests;

    private ya.g_2 imageInfo;

    private ka.b_2.a_2 controllerListener;
    private Throwable error;
    /**
     * Timestamps start at -1, meaning not recorded; resetTimes returns all ten of them to -1.
     */
    private long submitTime = -1;
    private long fetchStartTime = -1;
    private long decodeStartTime = -1;
    private long decodeEndTime = -1;
    private long fetchEndTime = -1;
    private long loadStartTime = -1;
    private long loadEndTime = -1;
    /**
     * Defaults to 1, and reset restores that value.
     */
    private int priority = 1;
    /**
     * Stays at -1 until updateViewSize or setImageWidth/setImageHeight supplies a size.
     */
    private int imageWidth = -1;
    private int imageHeight = -1;
    /**
     * visibility holds whatever setVisibility received, which is the stage number from
     * DraweeListenerController; visibilityHint is a separate three-state code that build passes
     * on.
     */
    private int visibility = -1;
    private int visibilityHint = -1;
    private long requestStartTime = -1;
    private long requestEndTime = -1;
    private long preloadTime = -1;
    private String debugTag;
    private String callerTag;
    private boolean prefetch;

    /**
     * Encodes true as 1 and false as 2, leaving -1 for never set, e.g. setVisibilityHint(false)
     * makes the next build carry 2.
     */
    public void setVisibilityHint(boolean hint) {
        this.visibilityHint = hint ? 1 : 2;
    }

    /**
     * Copies the current field values into a new r9.e_2 in positional order; visibility is not
     * included, and one argument is always null. Each call makes a separate object, and setters
     * replace fields here, so they do not alter snapshots already built.
     */
    public r9.e_2 build() {
        return new r9.e_2(
                id, tag,
                imageRequest,
                callerContext,
                imageInfo,
                lowResRequest, thumbnailRequest, prefetchRequests,
                submitTime,
                fetchStartTime, decodeStartTime, decodeEndTime, fetchEndTime,
                loadStartTime, loadEndTime,
                priority,
                callerTag,
                prefetch,
                imageWidth, imageHeight,
                error,
                visibilityHint,
                requestStartTime, requestEndTime,
                debugTag,
                preloadTime,
                null,
                controllerListener);
    }

    public int getVisibility() {
        return visibility;
    }

    /**
     * Leaves id untouched, so it carries over to the next request until setId is called; every
     * other field returns to its initial value, with the timestamps handled by resetTimes.
     */
    public void reset() {
        callerContext = null;
        tag = null;
        imageRequest = null;
        lowResRequest = null;
        thumbnailRequest = null;
        prefetchRequests = null;
        imageInfo = null;
        priority = 1;
        callerTag = null;
        prefetch = false;
        imageWidth = -1;
        imageHeight = -1;
        error = null;
        visibility = -1;
        visibilityHint = -1;
        debugTag = null;
        controllerListener = null;
        resetTimes();
    }

    public void resetTimes() {
        requestStartTime = -1;
        requestEndTime = -1;
        loadStartTime = -1;
        loadEndTime = -1;
        fetchStartTime = -1;
        fetchEndTime = -1;
        decodeStartTime = -1;
        decodeEndTime = -1;
        submitTime = -1;
        preloadTime = -1;
    }

    public void setCallerContext(Object callerContext) {
        this.callerContext = callerContext;
    }

    public void setFetchEndTime(long fetchEndTime) {
        this.fetchEndTime = fetchEndTime;
    }

    public void setDecodeEndTime(long decodeEndTime) {
        this.decodeEndTime = decodeEndTime;
    }

    public void setDecodeStartTime(long decodeStartTime) {
        this.decodeStartTime = decodeStartTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Replaces all three together, and a null argument clears its slot; the main request is set
     * through setImageRequest.
     */
    public void setImageRequests(ImageRequest lowResRequest, ImageRequest thumbnailRequest,
                                 ImageRequest[] prefetchRequests) {
        this.lowResRequest = lowResRequest;
        this.thumbnailRequest = thumbnailRequest;
        this.prefetchRequests = prefetchRequests;
    }

    public void setFetchStartTime(long fetchStartTime) {
        this.fetchStartTime = fetchStartTime;
    }

    public void setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
    }

    public void setError(Throwable error) {
        this.error = error;
    }

    public void setControllerListener(ka.b_2.a_2 controllerListener) {
        this.controllerListener = controllerListener;
    }

    public void setImageInfo(ya.g_2 imageInfo) {
        this.imageInfo = imageInfo;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setImageRequest(ImageRequest imageRequest) {
        this.imageRequest = imageRequest;
    }

    public void setLoadEndTime(long loadEndTime) {
        this.loadEndTime = loadEndTime;
    }

    public void setLoadStartTime(long loadStartTime) {
        this.loadStartTime = loadStartTime;
    }

    public void setRequestEndTime(long requestEndTime) {
        this.requestEndTime = requestEndTime;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setPrefetch(boolean prefetch) {
        this.prefetch = prefetch;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCallerTag(String callerTag) {
        this.callerTag = callerTag;
    }

    public void setRequestStartTime(long requestStartTime) {
        this.requestStartTime = requestStartTime;
    }
}
