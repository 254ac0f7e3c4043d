// Not a library: stands in for the app's servers, which can't be had here: the content server (the paths
// of app/api/WidgetApi, UserApi and LogApi), the ring server (app/net/ApiUrls, com/android/ring/api/RingService),
// the domain check (DomainSwitcher's check_info), the number-location query and the H5 pages (agreement,
// privacy, FAQ, instruction). On the JDK's own HTTP server, on a loopback port, it serves the catalogue in
// catalogue.json beside it, answering each path in the envelope its response class reads. Media addresses
// in the catalogue ("{host}/media/...") name this server, which answers them with small placeholder files
// (images: one solid colour). Collections, uploads, edits, login codes, logs and orders are held in memory
// while it runs. Login codes go to its console instead of an SMS. It bills nothing: orders stay unpaid.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class AppServer implements AutoCloseable {

    /** A request: its JSON body (or query parameters) and its raw bytes. */
    private static final class Call {
        final String path;
        final JsonObject req;
        final byte[] body;

        Call(String path, JsonObject req, byte[] body) {
            this.path = path;
            this.req = req;
            this.body = body;
        }

        String text(String name) {
            JsonElement e = req.get(name);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** The field the path needs: missing, blank or 0 is refused in the app's error envelope. */
        String need(String name) {
            String value = text(name);
            if (value.isEmpty() || value.equals("0")) {
                throw new Refused("缺少参数 " + name);
            }
            return value;
        }

        int number(String name, int orElse) {
            try {
                return text(name).isEmpty() ? orElse : (int) Double.parseDouble(text(name));
            } catch (NumberFormatException e) {
                return orElse;
            }
        }
    }

    private static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    private final HttpServer http;
    private final JsonObject catalogue;
    private final Map<String, Function<Call, JsonObject>> routes = new LinkedHashMap<>();
    private final Map<String, JsonObject> collected = new LinkedHashMap<>();
    private final Map<String, JsonObject> preCollected = new LinkedHashMap<>();
    private final Map<String, JsonObject> ringsCollected = new LinkedHashMap<>();
    private final Map<String, JsonObject> productions = new LinkedHashMap<>();
    private final Map<String, String> vrbtSet = new LinkedHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, JsonObject> aiRequests = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, List<String>> logs = new ConcurrentHashMap<>();
    private final JsonObject profile = new JsonObject();
    private final List<String> notes = new ArrayList<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final Random random = new Random();
    private String mobile = "";
    private int freeUsed;

    public AppServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        try (InputStream in = AppServer.class.getResourceAsStream("catalogue.json")) {
            if (in == null) {
                throw new IOException("catalogue.json is not on the class path");
            }
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            catalogue = JsonParser.parseString(text.replace("{host}", url())).getAsJsonObject();
        }
        profile.addProperty("nick_name", "本机用户");
        profile.addProperty("gender", 0);
        table();
        http.createContext("/", this::serve);
        http.start();
    }

    /** The loopback name, not the address, as the app's settings take it. */
    public String url() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    /** How many calls of one log path were kept. */
    public synchronized int logCount(String path) {
        return logs.getOrDefault(path, List.of()).size();
    }

    @Override
    public void close() {
        http.stop(0);
    }

    // ---- the table: path to handler ----

    private void table() {
        // catalogue lists of the content server (BaseResp / BasePageResp: data, has_more, page fields)
        String both = "videos,wallpapers";
        route("/client/common/query_config_info", c -> merge(ok(catalogue.get("config")), catalogue.getAsJsonObject("ring_config")));
        route("/client/common/query_ab_config", c -> ok(catalogue.get("ab_config")));
        route("/client/columns/query_home_columns_list", c -> ok(catalogue.get("columns")));
        route("/client/columns/query_wp_columns_list", c -> ok(filter(items("categories"), c, "=parentId")));
        route("/client/columns/query_wp_second_columns_list", c -> ok(filter(items("categories"), c, "!columnsId=parentId")));
        route("/client/columns/query_festival_columns_list", c -> page(items("festival_columns"), c));
        route("/client/columns/query_avatar_columns_list", c -> ok(catalogue.get("avatar_columns")));
        route("/client/columns/query_create_columns_list", c -> page(items("create_columns"), c));
        route("/client/columns/query_hot_columns_list", c -> page(items("hot_columns"), c));
        route("/client/columns/query_home_enter_list", c -> ok(catalogue.get("home_enters")));
        videos("/client/video/by_category_id", both, "!categoryId=categoryId");
        videos("/client/video/by_category_id_v2", both, "category_id=categoryId");
        videos("/client/video/by_category_id_v3", both, "!categoryId=categoryId");
        videos("/client/video/by_columns", both, "columnsId=columnsId", "type=type", "videoType=type");
        videos("/client/video/by_columns_new", both, "columnsId=columnsId", "type=type", "videoType=type");
        videos("/client/video/by_wp_columns_v2", "wallpapers", "wpColumnsId=categoryId", "secondWpColumnsId=secondColumnsId");
        videos("/client/video/by_festival_columns_id", both, "!festivalColumnsId=festivalColumnsId");
        videos("/client/video/by_avatar_columns", "wallpapers", "!avatarColumnsId=avatarColumnsId");
        videos("/client/video/by_home_enter", both, "!enterId=enterId");
        videos("/client/video/by_recommend_enter", both, "!enterId=enterId");
        videos("/client/video/by_hot_columns_id", both, "!hotColumnsId=hotColumnsId");
        videos("/client/video/by_theme_id", both, "!themeId=themeId");
        videos("/client/video/by_amuse_id", both, "!amuseId=amuseId");
        videos("/client/video/by_compilation_id_v2", both, "!compilationId=compilationId");
        videos("/client/video/query_videos_by_topic_id", both, "!topicId=topicId");
        videos("/client/video/query_videos_by_hotspot_id", both, "!hotspotId=hotspotId");
        videos("client/video/by_function_rank_id", both, "!rankId=rankId");
        videos("/client/video/by_tag", both, "category=category", "music=music", "topic=topic");
        videos("/client/video/query_tab_video_list", both, "tabType=type");
        videos("/client/user/by_creator", both, "!keyword=creator");
        videos("/client/video/query_original_recommend", "videos", "type=type", "videoType=type");
        videos("/client/video/search_recommend_video_list", both);
        videos("/client/video/query_similar_production", both);
        videos("/client/video/query_gravity_content", "videos", "=gravity");
        videos("/client/video/query_interactive_wp_content", both, "=interactive");
        videos("/client/video/query_time_wp_list", "wallpapers");
        videos("/client/video/query_wp_original_recommend", "wallpapers");
        videos("/client/video/query_batch_wp_content", "wallpapers");
        videos("/client/video/query_dy_nickname_list", "videos");
        route("/client/video/by_id", c -> ok(one(items(both), "id", c.need("id"))));
        route("/client/video/query_same_production", c -> ok(same("video_list", filter(items(both), c, "!videoId=-id"))));
        route("/client/video/query_same_creator_production", c -> ok(same("video_list", filter(items(both), c, "!creatorId=creator"))));
        route("/client/video/by_create_columns_id", c -> page(filter(items("templates"), c, "!createColumnsId=createColumnsId"), c));
        route("/client/video/query_lovers_template_list", c -> page(items("qr_templates"), c));
        route("/client/video/query_payment_template_list", c -> page(items("qr_templates"), c));
        route("/client/create_mould/query_mould_list", c -> page(items("moulds"), c));
        route("/client/widget/query_subject_list", c -> page(items("subjects"), c));
        route("client/widget/query_widget_list", c -> page(items("widgets"), c));
        route("/client/widget/query_widgets_by_subject_id", c -> ok(filter(items("widgets"), c, "!subjectId=subjectId")));
        route("/client/video/query_theme_list", c -> page(themes(null), c));
        route("/client/video/query_similar_theme", c -> page(themes(c.need("themeId")), c));
        route("/client/video/query_amuse_list", c -> ok(amuse()));
        route("/client/video/query_find_info_list", c -> ok(found()));
        route("/client/video/query_compilation_list_v3", c -> page(items("compilations"), c));
        route("/client/video/query_rank_list", c -> ok(catalogue.get("ranks")));
        route("client/video/query_function_rank_list", c -> ok(catalogue.get("ranks")));
        route("/client/video/by_rank_id", c -> ok(rank(c.need("rankId"))));
        route("/client/video/query_diy_wp_preview_video", c -> ok(catalogue.getAsJsonObject("config").get("diy_preview_video")));
        route("/client/common/query_init_cate_url", c -> ok(catalogue.getAsJsonObject("config").get("init_cate_url")));
        route("/client/common/init_cate", c -> obj("json", categoryLists(both)));
        route("/client/common/query_click_data", c -> refuse("没有广告点击数据"));
        route("/client/video/query_inner_adv", c -> refuse("no ad"));
        // searches: the keyword against names
        route("/client/video/search", c -> page(search(items(both), c.need("keyword")), c));
        route("/client/video/search_mix", c -> page(search(items(both), c.need("keyword")), c));
        route("/client/video/search_wp", c -> page(search(items("wallpapers"), c.need("keyword")), c));
        route("/client/video/search_mix_new", c -> ok(same("videoList", search(items(both), c.need("keyword")))));
        route("/client/video/query_hot_search_list", c -> ok(hotSearch()));
        route("/client/video/query_search_keyword_list_v3", c -> page(items("hot_words"), c));
        route("/client/video/query_search_recommend_keywords", c -> ok(names(items("hot_words"), "keyword")));
        route("/client/video/query_wp_search_keyword_list", c -> page(items("hot_words"), c));
        route("/client/video/query_lwp_search_keyword_list", c -> page(items("hot_words"), c));
        // the AI pictures: a request is kept, its result is a placeholder image of this server
        route("/client/ai/query_img_keyword_list", c -> ok(catalogue.get("styles")));
        route("/client/ai/query_img_style_list", c -> ok(catalogue.get("styles")));
        route("/client/ai/query_painting_style_list", c -> ok(catalogue.get("styles")));
        route("/client/ai/query_img_desc", c -> ok(imgDesc()));
        route("/client/ai/submit_gc_req", c -> ok(submit("gc", c.need("desc"))));
        route("/client/ai/submit_painting_req", c -> ok(submit("painting", c.need("media_id"))));
        route("/client/ai/submit_matting_request", c -> ok(submit("matting", c.need("media_id"))));
        route("/client/ai/query_gc_result", c -> ok(result(c.need("requestId"))));
        route("/client/ai/query_painting_result", c -> ok(result(c.need("requestId"))));
        route("/client/ai/query_matting_result", c -> ok(result(c.need("requestId"))));
        // the user: collections, profile, uploads and productions
        route("/client/user/save_collect", c -> collect(collected, c));
        route("/client/user/save_pre_collect", c -> collect(preCollected, c));
        route("/client/user/delete_collect", c -> uncollect(collected, c.need("id")));
        route("/client/user/delete_pre_collect", c -> uncollect(preCollected, c.need("id")));
        route("/client/user/query_collect_page", c -> page(new ArrayList<>(collected.values()), c));
        route("/client/user/sync_pre_collect", c -> syncPreCollect());
        route("/client/user/save_collect_batch_sync", c -> collectBatch(c));
        route("/client/user/save_favorite", c -> note("favorite", c.need("favorite_content")));
        route("/client/user/save_advice", c -> note("advice", c.need("content")));
        route("/client/user/edit_nick_name", c -> edit("nick_name", c.need("nick_name")));
        route("/client/user/edit_description", c -> edit("description", c.need("description")));
        route("/client/user/edit_birthday", c -> edit("birthday", c.need("birthday")));
        route("/client/user/edit_avatar", c -> edit("avatar", c.need("avatar")));
        route("/client/user/edit_gender", c -> edit("gender", c.need("gender")));
        route("/client/user/query_user_info", c -> userInfo());
        route("/client/user/cancel_account_new", c -> cancelAccount());
        route("/client/user/create_upload_video", c -> ok(uploadAuth(c.need("file_name"))));
        route("/client/user/create_upload_image", c -> ok(uploadAuth("image.png")));
        route("/client/user/save_check_video", c -> saveProduction(c));
        route("/client/user/save_check_wp", c -> saveProduction(c));
        route("/client/user/query_user_production_new", c -> productionPage(c));
        route("/client/user/delete_user_production", c -> deleteProduction(c.need("mediaId")));
        route("/client/user/upload_avatar", c -> upload(c, "avatar"));
        route("/client/user/upload_log", c -> upload(c, "log"));
        route("/client/user/query_leave_count", c -> ok(leaveCount()));
        route("/client/user/report_free_count", c -> reportFree());
        route("/client/location/query_info", c -> location(c.need("mobile")));
        // logs: kept and counted
        for (String log : new String[]{"save_resource_charge_log", "save_user_action_log", "save_preferent_select_log",
                "save_wp_operate_log", "save_create_operate_log", "save_operate_log", "save_bell_operate_log",
                "save_pay_flow_log", "save_ab_test_log", "save_error_log", "save_log", "save_user_one_key_log"}) {
            route("/client/log/" + log, this::log);
        }
        route("/client/common/save_market_data", c -> merge(log(c), obj("adid", c.text("ev_path"))));
        route("/client/common/query_custom_config", c -> obj("flag", true, "code", "0000", "clientCustomConfigs", catalogue.get("custom_config")));
        // the ring server (BaseRingResp: fields at the top, lists under "list")
        route("/client/ring/query_index_list", c -> obj("flag", true, "code", "0000", "banner_list", catalogue.get("ring_banners"),
                "columns_list", catalogue.get("ring_columns"), "hotword_list", hotWords()));
        route("/client/ring/query_ring_category_list", c -> obj("flag", true, "code", "0000", "columns_list", catalogue.get("ring_columns")));
        route("/client/ring/query_index_ring_list", c -> ringPage(filter(items("rings"), c, "columns_id=columns_id"), c));
        route("/client/ring/query_search_list", c -> ringPage(search(items("rings"), c.need("keyword")), c));
        route("/client/ring/query_suggest_list", c -> obj("flag", true, "code", "0000", "list", suggest(c.need("keyword"))));
        route("/client/user/collect_ring", c -> collectRing(c));
        route("/client/user/query_collect_ring_list", c -> ringPage(new ArrayList<>(ringsCollected.values()), c));
        route("/client/user/send_login_code", c -> sendCode(c.need("mobile"), "登录"));
        route("/client/crbt/send_biz_sms", c -> sendCode(c.need("mobile"), "开通"));
        route("/client/crbt/send_sms_for_sub", c -> sendCode(c.need("mobile"), "开通"));
        route("/client/crbt/telecom_tone_pre_sub", c -> sendCode(c.need("mobile"), "开通"));
        route("/client/vrbt/send_vrbt_sms", c -> sendCode(c.need("mobile"), "视频彩铃"));
        route("/client/user/login", c -> login(c.need("mobile"), c.need("verify_code")));
        route("/client/user/validate_login", c -> login(c.need("mobile"), c.need("verify_code")));
        route("/client/user/find_mobile", c -> mobile.isEmpty() ? refuse("无法取得本机号码") : obj("flag", true, "code", "0000", "mobile", mobile, "operator_type", 1));
        route("/client/user/query_info_by_mobile", c -> obj("flag", true, "code", "0000", "user", user(c.need("mobile"))));
        route("/client/user/query_user_info_by_mobile", c -> obj("flag", true, "code", "0000", "user", user(c.need("mobile"))));
        // ring-back tones and video ring tones are operator services that bill: none opens here
        route("/client/crbt/check_crbt_status", c -> obj("flag", true, "code", "0000", "opened_crbt", false, "opened_month", false, "is_tone", false));
        route("/client/crbt/query_user_contract", c -> obj("flag", true, "code", "0000", "charge_product_id", 0, "enable_force_contract_after_open", false));
        route("/client/crbt/open_set_first_step", c -> obj("flag", true, "code", "0000", "show_confirm", false, "vip_user", false, "user", user(c.need("mobile"))));
        route("/client/crbt/sub_product_and_order", c -> unpaid(c, "verify_code"));
        route("/client/crbt/verify_open", c -> unpaid(c, "verify_code"));
        route("/client/crbt/telecom_tone_sub", c -> unpaid(c, "verify_code"));
        route("/client/crbt/notify_telecom_result", c -> note("telecom", c.need("order_no")));
        route("/client/vrbt/set_vrbt_first_step", c -> obj("flag", true, "code", "0000", "support", true, "vrbt_vip", false));
        route("/client/vrbt/validate_vrbt", c -> unpaid(c, "verify_code"));
        route("/client/vrbt/set_vrbt", c -> obj("flag", true, "code", "0000", "successed", false, "show_msg", "未开通视频彩铃，设置未生效: " + c.need("resource_id")));
        route("/client/vrbt/unicom_vrbt_first_step", c -> obj("flag", true, "code", "0000", "has_ordered", false, "confirm_url", url() + "/client/h5/instruction?resource_id=" + c.need("resource_id")));
        route("/client/vrbt/unicom_set_vrbt", c -> refuse("未开通视频彩铃: " + c.need("resource_id")));
        route("/client/vrbt/query_vrbt_list", c -> ringPage(items("videos"), c));
        route("/client/vrbt/query_setting_vrbt_list", c -> ringPage(filter(items("videos"), v -> vrbtSet.containsKey(v.get("id").getAsString())), c));
        route("/client/vrbt/query_unicom_vrbt_list", c -> ringPage(vrbtItems(), c));
        route("/client/vrbt/delete_vrbt", c -> deleteVrbt(c));
        // pay: an order is made and stays unpaid
        for (String order : new String[]{"create_ali_once_order", "create_ali_order", "create_ali_rec_order", "create_ali_series_order",
                "create_ali_welfare_order", "create_contract_order", "create_wechat_once_order", "create_wechat_order"}) {
            route("/client/pay/" + order, c -> order(c, order.contains("wechat")));
        }
        route("/client/pay/update_order_status", c -> orderReport(c.need("order_id"), c.text("return_code")));
        route("/client/pay/query_enable_webpay", c -> obj("flag", true, "code", "0000"));
        route("/client/pay/query_webpay_config", c -> merge(obj("flag", true, "code", "0000"), catalogue.getAsJsonObject("ring_config")));
        route("/client/pay/query_webpay_multi_list", c -> obj("flag", true, "code", "0000", "meals", catalogue.get("meals")));
        // the domain check and the H5 pages
        route("/check_info", c -> obj("vurl", url(), "clear_vurl", false));
        for (String page : new String[]{"user_agreement", "privacy", "faq_v2", "instruction"}) {
            route("/client/h5/" + page, c -> obj("html", catalogue.getAsJsonObject("pages").get(page).getAsString()));
        }
    }

    private void route(String path, Function<Call, JsonObject> handler) {
        routes.put(path.startsWith("/") ? path : "/" + path, handler);
    }

    /** A paged list of catalogue videos, filtered by the request fields named in the pairs. */
    private void videos(String path, String kinds, String... pairs) {
        route(path, c -> page(filter(items(kinds), c, pairs), c));
    }

    // ---- serving ----

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (path.startsWith("/media/")) {
            byte[] file = uploads.containsKey(path) ? uploads.get(path) : placeholder(path);
            send(exchange, 200, contentType(path), file);
            return;
        }
        Function<Call, JsonObject> handler = routes.get(path);
        if (handler == null) {
            System.out.println("[AppServer] no such path: " + path);
            send(exchange, 404, "application/json; charset=utf-8", error("1404", "没有这个接口: " + path));
            return;
        }
        JsonObject answer;
        try {
            synchronized (this) {
                answer = handler.apply(new Call(path, request(exchange, body), body));
            }
        } catch (Refused refused) {
            System.out.println("[AppServer] refused " + path + ": " + refused.getMessage());
            answer = obj("flag", false, "code", "1001", "msg", refused.getMessage());
        }
        if (answer.has("json")) {
            send(exchange, 200, "application/json; charset=utf-8", answer.get("json").toString().getBytes(StandardCharsets.UTF_8));
        } else if (answer.has("html")) {
            String html = "<html><head><meta charset=\"utf-8\"></head><body><p>" + answer.get("html").getAsString() + "</p></body></html>";
            send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject request(HttpExchange exchange, byte[] body) {
        JsonObject req = new JsonObject();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                req.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            try {
                merge(req, JsonParser.parseString(text).getAsJsonObject());
            } catch (RuntimeException notJson) {
                // an uploaded file that starts like JSON: kept as bytes only
            }
        }
        return req;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "png": return "image/png";
            case "jpg": return "image/jpeg";
            case "mp4": return "video/mp4";
            case "mp3": return "audio/mpeg";
            case "zip": return "application/zip";
            default: return "application/octet-stream";
        }
    }

    /**
     * A small file of the kind its name says: a one-colour picture, an empty media file or a zip of a picture
     * (a theme's package, subject-*.zip, holds the desktop and lock-screen pictures the theme sets).
     */
    private static byte[] placeholder(String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String type = contentType(path);
        if (type.startsWith("image/")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Color colour = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    image.setRGB(x, y, colour.getRGB());
                }
            }
            ImageIO.write(image, type.equals("image/png") ? "png" : "jpg", out);
        } else if (type.equals("application/zip")) {
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                for (String entry : path.contains("/subject-") ? new String[]{"desk.png", "lock_screen.png"} : new String[]{"preview.png"}) {
                    zip.putNextEntry(new ZipEntry(entry));
                    zip.write(placeholder(entry));
                    zip.closeEntry();
                }
            }
        } else if (type.equals("video/mp4")) {
            out.write(new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'});
        } else if (type.equals("audio/mpeg")) {
            out.write(new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0});
        } else {
            out.write(path.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    // ---- envelopes ----

    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v instanceof JsonElement ? (JsonElement) v : new Gson().toJsonTree(v));
        }
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = obj("flag", true, "code", "0000", "msg", "成功");
        if (data != null && !data.isJsonNull()) {
            o.add("data", data);
        }
        return o;
    }

    private static JsonObject ok(List<JsonObject> list) {
        JsonArray data = new JsonArray();
        list.forEach(data::add);
        return ok(data);
    }

    private static JsonObject merge(JsonObject into, JsonObject from) {
        from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
        return into;
    }

    private static byte[] error(String code, String msg) {
        return obj("flag", false, "code", code, "msg", msg).toString().getBytes(StandardCharsets.UTF_8);
    }

    private static JsonObject refuse(String msg) {
        throw new Refused(msg);
    }

    /** One page of the content server: pageIndex from 1 and pageSize, 20 when not given. */
    private static JsonObject page(List<JsonObject> all, Call c) {
        int index = Math.max(1, c.number("pageIndex", 1));
        int size = c.number("pageSize", 20) > 0 ? c.number("pageSize", 20) : 20;
        JsonObject o = ok(slice(all, index, size));
        o.addProperty("has_more", index * size < all.size());
        o.addProperty("page_index", index);
        o.addProperty("page_size", size);
        o.addProperty("page_count", (all.size() + size - 1) / size);
        o.addProperty("record_count", all.size());
        return o;
    }

    /** One page of the ring server: page_index from 1 and page_size, the items under "list". */
    private static JsonObject ringPage(List<JsonObject> all, Call c) {
        int index = Math.max(1, c.number("page_index", 1));
        int size = c.number("page_size", 20) > 0 ? c.number("page_size", 20) : 20;
        JsonArray list = slice(all, index, size);
        // each item carries its place in the whole list, from 1, which the ring lists play and log by
        for (int i = 0; i < list.size(); i++) {
            JsonObject item = list.get(i).getAsJsonObject().deepCopy();
            item.addProperty("index", String.valueOf((index - 1) * size + i + 1));
            list.set(i, item);
        }
        return obj("flag", true, "code", "0000", "list", list, "has_more", index * size < all.size(),
                "page_count", (all.size() + size - 1) / size, "record_count", all.size());
    }

    private static JsonArray slice(List<JsonObject> all, int index, int size) {
        JsonArray data = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
            data.add(all.get(i));
        }
        return data;
    }

    private static JsonObject same(String listName, List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return obj("total_count", list.size(), listName, array);
    }

    // ---- the catalogue ----

    /** The items of one or more kinds, as copies (marked when collected). */
    private List<JsonObject> items(String kinds) {
        List<JsonObject> all = new ArrayList<>();
        for (String kind : kinds.split(",")) {
            JsonElement list = catalogue.get(kind);
            if (list != null) {
                list.getAsJsonArray().forEach(e -> all.add(mark(e.getAsJsonObject().deepCopy())));
            }
        }
        return all;
    }

    private JsonObject mark(JsonObject item) {
        if (item.has("videoUrl") && item.has("id")) {
            String id = item.get("id").getAsString();
            item.addProperty("isCollect", collected.values().stream().anyMatch(v -> equal(v.get("id"), id)));
        }
        if (item.has("play_url")) {
            item.addProperty("collected", ringsCollected.containsKey(item.get("id").getAsString()));
        }
        return item;
    }

    /**
     * Keeps the items whose fields match the request: "req=item" matches when the request leaves req
     * out or 0; "!req=item" refuses a request without it; "req=-item" keeps the others; "=item" keeps
     * items whose item field is true or, for numbers, 0.
     */
    private static List<JsonObject> filter(List<JsonObject> items, Call c, String... pairs) {
        List<JsonObject> kept = new ArrayList<>(items);
        for (String pair : pairs) {
            String[] p = pair.replace("!", "").split("=");
            if (p[0].isEmpty()) {
                kept.removeIf(i -> !i.has(p[1]) || !(i.get(p[1]).getAsString().equals("true") || i.get(p[1]).getAsString().equals("0")));
                continue;
            }
            String wanted = pair.startsWith("!") ? c.need(p[0]) : c.text(p[0]);
            if (wanted.isEmpty() || wanted.equals("0")) {
                continue;
            }
            boolean others = p[1].startsWith("-");
            String field = p[1].replace("-", "");
            kept.removeIf(i -> others == equal(i.get(field), wanted));
        }
        return kept;
    }

    private static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> keep) {
        List<JsonObject> kept = new ArrayList<>(items);
        kept.removeIf(keep.negate());
        return kept;
    }

    private static boolean equal(JsonElement field, String wanted) {
        if (field == null || field.isJsonNull()) {
            return false;
        }
        try {
            return Double.parseDouble(field.getAsString()) == Double.parseDouble(wanted);
        } catch (NumberFormatException | UnsupportedOperationException e) {
            return field.isJsonPrimitive() && field.getAsString().equals(wanted);
        }
    }

    private static JsonObject one(List<JsonObject> items, String field, String value) {
        for (JsonObject item : items) {
            if (equal(item.get(field), value)) {
                return item;
            }
        }
        throw new Refused("没有这个内容: " + value);
    }

    private static List<JsonObject> search(List<JsonObject> items, String keyword) {
        String k = keyword.toLowerCase(Locale.ROOT);
        return filter(items, i -> i.has("name") && i.get("name").getAsString().toLowerCase(Locale.ROOT).contains(k));
    }

    private static JsonArray names(List<JsonObject> items, String field) {
        JsonArray names = new JsonArray();
        items.forEach(i -> names.add(i.get(field).getAsString()));
        return names;
    }

    /** The file of category lists the app caches for recommendations: each category with its items, by categoryId. */
    private JsonArray categoryLists(String kinds) {
        JsonArray lists = new JsonArray();
        for (JsonObject category : items("categories")) {
            JsonArray list = new JsonArray();
            filter(items(kinds), v -> equal(v.get("categoryId"), category.get("id").getAsString())).forEach(list::add);
            if (list.size() > 0) {
                lists.add(obj("category_id", category.get("id"), "category_name", category.get("name"), "video_list", list));
            }
        }
        return lists;
    }

    private JsonArray hotWords() {
        JsonArray words = new JsonArray();
        items("hot_words").forEach(w -> words.add(obj("id", w.get("id").getAsString(), "name", w.get("keyword").getAsString())));
        return words;
    }

    private JsonArray hotSearch() {
        JsonArray words = new JsonArray();
        items("hot_words").forEach(w -> words.add(obj("id", w.get("id"), "keyword", w.get("keyword"))));
        JsonArray groups = new JsonArray();
        groups.add(obj("hotSearchId", 1, "hotSearchName", "热门搜索", "hsKeywordInfos", words));
        return groups;
    }

    private JsonArray suggest(String keyword) {
        JsonArray list = new JsonArray();
        List<JsonObject> matches = search(items("rings"), keyword);
        matches.addAll(search(items("hot_words"), keyword));
        matches.forEach(m -> list.add(obj("name", m.get("name"))));
        return list;
    }

    private List<JsonObject> themes(String except) {
        List<JsonObject> themes = new ArrayList<>();
        for (JsonObject s : items("subjects")) {
            String id = s.get("id").getAsString();
            if (id.equals(except)) {
                continue;
            }
            List<JsonObject> videos = filter(items("videos,wallpapers"), v -> equal(v.get("themeId"), id));
            JsonObject theme = same("videoList", videos.subList(0, Math.min(3, videos.size())));
            theme.addProperty("remainVideoCount", Math.max(0, videos.size() - 3));
            themes.add(merge(theme, obj("id", s.get("id"), "name", s.get("name"), "coverImgUrl", s.get("coverImgUrl"), "hot", s.get("hot"))));
        }
        return themes;
    }

    private JsonObject amuse() {
        JsonArray all = new JsonArray();
        for (JsonObject a : items("amuse")) {
            a.add("videoList", same("l", filter(items("videos,wallpapers"), v -> equal(v.get("amuseId"), a.get("id").getAsString()))).get("l"));
            all.add(a);
        }
        return obj("topList", all, "middleList", all, "bottomList", all, "latestAmuse", all.get(0), "recommendAmuse", all.get(all.size() - 1));
    }

    private JsonArray found() {
        JsonArray found = new JsonArray();
        found.add(obj("id", 1, "name", "今日推荐", "type", 1, "recVideoList", same("l", items("videos")).get("l")));
        found.add(obj("id", 2, "name", "头像", "type", 2, "avatarColumnsList", catalogue.get("avatar_columns")));
        found.add(obj("id", 3, "name", "合集", "type", 3, "compilationList", catalogue.get("compilations")));
        found.add(obj("id", 4, "name", "分类", "type", 4,
                "columnsList", same("l", filter(items("categories"), v -> equal(v.get("parentId"), "0"))).get("l")));
        return found;
    }

    private JsonObject rank(String rankId) {
        JsonObject rank = one(items("ranks"), "id", rankId);
        JsonObject info = same("videoList", filter(items("videos,wallpapers"), v -> equal(v.get("rankId"), rankId)));
        return merge(info, obj("rankId", rank.get("id"), "rankName", rank.get("name"), "rankDetailImgUrl", rank.get("rankDetailImgUrl")));
    }

    private JsonObject imgDesc() {
        JsonArray descs = catalogue.getAsJsonArray("img_descs");
        return obj("desc", descs.get(random.nextInt(descs.size())));
    }

    private JsonObject submit(String kind, String input) {
        String requestId = kind + "-" + ids.incrementAndGet();
        aiRequests.put(requestId, obj("input", input));
        return obj("requestId", requestId, "status", 1, "return_msg", "已提交");
    }

    private JsonObject result(String requestId) {
        if (!aiRequests.containsKey(requestId)) {
            throw new Refused("没有这个请求: " + requestId);
        }
        String picture = url() + "/media/ai-" + requestId + ".png";
        return obj("status", 1, "return_msg", "完成", "msg", "完成", "imgUrl", picture, "url", picture);
    }

    private JsonObject location(String number) {
        JsonObject locations = catalogue.getAsJsonObject("locations");
        String prefix = number.length() >= 3 ? number.substring(0, 3) : number;
        if (!locations.has(prefix)) {
            throw new Refused("未知号码归属地: " + number);
        }
        return ok(locations.get(prefix));
    }

    // ---- what the user changes ----

    private JsonObject collect(Map<String, JsonObject> into, Call c) {
        String id = c.need("videoId");
        JsonObject video;
        try {
            video = one(items("videos,wallpapers"), "id", id);
        } catch (Refused notInCatalogue) {
            video = obj("id", Integer.parseInt(id), "videoId", Integer.parseInt(id), "name", c.text("videoName"), "creator", c.text("videoAuthor"),
                    "cover", c.text("videoCover"), "coverGif", c.text("videoCoverGif"), "videoUrl", c.text("videoUrl"),
                    "videoOverlayUrl", c.text("videoOverlayUrl"), "m3u8Url", c.text("m3u8Url"), "localUrl", c.text("localUrl"),
                    "videoCode", c.text("videoCode"), "type", c.number("videoType", 0), "showType", c.number("videoShowType", 3));
        }
        // the record's id is the answer: the app keeps it as relatedId and sends it back to delete
        int record = ids.incrementAndGet();
        into.values().removeIf(v -> equal(v.get("id"), id));
        video.addProperty("isCollect", true);
        video.addProperty("relatedId", record);
        video.addProperty("time", c.text("time").isEmpty() ? System.currentTimeMillis() : Long.parseLong(c.text("time")));
        into.put(String.valueOf(record), video);
        return ok(new JsonPrimitive(record));
    }

    private JsonObject uncollect(Map<String, JsonObject> from, String id) {
        if (from.remove(id) == null) {
            throw new Refused("没有收藏: " + id);
        }
        return ok(JsonNull.INSTANCE);
    }

    private JsonObject syncPreCollect() {
        JsonArray synced = new JsonArray();
        preCollected.forEach((record, video) -> {
            collected.put(record, video);
            synced.add(record);
        });
        preCollected.clear();
        return ok(synced);
    }

    private JsonObject collectBatch(Call c) {
        JsonElement list = c.req.get("userCollects");
        if (list == null || !list.isJsonArray()) {
            throw new Refused("缺少参数 userCollects");
        }
        JsonArray synced = new JsonArray();
        for (JsonElement e : list.getAsJsonArray()) {
            collect(collected, new Call(c.path, e.getAsJsonObject(), new byte[0]));
            synced.add(e.getAsJsonObject().get("videoId").getAsString());
        }
        return ok(synced);
    }

    private JsonObject note(String kind, String text) {
        notes.add(kind + ": " + text);
        return ok(JsonNull.INSTANCE);
    }

    private JsonObject edit(String field, String value) {
        profile.addProperty(field, value);
        return ok(JsonNull.INSTANCE);
    }

    private JsonObject userInfo() {
        JsonObject info = profile.deepCopy();
        info.addProperty("mobile", mobile);
        JsonObject answer = ok(info);
        answer.add("user", user(mobile));
        return answer;
    }

    private JsonObject user(String number) {
        JsonArray ringIds = new JsonArray();
        ringsCollected.keySet().forEach(ringIds::add);
        return obj("id", number.isEmpty() ? "" : "u" + number, "mobile", number, "operator_type", 1, "vip_user", false,
                "web_vip_user", false, "mobile_vrbt_vip_user", false, "need_verify_code", true, "collected_id_list", ringIds);
    }

    private JsonObject cancelAccount() {
        collected.clear();
        preCollected.clear();
        ringsCollected.clear();
        productions.clear();
        profile.entrySet().clear();
        mobile = "";
        return ok(JsonNull.INSTANCE);
    }

    private JsonObject uploadAuth(String fileName) {
        String mediaId = "m" + ids.incrementAndGet();
        return obj("mediaId", mediaId, "uploadAddress", url() + "/media/upload-" + mediaId + "-" + fileName, "uploadAuth", mediaId,
                "accessKeyId", "local", "accessKeySecret", "local", "securityToken", "local", "endpoint", url(),
                "bucketName", "uploads", "objectName", mediaId + "-" + fileName);
    }

    private JsonObject saveProduction(Call c) {
        String mediaId = c.need("media_id");
        productions.put(mediaId, obj("mediaId", mediaId, "videoId", ids.incrementAndGet(), "videoName", c.text("title"),
                "videoAuthor", c.text("author"), "videoUrl", c.text("local_url"), "localUrl", c.text("local_url"),
                "videoCover", url() + "/media/cover-" + mediaId + ".png",
                "productionType", c.number("production_type", 0), "checkResult", 1, "permission", 1, "videoType", c.number("production_type", 0)));
        return ok(JsonNull.INSTANCE);
    }

    private JsonObject productionPage(Call c) {
        JsonObject page = page(new ArrayList<>(productions.values()), c);
        JsonArray list = page.remove("data").getAsJsonArray();
        page.add("data", obj("list", list, "total_count", productions.size()));
        return page;
    }

    private JsonObject deleteProduction(String mediaId) {
        if (productions.remove(mediaId) == null) {
            throw new Refused("没有这个作品: " + mediaId);
        }
        return ok(JsonNull.INSTANCE);
    }

    private JsonObject upload(Call c, String kind) {
        if (c.body.length == 0) {
            throw new Refused("没有文件");
        }
        String path = "/media/upload-" + kind + "-" + ids.incrementAndGet() + (kind.equals("avatar") ? ".png" : ".log");
        uploads.put(path, filePart(c.body));
        return obj("flag", true, "code", "0000", "file_url", url() + path);
    }

    /** The bytes of the multipart part named "file", or the whole body when it has none. */
    private static byte[] filePart(byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int named = text.indexOf("name=\"file\"");
        if (!text.startsWith("--") || named < 0) {
            return body;
        }
        String boundary = "\r\n" + text.substring(0, text.indexOf("\r\n"));
        int start = text.indexOf("\r\n\r\n", named) + 4;
        return Arrays.copyOfRange(body, start, text.indexOf(boundary, start));
    }

    private JsonObject leaveCount() {
        int left = Math.max(0, catalogue.getAsJsonObject("config").get("free_count").getAsInt() - freeUsed);
        return obj("leave_count", left, "limit", left == 0);
    }

    private JsonObject reportFree() {
        freeUsed++;
        return ok(leaveCount());
    }

    private JsonObject log(Call c) {
        logs.computeIfAbsent(c.path, k -> new ArrayList<>()).add(c.req.toString());
        return obj("flag", true, "code", "0000", "msg", "已记录第 " + logs.get(c.path).size() + " 条");
    }

    private JsonObject collectRing(Call c) {
        String id = c.need("resource_id");
        if ("2".equals(c.text("type"))) {
            ringsCollected.remove(id);
        } else {
            ringsCollected.put(id, one(items("rings"), "id", id));
        }
        JsonArray ids = new JsonArray();
        ringsCollected.keySet().forEach(ids::add);
        return obj("flag", true, "code", "0000", "collected_id_list", ids);
    }

    private JsonObject sendCode(String number, String purpose) {
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        codes.put(number, code);
        System.out.println("[AppServer] " + purpose + "验证码 " + number + ": " + code);
        return obj("flag", true, "code", "0000", "msg", "验证码已发送", "operator_type", 1, "show_confirm", false);
    }

    private void check(String number, String code) {
        if (!code.equals(codes.get(number))) {
            throw new Refused("验证码错误");
        }
        codes.remove(number);
    }

    private JsonObject login(String number, String code) {
        check(number, code);
        mobile = number;
        return obj("flag", true, "code", "0000", "msg", "登录成功", "user", user(number));
    }

    /** The operator subscriptions: the code is checked, then nothing opens, as nothing is paid. */
    private JsonObject unpaid(Call c, String codeField) {
        String number = c.text("mobile").isEmpty() ? mobile : c.text("mobile");
        check(number, c.need(codeField));
        return obj("flag", false, "code", "1003", "msg", "未开通：未付费", "user", user(number), "validate_status", false, "has_ordered", false);
    }

    private List<JsonObject> vrbtItems() {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject v : items("videos")) {
            items.add(obj("resource_id", v.get("id").getAsString(), "vrbt_id", v.get("id").getAsString(), "name", v.get("name"),
                    "image_url", v.get("cover"), "tone_url", v.get("videoUrl"), "mobile_str", mobile, "operator_type", 1));
        }
        return items;
    }

    private JsonObject deleteVrbt(Call c) {
        JsonElement ids = c.req.get("media_ids");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw new Refused("缺少参数 media_ids");
        }
        ids.getAsJsonArray().forEach(id -> vrbtSet.remove(id.getAsString()));
        return obj("flag", true, "code", "0000");
    }

    private JsonObject order(Call c, boolean wechat) {
        String product = c.need("charge_product_id");
        String orderId = String.valueOf(ids.incrementAndGet());
        orders.put(orderId, obj("order_id", orderId, "charge_product_id", product, "status", "unpaid"));
        String body = "order_id=" + orderId + "&charge_product_id=" + product + "&notify_url=" + url() + "/client/pay/update_order_status";
        return obj("flag", true, "code", "0000", "charge_product_id", Integer.parseInt(product),
                wechat ? "wx_body" : "ali_body", body, "order_body", body);
    }

    /** What the app reports of a payment is kept; the order stays unpaid, as no payment reaches this server. */
    private JsonObject orderReport(String orderId, String returnCode) {
        JsonObject order = orders.get(orderId);
        if (order == null) {
            throw new Refused("没有这个订单: " + orderId);
        }
        order.addProperty("reported", returnCode);
        return obj("flag", true, "code", "0000", "msg", "订单未支付");
    }
}
