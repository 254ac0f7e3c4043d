/*
 * Response carrying a list of ClientCustomConfig entities alongside the BaseRingResp success flag
 * and message. The setter assigns the list reference and the getter returns it as is; it stays
 * null if never set.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.domain.entity.ClientCustomConfig;

import java.util.List;

public class QueryCustomConfigRingResp extends BaseRingResp {

    private List<ClientCustomConfig> clientCustomConfigs;

    public QueryCustomConfigRingResp(){}
    public QueryCustomConfigRingResp(boolean success, String message) {
        super(success, message);
    }
    public List<ClientCustomConfig> getClientCustomConfigs() {
        return clientCustomConfigs;
    }

    public void setClientCustomConfigs(List<ClientCustomConfig> clientCustomConfigs) {
        this.clientCustomConfigs = clientCustomConfigs;
    }
}
