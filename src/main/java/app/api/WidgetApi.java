/*
 * Declares the server endpoints the client calls, as a Retrofit service interface. Each method
 * pairs one POST path with a request object sent as the body and a response type that the reply is
 * converted into. Retrofit builds the implementation at runtime, so the base URL and the body
 * converter come from whichever Retrofit instance creates this service. Each call returns an
 * RxJava Observable, so the request runs when that Observable is subscribed, and the parsed result
 * or the error arrives through it. Many calls share types: most video listings parse into
 * QueryVideoResp, AI image jobs split into a submit call and a result call, and column lists parse
 * into QueryCategoryResp or ColumnTabResp.
 */
package app.api;

import com.android.xiu.widget.model.req.AiImgResultReq;
import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.req.HotSearchReq;
import com.android.xiu.widget.model.req.HotSpotVideoReq;
import com.android.xiu.widget.model.req.HotThemeReq;
import com.android.xiu.widget.model.req.HotTopicReq;
import com.android.xiu.widget.model.req.LeaveCountReq;
import com.android.xiu.widget.model.req.QueryAmuseListReq;
import com.android.xiu.widget.model.req.QueryAutoWallpaperListReq;
import com.android.xiu.widget.model.req.QueryAvatarPageReq;
import com.android.xiu.widget.model.req.QueryCreatorProductionReq;
import com.android.xiu.widget.model.req.QueryFestivalPageReq;
import com.android.xiu.widget.model.req.QueryHomeEnterListReq;
import com.android.xiu.widget.model.req.QueryHomeEnterReq;
import com.android.xiu.widget.model.req.QueryHotColumnsReq;
import com.android.xiu.widget.model.req.QueryInnerAdReq;
import com.android.xiu.widget.model.req.QueryMouldReq;
import com.android.xiu.widget.model.req.QueryRecommendVideoReq;
import com.android.xiu.widget.model.req.QueryTabVideoListReq;
import com.android.xiu.widget.model.req.QueryTemplatePageReq;
import com.android.xiu.widget.model.req.QueryVideoByTagReq;
import com.android.xiu.widget.model.req.QueryVideoReq;
import com.android.xiu.widget.model.req.QueryWallpaperCategoryReq;
import com.android.xiu.widget.model.req.QueryWallpaperPageReq;
import com.android.xiu.widget.model.req.QueryWallpaperRecommendReq;
import com.android.xiu.widget.model.req.QueryWallpaperSecondCategoryReq;
import com.android.xiu.widget.model.req.RankReq;
import com.android.xiu.widget.model.req.RecommendVideoReq;
import com.android.xiu.widget.model.req.SaveVodUploadInfoReq;
import com.android.xiu.widget.model.req.SubmitImgReq;
import com.android.xiu.widget.model.req.SubmitImgToImgReq;
import com.android.xiu.widget.model.req.SubmitMattingReq;
import com.android.xiu.widget.model.req.VideoPageReq;
import com.android.xiu.widget.model.req.VodUploadInfoReq;
import com.android.xiu.widget.model.req.WidgetListInfoReq;
import com.android.xiu.widget.model.resp.AppWidgetListResp;
import com.android.xiu.widget.model.resp.BaseResp;
import com.android.xiu.widget.model.resp.FunctionRankResp;
import com.android.xiu.widget.model.resp.HomeFunctionResp;
import com.android.xiu.widget.model.resp.InnerAdResp;
import com.android.xiu.widget.model.resp.LeaveCountResp;
import com.android.xiu.widget.model.resp.QrTemplateResp;
import com.android.xiu.widget.model.resp.QueryABConfigResp;
import com.android.xiu.widget.model.resp.QueryAiHomeStyleResp;
import com.android.xiu.widget.model.resp.QueryAmuseHomeResp;
import com.android.xiu.widget.model.resp.QueryAppConfigResp;
import com.android.xiu.widget.model.resp.QueryCategoryResp;
import com.android.xiu.widget.model.resp.QueryClickAdDataResp;
import com.android.xiu.widget.model.resp.QueryCompilationListResp;
import com.android.xiu.widget.model.resp.QueryCreatorProductionResp;
import com.android.xiu.widget.model.resp.QueryDiyPreviewVideoResp;
import com.android.xiu.widget.model.resp.QueryFoundHomeResp;
import com.android.xiu.widget.model.resp.QueryHotColumnsResp;
import com.android.xiu.widget.model.resp.QueryHotSearchListResp;
import com.android.xiu.widget.model.resp.QueryHotThemeListResp;
import com.android.xiu.widget.model.resp.QueryImgDescResp;
import com.android.xiu.widget.model.resp.QueryImgResultResp;
import com.android.xiu.widget.model.resp.QueryKeywordListResp;
import com.android.xiu.widget.model.resp.QueryMattingResultResp;
import com.android.xiu.widget.model.resp.QueryMouldResp;
import com.android.xiu.widget.model.resp.QueryRankInfoResp;
import com.android.xiu.widget.model.resp.QueryRankResp;
import com.android.xiu.widget.model.resp.QueryStyleResp;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.android.xiu.widget.model.resp.SameVideoResp;
import com.android.xiu.widget.model.resp.SearchResultResp;
import com.android.xiu.widget.model.resp.SearchWordsResp;
import com.android.xiu.widget.model.resp.ColumnTabResp;
import com.android.xiu.widget.model.resp.SubmitImgResp;
import com.android.xiu.widget.model.resp.TemplateResp;
import com.android.xiu.widget.model.resp.ThemeListResp;
import com.android.xiu.widget.model.resp.VideoResp;
import com.android.xiu.widget.model.resp.VodUploadInfoResp;
import com.android.xiu.widget.model.resp.WidgetListResp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WidgetApi {
    /**
     * Both config lookups send only what BaseReq carries, the same type many list calls below use,
     * so neither adds fields specific to its endpoint.
     */
    @POST("/client/common/query_config_info")
    Observable<QueryAppConfigResp> queryConfigInfo(@Body BaseReq req);

    @POST("/client/common/query_ab_config")
    Observable<QueryABConfigResp> queryAbConfig(@Body BaseReq req);

    /**
     * The category video query has three paths: this one sends RecommendVideoReq, v2 sends
     * QueryAutoWallpaperListReq and v3 sends QueryRecommendVideoReq. All three parse into
     * QueryVideoResp, so a caller picks the version by the request class it builds.
     */
    @POST("/client/video/by_category_id")
    Observable<QueryVideoResp> queryVideosByCategory(@Body RecommendVideoReq req);

    @POST("/client/video/by_category_id_v2")
    Observable<QueryVideoResp> queryVideosByCategoryV2(@Body QueryAutoWallpaperListReq req);

    @POST("/client/video/by_category_id_v3")
    Observable<QueryVideoResp> queryVideosByCategoryV3(@Body QueryRecommendVideoReq req);

    /**
     * This is one of many calls that send VideoPageReq and read QueryVideoResp. Only the path
     * decides which listing comes back, so pointing a caller at the wrong path still compiles.
     */
    @POST("/client/video/query_original_recommend")
    Observable<QueryVideoResp> queryOriginalRecommend(@Body VideoPageReq req);

    @POST("/client/video/query_videos_by_topic_id")
    Observable<QueryVideoResp> queryHotTopic(@Body HotTopicReq req);

    /**
     * The topic and hotspot lookups each take their own request class, HotTopicReq and
     * HotSpotVideoReq, but both return the shared video list type.
     */
    @POST("/client/video/query_videos_by_hotspot_id")
    Observable<QueryVideoResp> queryVideosByHotspot(@Body HotSpotVideoReq req);

    /**
     * The hot search list parses into QueryHotSearchListResp instead of the shared video type,
     * even though its path sits among the video paths.
     */
    @POST("/client/video/query_hot_search_list")
    Observable<QueryHotSearchListResp> queryHotSearchList(@Body HotSearchReq req);

    @POST("/client/video/search_recommend_video_list")
    Observable<QueryVideoResp> searchRecommendVideos(@Body VideoPageReq req);

    @POST("/client/video/query_tab_video_list")
    Observable<QueryVideoResp> queryTabVideoList(@Body QueryTabVideoListReq req);

    /**
     * This sends VodUploadInfoReq and gets VodUploadInfoResp. The save call below sends
     * SaveVodUploadInfoReq and reads a BaseResp with no type argument, so no payload type is
     * declared for that reply.
     */
    @POST("/client/user/create_upload_video")
    Observable<VodUploadInfoResp> fetchVideoUploadAuth(@Body VodUploadInfoReq req);

    @POST("/client/user/save_check_video")
    Observable<BaseResp> saveVideoInfo(@Body SaveVodUploadInfoReq req);

    @POST("/client/video/search_mix")
    Observable<QueryVideoResp> searchMix(@Body VideoPageReq req);

    /**
     * The gc and painting submissions take different request classes, SubmitImgReq and
     * SubmitImgToImgReq, but both read SubmitImgResp. Their result queries below both take
     * AiImgResultReq and read QueryImgResultResp.
     */
    @POST("/client/ai/submit_gc_req")
    Observable<SubmitImgResp> submitGcRequest(@Body SubmitImgReq req);

    @POST("/client/ai/submit_painting_req")
    Observable<SubmitImgResp> submitPaintingRequest(@Body SubmitImgToImgReq req);

    @POST("/client/ai/query_gc_result")
    Observable<QueryImgResultResp> queryGcResult(@Body AiImgResultReq req);

    @POST("/client/ai/query_painting_result")
    Observable<QueryImgResultResp> queryPaintingResult(@Body AiImgResultReq req);

    /**
     * Matting uses the same submit and result pair of paths. It shares SubmitImgResp and
     * AiImgResultReq with the image calls, but reads its result as QueryMattingResultResp.
     */
    @POST("/client/ai/submit_matting_request")
    Observable<SubmitImgResp> submitMattingRequest(@Body SubmitMattingReq req);

    @POST("/client/ai/query_matting_result")
    Observable<QueryMattingResultResp> queryMattingResult(@Body AiImgResultReq req);

    /**
     * by_columns and by_columns_new take the same VideoPageReq and return the same type, so moving
     * a caller between them changes only the path.
     */
    @POST("/client/video/by_columns")
    Observable<QueryVideoResp> queryVideosByColumns(@Body VideoPageReq req);

    @POST("/client/video/by_columns_new")
    Observable<QueryVideoResp> queryVideosByColumnsNew(@Body VideoPageReq req);

    @POST("/client/user/by_creator")
    Observable<QueryVideoResp> queryVideosByCreator(@Body VideoPageReq req);

    /**
     * The keyword list and the style list both parse into QueryStyleResp. A field that only one of
     * the two replies carries still has to fit that one class.
     */
    @POST("/client/ai/query_img_keyword_list")
    Observable<QueryStyleResp> queryImgKeywordList(@Body BaseReq req);

    @POST("/client/ai/query_img_style_list")
    Observable<QueryStyleResp> queryImgStyleList(@Body BaseReq req);

    @POST("/client/ai/query_img_desc")
    Observable<QueryImgDescResp> queryImgDesc(@Body BaseReq req);

    @POST("/client/common/query_click_data")
    Observable<QueryClickAdDataResp> queryClickData(@Body BaseReq req);

    /**
     * This path has no leading slash, so Retrofit appends it to the base URL's own path instead of
     * resolving from the host root. With a base URL whose path is /api/, this call reaches
     * /api/client/widget/query_widget_list, while the slashed paths reach /client/... directly.
     * With a base URL that has no path, both forms reach the same address.
     */
    @POST("client/widget/query_widget_list")
    Observable<AppWidgetListResp> queryWidgetList(@Body BaseQueryReq req);

    /**
     * The widgets-by-subject call takes WidgetListInfoReq and reads WidgetListResp. The subject
     * list itself comes from queryThemeList, which reads ThemeListResp.
     */
    @POST("/client/widget/query_widgets_by_subject_id")
    Observable<WidgetListResp> queryWidgetsBySubject(@Body WidgetListInfoReq req);

    /**
     * reportFreeCount and queryLeaveCount send the same LeaveCountReq. The report reads only a
     * BaseResp, while the query reads LeaveCountResp.
     */
    @POST("/client/user/report_free_count")
    Observable<BaseResp> reportFreeCount(@Body LeaveCountReq req);

    /**
     * The by-id lookup takes QueryVideoReq and reads VideoResp, not the QueryVideoResp type that
     * the listing calls use.
     */
    @POST("/client/video/by_id")
    Observable<VideoResp> queryVideoById(@Body QueryVideoReq req);

    @POST("/client/video/query_similar_production")
    Observable<QueryVideoResp> querySimilarProduction(@Body BaseQueryReq req);

    @POST("/client/video/search")
    Observable<QueryVideoResp> searchVideos(@Body VideoPageReq req);

    @POST("/client/video/query_search_keyword_list_v3")
    Observable<QueryKeywordListResp> querySearchKeywordList(@Body BaseReq req);

    /**
     * The compilation list uses a v3 path and the videos-by-compilation call uses a v2 path. The
     * two suffixes are separate and do not move together.
     */
    @POST("/client/video/query_compilation_list_v3")
    Observable<QueryCompilationListResp> queryCompilationList(@Body BaseQueryReq req);

    @POST("/client/video/by_compilation_id_v2")
    Observable<QueryVideoResp> queryVideosByCompilationV2(@Body VideoPageReq req);

    @POST("/client/video/query_time_wp_list")
    Observable<QueryVideoResp> queryTimeWallpaperList(@Body BaseQueryReq req);

    @POST("/client/ai/query_painting_style_list")
    Observable<QueryAiHomeStyleResp> queryPaintingStyleList(@Body BaseReq req);

    @POST("/client/video/by_create_columns_id")
    Observable<TemplateResp> queryVideosByCreateColumn(@Body QueryTemplatePageReq qc);

    @POST("/client/widget/query_subject_list")
    Observable<ThemeListResp> queryThemeList(@Body BaseQueryReq req);

    @POST("/client/columns/query_home_columns_list")
    Observable<QueryCategoryResp> queryHomeColumns(@Body BaseReq req);

    /**
     * QueryHomeEnterReq fetches the enter list, and the similarly named QueryHomeEnterListReq
     * fetches videos for an enter. Swapping the two classes would send the wrong fields to each
     * path.
     */
    @POST("/client/columns/query_home_enter_list")
    Observable<HomeFunctionResp> queryHomeEnterList(@Body QueryHomeEnterReq req);

    @POST("/client/video/by_home_enter")
    Observable<QueryVideoResp> queryVideosByHomeEnter(@Body QueryHomeEnterListReq req);

    /**
     * Wallpaper first-level and second-level columns both read QueryCategoryResp but take
     * different requests. The videos for a wallpaper column come from the by_wp_columns_v2 path
     * below.
     */
    @POST("/client/columns/query_wp_columns_list")
    Observable<QueryCategoryResp> queryWallpaperColumns(@Body QueryWallpaperCategoryReq req);

    /**
     * Festival columns and create columns read ColumnTabResp, unlike the home, wallpaper and
     * avatar column lists, which read QueryCategoryResp.
     */
    @POST("/client/columns/query_festival_columns_list")
    Observable<ColumnTabResp> queryFestivalColumns(@Body BaseReq req);

    @POST("/client/video/by_festival_columns_id")
    Observable<QueryVideoResp> queryVideosByFestivalColumns(@Body QueryFestivalPageReq qc);

    @POST("/client/columns/query_wp_second_columns_list")
    Observable<QueryCategoryResp> queryWallpaperSecondColumns(@Body QueryWallpaperSecondCategoryReq qc);

    @POST("/client/video/by_wp_columns_v2")
    Observable<QueryVideoResp> queryVideosByWallpaperColumns(@Body QueryWallpaperPageReq qc);

    @POST("/client/video/query_gravity_content")
    Observable<QueryVideoResp> queryGravityContent(@Body BaseQueryReq req);

    /**
     * The amuse list reads QueryAmuseHomeResp from a plain BaseReq. Videos for one amuse entry
     * need QueryAmuseListReq.
     */
    @POST("/client/video/query_amuse_list")
    Observable<QueryAmuseHomeResp> queryAmuseList(@Body BaseReq req);

    @POST("/client/video/by_amuse_id")
    Observable<QueryVideoResp> queryVideosByAmuseId(@Body QueryAmuseListReq req);

    @POST("/client/columns/query_create_columns_list")
    Observable<ColumnTabResp> queryCreateColumns(@Body BaseReq req);

    /**
     * The lovers and payment template lists both parse into QrTemplateResp from a BaseQueryReq.
     */
    @POST("/client/video/query_lovers_template_list")
    Observable<QrTemplateResp> queryLoversTemplateList(@Body BaseQueryReq req);

    /**
     * The extra parentheses around the path string do not change its value; the annotation still
     * receives the one string.
     */
    @POST(("/client/columns/query_hot_columns_list"))
    Observable<QueryHotColumnsResp> queryHotColumns(@Body BaseReq req);

    @POST("/client/video/by_hot_columns_id")
    Observable<QueryVideoResp> queryVideosByHotColumns(@Body QueryHotColumnsReq req);

    /**
     * The similar-theme call reads QueryHotThemeListResp, the same type that
     * queryMiddleActiveConfig reads from the theme_list path near the end.
     */
    @POST("/client/video/query_similar_theme")
    Observable<QueryHotThemeListResp> querySimilarTheme(@Body HotThemeReq req);

    /**
     * Shares HotThemeReq with querySimilarTheme but returns a video list instead of a theme list.
     */
    @POST("/client/video/by_theme_id")
    Observable<QueryVideoResp> queryVideosByTheme(@Body HotThemeReq req);

    @POST("/client/columns/query_avatar_columns_list")
    Observable<QueryCategoryResp> queryAvatarColumns(@Body BaseReq req);

    @POST("/client/video/by_avatar_columns")
    Observable<QueryVideoResp> queryVideosByAvatarColumns(@Body QueryAvatarPageReq qc);

    @POST("/client/video/query_diy_wp_preview_video")
    Observable<QueryDiyPreviewVideoResp> queryDiyWallpaperPreviewVideo(@Body BaseReq req);

    @POST("/client/video/query_payment_template_list")
    Observable<QrTemplateResp> queryPaymentTemplateList(@Body BaseQueryReq req);

    /**
     * The mould list is the only call under the create_mould path and takes its own QueryMouldReq.
     */
    @POST("/client/create_mould/query_mould_list")
    Observable<QueryMouldResp> queryMouldList(@Body QueryMouldReq qc);

    @POST("/client/video/by_recommend_enter")
    Observable<QueryVideoResp> queryVideosByRecommendEnter(@Body QueryWallpaperRecommendReq qc);

    @POST("/client/video/query_search_recommend_keywords")
    Observable<SearchWordsResp> querySearchRecommendKeywords(@Body BaseReq req);

    /**
     * This path also has no leading slash, so it is resolved against the base URL's path rather
     * than the host root.
     */
    @POST("client/video/query_function_rank_list")
    Observable<FunctionRankResp> queryFunctionRankList(@Body BaseReq req);

    /**
     * No leading slash, like the rank list call above. Shares RankReq with queryRank, which
     * returns QueryRankResp instead.
     */
    @POST("client/video/by_function_rank_id")
    Observable<QueryVideoResp> queryVideosByFunctionRank(@Body RankReq rankReq);

    /**
     * The rank list reads QueryRankInfoResp, and a single rank read through queryRank returns
     * QueryRankResp.
     */
    @POST("/client/video/query_rank_list")
    Observable<QueryRankInfoResp> queryRankList(@Body BaseReq req);

    @POST("/client/video/by_rank_id")
    Observable<QueryRankResp> queryRank(@Body RankReq req);

    @POST("/client/user/query_leave_count")
    Observable<LeaveCountResp> queryLeaveCount(@Body LeaveCountReq req);

    /**
     * Same path as queryVideosByTagInfo, but with a VideoPageReq body. Editing the path here does
     * not carry over to that method.
     */
    @POST("/client/video/by_tag")
    Observable<QueryVideoResp> queryVideosByTag(@Body VideoPageReq req);

    @POST("/client/video/search_wp")
    Observable<QueryVideoResp> searchWallpapers(@Body VideoPageReq req);

    /**
     * searchMixNew sends the same VideoPageReq as searchMix but reads SearchResultResp instead of
     * QueryVideoResp.
     */
    @POST("/client/video/search_mix_new")
    Observable<SearchResultResp> searchMixNew(@Body VideoPageReq req);

    /**
     * Both keyword list calls, wp and lwp, parse their replies into QueryVideoResp.
     */
    @POST("/client/video/query_wp_search_keyword_list")
    Observable<QueryVideoResp> queryWallpaperSearchKeywords(@Body BaseReq req);

    @POST("/client/video/query_lwp_search_keyword_list")
    Observable<QueryVideoResp> queryLwpSearchKeywords(@Body BaseReq req);

    @POST("/client/video/query_dy_nickname_list")
    Observable<QueryVideoResp> queryDyNicknameList(@Body BaseQueryReq req);

    /**
     * The same-production call reads SameVideoResp. The same-creator call below uses its own
     * QueryCreatorProductionReq and QueryCreatorProductionResp.
     */
    @POST("/client/video/query_same_production")
    Observable<SameVideoResp> querySameProduction(@Body VideoPageReq req);

    /**
     * Same path as queryVideosByTag, but with a QueryVideoByTagReq body. The server receives
     * whichever fields the chosen request class carries.
     */
    @POST("/client/video/by_tag")
    Observable<QueryVideoResp> queryVideosByTagInfo(@Body QueryVideoByTagReq req);

    @POST("/client/video/query_same_creator_production")
    Observable<QueryCreatorProductionResp> querySameCreatorProduction(@Body QueryCreatorProductionReq req);

    /**
     * The inner ad query is the only user of QueryInnerAdReq and InnerAdResp.
     */
    @POST("/client/video/query_inner_adv")
    Observable<InnerAdResp> queryInnerAdv(@Body QueryInnerAdReq req);

    @POST("/client/video/query_find_info_list")
    Observable<QueryFoundHomeResp> queryFindInfoList(@Body BaseReq req);

    /**
     * This is the only method that gives BaseResp a type argument, String, so its payload is
     * declared as a string.
     */
    @POST("/client/common/query_init_cate_url")
    Observable<BaseResp<String>> queryInitCateUrl(@Body BaseReq req);

    /**
     * Takes the same SaveVodUploadInfoReq as saveVideoInfo; only the path separates the wallpaper
     * save from the video save.
     */
    @POST("/client/user/save_check_wp")
    Observable<BaseResp> saveCheckWallpaper(@Body SaveVodUploadInfoReq req);

    /**
     * Returns the same VodUploadInfoResp as fetchVideoUploadAuth but sends only a BaseReq, so no
     * VodUploadInfoReq fields reach this endpoint.
     */
    @POST("/client/user/create_upload_image")
    Observable<VodUploadInfoResp> createUploadImage(@Body BaseReq req);

    /**
     * The last four calls all send BaseQueryReq; queryMiddleActiveConfig reaches the theme_list
     * path and reads QueryHotThemeListResp.
     */
    @POST("/client/video/query_interactive_wp_content")
    Observable<QueryVideoResp> queryInteractiveWallpaperContent(@Body BaseQueryReq req);

    @POST("/client/video/query_wp_original_recommend")
    Observable<QueryVideoResp> queryWallpaperOriginalRecommend(@Body BaseQueryReq req);

    @POST("/client/video/query_theme_list")
    Observable<QueryHotThemeListResp> queryMiddleActiveConfig(@Body BaseQueryReq req);

    @POST("/client/video/query_batch_wp_content")
    Observable<QueryVideoResp> queryBatchWallpaperContent(@Body BaseQueryReq req);
}
