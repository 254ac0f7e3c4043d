/*
 * Keeps in-memory pools of already loaded ad objects of any type T. The feed pool hands ads out
 * once each, taking and removing the head. The ring pool hands them out in rotation and keeps
 * them. A separate queue is filled at the tail and read and popped from the head. getInstance also
 * loads the advertising config list from AdConfigManager into a static field.
 */
package ads;

import com.android.xiu.widget.model.entity.AdvertisConfigInfo;

import java.util.ArrayList;
import java.util.List;

import app.util2.Logger;

public class FeedAdCache<T> {
    public static final String TAG = "a";

    private List<T> feedAds = new ArrayList<>();
    private List<T> ringAds = new ArrayList<>();
    private List<T> queue = new ArrayList<>();
    /**
     * Filled by getInstance, which retries the fetch on every call while the value is still null.
     */
    private static List<AdvertisConfigInfo> configs;
    private int feedIndex = 0;
    private int ringIndex = 0;

    public static FeedAdCache getInstance() {

        if(null == configs) {
            configs = AdConfigManager.getInstance().getAdvertisConfigInfos();
        }
        return InstanceHolder.getInstance();
    }

    private static class InstanceHolder {
        private static FeedAdCache instance = new FeedAdCache();

        static FeedAdCache getInstance() {
            return instance;
        }
    }

    /**
     * Appends to the tail; peekQueued and dequeue work from index 0, so ads leave in the order
     * they were queued.
     */
    public void enqueue(List<T> ads) {
        if(null == ads || ads.isEmpty())
            return;
        if(null == queue)
            queue = new ArrayList<>();
        queue.addAll(ads);
    }

    public void addFeedAds(List<T> list) {
        try {
            Logger.info("adlog", " -> addNativeFeedAds");
            if(null == list || list.isEmpty())
                return;
            // Once the pool holds more than 20 items, all of it is dropped before the new batch
            // goes in; a large batch can still push it past 20.
            if(feedAds.size() > 20)
                feedAds.clear();
            for(T ad : list) {
                // Duplicates are skipped by equals, both against stored ads and within the same
                // batch, because each ad is checked before the next is added.
                if(!feedAds.contains(ad)) {
                    feedAds.add(ad);
                }
            }
              Logger.info("adlog", " -> addNativeFeedAds : " + feedAds.size());
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void addRingFeedAds(List<T> list) {
        try {

            Logger.info("adlog", TAG + " -> addRingNativeFeedAds");
            if(null == list || list.isEmpty())
                return;
            if(ringAds.size() > 20)
                ringAds.clear();
            for(T ad : list) {
                if(!ringAds.contains(ad)) {
                    ringAds.add(ad);
                }
            }
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the feed pool and the queue but leaves the ring pool and both index counters as they
     * are.
     */
    public void clear() {
        try {

            if(null != feedAds)
                feedAds.clear();
            if(null != queue)
                queue.clear();
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public T peekQueued() {
       if(null != queue && !queue.isEmpty())
           return queue.get(0);
       return null;
    }

    public T getFeedAd() {
        Logger.info("adlog", " -> getNativeFeedAd");
        if(null == feedAds || feedAds.isEmpty())
            return null;
        if(feedIndex > feedAds.size() -1)
            feedIndex = 0;
        // Takes and removes the head, so each feed ad is handed out at most once.
        T ad = feedAds.get(0);
        feedAds.remove(0);
        Logger.info("adlog", " -> getNativeFeedAd : " + feedAds.size());

    return ad;
    }

    public T getRingFeedAd() {
        Logger.info("adlog", TAG + " -> getRingNativeFeedAd");
        if(null == ringAds || ringAds.isEmpty())
            return null;
        // The cursor wraps to 0 once it passes the end, so with three ads successive calls return
        // items 0, 1, 2, 0; nothing is removed, so ring ads are reused.
        if(ringIndex > ringAds.size() -1) {
            ringIndex = 0;
        }
        T ad =  ringAds.get(ringIndex);
        ringIndex++;
        return ad;
    }

    /**
     * Removes the head and returns how many remain, e.g. 3 queued gives 2; an empty or null queue
     * returns 0 and is left unchanged.
     */
    public int dequeue() {
        if(null != queue && !queue.isEmpty())
        try {
            queue.remove(0);
        }catch (Throwable e) {
            e.printStackTrace();
        }
        else
            return 0;
        return queue.size();
    }
}
