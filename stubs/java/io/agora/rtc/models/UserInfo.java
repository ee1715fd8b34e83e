// Stand-in for the Agora RTC video SDK's user info (io.agora.rtc.models.UserInfo): a uid and its user account.
package io.agora.rtc.models;

public class UserInfo {
    public int uid;
    public String userAccount;
}
