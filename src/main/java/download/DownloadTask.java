package download;

/**
 * A running download of a T, known to the downloader by its tag.
 */
public class DownloadTask<T> {

    private final String tag;

    public DownloadTask(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
