// Stand-in for the Gensee live SDK's com.gensee.player.OnPlayListener (proprietary SDK, not served
// by Maven Central): the room events a player reports. Join results: 6 joined, 7 joining, 8 failed,
// 10 server unreachable, 11 not started, 12 room full. Leave reasons: 1 left, 2 kicked out,
// 3 timed out, 4 closed, 5 other, 14 joined elsewhere.
package com.gensee.player;

import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.LiveInfo;
import com.gensee.entity.PayInfo;
import com.gensee.entity.PingEntity;
import com.gensee.entity.RewardResult;
import com.gensee.routine.UserInfo;

import java.util.List;

public interface OnPlayListener {
    int JOIN_OK = 6;
    int LEAVE_NORMAL = 1;

    void onJoin(int result);

    void onLeave(int reason);

    void onErr(int errCode);

    void onCaching(boolean isCaching);

    void onReconnecting();

    void onRosterTotal(int total);

    void onUserJoin(UserInfo user);

    void onUserLeave(UserInfo user);

    void onUserUpdate(UserInfo user);

    void onVideoBegin();

    void onVideoEnd();

    void onVideoSize(int width, int height, boolean isAs);

    void onPublicMsg(BroadCastMsg msg);

    void onLiveText(String language, String text);

    void onSubject(String subject);

    void onAudioLevel(int level);

    void onCameraNotify(int type);

    void onDocSwitch(int docType, String docName);

    void onFileShare(int cmd, String fileName, String fileUrl);

    void onFileShareDl(int ret, String fileUrl, String fileSavePath);

    void onGetUserInfo(UserInfo[] users);

    void onGotoPay(PayInfo payInfo);

    void onIdcList(List<PingEntity> idcs);

    void onInvite(int type, boolean isOpen);

    void onLiveInfo(LiveInfo liveInfo);

    void onLottery(int cmd, String info);

    void onMicNotify(int type);

    void onModuleFocus(int focus);

    void onPageSize(int pos, int width, int height);

    void onPublish(boolean isPlaying);

    void onRedBagTip(RewardResult rewardResult);

    void onRewordEnable(boolean enable, boolean rewardEnable);

    void onRollcall(int timeout);

    void onScreenStatus(boolean isAs);

    void onThirdVote(String url);

    void onVideoDataNotify();
}
