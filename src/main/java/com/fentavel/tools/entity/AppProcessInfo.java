/*
 * Serializable holder describing one running process: its names, package, memory, icon, system
 * flag, cache path and uid.
 */
package com.fentavel.tools.entity;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class AppProcessInfo implements Serializable {

    public String processName; //进程名
    public String packName; // com.xx.xx 包名
    public long memory;  //内存
    public String appName; //app名字
    public boolean isSystem; // 是否系统进程
    public String cachePath; // 缓存文件路径
    public Drawable icon; // 图标
    public long uid; // 程序的uid

    /**
     * Only the process name and uid are set here; the other fields keep Java defaults until
     * assigned.
     */
    public AppProcessInfo(String processName, long uid) {
        this.processName = processName;
        this.uid = uid;
    }



}
