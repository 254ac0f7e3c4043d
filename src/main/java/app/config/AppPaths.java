/*
 * Static path segments, code strings and mutable flags shared across the app. The list-type fields
 * start from the codes of the ring, call and combined list enums.
 */
package app.config;

import com.galmevio.client.domain.enums.EnumCallListType;
import com.galmevio.client.domain.enums.EnumCrbtListType;
import com.galmevio.client.domain.enums.EnumCrbtOrCallListType;

import java.io.File;

public final class AppPaths {

    /**
     * Each path constant starts with File.separator, so it can be appended straight onto a base
     * directory path.
     */
    public static final String ringCacheDir = File.separator + "ring_cache";

    public static final String downloadRingDir = File.separator + "download_ring";

    public static final String ringDir = File.separator + "ring";

    public static String firstCode = "1404";
    public static String secondCode = "1500";
    public static String thirdCode = "1502";

    /** True while the login screen is showing. */
    public static boolean loginShowing = false;

    public static boolean flagH = false;

    public static String defaultText = "";

    public static String lastText;


    /**
     * Set once when the class loads, from the enum constants' codes; the fields are not final and
     * can be reassigned at run time.
     */
    public static int typeJ = EnumCrbtListType.彩铃1.getCode();
    public static int callTypeK = EnumCallListType.来电1.getCode();


    public static int typeL = EnumCrbtListType.彩铃1.getCode();
    public static int typeM = EnumCrbtListType.彩铃1.getCode();

    public static int typeN = EnumCrbtOrCallListType.彩铃.getCode();

    public static boolean flagP;


}
