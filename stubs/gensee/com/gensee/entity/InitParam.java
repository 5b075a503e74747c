// Stand-in for the Gensee live SDK's com.gensee.entity.InitParam (proprietary SDK, not served by
// Maven Central): the room address and the viewer's name a join uses.
package com.gensee.entity;

import com.gensee.common.ServiceType;

public class InitParam {
    private String domain;
    private String liveId;
    private ServiceType serviceType;
    private String joinPwd;
    private String nickName;

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public void setJoinPwd(String joinPwd) {
        this.joinPwd = joinPwd;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }
}
