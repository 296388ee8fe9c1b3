/*
 * Accessors only, with no setters. The module tests show getUserBirthday returning the age in
 * whole years as text, such as "19", rather than a date.
 */
package com.zendera.module_base.base;

/**
 * The signed-in user as the module reads it.
 */
public interface IUser {
    String getUserId();

    String getUserParentId();

    String getLocalMobile();

    String getRegisterChannel();

    String getUserSex();

    String getUserBirthday();

    String getUserWxId();

    String getUserRegisterChannel();

    boolean isLogin();

    int getRatio();
}
