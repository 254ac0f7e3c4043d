package com.galmevio.client.domain.entity;

import java.io.Serializable;

/**
 * A ring a video can be set to play with, passed between screens as an extra.
 */
public interface IRingInfo extends Serializable {

    String getRingName();
    
    String getRingUrl();
    
    String getRingAuthor();
    
    String getVideoId();
}
