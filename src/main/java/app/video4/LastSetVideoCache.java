/*
 * Keeps one Video on disk as Base64-encoded JSON in a file under the app's files directory.
 * saveVideo writes the file, loadVideo reads it back and deleteCache removes it; every method
 * catches and prints its own errors instead of throwing.
 */
package app.video4;

import com.alibaba.fastjson.JSON;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.Video;

import java.io.File;

import app.util.Base64Utils;

import utils.FileUtil;
import app.util2.FileUtils;
import app.util2.StringUtils;

public class LastSetVideoCache {
    private String filePath;

    public LastSetVideoCache() {
        try {
            // If the files directory cannot be read, filePath stays null and each later call fails
            // inside its own try block.
            filePath = GlobalApp.getInstance().getFilesDir() + File.separator + "last_set_video.log";
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void deleteCache() {
        try {
            if (FileUtil.fileExists(filePath)) {
                FileUtil.deleteRecursively(new File(filePath));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the file is missing, blank, or cannot be decoded and parsed.
     */
    public Video loadVideo() {
        Video video = null;
        try {
            if (!FileUtil.fileExists(filePath)) {
                return null;
            }
            String data = FileUtils.readText(new File(filePath));
            if (StringUtils.isNotBlank(data)) {
                // The cache file holds the encoded JSON of the video
                video = JSON.parseObject(Base64Utils.decodeUtf8Base64(data), Video.class);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return video;
    }

    public void saveVideo(Video video) {
        try {
            File file = new File(filePath);
            // The file is created and made readable only when it does not exist yet; an existing
            // file is written to as it is.
            if (!file.exists()) {
                file.createNewFile();
                file.setReadable(true);
            }
            FileUtils.writeTextFile(Base64Utils.encodeUtf8Base64(JSON.toJSONString(video)), file);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
