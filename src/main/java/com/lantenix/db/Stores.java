/*
 * Keeps one shared cascade LiteOrm database in the static db field, which stays null until install
 * runs with the Application.
 */
package com.lantenix.db;

import android.app.Application;

import com.litesuits.orm.LiteOrm;

public class Stores {
    private static final String DB_NAME = "yyzy_saas.db";
    public static LiteOrm db;// 利用级联查询，代表new一个cascade版的LiteOrm实例，使用一对多及其级连查询和保存。

    public Stores(){}

    public static void install(Application application) {
        Stores.db = LiteOrm.newCascadeInstance(application, DB_NAME);
        db.setDebugged(false);// 关闭Debug打印模式
    }
}
