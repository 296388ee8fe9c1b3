/*
 * Holds the current user's profile in public fields and exposes it through IUser, mostly by
 * turning numbers into strings. Login state comes from if_first_time, which starts at -1, so a
 * newly built object reports not logged in until a 0 or 1 is set. The birthday is turned into an
 * age string through StringUtils, and a parse failure gives an empty string.
 */
package com.zendera.module_base.manager.user;

import com.zendera.module_base.base.IUser;
import com.zendera.module_base.utils.StringUtils;

import java.text.ParseException;

public class UserVo implements IUser {

    /*token*/
    public String token;
    /*用户id*/
    public long id;

    /**
     * 用户中心用户id
     */
    public int user_id;
    /*注册时间*/
    public long regdate;
    /*首次登录状态，用户初次登录返回0，请求提交首次登录状态后，返回1*/
    public int if_first_time = -1;
    /*签到状态 0未签到  1 已签到*/
    public int if_sign_in;
    /*用户名*/
    public String username;
    /*用户绑定手机号码*/
    public String mobile;
    /*用户状态 1为正常 2为冻结*/
    public int status;
    /*用户激活注册账号状态 1为激活未开始活动 2为激活开始活动*/
    public int activeStatus = 1;
    /**
     * existPwd : 0  是否已设置(修改)过密码?(existPwd): 1:是
     */
    public int existPwd;
    /*昵称*/
    public String nickname;
    /*性别*/
    public int sex;
    /*邀请码*/
    public String invitationCode;
    /*上级id*/
    public Integer pid;
    /*最近一次登陆时间*/
    public long loginTme;
    /*头像*/
    public String headurl;
    /*渠道*/
    public String appFirstChannel;
    private String appChannel;
    private boolean blacklist;
    /**
     * 激励类型
     *
     * @Description 奖励类型 （0无奖励 1普通奖励图片 2裂变奖励图片）
     */
    public int awardType;
    /**
     * 登陆新用户奖励
     */
    public String award;
    /**
     * 是否显示商城icon 和 tab
     */
    public boolean ifShowTouTiao;
    /**
     * 邀请有礼类型
     */
    public int inviteAwardType;
    public String invitationIncentiveImage;
    /**
     * 邀请有礼
     */
    public String inviteAward;
    /**
     * 新用户奖励类型
     */
    public int newUser;
    public String newUserIncentiveImage;
    /**
     * 默认奖励图片
     */
    public String defaultImage;

    public long birthday;

    public String account;

    /**
     * This is the object's own value returned by getRatio, separate from the constant in
     * BaseConstants.
     */
    public int ratio;
    /**
     * 是否是游客 0=正式渠道 1=游客 2=模拟渠道
     */
    public int ifTourists;
    public String planId;
    public String planName;
    public String idcard;
    public int weixinId;
    private int weixin_repeat;
    /**
     * 是否是提审模式
     */
    public boolean ifAuditMode;

    public boolean isIfAuditMode() {
        return ifAuditMode;
    }

    public void setIfAuditMode(boolean ifAuditMode) {
        this.ifAuditMode = ifAuditMode;
    }

    @Override
    public String getUserId() {
        // Concatenation with an empty string gives the decimal text, so 42 becomes "42".
        return "" + user_id;
    }

    @Override
    public String getUserParentId() {
        // pid is a boxed Integer, so when it is null this returns the text "null" instead of
        // throwing.
        return "" + pid;
    }

    @Override
    public String getLocalMobile() {
        return mobile;
    }

    @Override
    public String getRegisterChannel() {
        return appFirstChannel;
    }

    @Override
    public String getUserSex() {
        return "" + sex;
    }

    @Override
    public String getUserBirthday() {
        try {
            // This returns the age computed from the stored birth timestamp, not the date itself;
            // a ParseException is printed and an empty string is returned.
            return "" + StringUtils.getAgeByBirth(birthday);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public String getUserWxId() {
        return weixinId + "";
    }

    @Override
    public String getUserRegisterChannel() {
        return appFirstChannel;
    }

    @Override
    public boolean isLogin() {
        // The default -1 means no login data has been set; 0 (first login) and 1 both count as
        // logged in.
        return if_first_time >= 0;
    }

    @Override
    public int getRatio() {
        return ratio;
    }
}
