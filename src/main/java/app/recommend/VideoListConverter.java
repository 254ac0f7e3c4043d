/*
 * Room type converters that store a list of Video as one JSON string column and read it back with
 * Gson, using a TypeToken so the element type survives erasure; a new Gson is built on each call.
 */
package app.recommend;

import androidx.room.TypeConverter;

import com.android.xiu.widget.model.entity.Video;
import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class VideoListConverter {

    @TypeConverter
    public static String serializeVideoList(List<Video> movies) {
        Gson gson = new Gson();
        return gson.toJson(movies);
    }

    @TypeConverter
    public static List<Video> deserializeVideoList(String movieString) {
        Type listType = new TypeToken<List<Video>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(movieString, listType);
    }
}
