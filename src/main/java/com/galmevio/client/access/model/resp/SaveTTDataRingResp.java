/*
 * Adds two int values and two String identifiers to the base response, each with its own getter
 * and setter. No constructor assigns them, so until the setters run the int fields read 0 and the
 * String fields read null. A caller therefore cannot tell an unset int from an explicit 0.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

public class SaveTTDataRingResp extends BaseRingResp {
    private int ability_id;
    private int ability_type;
    private String account_id;
    private String video_id;

    public int getAbility_id() {
        return ability_id;
    }

    public int getAbility_type() {
        return ability_type;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setAbility_id(int ability_id) {
        this.ability_id = ability_id;
    }

    public void setAbility_type(int ability_type) {
        this.ability_type = ability_type;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public SaveTTDataRingResp(boolean success,
            String message) {
        super(success, message);
    }
    public SaveTTDataRingResp(){}
}
