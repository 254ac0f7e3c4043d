/*
 * Integer codes passed to onDownloadFail: 1 for a failed download or a bad response, 0 for a
 * thrown exception.
 */
package download2;

public class DownloadErrorCode {
    public static int errorDownload = 1;
    public static int errorException = 0;

}
