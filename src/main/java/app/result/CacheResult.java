package app.result;

/**
 * One page read back from the response cache: whether an entry was there, its JSON and the
 * server time stored with it.
 */
public class CacheResult {

    private final boolean available;
    private String data;
    private String now;

    public CacheResult(boolean available) {
        this.available = available;
    }

    public CacheResult(boolean available, String data, String now) {
        this.available = available;
        this.data = data;
        this.now = now;
    }

    public boolean isAvailable() {
        return available;
    }

    public String getData() {
        return data;
    }

    public String getNow() {
        return now;
    }
}
