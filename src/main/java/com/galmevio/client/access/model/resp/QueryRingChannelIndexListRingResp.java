/*
 * Groups five separate RingChannel lists into one response: album, grassland, hot, ranking and
 * recommend. Each list has its own getter and setter, and no constructor fills any of them, so an
 * unset list reads as null. The two-argument constructor forwards to the three-argument one with
 * has_cache false.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.domain.entity.RingChannel;

import java.util.List;

public class QueryRingChannelIndexListRingResp extends BaseRingResp {
	private List<RingChannel> album_list;
	private List<RingChannel> grassland_list;
	private List<RingChannel> hot_list;
	private List<RingChannel> ranking_list;
	private List<RingChannel> recommend_list;
	
	

	public QueryRingChannelIndexListRingResp() {
		
	}

	public List<RingChannel> getAlbum_list() {
		return album_list;
	}



	public List<RingChannel> getGrassland_list() {
		return grassland_list;
	}



	public List<RingChannel> getHot_list() {
		return hot_list;
	}



	public List<RingChannel> getRanking_list() {
		return ranking_list;
	}



	public List<RingChannel> getRecommend_list() {
		return recommend_list;
	}



	public void setAlbum_list(List<RingChannel> album_list) {
		this.album_list = album_list;
	}



	public void setGrassland_list(List<RingChannel> grassland_list) {
		this.grassland_list = grassland_list;
	}



	public void setHot_list(List<RingChannel> hot_list) {
		this.hot_list = hot_list;
	}



	public void setRanking_list(List<RingChannel> ranking_list) {
		this.ranking_list = ranking_list;
	}



	public void setRecommend_list(List<RingChannel> recommend_list) {
		this.recommend_list = recommend_list;
	}



	public QueryRingChannelIndexListRingResp( boolean success,
    		String message) {
    	this(success, message, false);
    }

	/**
	 * Calls the base constructor first, as Java requires, then sets the inherited has_cache flag;
	 * the two-argument form passes false here.
	 */
	public QueryRingChannelIndexListRingResp( boolean success,
    		String message, boolean has_cache) {
    	super(success, message);
    	this.has_cache = has_cache;
    }
}
