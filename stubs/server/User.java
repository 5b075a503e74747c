// Stand-in for the app's backend, for tests and the start command: one account the server keeps.
package server;

import java.util.ArrayList;
import java.util.List;

/**
 * An account, keyed by phone. Profile codes are kept as the app sends them (EditUserInfo): Sex
 * "0" 男 / "1" 女 / "2" unset, XueLi "1".."5", WorkNianXian "1".."5", "0" = unset.
 */
class User {

    final String phone;
    final int userGroupId;
    String authKey;
    String nickName;
    String headImageUrl = "";
    String sex = "2";
    String xueLiId = "0";
    String workNianXianId = "0";
    /** Picked subject ids, in the order picked. */
    final List<String> subjects = new ArrayList<>();

    User(String phone, int userGroupId) {
        this.phone = phone;
        this.userGroupId = userGroupId;
        this.nickName = "学员" + (phone.length() > 4 ? phone.substring(phone.length() - 4) : phone);
    }
}
