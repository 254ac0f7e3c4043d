/*
 * Keeps one in-memory UserInfo loaded from PrefsStore under "key_user_data" and writes it back
 * there when it changes. Getters return null or 0 when no user is cached, and two of them reload
 * from storage when their value looks unset. Setters change the cached object and then persist the
 * whole object through saveUserInfo.
 */
package app.session;

import android.text.TextUtils;

import com.android.xiu.widget.model.entity.UserInfo;

import java.util.HashMap;
import java.util.Map;

import app.util2.PrefsStore;

public class UserSession {

    private static UserSession instance;

    private static Map<String, Object> cache = new HashMap<>();

    private UserInfo userInfo;

    private boolean loggedIn;

    /**
     * Set by updateAvatar even when no user is cached.
     */
    private String pendingAvatar;

    /**
     * A stored user found at construction means logged in; none means logged out.
     */
    public UserSession(){
        this.userInfo = PrefsStore.getInstance().getObject("key_user_data", UserInfo.class);
        if(this.userInfo == null){
            loggedIn = false;
        }else {
            loggedIn = true;
        }
    }

    public static UserSession getInstance(){
        if(instance == null){
            synchronized (UserSession.class){
                if(instance == null){
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    /**
     * Clears both the cached object and the stored copy, so later getters return null or 0 and a
     * newly constructed instance would find nothing stored.
     */
    public void logout(){
        userInfo = null;
        PrefsStore.getInstance().remove("key_user_data");
    }

    public String getAvatar(){
        if(userInfo != null){
            return userInfo.getAvatar();
        }

        return null;
    }

    public String getBirthday(){
        if(userInfo != null){
            return userInfo.getBirthday();
        }
        return null;
    }

    public String getDescription(){
        if(userInfo != null){
            return userInfo.getDescription();
        }
        return null;
    }

    public int getGender(){
        if(userInfo != null){
            return userInfo.getGender();
        }
        return 0;
    }

    /**
     * If the reload finds no stored user, the cached user becomes null and the empty mobile read
     * first is still returned; later getters then return null or 0.
     */
    public String getMobile(){
        if(userInfo != null){
            String mobile = userInfo.getMobile();
            if(TextUtils.isEmpty(mobile)){
                // Reload the stored user in case the cached copy is stale
                userInfo = PrefsStore.getInstance().getObject("key_user_data", UserInfo.class);
                if(userInfo != null){
                    mobile = userInfo.getMobile();
                }
            }
            return mobile;
        }
        return null;
    }

    public String getNickName(){
        if(userInfo != null){
            return userInfo.getNick_name();
        }
        return null;
    }

    public int getShowId(){
        if(userInfo != null){
            int showId = userInfo.getShow_id();
            // A non-positive id triggers the same reload as getMobile. If nothing is stored, the
            // original id is returned and the cached user is dropped.
            if(showId <= 0){
                // Reload the stored user in case the cached copy is stale
                userInfo = PrefsStore.getInstance().getObject("key_user_data", UserInfo.class);
                if(userInfo != null){
                    showId = userInfo.getShow_id();
                }
            }
            return showId;
        }
        return 0;
    }

    /**
     * Saves even when no user is cached, unlike updateAvatar, which saves only when one is.
     */
    public void setAvatar(String avatar){
        if(userInfo != null){
            userInfo.setAvatar(avatar);
        }
        saveUserInfo();
    }

    public void setBirthday(String birthday){
        if(userInfo != null){
            userInfo.setBirthday(birthday);
        }
        saveUserInfo();
    }

    public void setDescription(String description){
        if(userInfo != null){
            userInfo.setDescription(description);
        }
        saveUserInfo();
    }

    public void setGender(int gender){
        if(userInfo != null){
            userInfo.setGender(gender);
        }
        saveUserInfo();
    }

    public void updateAvatar(String avatar){
        pendingAvatar = avatar;
        if(userInfo != null){
            userInfo.setAvatar(avatar);
            saveUserInfo();
        }
    }

    public void setNickName(String nickname){
        if(userInfo != null){
            userInfo.setNick_name(nickname);
        }
        saveUserInfo();
    }

    /**
     * Writes the whole cached object, so each setter's save also stores any other fields changed
     * since the last save.
     */
    public void saveUserInfo(){
        PrefsStore.getInstance().putObject("key_user_data", userInfo);
    }

    /**
     * Stores the given user at once; only a non-null user sets loggedIn to true.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        PrefsStore.getInstance().putObject("key_user_data", userInfo);
        if(userInfo != null){
            loggedIn = true;
        }
    }

}
