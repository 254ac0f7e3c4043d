/*
 * Describes an uploaded work: media id, title, production type, music url, id and author, author
 * name, local path, and mould and topic ids. The single constructor takes all eleven values at
 * once and cross-fills the related id and the music id. Either id alone is enough to set both;
 * setters can then change any field separately.
 */
package com.android.xiu.widget.model.req;

public class SaveVodUploadInfoReq extends BaseReq{
    private static final long serialVersionUID = 1L;
    private String title;
    private String media_id; 
    private int production_type;
    private String music;//音乐url
    private int related_id;
    private int music_id;//音乐id
    private String music_author;//音乐作者
    private String author;//作者名
    private String local_url;//本地视频的地址url
    private int mould_id;
    /**
     * The initializer 0 is always overwritten, because the only declared constructor assigns
     * topic_id.
     */
    private int topic_id=0;

    public SaveVodUploadInfoReq(int production_type,String media_id, String title,String music,int relatedId,int musicId,String music_author, String author, String local_url,int mould_id,int topic_id) {
        this.production_type=production_type;
        this.media_id = media_id;
        this.title = title;
        this.music = music;
        // When relatedId is 0 the music id stands in. For example, relatedId 0 and musicId 12 give
        // related_id 12; a nonzero relatedId is kept as is.
        this.related_id = relatedId==0?musicId:relatedId;
        // Mirror rule: a nonzero musicId is kept, otherwise relatedId is used. For example,
        // relatedId 7 and musicId 0 give music_id 7; if both are 0, both fields stay 0.
        this.music_id =musicId!=0?musicId:relatedId;
        this.music_author = music_author;
        this.author = author;
        this.local_url = local_url;
        this.mould_id=mould_id;
        this.topic_id=topic_id;
    }

    public String getAuthor() {
        return author;
    }

    public String getLocal_url() {
        return local_url;
    }

    public String getMedia_id() {
        return media_id;
    }

    public int getMould_id() {
        return mould_id;
    }

    public String getMusic() {
        return music;
    }

    public String getMusic_author() {
        return music_author;
    }

    public int getMusic_id() {
        return music_id;
    }

    public int getProduction_type() {
        return production_type;
    }

    public int getRelated_id() {
        return related_id;
    }

    public String getTitle() {
        return title;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setLocal_url(String local_url) {
        this.local_url = local_url;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    public void setMould_id(int mould_id) {
        this.mould_id = mould_id;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public void setMusic_author(String music_author) {
        this.music_author = music_author;
    }

    public void setMusic_id(int music_id) {
        this.music_id = music_id;
    }

    public void setProduction_type(int production_type) {
        this.production_type = production_type;
    }

    /**
     * Setters skip the cross-fill rule, so setting related_id to 0 here leaves it 0 even when
     * music_id is set.
     */
    public void setRelated_id(int related_id) {
        this.related_id = related_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }
}
